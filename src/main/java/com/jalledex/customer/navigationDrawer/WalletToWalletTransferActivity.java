/*
 * Sends money from the user's wallet to another wallet identified by a contact number. onCreate
 * wires the toolbar and the form and shows the balance cached in SharedPref. Pressing send checks
 * the amount and contact number, rounds the amount and posts the transfer. The reply updates the
 * cached balance and closes the screen on success; on failure it shows the server's message and
 * the screen stays open.
 */
package com.jalledex.customer.navigationDrawer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletToWalletTransferActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {
    TextView tvSendMoney;
    EditText etAmount, etContactNumber;
    String mAmount, mContactNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_to_wallet_transfer);
        initToolbar();
        init();
    }

    private void init() {
        etAmount = (EditText) findViewById(R.id.et_amount);
        etContactNumber = (EditText) findViewById(R.id.et_contact_number);
        tvSendMoney = (TextView) findViewById(R.id.tv_send_money);
        tvSendMoney.setOnClickListener(this);
        TextView tvWalletAmount = (TextView) findViewById(R.id.tv_wallet_balance);
        // Double.parseDouble throws if the cached balance is not a number.
        tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(new SharedPref().getWalletAmount())));
    }
    private void initToolbar() {
        TextView toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        ImageView btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        toolbar.setText("WALLET TO WALLET");
        btnBack.setOnClickListener(this);
    }

    private void walletToWallet() {
        com.jalledex.customer.utils.Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector httpConnector = new HttpConnector(WalletToWalletTransferActivity.this, null, DialogUtils.createProgressDialog(WalletToWalletTransferActivity.this, 0));
        httpConnector.setHttpResponseListener(this);
        String path = "User/Payment/transferWalletAmount";
        String jsonbody = HTTPRequest.walletToWallet(mAmount, mContactNumber);
        // Request code 37 is passed, but onResponse does not check it, because this is the only
        // request the screen sends.
        httpConnector.executeAsyncTask(path, 37, "post", false, jsonbody, null, 1, true);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.tv_send_money:
                mAmount = etAmount.getText().toString();
                mContactNumber = etContactNumber.getText().toString();
                // An empty amount or exactly "0" is rejected before the contact number is checked.
                if (!mAmount.equalsIgnoreCase("") && !mAmount.equalsIgnoreCase("0")) {
                    if (mContactNumber.equalsIgnoreCase("")) {
                        com.jalledex.customer.utils.Util.showToast(this, "Contact Number Field Cannot Be Empty");
                    } else {
                        Log.e("pay amount", com.jalledex.customer.utils.Util.roundUpValue(Double.parseDouble(mAmount)) + "=====");
                        // The amount sent is the string Util.roundUpValue returns for the parsed
                        // input.
                        mAmount = com.jalledex.customer.utils.Util.roundUpValue(Double.parseDouble(mAmount));
                        walletToWallet();
                    }

                } else {
                    com.jalledex.customer.utils.Util.showToast(this, "Please Enter Amount First");
                }
                break;
        }
    }

    @Override
    public void onCancel(boolean b) {

    }

    @Override
    public void onResponse(int i, int i1, String s) throws JSONException {
        Log.e("response", s);
        JsonParser jsonParser = new JsonParser(WalletToWalletTransferActivity.this);
        if (jsonParser.checkStatus(s)) {
            // The new balance is cached so the wallet screens show it the next time they read it.
            new SharedPref().setWalletAmount(jsonParser.getWalletAmount());
            DialogUtils.showOkDialog(WalletToWalletTransferActivity.this, jsonParser.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } else {

            DialogUtils.showOkDialogWithDismiss(WalletToWalletTransferActivity.this, jsonParser.getMessage());
        }
    }
}
