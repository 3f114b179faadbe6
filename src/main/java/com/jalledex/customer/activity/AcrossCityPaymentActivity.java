/*
 * Estimates and books an intercity delivery. onCreate builds a single RequestIntercityJourney from
 * intent extras, SharedPref values and AcrossCityDetailActivity's static parcel list, and
 * callCostDetail sends it for an estimate. setCostData stores the returned CostResponse, shows the
 * fare and only then enables Confirm. Confirm either books at once through callRequestJourney or,
 * for payment type "2" not yet paid, opens a server transaction and the Flutterwave checkout;
 * onActivityResult then attaches the transaction id to the same request and books it. On success,
 * showJourneyCreated resets the shared booking state and sends the user to order history.
 */
package com.jalledex.customer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;

import com.jalledex.customer.R;
import com.jalledex.customer.jsonRequest.OnlineTransactionReq;
import com.jalledex.customer.jsonResponse.OnlineTransactionRes;
import com.jalledex.customer.jsonResponse.TransactionDto;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;
import com.jalledex.customer.model.CostResponse;
import com.jalledex.customer.model.ResponseCostDetail;
import com.jalledex.customer.model.journeyDto.journeyReq.PaymentResponse;
import com.jalledex.customer.model.reqIntercityJourney.Destination;
import com.jalledex.customer.model.reqIntercityJourney.RequestIntercityJourney;
import com.jalledex.customer.model.reqIntercityJourney.Source;
import com.jalledex.customer.model.respIntercityJourney.JourneyResponse;
import com.jalledex.customer.model.respIntercityJourney.ResponseIntercityJourney;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of an intercity delivery: shows the estimated cost of the route from
 * AcrossCityDetailActivity (breakdown in CostDetailsActivity) and books the journey. The server
 * books a card journey only once the card payment is confirmed, and otherwise says so.
 */
