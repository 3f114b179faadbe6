/*
 * Lets the signed-in user replace their mobile number. onCreate binds the views, reads the stored
 * user id and fills the country-code spinner. A tap on the register button checks that a number
 * was typed, then posts it to the server under request code 6. onResponse handles that code: when
 * the reply succeeds, it stores the country code and number together in LocationDao and closes the
 * screen. The country code is set by the spinner callback and read only when a reply arrives, so
 * the user must pick a code before the request returns.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.SpinnerAdapter;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TypefaceUtil;
import com.jalledex.customer.utils.Util;

import org.json.JSONException;

public class ChangeNumberActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, HttpConnector.HttpResponseListener {

    private ImageView mBackBtnIv;
    private EditText mMobileNumbEt;
    private Button mRegisterBtn;
    private String mContact,mCountryCode,mUserId;
    private Context mContext;
    private Spinner mCountryCodeSpn;
    private ShapTextView mTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number);
        mContext = this;
        // init and initSpinner both look up views, so they must run after setContentView has
        // inflated the layout.
        init();
        initSpinner();
    }
    //initialize the country code spinner
    private void initSpinner() {
        mCountryCodeSpn = (Spinner) findViewById(R.id.countycode_spinner);
        SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(this, Const.paths);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        mCountryCodeSpn.setAdapter(spinnerArrayAdapter);
        mCountryCodeSpn.setOnItemSelectedListener(this);
    }

    //initialize the component
    private void init() {
        mTitleTv = findViewById(R.id.toolbar_title_tv);
        mRegisterBtn = (Button) findViewById(R.id.register_button);
        mMobileNumbEt = (EditText) findViewById(R.id.userMobileNumber);
        mTitleTv.setText(R.string.change_number);
        mRegisterBtn.setOnClickListener(this);
        mBackBtnIv = findViewById(R.id.back_btn_iv);
        // The user id is read once here, and every changeNumber request sends this same value.
        mUserId =  LocationDao.getInstance().getUserId();
        mBackBtnIv.setOnClickListener(this);
        TypefaceUtil.SetFontToButton(mContext, mRegisterBtn, TypefaceUtil.REGULAR);

    }

    //This method is used to handle the register and back button clicks
    @Override
    public void onClick(View v) {
        if (v == mRegisterBtn) {
            mContact = mMobileNumbEt.getText().toString();
            // Only an empty field is rejected; spaces or a badly formed number pass through and go
            // to the server.
            if (mContact.equalsIgnoreCase(""))
                Util.showToast(mContext, getResources().getString(R.string.change_number));
            else
                changeNumber();
        } else if (v == mBackBtnIv) {
            finish();
        }
    }
    //This method is used to send the new number to the server
    private void changeNumber() {
        // The progress dialog stays up while the request runs.
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // The 6 here is the request code that onResponse checks for; only the typed digits are
        // sent, without the selected country code.
        httpConnector.executeAsyncTask("User/Signin/numberChange", 6, "post", false, HTTPRequest.changePass(mContact,mUserId), null, 1, true);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The chosen dialling code without its "+": position 0 gives "234", position 1 "233".
        mCountryCode = Const.paths[i].substring(1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onResponse(int requestCode, int responseCode, String response) throws JSONException {
        Util.showLogE("response", response.toString());
        // Replies with any other request code are logged and then ignored.
        if (requestCode == 6) {
            JsonParser jsonParser = new JsonParser(this);
            // If the status check passes but the code is not Const.OK, nothing happens: no toast
            // is shown and the screen stays open.
            if (jsonParser.checkStatus(response)){
            if (jsonParser.getCode() == Const.OK) {
                // The stored form is code, dash, number; for example, code "44" and contact
                // "7700900" are saved as "44-7700900".
                LocationDao.getInstance().setMobileNumber(mCountryCode + "-" + mContact);
                Util.showToast(mContext, jsonParser.getMessage());
                finish();
            }
            } else {
                // This runs only when the status check fails, and shows the server's message.
                Util.showToast(mContext, jsonParser.getMessage());
            }

        }
    }

    @Override
    public void onCancel(boolean flag) {
    }
}
