/*
 * Inflates the fare quote layout and does nothing else; onCreate leaves every declared field at
 * its default, so the click flag starts true and the rest stay null.
 */
package com.jalledex.customer.screen.fareQute;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

public class FareQute extends AppCompatActivity {

    TextView tv;
    LinearLayout mainLayout;
    PopupWindow popUp;
    LinearLayout layout;
    LinearLayout.LayoutParams params;
    Button but;
    boolean click = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare_qute);
    }


}