public class AcrossCityPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these three views in onCreate; they are null until ButterKnife.bind runs,
     * so nothing may touch them earlier.
     */
    @BindView(R.id.tv_discount_price)
    TextViewJalleDex tvDiscountPrice;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.total_delivery_cost)
    TextViewJalleDex totalDeliveryCost;

    private Context mContext;
    private WhiteProgressDialog progressDialog;
    private ShapTextView toolbarTitleTv;
    private TextView tvConfirm;
    private RequestIntercityJourney requestIntercityJourney;
    /**
     * Null until an estimate succeeds. showCostDetails returns early on null, and
     * getTransactionDetails can only run after Confirm is enabled, which setCostData does right
     * after setting this field.
     */
    private CostResponse costResponse;
    /**
     * Stays empty until the estimate arrives; it is only forwarded to CostDetailsActivity.
     */
    private String deliveryTypeName = "";
    /**
     * Set from the server's transaction in getTransactionDetails and read back in
     * onActivityResult, so it must be set before the checkout result comes in.
     */
    private String transactionId;
    /**
     * Once true, Confirm skips the card step and resends the already-paid request, for example
     * after a booking call fails, so the card is not charged a second time.
     */
    private boolean cardPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_across_city_payment);
        ButterKnife.bind(this);
        mContext = this;
        progressDialog = new WhiteProgressDialog(mContext, 0);
        // Touching outside the progress dialog does not close it while a request is running.
        progressDialog.setCanceledOnTouchOutside(false);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        toolbarTitleTv.setText("Payment");
        ImageView backBtnIv = findViewById(R.id.back_btn_iv);
        backBtnIv.setOnClickListener(this);
        tvConfirm = findViewById(R.id.tv_confirm_order);
        tvConfirm.setOnClickListener(this);
        totalDeliveryCost.setOnClickListener(this);
        // Confirm waits for setCostData, so a card payment can never start without an amount.
        tvConfirm.setEnabled(false);
        // The request has to exist before callCostDetail, because the estimate posts this same
        // object.
        requestIntercityJourney = getRequestFromIntent();
        callCostDetail();
    }

    /**
     * One request serves the estimate and the booking. Addresses and coordinates are the ones
     * AcrossCityFlowActivity stored in SharedPref; the cities and the rest come as extras.
     */
    private RequestIntercityJourney getRequestFromIntent() {
        Intent intent = getIntent();
        SharedPref pref = new SharedPref();
        // With no extra, the payment type is 1. The same value is also the fallback for
        // paymentStatus below.
        int paymentType = intent.getIntExtra("paymentType", 1);
        RequestIntercityJourney request = new RequestIntercityJourney();
        request.setUserId(pref.getUserId());
        // Missing extras become the strings "0" for the vehicle type and "1" for the delivery
        // type.
        request.setVehicleTypeId(String.valueOf(intent.getIntExtra("vehicleTypeId", 0)));
        request.setDeliveryTypeId(String.valueOf(intent.getIntExtra("deliveryTypeId", 1)));
        request.setIsIntercity("101");
        request.setDescription(intent.getStringExtra("mDescription"));
        request.setIsInsured(intent.getStringExtra("mIsInsured"));
        request.setParcelEstimatedValue(intent.getStringExtra("mParcelEstimatedValue"));
        request.setIsInvoice("100");
        request.setInvoiceAmount("");
        request.setPaymentType(String.valueOf(paymentType));
        request.setPaymentStatus(intent.getIntExtra("paymentStatus", paymentType));
        request.setIsPaymentFromWallet("100");
        request.setPaymentFrom("101");
        // The pickup value is "102" when the someOneElse extra is true and "101" otherwise.
        request.setPickupFrom(intent.getBooleanExtra("someOneElse", false) ? "102" : "101");
        request.setPaymentGateway("1");
        request.setPlatformType("1");
        request.setDiscountName("");

        Source source = new Source();
        source.setSenderName(intent.getStringExtra("mSenderName"));
        source.setSenderContact(intent.getStringExtra("mSenderContact"));
        // Pickup and drop-off cities come from intent extras. The street addresses and coordinates
        // come from SharedPref, and the coordinates are sent as strings.
        source.setPickupCity(intent.getStringExtra("sendAddress"));
        source.setPickupLat(String.valueOf(pref.getPickupLat()));
        source.setPickupLon(String.valueOf(pref.getPickupLon()));
        source.setPickupTime(intent.getStringExtra("time"));
        source.setPickupAddress(pref.getCurrentAddress());
        request.setSource(source);

        Destination destination = new Destination();
        destination.setReceiverName(intent.getStringExtra("mReceiverName"));
        destination.setReceiverContact(intent.getStringExtra("mReceiverContact"));
        destination.setDropOffLat(String.valueOf(pref.getDropoffLat()));
        destination.setDropOffLon(String.valueOf(pref.getDropoffLong()));
        destination.setDropOffAddress(pref.getDropOffAddress());
        destination.setDropoffCity(intent.getStringExtra("mRecieverAddress"));
        request.setDestination(destination);

        ArrayList<com.jalledex.customer.model.reqIntercityJourney.Parcel> parcels = new ArrayList<>();
        // Each parcel on the static list becomes a request parcel with its id and its quantity as
        // a string. An empty list sends an empty parcel list.
        for (Parcel parcel : AcrossCityDetailActivity.copyParcelArraylist) {
            com.jalledex.customer.model.reqIntercityJourney.Parcel item = new com.jalledex.customer.model.reqIntercityJourney.Parcel();
            item.setParcelId(parcel.parcel_id);
            item.setQuantity(String.valueOf(parcel.Qty));
            parcels.add(item);
        }
        request.setParcels(parcels);
        // Images are set only when Const.parcelImages is not null. The request gets its own
        // ArrayList, so later changes to that shared list do not reach it.
        if (Const.parcelImages != null) {
            request.setImages(new ArrayList<Object>(Const.parcelImages));
        }
        return request;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow, the total (for the breakdown) and Confirm register this listener.
        switch (v.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.total_delivery_cost:
                showCostDetails();
                break;
            case R.id.tv_confirm_order:
                // a card booking goes through the card payment first, as in PaymentActivity
                if ("2".equals(requestIntercityJourney.getPaymentType()) && !cardPaid) {
                    // The amount comes from costResponse, which is always present here because
                    // Confirm is disabled until the estimate is set.
                    getTransactionDetails();
                } else {
                    // Any other payment type, or a card booking that is already paid, goes
                    // straight to booking.
                    callRequestJourney();
                }
                break;
        }
    }

    private void callCostDetail() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // This posts the same request object that callRequestJourney later books, so the estimate
        // and the booking describe the same journey.
        apiInterface.callCostDetail(requestIntercityJourney).enqueue(new Callback<ResponseCostDetail>() {
            @Override
            public void onResponse(Call<ResponseCostDetail> call, Response<ResponseCostDetail> response) {
                progressDialog.dismiss();
                ResponseCostDetail costDetail = response.body();
                // A usable estimate needs a body, a true status and a response. With a null body
                // the dialog closes, no message shows and Confirm stays disabled.
                if (costDetail != null && costDetail.getStatus() && costDetail.getResponse() != null) {
                    setCostData(costDetail.getResponse());
                } else if (costDetail != null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, costDetail.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseCostDetail> call, Throwable t) {
                progressDialog.dismiss();
                // Every transport failure is reported as a lost connection.
                Util.showToast(mContext, "No internet connection");
            }
        });
    }

    /**
     * The total is the final fare; a final fare below the total fare is the discount.
     */
    private void setCostData(CostResponse cost) {
        costResponse = cost;
        deliveryTypeName = cost.getDeliveryTypeName();
        // Null fares are treated as follows: a missing total becomes 0 and a missing final fare
        // equals the total, so no discount row appears. Example: total 5000 and final 4500 show
        // 4500 as the cost and 500 as the discount.
        int totalFare = cost.getTotalFare() == null ? 0 : cost.getTotalFare();
        int finalFare = cost.getFinalFare() == null ? totalFare : cost.getFinalFare();
        totalDeliveryCost.setText("₦" + Util.addCommaInValue(finalFare));
        // The discount row appears only when the final fare is strictly lower. A final fare equal
        // to or above the total hides it.
        if (finalFare < totalFare) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText("₦" + Util.addCommaInValue(totalFare - finalFare));
        } else {
            rlDiscount.setVisibility(View.GONE);
        }
        // This is the only place that enables Confirm before any booking attempt.
        tvConfirm.setEnabled(true);
    }

    private void showCostDetails() {
        if (costResponse == null) {
            return;
        }
        Intent intent = new Intent(mContext, CostDetailsActivity.class);
        intent.putExtra("vehicleId", costResponse.getVehicleTypeId());
        intent.putExtra("deliveryType", deliveryTypeName);
        // The transfer costs arrive as strings and go through toInt, so "1250.75" is sent as 1250.
        intent.putExtra("pickupToTransfer", toInt(costResponse.getPickupTransferCost()));
        intent.putExtra("transferToDrop", toInt(costResponse.getDropoffTransferCost()));
        intent.putExtra("baseFare", costResponse.getBaseFare() == null ? 0 : costResponse.getBaseFare());
        intent.putExtra("transferCost", costResponse.getTransferCost() == null ? 0 : costResponse.getTransferCost());
        intent.putExtra("insuranceCost", costResponse.getInsuranceCost() == null ? 0 : costResponse.getInsuranceCost());
        startActivity(intent);
    }

    /**
     * The cast truncates toward zero. Any parse failure, including a null value, gives 0.
     */
    private int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens the card payment with the server, then Flutterwave's checkout for its reference.
     */
    private void getTransactionDetails() {
        progressDialog.show();
        SharedPref pref = new SharedPref();
        OnlineTransactionReq req = new OnlineTransactionReq();
        req.setUserId(pref.getUserId());
        // This uses the same rule as setCostData (final fare, else total, else 0), so the server
        // transaction, the checkout amount and the displayed cost all agree.
        int amount = costResponse.getFinalFare() != null ? costResponse.getFinalFare()
                : (costResponse.getTotalFare() == null ? 0 : costResponse.getTotalFare());
        req.setAmount(String.valueOf(amount));
        req.setUserType("1");
        req.setRequestFor("6");
        req.setPlatformType("1");
        req.setPaymentType("2");
        req.setEmail(pref.getCustomerEmail());
        req.setOsType("1");
        ApiClient.getClient().create(ApiInterface.class).getOnlineTransaction(req).enqueue(new Callback<OnlineTransactionRes>() {
            @Override
            public void onResponse(Call<OnlineTransactionRes> call, Response<OnlineTransactionRes> response) {
                progressDialog.dismiss();
                OnlineTransactionRes res = response.body();
                // With a missing body, a false status or a null response, the checkout does not
                // open. The message shown is the server's own or the generic went_wrong string.
                if (res == null || !res.getStatus() || res.getResponse() == null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : getString(R.string.went_wrong));
                    return;
                }
                TransactionDto transaction = res.getResponse();
                // Kept in a field because the checkout result arrives later in onActivityResult,
                // which needs this id.
                transactionId = String.valueOf(transaction.getTransactionId());
                // The public key, encryption key and reference all come from the server's
                // transaction. Boolean.parseBoolean is false for null or anything other than
                // "true" (ignoring case), so such values select the staging environment.
                new RaveUiManager(AcrossCityPaymentActivity.this).setAmount(amount).setCountry("NG")
                        .setCurrency("NGN").setEmail(pref.getCustomerEmail()).setfName(pref.getCustomerName())
                        .setlName(pref.getLastName()).setNarration("Intercity delivery").setPublicKey(transaction.getPublicKey())
                        .setEncryptionKey(transaction.getEncryptionKey()).setTxRef(transaction.getTxRef())
                        .acceptAccountPayments(true).acceptCardPayments(true)
                        .onStagingEnv(!Boolean.parseBoolean(transaction.getIsProduction())).initialize();
            }

            @Override
            public void onFailure(Call<OnlineTransactionRes> call, Throwable t) {
                progressDialog.dismiss();
                Util.showToast(mContext, "No internet connection");
            }
        });
    }

    /**
     * Flutterwave's answer: a confirmed charge books the journey with the transaction's id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4199 that carry data are handled; anything else is
        // ignored.
        if (requestCode != 4199 || data == null) {
            return;
        }
        // The "response" extra holds the checkout's JSON text, which is parsed below.
        String message = data.getStringExtra("response");
        if (resultCode == RavePayActivity.RESULT_SUCCESS) {
            try {
                JSONObject resData = new JSONObject(message).optJSONObject("data");
                // A charge counts as confirmed only when data.chargeResponseCode is 0. A missing
                // code reads as -1 and falls to the message branch.
                if (resData != null && resData.optInt("chargeResponseCode", -1) == 0) {
                    PaymentResponse paymentResponse = new PaymentResponse();
                    paymentResponse.setTransactionId(transactionId);
                    // The paid request now carries the server's transaction id, which the server
                    // needs before it books a card journey.
                    requestIntercityJourney.setPaymentResponse(paymentResponse);
                    // Set before booking, so a retry after a failed booking call skips the card
                    // step.
                    cardPaid = true;
                    callRequestJourney();
                } else {
                    // This shows acctvalrespmsg from the data object, or the raw response text
                    // when there is no data object.
                    Toast.makeText(mContext, resData == null ? message : resData.optString("acctvalrespmsg"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // Unparsable JSON is only logged; the user gets no message and nothing is booked.
                e.printStackTrace();
            }
        } else if (resultCode == RavePayActivity.RESULT_ERROR) {
            Toast.makeText(mContext, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
            Toast.makeText(mContext, "Payment cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    private void callRequestJourney() {
        progressDialog.show();
        // Confirm is disabled while the call runs so the journey is not submitted twice. Both
        // callbacks turn it back on.
        tvConfirm.setEnabled(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callRequestJourney(requestIntercityJourney).enqueue(new Callback<ResponseIntercityJourney>() {
            @Override
            public void onResponse(Call<ResponseIntercityJourney> call, Response<ResponseIntercityJourney> response) {
                progressDialog.dismiss();
                // It is re-enabled here even on success, but showJourneyCreated disables it again
                // at once.
                tvConfirm.setEnabled(true);
                ResponseIntercityJourney journey = response.body();
                if (journey != null && journey.getStatus() && journey.getResponse() != null) {
                    showJourneyCreated(journey.getResponse());
                } else if (journey != null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, journey.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseIntercityJourney> call, Throwable t) {
                progressDialog.dismiss();
                tvConfirm.setEnabled(true);
                Util.showToast(mContext, "No internet connection");
            }
        });
    }

    /**
     * Shows the pins; OK, Cancel or back open the order history as a fresh task, so back cannot
     * book the same journey again.
     */
    private void showJourneyCreated(JourneyResponse journey) {
        // The new journey id is kept in SharedPref for later screens.
        new SharedPref().setJourneyId(String.valueOf(journey.getJourneyId()));
        // These resets clear the shared parcel list, the images and the location singleton, so the
        // next delivery starts empty. The request already holds its own parcel and image lists.
        AcrossCityDetailActivity.copyParcelArraylist = new ArrayList<>();
        Const.parcelImages = new ArrayList<>();
        LocationDao.instance = null;
        tvConfirm.setEnabled(false);
        View.OnClickListener toOrderHistory = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderHistory();
            }
        };
        // OK and Cancel share one listener, and both lead to order history.
        Dialog journeyDialog = DialogUtils.confirmationDialog(mContext, String.valueOf(journey.getPickupPin()),
                String.valueOf(journey.getDropOffPin()), String.valueOf(journey.getReferenceNumber()),
                toOrderHistory, toOrderHistory);
        // A back press or other cancel of the dialog leads to the same place.
        journeyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                openOrderHistory();
            }
        });
    }

    private void openOrderHistory() {
        Intent intent = new Intent(getApplicationContext(), OrderHistoryActivity.class);
        // Clearing the task makes order history the only screen left, so back cannot return to
        // this booked journey.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
