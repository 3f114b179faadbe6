/*
 * Changes the user's mobile number. The user types the current number, then a new number twice; on
 * a valid entry the screen asks the server for the change and opens MobileOTPActivity with the
 * returned OTP. init finds the views and attaches one TextWatcher per field. onClick checks the
 * fields in a fixed order, shows the first failure as a field error, and calls submit only when
 * every check passes. submit shows the progress bar, posts a ReqchangeMobile and reports failures
 * in mWrongTv.
 */
package com.jalledex.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;
import com.jalledex.customer.model.changeMobileNo.MobileNoDetails;
import com.jalledex.customer.model.changeMobileNo.ReqchangeMobile;
import com.jalledex.customer.model.changeMobileNo.ResponseChangeNumber;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMobileNumberActivity extends AppCompatActivity implements View.OnClickListener {

    EditText etOldPass;
    ImageView btnBack;
    Button btnChangePass;
    TextView tvChangePass;
    EditText etPass, etConfirmPass;
    TextView mWrongTv;
    Context context;
    TextView toolbar;
    ProgressBar progressBar;
    /**
     * Set from the three fields on each change click and used only by the checks there; submit
     * reads the fields again.
     */
    String newPass, confirmPass, mOldPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        init();
    }

    private void init() {
        context = this;
        progressBar = findViewById(R.id.progress_bar);
        etOldPass = findViewById(R.id.et_old_pass);
        tvChangePass = findViewById(R.id.btn_change_pass);
        // The view with id btn_change_pass is bound as a TextView and is the control that starts
        // validation.
        tvChangePass.setOnClickListener(this);
        etPass = findViewById(R.id.et_pass);
        etConfirmPass = findViewById(R.id.et_confirm_pass);
        toolbar = findViewById(R.id.toolbar_title_tv);
        btnBack = findViewById(R.id.back_btn_iv);
        toolbar.setText("CHANGE MOBILE NUMBER");
        btnBack.setOnClickListener(this);
        mWrongTv = findViewById(R.id.wrong_tv);

        // The watchers are field initializers, so they exist before onCreate runs init. Each
        // passes itself and its own field to Util.addZeroOnly, so the three fields need separate
        // watcher instances.
        etOldPass.addTextChangedListener(mTextEditorWatcher);
        etPass.addTextChangedListener(mTextEditorWatcherNew);
        etConfirmPass.addTextChangedListener(mTextEditorWatcherConfirm);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pass:
                mOldPass = etOldPass.getText().toString();
                newPass = etPass.getText().toString();
                confirmPass = etConfirmPass.getText().toString();
                // Checks run in order: empty old, new and confirm fields first, then the old
                // number against the stored contact number, then new against confirm. Only the
                // first failure is flagged. For example, a correct old number with new "0801" and
                // confirm "0802" sets "Number mismatched" on the confirm field.
                if (mOldPass.equalsIgnoreCase("")) {
                    etOldPass.setError("Enter old number ");
                } else if (newPass.equalsIgnoreCase("")) {
                    etPass.setError("Enter new number");
                } else if (confirmPass.equalsIgnoreCase("")) {
                    etConfirmPass.setError("Enter confirm  number");
                } else if (!mOldPass.equalsIgnoreCase(new SharedPref().getContactNumber())) {
                    etOldPass.setError("Entered wrong number");
                } else if (!newPass.equalsIgnoreCase(confirmPass)) {
                    etConfirmPass.setError("Number mismatched");
                } else {
                    submit();
                }
                break;

            case R.id.back_btn_iv:
                finish();
                break;
        }
    }

    /**
     * Returns true only for a non-null string longer than five characters: "123456" passes, while
     * "12345" and null fail.
     */
    protected boolean ValidatePass(String pass) {
        if (pass != null && pass.length() > 5) {
            return true;
        }

        return false;
    }

    private void submit() {

        progressBar.setVisibility(View.VISIBLE);
        SharedPref preferenceManager = new SharedPref();
        ReqchangeMobile reqchangePass = new ReqchangeMobile();
        reqchangePass.setUserId(preferenceManager.getUserId());

        // The new number is read from the confirm field, which onClick already required to equal
        // the new-number field.
        reqchangePass.setNewContact(etConfirmPass.getText().toString());
        reqchangePass.setOldContact(etOldPass.getText().toString());

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseChangeNumber> loginCall = apiInterface.callChangeMobile(reqchangePass);

        loginCall.enqueue(new Callback<ResponseChangeNumber>() {
            @Override
            public void onResponse(Call<ResponseChangeNumber> call,
                                   Response<ResponseChangeNumber> response) {
                progressBar.setVisibility(View.GONE);

                if (response.body() == null) {
                    mWrongTv.setText("Something went wrong, please try again");
                    mWrongTv.setVisibility(View.VISIBLE);
                } else if (response.body().getStatus()) {
                    // A true status carries the details whose OTP is forwarded as otp_mobile,
                    // along with the new number as newContact. This screen is not finished, so
                    // going back returns here.
                    MobileNoDetails details = response.body().getResponse();

                    Intent i = new Intent(context, MobileOTPActivity.class);
                    i.putExtra("otp_mobile", details.getOtp());
                    i.putExtra("newContact", etConfirmPass.getText().toString());
                    startActivity(i);


                } else {
                    // A false status shows the server's message in the same view used for network
                    // errors.
                    mWrongTv.setText(response.body().getMessage());
                    mWrongTv.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ResponseChangeNumber> call, Throwable t) {
                // Transport failures hide the progress bar and show a generic retry message.
                progressBar.setVisibility(View.GONE);
                mWrongTv.setText("Something went wrong, please try again");
                mWrongTv.setVisibility(View.VISIBLE);
            }
        });


    }

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Logs the text length, change start and inserted count under the tag login on every
            // edit.
            Util.showLogE("login", s.length() + "====" + start + "====" + count);
            Util.addZeroOnly(mTextEditorWatcher, etOldPass, s);
        }

        public void afterTextChanged(Editable s) {

        }
    };
    private final TextWatcher mTextEditorWatcherConfirm = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Util.showLogE("login", s.length() + "====" + start + "====" + count);
            Util.addZeroOnly(mTextEditorWatcherConfirm, etConfirmPass, s);
        }

        public void afterTextChanged(Editable s) {

        }
    };

    private final TextWatcher mTextEditorWatcherNew = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Util.showLogE("login", s.length() + "====" + start + "====" + count);
            Util.addZeroOnly(mTextEditorWatcherNew, etPass, s);
        }

        public void afterTextChanged(Editable s) {

        }
    };
}
