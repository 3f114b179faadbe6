/*
 * Lets the customer top up their wallet by card or bank account. The entered amount is rounded,
 * and a payment-mode dialog picks Rave (mode 1) or Paystack (mode 2). A server call then creates
 * an online transaction, and its keys, reference and access code are stored in fields. Those
 * fields drive either the Rave UI or a card form followed by a Paystack charge. On success the
 * gateway result is posted to the wallet endpoint, and a dialog sends the user back or to the
 * landing page. Both gateways read the stored keys, so the server transaction must complete before
 * either gateway starts.
 */
package com.jalledex.customer.navigationDrawer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddCardFormActivity;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountToWalletActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {

    EditText etAmount;
    TextView tvAddMoney;
    String mAmount;
    String mTransId;
    /**
     * Only encryptionKey gets the initial ""; transKey, publishKey and secretKey stay null until a
     * successful request 36 fills them.
     */
    String transKey,publishKey,secretKey,encryptionKey ="";
    /**
     * Selected gateway: 0 until the mode dialog sets 1 for Rave or 2 for the Paystack card flow,
     * and onResponse branches on it.
     */
    private int paymentModeType = 0;
    /**
     * After onResponse this holds the inverted server flag, which is whether Rave should run in
     * staging.
     */
    private boolean isProduction;
    /**
     * Parsed from the rounded mAmount in onResponse, and both gateways read it, so it is only
     * meaningful after request 36 succeeds.
     */
    private double amount = 0;
    /**
     * Set from the boolean "ErrorCode" extra; when true, leaving this screen restarts MapActivity
     * in a cleared task instead of just finishing.
     */
    private boolean limitIsOver;
    /**
     * When true, the success dialog only finishes this activity instead of opening the landing
     * page.
     */
    private boolean isFromDeliveryOrderDetail;
    /**
     * Payload for the wallet upload: the raw Rave result string, or the Paystack transaction
     * reference.
     */
    private String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_to_wallet);
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initToolbar() {
        TextView toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        ImageView backBtnIv = findViewById(R.id.back_btn_iv);
        toolbarTitleTv.setText("ACCOUNT TO WALLET");
        backBtnIv.setOnClickListener(this);
        TextView tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        // Parses the stored wallet amount as a double and shows it comma-formatted behind a naira
        // sign.
        tvWalletBalance.setText("₦ " + Util.addCommaInValue(Double.parseDouble(new SharedPref().getWalletAmount())));
        etAmount = findViewById(R.id.et_amount);
        tvAddMoney = findViewById(R.id.tv_add_money);
        tvAddMoney.setOnClickListener(this);
        limitIsOver = getIntent().getBooleanExtra("ErrorCode", false);
        isFromDeliveryOrderDetail = getIntent().getBooleanExtra("isFromDeliveryOrderDetail",false);
    }

    private void getTransactionDetails() {

        com.jalledex.customer.utils.Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        // Request 36 asks the server to create an online transaction for mAmount and the chosen
        // mode; onResponse handles the reply.
        HttpConnector mHttpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpConnector.setHttpResponseListener(this);
        mHttpConnector.executeAsyncTask("Utility/Payment/createOnlineTransaction",
                36, "post", false,
                HTTPRequest.getTransactionDetails(mAmount, paymentModeType + ""),
                null, 1, true);
    }

    private void uploadTransactionResponse() {
        HttpConnector mHttpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpConnector.setHttpResponseListener(this);
        // Request 38 posts the gateway result held in response. onResponse only branches on 36, so
        // this reply is not acted on.
        mHttpConnector.executeAsyncTask("Utility/Payment/addTowallet",
                38, "post", false,
                HTTPRequest.uploadTransactionResponse(response),
                null, 1, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                if (limitIsOver) {
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.tv_add_money:
                mAmount = etAmount.getText().toString();
                // Only an empty field or the exact text "0" is rejected; any other text goes to
                // Double.parseDouble.
                if (mAmount.equalsIgnoreCase("") || mAmount.equalsIgnoreCase("0")) {
                    com.jalledex.customer.utils.Util.showToast(this, "Please Enter Amount First");
                } else {
                    // Rounding happens before the mode dialog, so the server request and the
                    // gateway amount both use the rounded string.
                    mAmount= com.jalledex.customer.utils.Util.roundUpValue(Double.parseDouble(mAmount));
                    showPaymentMode();
                }
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, int responseCode, String message) throws JSONException {
        Log.e("response", "requestCode " + requestCode);
        if (requestCode == 36) {
            JsonParser mJsonParser = new JsonParser(this);
            // When checkStatus fails, no key is stored and no gateway starts.
            if (mJsonParser.checkStatus(message)) {

                JSONObject jsonObject = mJsonParser.getResponseJson();
                publishKey = jsonObject.optString("public_key");
                secretKey = jsonObject.optString("secret_key");
                encryptionKey = jsonObject.optString("encryption_key");
                transKey = jsonObject.optString("txRef");
                isProduction = jsonObject.optBoolean("isProduction");
                if(jsonObject.optJSONObject("paystack")!=null){
                    accessCode = jsonObject.optJSONObject("paystack").optString("access_code");
                }

                // Rave expects a staging flag, so the production flag is inverted
                if(isProduction){
                    isProduction=false;
                }else {
                    isProduction=true;
                }
                amount = Double.parseDouble(mAmount);
                // Mode 1 starts Rave at once. Mode 2 first collects card details in
                // AddCardFormActivity, whose result returns as request 55.
                if (paymentModeType == 1) {
                    ravePayment();
                } else if (paymentModeType == 2) {
                    Intent intent = new Intent(AccountToWalletActivity.this, AddCardFormActivity.class);
                    startActivityForResult(intent, 55);
                }
            }
        }

    }

    @Override
    public void onCancel(boolean b) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("public key", publishKey + "");
        // The result string goes into response before the outcome is checked, so a successful
        // upload sends exactly this text.
        if (requestCode == 4199 && data != null) {

            String message = data.getStringExtra("response");
            response = message;
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                // The upload is started and the dialog shown straight away; the dialog does not
                // wait for the wallet call to finish.
                uploadTransactionResponse();
                DialogUtils.showOkDialog(this, "Successfully  Paid", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFromDeliveryOrderDetail) {
                            finish();
                        } else {
                            Intent intent = new Intent(AccountToWalletActivity.this, LandingPageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
                Log.e("rave", message + "=====");
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.e("error", resultCode + "====" + message);
                // Every RESULT_ERROR is reported to the user as a wrong PIN.
                Toast.makeText(this, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Log.e("cancel", resultCode + "====" + message + "====" + data.toString());
                Toast.makeText(this, "CANCELLED ", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 55) {
            if (resultCode == RESULT_OK) {
                Card card = (Card) data.getSerializableExtra("card");
                paymentModeType = 2;
                Log.e("paymentModeType ", paymentModeType + "");
                addCardInfoByPaystack(card);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the same branch as the toolbar back button.
        super.onBackPressed();
        if (limitIsOver) {
            Intent intent = new Intent(this, MapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Each option dismisses the Dialog stored in the clicked view's tag, sets the mode and
     * requests a fresh transaction, so every choice creates its own server transaction.
     */
    private void showPaymentMode() {

        DialogUtils.selectCardPaymentDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Dialog) view.getTag()).dismiss();
                paymentModeType = 1;
                Log.e("paymentModeType ", paymentModeType + "");
                getTransactionDetails();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Dialog) view.getTag()).dismiss();
                paymentModeType = 2;
                Log.e("paymentModeType ", paymentModeType + "");
                getTransactionDetails();
            }
        });
    }

    private void addCardInfoByPaystack(Card card) {
        // Copies the form card's number, expiry and CVC into a Paystack card; an invalid card
        // stops here with a toast and no charge.
        co.paystack.android.model.Card createCard = new co.paystack.android.model.Card(card.getNumber(), card.getExpMonth(), card.getExpYear(), card.getCVC());
        if (createCard.isValid()) {
            paystackPayment(createCard);
        } else {
            Toast.makeText(this, "not valid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filled from the "paystack" object in request 36's reply, and stays "" when that object is
     * absent.
     */
    private String accessCode = "";

    private void paystackPayment(co.paystack.android.model.Card card) {
        Charge charge = new Charge();
        charge.setCard(card);
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        // The cast applies to amount before the multiplication, so 150.75 becomes 150 and the
        // charge is 15000 kobo.
        charge.setAmount((int) amount * 100);
        charge.setEmail(new SharedPref().getCustomerEmail());
        charge.setAccessCode(accessCode);

        // The public key from request 36 must be set before chargeCard runs.
        PaystackSdk.setPublicKey(publishKey);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                String transId = transaction.getReference();
                // For Paystack only the transaction reference is uploaded, not a full response
                // body.
                response = transId;
                Log.e("Paystack_success", "reference " + response);
                uploadTransactionResponse();
                DialogUtils.showOkDialog(AccountToWalletActivity.this, "Successfully  Paid", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFromDeliveryOrderDetail) {
                            finish();
                        } else {
                            Intent intent1 = new Intent(AccountToWalletActivity.this, LandingPageActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                    }
                });

            }

            @Override
            public void beforeValidate(Transaction transaction) {
                Log.e("Paystack_success", transaction.toString());
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                // On error only the message is shown; nothing is uploaded.
                Toast.makeText(AccountToWalletActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void ravePayment() {
        ArrayList<Meta> metas = new ArrayList<>();
        metas.add(new Meta("rave_escrow_tx", "1"));

        // Opens the Rave UI with the amount, customer details from SharedPref, and the keys and
        // txRef from request 36; its result returns through onActivityResult.
        new RaveUiManager(this)
                .setAmount(amount)
                .setCountry("NG")
                .setCurrency("NGN")
                .setEmail(new SharedPref().getCustomerEmail())
                .setfName(new SharedPref().getCustomerName())
                .setlName(new SharedPref().getLastName())
                .setNarration("dksf")
                .setPublicKey(publishKey)
                .setEncryptionKey(encryptionKey)
                .setTxRef(transKey)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .onStagingEnv(isProduction)
                .initialize();
    }
}
