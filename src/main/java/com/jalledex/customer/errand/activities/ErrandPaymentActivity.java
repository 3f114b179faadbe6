/*
 * Shows the chosen delivery type's fare and the wallet balance, then on Pay Now follows one of
 * three paths set by the checked radio button. Cash, and a wallet that covers the whole fare, go
 * straight to placeErrand. Card, and a wallet short of the fare, first create an online
 * transaction; its reply in onResponse launches the Rave checkout, and only a charge that comes
 * back as completed in onActivityResult calls placeErrand with the stored transactionId.
 * paymentType, isPaymentFromWallet and amountToPay are set in onClick before these asynchronous
 * steps and are read later, so each path must set them before it starts. A placed order shows its
 * journey id and PINs, then clears DataManager and opens the errand's details.
 */
package com.jalledex.customer.errand.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.jalledex.customer.R;
import com.jalledex.customer.errand.models.PdfListModel;
import com.jalledex.customer.errand.models.TaskListModel;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.Attachment;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.DropOff;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.ErrandOrderReq;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.Task;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderRes.ErrandOrderInitRes;
import com.jalledex.customer.errand.models.errandCreateOrder.errandOrderRes.ErrandOrderResponse;
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationRes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DataManager;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.server.HTTPRequest;
import com.server.HttpConnector;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the fare of the chosen errand delivery type ("rate_list"), takes the payment mode (cash,
 * card through Rave, wallet, or wallet topped up by card) and places the errand from the tasks and
 * attachments in DataManager and the drop-off and recipient in LocationDao.
 */
