/*
 * Shows a collection-point payment breakdown and settles it from the wallet, the Flutterwave Rave
 * gateway, or both. init reads the charges from the launching intent and the wallet balance from
 * SharedPref, then getPaymentStatus picks which rows are visible and fixes totalAmount. Tapping
 * pay either records a wallet-only payment at once through makeFinalPayment, or first fetches
 * gateway keys with getTransactionDetails, opens the Rave screen for gatewayAmount, and records
 * the payment in onActivityResult once the charge code is 0. Fields carry state between these
 * asynchronous steps: totalAmount, gatewayAmount, paymentType and response must hold their values
 * when the final request is built.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.jsonRequest.OnlineTransactionReq;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.jsonResponse.MakeFinalPaymentReq;
import com.jalledex.customer.jsonResponse.OnlineTransactionRes;
import com.jalledex.customer.jsonResponse.TransactionDto;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionPointPaymentActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        HttpConnector.HttpResponseListener {
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlInvoice,rlDelivery,rlDemmuarge;
    CheckBox cbWallet;
    TextView tvWalletAmount,tvTotalAmount,tvDemurageCharge;
    TextView tvPayNow,tvInvoiceAmount,tvDeliveryAmount;
    private Context mcontext;
    private boolean isProduction;
    private String publishKey;
    /**
     * deliveryCharge and invoiceAmount are whole numbers from int extras, while demurageCharge
     * below is a double, so totalAmount is a double sum of mixed types.
     */
    private int paymentStatus,deliveryCharge,invoiceAmount;
    double demurageCharge;
    private double totalAmount;
    private double walletAmount;
    private double gatewayAmount;
    /**
     * 100 when the wallet checkbox is clear and 101 when ticked; the same value is sent as
     * isPaymentFromWallet in the final payment request.
     */
    int isPaymentFromWallet=100;
    String encryptionKey="";
    private String secretKey;
    private String transKey;
    private String transactionId;
    WhiteProgressDialog progressDialog;
    /**
     * Sent with the final request after a gateway charge; set to 4 when the wallet alone covers
     * the total and to 2 when the gateway must pay the rest.
     */
    private int paymentType=2;
    /**
     * Raw JSON string returned by the Rave screen and forwarded in the final request; it stays
     * null until a gateway result arrives, so a wallet-only payment sends null here.
     */
    private String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_point_payment);
        mcontext=this;
        progressDialog=new WhiteProgressDialog(this,0);
        init();
    }

    private void init() {
        tvInvoiceAmount=(TextView)findViewById(R.id.tv_invoice_amount);
        tvDeliveryAmount=(TextView)findViewById(R.id.tv_delivery_amount);
        tvDemurageCharge=(TextView)findViewById(R.id.tv_demurage_charge);
        tvTotalAmount=(TextView)findViewById(R.id.tv_total_amount);
        rlDemmuarge=(RelativeLayout) findViewById(R.id.rl_demurage);
        rlDelivery=(RelativeLayout) findViewById(R.id.rl_delivery);
        rlInvoice=(RelativeLayout) findViewById(R.id.rl_invoice);
        tvTitle=(TextView)findViewById(R.id.toolbar_title_tv);
        ivBack=(ImageView)findViewById(R.id.back_btn_iv);
        cbWallet=(CheckBox)findViewById(R.id.cb_wallet);
        tvPayNow=(TextView)findViewById(R.id.tv_pay_now);
        cbWallet.setOnCheckedChangeListener(this);
        tvWalletAmount=(TextView)findViewById(R.id.tv_wallet_amount);
        // The paymentStatus extra arrives as a String and must hold an integer, otherwise parseInt
        // throws before the screen finishes setting up.
        paymentStatus=Integer.parseInt(getIntent().getStringExtra("paymentStatus"));
        deliveryCharge=getIntent().getIntExtra("final_fare",0);
        demurageCharge=getIntent().getDoubleExtra("demurage",0);
        invoiceAmount=getIntent().getIntExtra("invoice_amount",0);
         // The stored wallet balance string must parse as a double; it is parsed a second time on
         // the next line only for the comma-formatted display.
         walletAmount=Double.parseDouble(new SharedPref().getWalletAmount());
        tvWalletAmount.setText("₦ "+ Util.addCommaInValue(Double.parseDouble(new SharedPref().getWalletAmount())));
        tvTitle.setText("Payment");
        ivBack.setOnClickListener(this);
        tvPayNow.setOnClickListener(this);
        // Runs last because it needs the charges read above to compute totalAmount and set row
        // visibility.
        getPaymentStatus(paymentStatus);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
           isPaymentFromWallet=101;
        }else{
            isPaymentFromWallet=100;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.tv_pay_now:
                // With the wallet ticked, a balance of 5000 against a total of 3150.5 pays by
                // wallet alone; a balance of 1000 leaves 2150.5 for the gateway. With the wallet
                // clear the gateway takes the full total.
                if(isPaymentFromWallet==101){
                    if(walletAmount>=totalAmount){
                        paymentType=4;
                        makeFinalPayment(isPaymentFromWallet,4);
                    }else{
                        paymentType=2;
                        gatewayAmount=totalAmount-walletAmount;
                        getTransactionDetails();
                    }
                }else{
                    gatewayAmount=totalAmount;
                    getTransactionDetails();
                }
                break;
        }
    }

    @Override
    public void onCancel(boolean isCancel) {

    }

    /**
     * Fetches the gateway keys and transaction reference from the server, then opens the Rave
     * checkout; the payment is only recorded later, from onActivityResult.
     */
    private void getTransactionDetails(){
        progressDialog.show();
        OnlineTransactionReq onlineTransactionReq=new OnlineTransactionReq();
        onlineTransactionReq.setDeliveryCharges(deliveryCharge);
        onlineTransactionReq.setDemurrageCharge(demurageCharge);
        onlineTransactionReq.setEmail(new SharedPref().getCustomerEmail());
        // The stored journey id must be a numeric string or Integer.valueOf throws here.
        onlineTransactionReq.setJourneyId(Integer.valueOf(new SharedPref().getJourneyId()));
        onlineTransactionReq.setParcelAmount(String.valueOf(invoiceAmount));
        onlineTransactionReq.setPlatformType("1");
        onlineTransactionReq.setRequestFor("8");
        onlineTransactionReq.setUserId(new SharedPref().getUserId());
        onlineTransactionReq.setUserType("1");
        onlineTransactionReq.setPaymentType("1");
        onlineTransactionReq.setOsType("1");
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<OnlineTransactionRes> call=apiInterface.getOnlineTransaction(onlineTransactionReq);
        call.enqueue(new Callback<OnlineTransactionRes>() {
            @Override
            public void onResponse(Call<OnlineTransactionRes> call, Response<OnlineTransactionRes> response) {
                OnlineTransactionRes onlineTransactionRes=response.body();
                progressDialog.dismiss();
                // A null body or a false status only dismisses the dialog, with no message, and
                // leaves the user on this screen.
                if(onlineTransactionRes!=null && onlineTransactionRes.getStatus()){
                    TransactionDto transactionDto=onlineTransactionRes.getResponse();
                    publishKey=transactionDto.getPublicKey();
                    secretKey=transactionDto.getSecretKey();
                    encryptionKey=transactionDto.getEncryptionKey();
                    transKey=transactionDto.getTxRef();
                    transactionId=transactionDto.getTransactionId()+"";
                    // parseBoolean yields true only for "true" in any case; the flag is then
                    // negated before reaching onStagingEnv, so "true" gives false and any other
                    // value, null included, gives true.
                    isProduction=Boolean.parseBoolean(transactionDto.getIsProduction());
                    if(isProduction){
                        isProduction=false;
                    }else{
                        isProduction=true;
                    }
                    // The checkout is opened for gatewayAmount, not totalAmount, so any wallet
                    // share is left out of the card or account charge.
                    new RaveUiManager(CollectionPointPaymentActivity.this)
                            .setAmount(gatewayAmount)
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

            @Override
            public void onFailure(Call<OnlineTransactionRes> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error",t.getMessage()+"===");
            }
        });
    }

    @Override
    public void onResponse(int requestCode, int status, String responseStr) throws JSONException {
        Log.e("response",responseStr);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the Rave payment screen
        if (requestCode == 4199
                && data != null) {
            String message = data.getStringExtra("response");

            // Stored before resultCode is checked, so the final payment request can forward the
            // gateway's raw reply.
            response=message;

            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    int chargeResponsecode = jsonObject1.optInt("chargeResponseCode");
                    String acctvalrespmsg = jsonObject1.optString("acctvalrespmsg");
                    // Only a charge code of 0 records the payment; 2 and any other code show
                    // acctvalrespmsg, which is empty when that key is absent.
                    if (chargeResponsecode == 2) {
                        Toast.makeText(mcontext, acctvalrespmsg, Toast.LENGTH_LONG).show();
                    } else if (chargeResponsecode == 0) {
                        makeFinalPayment(isPaymentFromWallet,paymentType);
                    } else {
                        Toast.makeText(mcontext, acctvalrespmsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e("rave", message+"=====");
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                // Errors and cancellations only show a toast, so the user stays here and can tap
                // pay again.
                Toast.makeText(this, "Wrong pin entered.", Toast.LENGTH_SHORT)
                        .show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Toast.makeText(this, "CANCELLED " + message, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }



    /**
     * The parameters shadow the fields of the same name, so callers pass the wallet flag and
     * payment type explicitly. A true status shows the server message and closes the screen; a
     * false status or null body keeps the screen open with a message, so pay can be retried.
     */
    private void makeFinalPayment(int isPaymentFromWallet, int paymentType){
        progressDialog.show();
        MakeFinalPaymentReq makeFinalPaymentReq=new MakeFinalPaymentReq();
        makeFinalPaymentReq.setDeliveryCharges(deliveryCharge);
        makeFinalPaymentReq.setDemurrageCharge(demurageCharge);
        makeFinalPaymentReq.setIsPaymentFromWallet(isPaymentFromWallet);
        makeFinalPaymentReq.setJourneyId(Integer.valueOf(new SharedPref().getJourneyId()));
        makeFinalPaymentReq.setParcelAmount(invoiceAmount);
        makeFinalPaymentReq.setPaymentType(paymentType);
        makeFinalPaymentReq.setPaymentGateway(1);
        // Carries the last stored gateway reply, which is null unless a Rave result came back
        // earlier.
        makeFinalPaymentReq.setResponse(response);

        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<CommonRes> call=apiInterface.getFinalPayment(makeFinalPaymentReq);
        call.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                CommonRes commonRes=response.body();
                progressDialog.dismiss();
                if(commonRes!=null && commonRes.getStatus()){
                    Toast.makeText(CollectionPointPaymentActivity.this, commonRes.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(CollectionPointPaymentActivity.this, commonRes!=null ? commonRes.getMessage() : "Payment could not be recorded. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error",t.getMessage()+"===");
                Toast.makeText(CollectionPointPaymentActivity.this, "Payment could not be recorded. Please check your connection.", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Chooses the visible rows and totalAmount from the status: 1 shows all three charges, 2
     * demurrage only, 3 invoice plus demurrage. Any other value leaves totalAmount at 0, the rows
     * as laid out and the amount texts unset.
     */
    public void getPaymentStatus(int paymentStatus){
        switch (paymentStatus) {
            case 1:
                rlDelivery.setVisibility(View.VISIBLE);
                rlInvoice.setVisibility(View.VISIBLE);
                rlDemmuarge.setVisibility(View.VISIBLE);
                // For example demurrage 150.5, delivery 1000 and invoice 2000 give 3150.5, shown
                // without comma formatting as "₦ 3150.5".
                totalAmount=demurageCharge+deliveryCharge+invoiceAmount;
                tvDemurageCharge.setText("₦ "+demurageCharge);
                tvDeliveryAmount.setText("₦ "+Util.addCommaInValue(deliveryCharge));
                tvInvoiceAmount.setText("₦ "+Util.addCommaInValue(invoiceAmount));
                tvTotalAmount.setText("₦ "+totalAmount);
                break;
            case 2:
                // Zeroing these fields, not only hiding the rows, also makes the gateway and final
                // payment requests send 0 for invoice and delivery.
                invoiceAmount=0;
                deliveryCharge=0;
                rlDelivery.setVisibility(View.GONE);
                rlInvoice.setVisibility(View.GONE);
                rlDemmuarge.setVisibility(View.VISIBLE);
                totalAmount=demurageCharge+deliveryCharge+invoiceAmount;
                tvDemurageCharge.setText("₦ "+demurageCharge);
                tvTotalAmount.setText("₦ "+totalAmount);
                break;
            case 3:
                // As in case 2, the zeroed delivery charge is what the later requests send.
                deliveryCharge=0;
                rlDelivery.setVisibility(View.GONE);
                rlInvoice.setVisibility(View.VISIBLE);
                rlDemmuarge.setVisibility(View.VISIBLE);
                totalAmount=demurageCharge+deliveryCharge+invoiceAmount;
                tvDemurageCharge.setText("₦ "+demurageCharge);
                tvInvoiceAmount.setText("₦ "+Util.addCommaInValue(invoiceAmount));
                tvTotalAmount.setText("₦ "+totalAmount);
                break;
        }

    }

}
