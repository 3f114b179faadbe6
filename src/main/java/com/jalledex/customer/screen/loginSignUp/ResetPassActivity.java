/*
 * Takes the new password twice and checks it on the device. It then posts it with the user id that
 * MobileVerificationActivity left in LocationDao. On success it clears the forgot-password flag
 * and restarts the task at LoginActivity. On failure it shows the server's message and leaves the
 * form as it is.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;

import org.json.JSONException;

/**
 * Last step of forgot password: sets a new password for the verified user, then back to login.
 */
public class ResetPassActivity extends AppCompatActivity implements View.OnClickListener,
        HttpConnector.HttpResponseListener {

    private EditText passwordEt, confirmPasswordEt;
    private Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        passwordEt = findViewById(R.id.new_password_et);
        confirmPasswordEt = findViewById(R.id.confirm_password_et);
        submitBtn = findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        findViewById(R.id.back_btn_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow shares this listener with submit, so any other click closes the
        // screen.
        if (v != submitBtn) {
            finish();
            return;
        }
        String password = passwordEt.getText().toString().trim();
        // The trimmed length is checked first: "abc12", at 5 characters, fails here even if both
        // fields match.
        if (password.length() < 6) {
            passwordEt.setError(getString(R.string.enter_password));
        } else if (!password.equals(confirmPasswordEt.getText().toString().trim())) {
            confirmPasswordEt.setError("Password Mismatched");
        } else {
            HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
            httpConnector.setHttpResponseListener(this);
            httpConnector.executeAsyncTask(Const.RESET_PASSWORD, HTTPRequest.REQ_RESET_PASS, "post", false,
                    HTTPRequest.resetPass(password, LocationDao.getInstance().getUserId()), null, 1, true);
        }
    }

    @Override
    public void onResponse(int requestCode, int httpStatus, String response) throws JSONException {
        JsonParser jsonParser = new JsonParser(this);
        if (!jsonParser.checkStatus(response)) {
            DialogUtils.showOkDialogWithDismiss(this, jsonParser.getMessage());
            return;
        }
        Toast.makeText(this, "" + jsonParser.getMessage(), Toast.LENGTH_LONG).show();
        // Clearing the flag stops a later OTP check from sign-up or login from being routed here
        // again.
        Const.ifForgotPass = false;
        Intent intent = new Intent(this, LoginActivity.class);
        // A fresh task drops the verification screens, so back from login cannot return into the
        // reset flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCancel(boolean cancelled) {

    }
}