public class ErrandPaymentActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener,
        HttpConnector.HttpResponseListener {

    ImageView ivBack;
    TextView tvToolbarTitle, tvDeliveryType, tvDeliveryDetails, tvAmount, tvWalletAmount, tvPayNow;
    RadioGroup rgPayment;
    Context mContext;
    SharedPref sharedPref;
    WhiteProgressDialog progressDialog;
    /**
     * Read from the intent in onCreate and read again by placeErrand for the delivery type and
     * vehicle type ids, so it must stay non-null for the whole screen.
     */
    ErrandQuotationRes rateList;
    /**
     * Both parts pass through intValue before they are added, so their fractions are dropped: a
     * fare of 1500.75 and a charge of 200.5 give 1700.
     */
    int totalAmount;
    /**
     * The balance parsed in onCreate; onClick compares it with totalAmount to decide whether the
     * wallet alone pays.
     */
    double walletAmount;
    /**
     * What the card is charged: the whole fare, or what the wallet does not cover.
     */
    double amountToPay;
    /**
     * Sent as payment_type: "1" cash, "2" card (also card with wallet), "4" wallet.
     */
    String paymentType;
    /**
     * Starts at "100", and onClick sets "101" only for the wallet option; placeErrand copies it
     * into the request unchanged.
     */
    String isPaymentFromWallet = "100";
    /**
     * Stays null until onResponse reads it from the transaction reply; onActivityResult passes it
     * to placeErrand after a completed charge.
     */
    Integer transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errand_payment);
        mContext = this;
        sharedPref = new SharedPref();
        // Shown by placeErrand and dismissed in both Retrofit callbacks.
        progressDialog = new WhiteProgressDialog(mContext, 0);
        // Keeps a tap outside the dialog from hiding it while the order request is running.
        progressDialog.setCanceledOnTouchOutside(false);
        ivBack = findViewById(R.id.iv_back);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvDeliveryType = findViewById(R.id.tv_delivery_type);
        tvDeliveryDetails = findViewById(R.id.tv_delivery_details);
        tvAmount = findViewById(R.id.tv_amount);
        tvWalletAmount = findViewById(R.id.tv_wallet_amount);
        tvPayNow = findViewById(R.id.tv_pay_now);
        rgPayment = findViewById(R.id.rg_payment);
        ivBack.setOnClickListener(this);
        tvPayNow.setOnClickListener(this);
        tvToolbarTitle.setText("Payment");

        // The caller must put an ErrandQuotationRes under "rate_list", because the fare below is
        // read from it straight away.
        rateList = (ErrandQuotationRes) getIntent().getSerializableExtra("rate_list");
        // The same sum the delivery-type card showed: the fare plus the long-distance charge.
        totalAmount = rateList.getEstimatedFare().intValue()
                + rateList.getNearestDriver().getLongDistanceCharge().intValue();
        tvDeliveryType.setText(rateList.getName());
        tvDeliveryDetails.setText(rateList.getDetails());
        tvAmount.setText("₦ " + Util.addCommaInValue(totalAmount));
        // The stored balance must be numeric text, since parseDouble throws on anything else.
        walletAmount = Double.parseDouble(sharedPref.getWalletAmount());
        tvWalletAmount.setText("₦ " + Util.addCommaInValue(walletAmount));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay_now:
                // This is -1 when no button is checked, which falls through to the toast branch.
                int checkedId = rgPayment.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_cash_on_delivery) {
                    paymentType = "1";
                    isPaymentFromWallet = "100";
                    // No online transaction exists on this path, so the request carries no
                    // transaction object.
                    placeErrand(null);
                } else if (checkedId == R.id.rb_wallet) {
                    isPaymentFromWallet = "101";
                    // A wallet that covers the fare skips the card: a balance of 2000.0 against a
                    // total of 1700 sends type "4" straight away.
                    if (walletAmount >= totalAmount) {
                        paymentType = "4";
                        placeErrand(null);
                    } else {
                        paymentType = "2";
                        // Only the shortfall goes to the card: a balance of 500.0 against a total
                        // of 1700 gives amountToPay 1200.0, while isPaymentFromWallet stays "101".
                        amountToPay = totalAmount - walletAmount;
                        getTransactionDetails();
                    }
                } else if (checkedId == R.id.rb_card_payment) {
                    paymentType = "2";
                    isPaymentFromWallet = "100";
                    // The whole fare, widened from int to double for the Rave amount.
                    amountToPay = totalAmount;
                    getTransactionDetails();
                } else {
                    Toast.makeText(mContext, "Please select any payment type", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Creates the online transaction (request code 39); its keys start the Rave checkout.
     */
    private void getTransactionDetails() {
        // The connector shows its own progress dialog. This activity is registered as the
        // listener, so the reply comes back through onResponse under request code 39.
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // String.valueOf of a double gives text such as "1200.0" for the amount.
        httpConnector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false,
                HTTPRequest.onlineTransactionCreateJourney(String.valueOf(amountToPay), "1"), null, 1, true);
    }

    @Override
    public void onResponse(int requestCode, int statusCode, String response) throws JSONException {
        // Only request 39 is handled; any other code is ignored.
        if (requestCode == 39) {
            JsonParser jsonParser = new JsonParser(this);
            if (jsonParser.checkStatus(response)) {
                JSONObject jsonObject = jsonParser.getResponseJson();
                // optInt gives 0 when transaction_id is absent, and this value is what placeErrand
                // later sends.
                transactionId = jsonObject.optInt("transaction_id");
                // Staging is used whenever the server does not report production.
                boolean staging = !jsonObject.optBoolean("isProduction");
                // The checkout charges the same amountToPay the transaction was created for, using
                // the keys and txRef from that reply. initialize starts the Rave screen, whose
                // result returns to onActivityResult.
                new RaveUiManager(this).setAmount(amountToPay)
                        .setCountry("NG")
                        .setCurrency("NGN")
                        .setEmail(sharedPref.getCustomerEmail())
                        .setfName(sharedPref.getCustomerName())
                        .setlName(sharedPref.getLastName())
                        .setNarration("Errand")
                        .setPublicKey(jsonObject.optString("public_key"))
                        .setEncryptionKey(jsonObject.optString("encryption_key"))
                        .setTxRef(jsonObject.optString("txRef"))
                        .acceptAccountPayments(true)
                        .acceptCardPayments(true)
                        .onStagingEnv(staging)
                        .initialize();
            } else {
                // On a failed status only the server's message is shown, and no checkout or order
                // follows.
                DialogUtils.showOkDialogWithDismiss(mContext, jsonParser.getMessage());
            }
        }
    }

    @Override
    public void onCancel(boolean cancelled) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the Rave payment screen
        if (requestCode == 4199 && data != null) {
            // The Rave result travels as JSON text in the "response" extra.
            String message = data.getStringExtra("response");
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                try {
                    JSONObject jsonObject = new JSONObject(message).optJSONObject("data");
                    // A chargeResponseCode of 0 is taken as a completed charge. Only then is the
                    // order placed, with the transactionId stored in onResponse.
                    if (jsonObject.optInt("chargeResponseCode") == 0) {
                        placeErrand(transactionId);
                    } else {
                        // Any other code shows the account message and places no order; tapping
                        // Pay Now again creates a new transaction.
                        Toast.makeText(mContext, jsonObject.optString("acctvalrespmsg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Unparseable result JSON is only logged, so no order is placed.
                    e.printStackTrace();
                }
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Toast.makeText(this, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Toast.makeText(this, "CANCELLED " + message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the errand; transactionId is the paid online transaction, or null without a card.
     */
    private void placeErrand(Integer transactionId) {
        // Stays up until either Retrofit callback dismisses it.
        progressDialog.show();
        // Both singletons hold what earlier errand screens filled in: the drop-off, recipient and
        // description in LocationDao, and the tasks and attachments in DataManager.
        LocationDao locationDao = LocationDao.getInstance();
        DataManager dataManager = DataManager.getInstance();
        ErrandOrderReq errandOrderReq = new ErrandOrderReq();
        // The delivery type and vehicle type come from the quotation this screen was opened with.
        errandOrderReq.setErrandTypeOfDeliveryId(rateList.getErrandTypeOfDeliveryId());
        errandOrderReq.setUserId(sharedPref.getUserId());
        errandOrderReq.setVehicleTypeId(rateList.getNearestDriver().getVehicleTypeId());
        errandOrderReq.setPaymentType(paymentType);
        errandOrderReq.setIsPaymentFromWallet(isPaymentFromWallet);
        errandOrderReq.setPlatformType("1");
        errandOrderReq.setPaymentGateway("1");
        // Card paths pass the id wrapped in a Response object; cash and wallet-only paths pass
        // null and leave it unset.
        if (transactionId != null) {
            com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.Response transaction =
                    new com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq.Response();
            transaction.setTransactionId(transactionId);
            errandOrderReq.setResponse(transaction);
        }
        errandOrderReq.setDescription(locationDao.getErrandDescription());

        // Exactly one drop-off is sent, built from LocationDao, with its coordinates sent as text.
        ArrayList<DropOff> dropOffList = new ArrayList<>();
        DropOff dropOff = new DropOff();
        dropOff.setDropOffAddress(locationDao.getDropAddress1());
        dropOff.setDropOffLat(String.valueOf(locationDao.getDropLatLng().latitude));
        dropOff.setDropOffLon(String.valueOf(locationDao.getDropLatLng().longitude));
        dropOff.setDropOffW3w(locationDao.getDropAddress1W3W());
        dropOffList.add(dropOff);
        errandOrderReq.setDropOff(dropOffList);

        // attachmentList and UrlList are filled together, so the same index is the same file.
        ArrayList<Attachment> attachments = new ArrayList<>();
        ArrayList<PdfListModel> attachmentList = dataManager.getAttachmentList();
        for (int i = 0; i < attachmentList.size(); i++) {
            Attachment attachment = new Attachment();
            attachment.setDocName(attachmentList.get(i).getPdfName());
            attachment.setDocUrl(dataManager.getUrlList().get(i));
            attachments.add(attachment);
        }
        errandOrderReq.setAttachments(attachments);

        ArrayList<Task> tasks = new ArrayList<>();
        // Each task entry becomes one Task that carries only its text, kept in list order.
        for (TaskListModel taskListModel : dataManager.getTaskList()) {
            Task task = new Task();
            task.setTaskDetail(taskListModel.getTasks());
            tasks.add(task);
        }
        errandOrderReq.setTasks(tasks);
        errandOrderReq.setXApiKey(1234);
        errandOrderReq.setRecipientName(locationDao.getErrandRecipientName());
        errandOrderReq.setRecipientContact(locationDao.getErrandRecipientContact());

        // Retrofit runs the call in the background and delivers these callbacks on the main
        // thread, so the dialogs can be shown from them.
        ApiClient.getClient().create(ApiInterface.class).callErrandOrder(errandOrderReq).enqueue(new Callback<ErrandOrderInitRes>() {
            @Override
            public void onResponse(Call<ErrandOrderInitRes> call, Response<ErrandOrderInitRes> response) {
                progressDialog.dismiss();
                // Success needs both an HTTP 2xx and a true status in the body. A 2xx with a false
                // status shows the body's message; any other reply shows the HTTP reason phrase.
                if (response.isSuccessful() && response.body().getStatus()) {
                    final ErrandOrderResponse errand = response.body().getResponse();
                    String message = response.body().getMessage()
                            + "\nErrand Journey Id - " + errand.getErrandJourneyId()
                            + "\nPickup PIN: " + errand.getPickupPin()
                            + "\nDrop-off PIN: " + errand.getDropOffPin();
                    DialogUtils.showOkDialog(mContext, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Dialog) view.getTag()).dismiss();
                            openErrandDetails(errand.getErrandJourneyId());
                        }
                    });
                } else if (response.isSuccessful()) {
                    DialogUtils.showOkDialogWithDismiss(mContext, response.body().getMessage());
                } else {
                    DialogUtils.showOkDialogWithDismiss(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<ErrandOrderInitRes> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parsing failure shows the throwable's message once the progress
                // dialog is dismissed.
                DialogUtils.showOkDialogWithDismiss(mContext, t.getMessage());
            }
        });
    }

    /**
     * The errand is placed: its tasks and attachments are dropped, and the errand's details open
     * over the landing page, so back leads home rather than into the finished errand flow.
     */
    private void openErrandDetails(Integer errandJourneyId) {
        DataManager.setInstance(null);
        Intent home = new Intent(mContext, LandingPageActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, including
        // the errand screens that led here.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent details = new Intent(mContext, ErrandDetailsActivity.class);
        details.putExtra("errand_journey_id", String.valueOf(errandJourneyId));
        // The last intent ends on top, so the details show first and back returns to the landing
        // page.
        startActivities(new Intent[]{home, details});
        finish();
    }
}
