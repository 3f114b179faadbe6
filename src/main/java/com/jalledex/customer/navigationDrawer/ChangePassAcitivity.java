/*
 * Changes the signed-in user's password. The button handler checks the old password's length, then
 * the new password's length, then that the confirmation matches. At the first failure it tints the
 * offending field red and shows a message in mWrongTv. Only when all three pass does submit post
 * the user id, new and old password as request 34. onResponse shows the server message in a dialog
 * that closes the screen on success, or shows it in mWrongTv on failure.
 */
package com.jalledex.customer.navigationDrawer;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONException;

public class ChangePassAcitivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {

    EditText etOldPass, etPass, etConfirmPass;
    TextView tvChangePass, toolbar;
    ImageView btnBack;
    String mOldPass, newPass, confirmPass;
    Button btnChangePass;
    TextView mWrongTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_acitivity);

        init();
    }

    private void init() {
        etOldPass = (EditText) findViewById(R.id.et_old_pass);

        tvChangePass = (TextView) findViewById(R.id.btn_change_pass);
        tvChangePass.setOnClickListener(this);

        etPass = (EditText) findViewById(R.id.et_pass);


        etConfirmPass = (EditText) findViewById(R.id.et_confirm_pass);

        toolbar = findViewById(R.id.toolbar_title_tv);
        btnBack = findViewById(R.id.back_btn_iv);
        toolbar.setText("CHANGE PASSWORD");
        btnBack.setOnClickListener(this);
        mWrongTv = findViewById(R.id.wrong_tv);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.btn_change_pass:
                mOldPass = etOldPass.getText().toString();
                newPass = etPass.getText().toString();
                confirmPass = etConfirmPass.getText().toString();
                // Checks stop at the first failure; a 5-character old password is reported here
                // even when the new fields are fine.
                if (!ValidatePass(mOldPass)) {

                    etOldPass.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    mWrongTv.setVisibility(View.VISIBLE);
                    mWrongTv.setText(R.string.invalid_pass);
                } else {
                    mWrongTv.setVisibility(View.INVISIBLE);
                    // A passing field has its red tint cleared, so an earlier error does not
                    // linger on it.
                    etOldPass.getBackground().clearColorFilter();
                    // Reads the field again rather than newPass; both hold the same text at this
                    // point.
                    if (!ValidatePass(etPass.getText().toString())) {
                        mWrongTv.setVisibility(View.VISIBLE);
                        mWrongTv.setText(R.string.invalid_pass);
                        etPass.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        // The match test runs only after the new password passes the length rule,
                        // and it is exact and case-sensitive.
                        if (!confirmPass.equals(newPass)) {
                            mWrongTv.setVisibility(View.VISIBLE);
                            mWrongTv.setText("Password Mismatch");
                            // A mismatch tints both new-password fields, since either one may be
                            // the mistyped one.
                            etPass.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                            etConfirmPass.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            mWrongTv.setVisibility(View.INVISIBLE);
                            etPass.getBackground().clearColorFilter();
                            etConfirmPass.getBackground().clearColorFilter();
                            submit();
                        }

                    }

                }
                break;
        }
    }

    /**
     * Accepts six or more characters, so null or "abcde" give false and "abcdef" gives true;
     * content is not checked.
     */
    protected boolean ValidatePass(String pass) {
        if (pass != null && pass.length() > 5) {
            return true;
        }
        return false;
    }

    private void submit() {
        HttpConnector mHttpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpConnector.setHttpResponseListener(this);
        mHttpConnector.executeAsyncTask("User/Signin/changePassword",
                34, "post", false,
                HTTPRequest.changePass(new SharedPref().getUserId(), newPass, mOldPass),

                null, 1, true);

    }

    @Override
    public void onResponse(int requestCode, int responseCode, String message) throws JSONException {
        if (requestCode == 34) {
            Log.e("response", message.toString());
            JsonParser mJsonParser = new JsonParser(this);
            if (mJsonParser.checkStatus(message)) {
                DialogUtils.showOkDialog(this, mJsonParser.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                // A failure is shown inline and the screen stays open, so the user can correct and
                // resend.
                mWrongTv.setText(mJsonParser.getMessage());
                mWrongTv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onCancel(boolean b) {

    }
}
