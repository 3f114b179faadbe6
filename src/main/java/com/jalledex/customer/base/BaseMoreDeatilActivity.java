/*
 * Minimal activity that only sets activity_base_more_deatil as its content view and adds no other
 * behaviour.
 */
package com.jalledex.customer.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

public class BaseMoreDeatilActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_more_deatil);
    }
}
