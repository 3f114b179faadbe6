/*
 * Sends the typed number to the verify endpoint and, on success, stores the returned user id and
 * number in LocationDao. It then sets the static flow flags and hands over to the OTP screen.
 * Nothing goes into SharedPref, because the user is not logged in yet. A failed check shows the
 * server's message and stays here so the number can be corrected.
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
import org.json.JSONObject;

/**
 * First step of forgot password: the registered number is checked by the server, which sends a
 * code; OTPVerificationActivity then verifies it and opens ResetPassActivity.
 */
public class MobileVerificationActivity extends AppCompatActivity implements View.OnClickListener,
        HttpConnector.HttpResponseListener {

    private EditText contactEt;
    private Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        contactEt = findViewById(R.id.userMobileNumber);
        submitBtn = findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        findViewById(R.id.back_btn_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button and the back arrow use this listener, so any other click closes
        // the screen.
        if (v != submitBtn) {
            finish();
            return;
        }
        String contact = contactEt.getText().toString().trim();
        // An empty number is caught on the device and no request is sent.
        if (contact.isEmpty()) {
            contactEt.setError(getString(R.string.enter_mobile_no));
            return;
        }
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask(Const.VERIFY_NUMBER, HTTPRequest.REQ_VERIFY_CONTACT_NO, "post", false,
                HTTPRequest.verifyContact(contact), null, 1, true);
    }

    @Override
    public void onResponse(int requestCode, int httpStatus, String response) throws JSONException {
        JsonParser jsonParser = new JsonParser(this);
        if (!jsonParser.checkStatus(response)) {
            DialogUtils.showOkDialogWithDismiss(this, jsonParser.getMessage());
            return;
        }
        // The id is parked in LocationDao, where OTPVerificationActivity and ResetPassActivity
        // read it.
        JSONObject data = jsonParser.getResponseJson();
        LocationDao.getInstance().setUserId(data.getString("user_id"));
        // If the reply has no "contact", the typed number is kept so the OTP screen can still show
        // it.
        LocationDao.getInstance().setMobileNumber(data.optString("contact", contactEt.getText().toString().trim()));
        Toast.makeText(this, "" + jsonParser.getMessage(), Toast.LENGTH_LONG).show();
        // These static flags tell OTPVerificationActivity to open ResetPassActivity after a good
        // code, instead of logging the user in.
        Const.ifForgotPass = true;
        Const.isSignUp = false;
        startActivity(new Intent(this, OTPVerificationActivity.class));
        finish();
    }

    @Override
    public void onCancel(boolean cancelled) {

    }
}
