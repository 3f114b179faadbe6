/*
 * Screen where the user enters the one-time code sent for a new contact number and confirms the
 * change. onCreate reads the new contact and an optional prefilled code from the launching intent,
 * then wires the verify, resend and change-number controls. onResume starts a 30-second countdown
 * that keeps the resend link disabled. Verify posts the code, stored user id and new contact
 * through HttpConnector, and the reply returns to onResponse under tag 3. Resend goes through a
 * Retrofit change-mobile call and restarts the countdown on success, while the isRunning flag
 * keeps a second countdown from starting during an active one.
 */
package com.jalledex.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.model.changeMobileNo.ReqOTPMobile;
import com.jalledex.customer.model.changeMobileNo.ReqchangeMobile;
import com.jalledex.customer.model.changeMobileNo.RespOTOMob;
import com.jalledex.customer.model.changeMobileNo.ResponseChangeNumber;
import com.jalledex.customer.navigationDrawer.SettingActivity;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.screen.loginSignUp.ChangeNumberActivity;
import com.jalledex.customer.screen.loginSignUp.ResetPassActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ErrorLayout;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for three controls and as the HttpConnector listener, so every
 * connector reply arrives in onResponse and is told apart only by its integer tag.
 */
public class MobileOTPActivity extends AppCompatActivity implements View.OnClickListener,
        HttpConnector.HttpResponseListener{
    private EditText otpEt;
    Context context;
    private TextView resendOtp;
    private Button verifyBtn;
    private String userId;
    private ShapTextView title;
    private TextView changeNumberBtn;
    private ImageView back_ic;
    private ErrorLayout mErrorLayout;
    private ShapTextView mobileNumberHint;
    /**
     * Becomes true only on the timer's first tick and false in onFinish; countDownTimer checks it
     * so that onResume and a successful resend do not stack timers.
     */
    boolean isRunning = false;
    private CountDownTimer timer;
    /**
     * newContact and mOtp come from the intent, while otp holds the text typed at the moment
     * verify is pressed.
     */
    String newContact, otp, mOtp;
    private LinearLayout changeNumberlayout;

    /**
     * Runs after onCreate and again on each return to the front, so the countdown starts on first
     * show and the number hint is re-read from LocationDao every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        countDownTimer();
        mobileNumberHint.setText(LocationDao.getInstance().getMobileNumber());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_otp);
        context = this;
        // The new contact is sent unchanged with both the verify and the resend requests.
        newContact = getIntent().getStringExtra("newContact");
        mOtp = getIntent().getStringExtra("otp_mobile");
        otpEt = findViewById(R.id.userOTP);
        resendOtp = findViewById(R.id.userResend);
        changeNumberlayout = findViewById(R.id.changeNumber_ll);
        verifyBtn = findViewById(R.id.verify_btn);
        verifyBtn.setOnClickListener(this);
        resendOtp.setOnClickListener(this);
        // Read once at creation for verifyNumber; the Retrofit requests read SharedPref again at
        // call time instead.
        userId = new SharedPref().getUserId();
        title = findViewById(R.id.toolbar_title_tv);
        changeNumberBtn = findViewById(R.id.changeNumber_btn);
        title.setText("VERIFY OTP");
        back_ic = findViewById(R.id.back_btn_iv);
        mobileNumberHint = findViewById(R.id.hintNumber_tv);
        mErrorLayout = new ErrorLayout(findViewById(R.id.root));
        mobileNumberHint.setText(LocationDao.getInstance().getMobileNumber());

        changeNumberBtn.setOnClickListener(this);

        // When the caller passes the code directly it is prefilled, so the user only has to tap
        // verify.
        if (mOtp != null) {
            otpEt.setText("" + mOtp);
        }
        back_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

    }

    /**
     * Dispatches by comparing the clicked view with the stored references; the verify branch
     * checks for empty input before any request is sent.
     */
    @Override
    public void onClick(View v) {
        if (v == verifyBtn) {
            otp = otpEt.getText().toString();
            // Only a completely empty field is rejected; whitespace or a partial code still goes
            // to the server.
            if (otp.equalsIgnoreCase("")) {
                DialogUtils.showOkDialogWithDismiss(this, "Please Enter OTP");
            } else
                verifyNumber();
        } else if (v == resendOtp) {
            // Resend re-submits the change-mobile request with the same new contact and the stored
            // old contact.
            setResendOtp();
        } else if (v == changeNumberBtn) {
            startActivity(new Intent(getApplicationContext(), ChangeNumberActivity.class));
        }
    }


    /**
     * Tag 3 routes the reply to the verify branch of onResponse; the connector is given the
     * progress dialog to show while the request runs.
     */
    private void verifyNumber() {
        HttpConnector mHttpconnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpconnector.setHttpResponseListener(this);
        mHttpconnector.executeAsyncTask("User/Signin/verifyOtpForChangeContact", 3, "post",
                false, HTTPRequest.verifyMobileOtp(otp, userId, newContact), null,
                1, true);
    }

    /**
     * Posts to the resend endpoint under tag 5, whose successful reply restarts the countdown in
     * onResponse.
     */
    private void resendOtp() {
        HttpConnector mHttpconnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpconnector.setHttpResponseListener(this);
        mHttpconnector.executeAsyncTask("User/Signin/resendOtp", 5, "post",
                false, HTTPRequest.resendOtp(userId), null,
                1, true);
    }


    @Override
    public void onResponse(int tag, int httpResponseCode, String serialized) throws JSONException {
        Log.e("response", serialized.toString());
        switch (tag) {
            case 3:
                JsonParser mJsonParser = new JsonParser(this);
                if (mJsonParser.checkStatus(serialized)) {
                    JSONObject jsonObject = mJsonParser.getResponseJson();
                    // When the shared Const.ifForgotPass flag is set, success opens
                    // ResetPassActivity without finishing this screen and without touching stored
                    // user data.
                    if (Const.ifForgotPass) {
                        startActivity(new Intent(this, ResetPassActivity.class));
                    } else {
                        // getString throws JSONException if user_id is absent, while contact and
                        // name use optString and fall back to empty strings.
                        String userid = jsonObject.getString("user_id");
                        new SharedPref().setUserId(userid);
                        new SharedPref().setContactNumber("" + jsonObject.optString("contact"));
                        new SharedPref().setCustomerName(jsonObject.optString("name"));
                        Toast.makeText(getApplicationContext(), "" + mJsonParser.getMessage(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(MobileOTPActivity.this, SettingActivity.class);
                        intent.putExtra("Longitude", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // On a rejected code the field is marked selected and the server's message is
                    // shown, leaving the entry for the user to correct.
                    otpEt.setSelected(true);
                    Toast.makeText(this, "" + mJsonParser.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(serialized)) {
                    countDownTimer();
                } else {
                    Toast.makeText(getApplicationContext(), "" + jsonParser.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onCancel(boolean isCancelled) {

    }

    /**
     * Cancels the countdown so its callbacks stop updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down 30 s in 1 s ticks. Each tick greys and disables the resend link and shows whole
     * seconds left. For example, 30000 ms shows "Resend OTP 0:30", and 12400 ms shows "0:12"
     * because integer division drops the fraction. onFinish restores the blue, enabled link.
     */
    private void countDownTimer() {
        if (!isRunning) {


            timer = new CountDownTimer(30000, 1000) { // adjust the milli seconds here

                public void onTick(long millisUntilFinished) {
                    isRunning = true;
                    resendOtp.setTextColor(getResources().getColor(R.color.gray));
                    resendOtp.setText("Resend OTP 0:" + (millisUntilFinished / 1000) + "");
                    resendOtp.setEnabled(false);
                    Log.e("seconds remaining: ", "==" + (millisUntilFinished / 1000));
                }

                public void onFinish() {
                    Log.e("done", "done");
                    resendOtp.setEnabled(true);
                    resendOtp.setText("Resend OTP");
                    resendOtp.setTextColor(getResources().getColor(R.color.skyBlue));
                    isRunning = false;
                }
            }.start();
        }
    }

    /**
     * Retrofit route for the same verification: it sends the stored user id, new contact and typed
     * code, and opens SettingActivity when the body's status is true.
     */
    private void verifyotp() {
        ReqOTPMobile otpMobile = new ReqOTPMobile();
        otpMobile.setUserId(new SharedPref().getUserId());
        otpMobile.setNewContact(newContact);
        otpMobile.setOtp(otpEt.getText().toString());
        ApiClient.getClient().create(ApiInterface.class).callOTPMobile(otpMobile).enqueue(new Callback<RespOTOMob>() {
            @Override
            public void onResponse(Call<RespOTOMob> call, Response<RespOTOMob> response) {
                if (response.body().getStatus()) {
                    Intent intent = new Intent(context, SettingActivity.class);
                    startActivity(intent);

                }
            }

            @Override
            public void onFailure(Call<RespOTOMob> call, Throwable t) {

            }
        });
    }


    /**
     * Sends the user id, new contact and currently stored contact as the old one. A true status
     * restarts the countdown and a failed call shows a toast, while a false status or empty body
     * changes nothing on screen.
     */
    private void setResendOtp() {
        ReqchangeMobile reqchangeMobile = new ReqchangeMobile();
        reqchangeMobile.setUserId(new SharedPref().getUserId());
        reqchangeMobile.setNewContact(newContact);
        reqchangeMobile.setOldContact(new SharedPref().getContactNumber());

        ApiClient.getClient().create(ApiInterface.class).callChangeMobile(reqchangeMobile).enqueue(new Callback<ResponseChangeNumber>() {
            @Override
            public void onResponse(Call<ResponseChangeNumber> call, Response<ResponseChangeNumber> response) {
                // The null check covers replies without a parsed body, such as non-2xx responses
                // in Retrofit.
                if (response.body() != null && response.body().getStatus()) {
                    countDownTimer();
                }
            }

            @Override
            public void onFailure(Call<ResponseChangeNumber> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Could not resend OTP. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

}
