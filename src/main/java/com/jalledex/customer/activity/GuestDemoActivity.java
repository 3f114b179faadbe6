/*
 * Shows a guest user a screen that offers a way to log in. onCreate binds the views and makes the
 * title image visible. The back image closes the screen, and the login button opens LoginActivity
 * with isFromGuest set to true. Each time the screen resumes, it checks Util.isFromGuest and
 * closes itself when that returns false.
 */
package com.jalledex.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.Util;

public class GuestDemoActivity extends AppCompatActivity {

    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LoginActivity, so once Util.isFromGuest
        // reports false the guest screen finishes instead of staying on the stack.
        if (false == Util.isFromGuest(this)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_demo);
        ButterKnife.bind(this);
        // This image is looked up directly rather than through a binding, and is made visible from
        // code.
        ImageView iv_jalledex_title = (ImageView) findViewById(R.id.iv_jalledex_title);
        iv_jalledex_title.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.back_btn_iv, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.btn_login:
                Intent intent = new Intent(GuestDemoActivity.this, LoginActivity.class);
                // Passes isFromGuest as true; this screen stays open underneath and is closed only
                // by the onResume check.
                intent.putExtra("isFromGuest",true);
                startActivity(intent);
                break;
        }
    }
}
