/*
 * Shows the forgot-password layout only; onCreate sets no listeners and makes no request, so the
 * screen has no behaviour of its own.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

/**
 * Forgot password screen
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }
}
