/*
 * Shows the quote_details layout when created and does nothing else: it reads no intent extras and
 * keeps no state.
 */
package com.jalledex.customer.quoteDetail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

public class QuoteDetailActivity extends AppCompatActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_details);
    }
}
