/*
 * Runs the OTP step shared by the sign-up, login and forgot-password flows. Both verify and resend
 * post through send, and onResponse tells the two replies apart by request code. A good resend
 * restarts the 30-second lock on the resend link. A good verify either hands over to the reset
 * screen, or writes the user's id, contact, name and auth pair into SharedPref before clearing the
 * task. The timer state lives in isRunning and timer, which onResume, onResponse and onDestroy all
 * touch.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies the one-time code sent after sign-up, an unverified login or a forgot-password request.
 * The user id and number come from LocationDao, since SharedPref still holds "0" here. In the
 * forgot-password flow success opens ResetPassActivity; otherwise the user is stored and lands in
 * the app (a guest sign-up returns to the map).
 */
public class OTPVerificationActivity extends AppCompatActivity implements View.OnClickListener,
        HttpConnector.HttpResponseListener {

    private EditText otpEt;
    private TextView resendOtp, changeNumberBtn, mobileNumberHint;
    private Button verifyBtn;
    /**
     * isFromGuest picks the screen opened after login. isRunning stops a second countdown from
     * starting while one is still running.
     */
    private boolean isFromGuest, isRunning;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_otp);
        // Defaults to false, so a caller that does not pass the extra lands on
        // LandingPageActivity.
        isFromGuest = getIntent().getBooleanExtra("isFromGuest", false);
        otpEt = findViewById(R.id.userOTP);
        resendOtp = findViewById(R.id.userResend);
        verifyBtn = findViewById(R.id.verify_btn);
        changeNumberBtn = findViewById(R.id.changeNumber_btn);
        mobileNumberHint = findViewById(R.id.hintNumber_tv);
        ((ShapTextView) findViewById(R.id.toolbar_title_tv)).setText("VERIFY OTP");
        ImageView backIv = findViewById(R.id.back_btn_iv);
        backIv.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        resendOtp.setOnClickListener(this);
        changeNumberBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ChangeNumberActivity may have changed the number meanwhile.
        mobileNumberHint.setText(LocationDao.getInstance().getMobileNumber());
        // Called on every resume, but the isRunning guard means that coming back from
        // ChangeNumberActivity mid-countdown keeps the running timer instead of restarting it.
        countDownTimer();
    }

    @Override
    public void onClick(View v) {
        if (v == verifyBtn) {
            String otp = otpEt.getText().toString().trim();
            if (otp.isEmpty()) {
                DialogUtils.showOkDialogWithDismiss(this, "Please Enter OTP");
            } else {
                // The code is posted with the id left in LocationDao by the previous screen; an
                // empty field is stopped by the dialog above.
                send("User/Signin/verifyOtp", HTTPRequest.REQ_VERIFY_OTP,
                        HTTPRequest.verifyOtp(otp, LocationDao.getInstance().getUserId()));
            }
        } else if (v == resendOtp) {
            send("User/Signin/resendOtp", HTTPRequest.REQ_RESEND_OTP,
                    HTTPRequest.resendOtp(LocationDao.getInstance().getUserId()));
        } else if (v == changeNumberBtn) {
            // This screen is not finished, so onResume shows the changed number when the user
            // returns.
            startActivity(new Intent(this, ChangeNumberActivity.class));
        } else {
            finish();
        }
    }

    /**
     * Each call builds a new connector and progress dialog. The request code given here comes back
     * in onResponse, which uses it to tell verify from resend.
     */
    private void send(String path, int requestCode, String body) {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask(path, requestCode, "post", false, body, null, 1, true);
    }

    @Override
    public void onResponse(int requestCode, int httpStatus, String response) throws JSONException {
        JsonParser jsonParser = new JsonParser(this);
        if (!jsonParser.checkStatus(response)) {
            // Marks the OTP field only after a failed verify; a failed resend clears the mark.
            otpEt.setSelected(requestCode == HTTPRequest.REQ_VERIFY_OTP);
            Toast.makeText(this, "" + jsonParser.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // The link is disabled while a countdown runs, so by the time resend can be tapped the old
        // timer has finished and a new one starts.
        if (requestCode == HTTPRequest.REQ_RESEND_OTP) {
            countDownTimer();
            return;
        }
        // The forgot-password flag wins over everything else. Nothing is stored, because the user
        // still has to set a new password.
        if (Const.ifForgotPass) {
            startActivity(new Intent(this, ResetPassActivity.class));
            finish();
            return;
        }
        JSONObject data = jsonParser.getResponseJson();
        SharedPref sharedPref = new SharedPref();
        // Falls back to the LocationDao id only when the reply has no "user_id" key.
        String userId = data.optString("user_id", LocationDao.getInstance().getUserId());
        sharedPref.setUserId(userId);
        // Without a fallback, optString stores an empty string for a missing key.
        sharedPref.setContactNumber(data.optString("contact"));
        sharedPref.setCustomerName(data.optString("name"));
        // The stored auth pair is replaced only when the reply includes it; otherwise the earlier
        // values stay.
        JSONObject authentication = data.optJSONObject("authentication");
        if (authentication != null) {
            sharedPref.setAuthKey(authentication.optString("key"));
            sharedPref.setAuthValue(authentication.optString("value"));
        }
        LocationDao.getInstance().setUserId(userId);
        Const.isSignUp = false;
        Toast.makeText(this, "" + jsonParser.getMessage(), Toast.LENGTH_LONG).show();
        setResult(Activity.RESULT_OK);
        // A guest who signed up goes back to the map; everyone else goes to the landing page.
        Intent intent = new Intent(this, isFromGuest ? MapActivity.class : LandingPageActivity.class);
        // Clearing the task drops the login screens, so back on the next screen cannot return to
        // them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCancel(boolean cancelled) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a screen that is being
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /** Keeps the resend link disabled for 30 seconds after a code was sent. */
    private void countDownTimer() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        resendOtp.setEnabled(false);
        resendOtp.setTextColor(getResources().getColor(R.color.gray));
        // Runs for 30000 ms with a tick every 1000 ms. The seconds are truncated and not
        // zero-padded: with 5400 ms left the label reads "Resend OTP 0:5".
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                resendOtp.setText("Resend OTP 0:" + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                resendOtp.setEnabled(true);
                resendOtp.setText("Resend OTP");
                resendOtp.setTextColor(getResources().getColor(R.color.skyBlue));
                // Cleared only here, so the next countdown can start once the link is enabled
                // again.
                isRunning = false;
            }
        }.start();
    }
}
