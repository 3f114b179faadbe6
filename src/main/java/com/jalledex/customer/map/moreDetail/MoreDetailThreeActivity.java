/*
 * Shows a screen that only inflates the activity_more_detail_three layout, with no views wired and
 * no state kept in code.
 */
package com.jalledex.customer.map.moreDetail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

public class MoreDetailThreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail_three);
    }
}
