/*
 * Base screen that inflates a toolbar layout with a title, a back button and a content frame, and
 * finishes the activity when the back button is tapped.
 */
package com.jalledex.customer.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

public class ToolbarBaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected FrameLayout frameLayout;
    private TextView title;
    protected ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate must run before setActivityName, because title is only looked up after this
        // layout is set.
        setContentView(R.layout.activity_toolbar_base);
        frameLayout = (FrameLayout) findViewById(R.id.contain_frame);
        title = (TextView) findViewById(R.id.toolbar_title_tv);
        backBtn = (ImageView) findViewById(R.id.back_btn_iv);
        backBtn.setOnClickListener(this);
            }

    protected void setActivityName(String activityName) {
        title.setText(activityName);
    }

    @Override
    public void onClick(View view) {

        // Only the back button's id is handled; other clicks do nothing.
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
        }
    }
}
