package com.jalledex.customer.map.moreDetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.quataionDto.quatationRes.EstimatedBill;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Many listener interfaces meet in one class. HTTP responses come back through one callback and
 * are told apart by request code: 10 for the journey request, 26 for the wallet.
 */
public class MoreDetailActivity extends ParentActivity implements
    VehicleSelectListener,
        RadioGroup.OnCheckedChangeListener,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {

    private Dialog progressDialog;

    private Context mContext;
    double walletAmount = 0;
    private String isPaymentFromWallet = "100";

    private String mSenderContact;
    private String mSenderName;
    private String mSenderJalleDex;
    private String mReceiverContact;
    private String mReceiverName;
    private String mReceiverJalledex;
    private String mDescription;

    /**
     * Static, so every instance of this activity shares the same parcel array.
     */
    public static JSONArray mParcelArray;
    private String mDestination;
    private String mSenderAddress;
    private String mRecieverAddress;
    private String mIsInsured;
    private String mParcelEstimatedValue;
    private int paymentType;
    private String mPaymentFromMe;
    private String mPickupFromMe;
    private String mIsInvoice;
    private String invoiceAmount;
    SharedPref sharedPref;
    private String response;
    double pickupLat;
    double pickUpLon;
    double dropUpLat;
    double dropUpLon;
    private int paymentModeType;

    String discountName;
    private boolean isProduction;
    private String publishKey, transKey;
    String encryptionKey;
    private String accessCode;

    private String totalAmount;
    private String mTime;

    ArrayList<DropOff> dropOffsList;
    QuatationRes quatationRes;

    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;
    @BindView(R.id.tv_total_amount_payble)
    TextView tvTotalAmountPayble;




    /**
     * Disables the submit view for 10 seconds so repeated taps cannot send duplicate journey
     * requests. The re-enable is timed and does not wait for the server's response.
     */
    private void createJourneyUsingCash() {
        tvNextBottom.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                tvNextBottom.setEnabled(true);
            }
        }, 10000);


        // The progress dialog is kept in the field as well as handed to the connector.
        HttpConnector httpConnector = new HttpConnector(this,
                null, progressDialog = DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);


        // Request code 10 tags this response for the shared HttpResponseListener. Only the first
        // EstimatedBill is read, so an empty estimate list throws IndexOutOfBoundsException here.
        // Const.vehiclePoss is sent plus one, e.g. 0 goes out as "1".
        httpConnector.executeAsyncTask("User/Journey/requestJourneyNew", 10,
                "post", false, HTTPRequest.createJourneyNew(
                        ((EstimatedBill) quatationRes.getEstimatedBillList().get(0)).getTypeDeliveryId(), dropOffsList, new SharedPref().getUserId(), Const.estimateTime + "", mTime,
                        Const.distance + "", (Const.vehiclePoss + 1) + "", mDescription, mSenderAddress, mDestination,
                        pickupLat + "", pickUpLon + "", dropUpLat + "", dropUpLon + "", mIsInsured, mReceiverJalledex,
                        mSenderName, mSenderContact, mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe,
                        mParcelEstimatedValue, mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress, mIsInvoice,
                        invoiceAmount + "", paymentType + "", isPaymentFromWallet, discountName)
                , null, 1, true);
    }



    private void showPaymentMode() {
        // Each button carries its dialog in its view tag, which the handler reads in order to
        // dismiss it. Mode 1 or 2 is recorded before the transaction details are requested.
        DialogUtils.selectCardPaymentDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog d = (Dialog) v.getTag();
                d.dismiss();
                paymentModeType = 1;

                Log.e("paymentModeType ", paymentModeType + "");
                getTransactionDetails();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog d = (Dialog) v.getTag();
                d.dismiss();
                paymentModeType = 2;
                Log.e("paymentModeType ", paymentModeType + "");
                getTransactionDetails();

            }
        });
    }


    @Override
    public void onCancel(boolean negativeCallback) {

    }

    private void addCardInfoByPaystack(Card card) {


        co.paystack.android.model.Card cd = new co.paystack.android.model.Card(card.getNumber(), card.getExpMonth(),
                card.getExpYear(), card.getCVC());
        // Only a card that passes Paystack's own validation is charged; otherwise a short toast is
        // shown and nothing is sent.
        if (cd.isValid()) {
            paystackPayment(cd);
        } else {
            Toast.makeText(mContext, "not valid", Toast.LENGTH_SHORT).show();
        }

    }


    private void paystackPayment(co.paystack.android.model.Card cd) {
        Charge charge = new Charge();
        charge.setCard(cd); //sets the card to charge
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        // The cast truncates any fraction, e.g. "1500.75" is charged as 1500. A null or
        // non-numeric totalAmount throws here, before any charge is attempted.
        charge.setAmount((int) Double.parseDouble(totalAmount));
        charge.setEmail(sharedPref.getCustomerEmail());
        charge.setAccessCode(accessCode);
        Log.e("Paystack_amount", Double.parseDouble(totalAmount) + "--" + charge.getCurrency() + "--" +
                charge.getEmail() + "--" + charge.getAmount() + "--" + charge.getTransactionCharge());
        PaystackSdk.setPublicKey(publishKey);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {


                Log.e("Paystack_success", "reference " + response);


                // The reference is stored in the response field before createJourneyByCard is
                // called, so it already holds this transaction's value when that call runs.
                response = transaction.getReference();

                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe + "===" + mPickupFromMe);


                createJourneyByCard();


            }

            @Override
            public void beforeValidate(Transaction transaction) {
                Log.e("Paystack_success", transaction.toString());
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {

                // Appending "" makes a null message show as the text "null" rather than passing
                // null to the toast.
                Toast.makeText(MoreDetailActivity.this, error.getMessage() + "", Toast.LENGTH_SHORT).show();
            }

        });

    }



    private void ravePayment() {

        ArrayList<Meta> mMetaData = new ArrayList<>();
        // Attaches the escrow flag as metadata on the Rave transaction.
        mMetaData.add(new Meta("rave_escrow_tx", "1"));

        RaveUiManager rave = new RaveUiManager(this);
        rave.setAmount(Double.parseDouble(totalAmount)).setCountry("NG").setCurrency("NGN").setEmail(new SharedPref().getCustomerEmail())
                .setfName(new SharedPref().getCustomerName()).setlName(new SharedPref().getLastName())
                .setNarration("dksf").setPublicKey(publishKey)
                .setEncryptionKey(encryptionKey).setTxRef(transKey).setMeta(mMetaData).acceptAccountPayments(true)
                .acceptCardPayments(true).onStagingEnv(isProduction).initialize();
    }


    public void setEditTextMaxLength(EditText editText, int length) {
        // Replaces every existing filter on the field with a single length limit, so earlier
        // filters are dropped.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }



    private void getWalletAmount() {
        HttpConnector httpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // Request code 26 tags the wallet response. Unlike the journey request, its progress
        // dialog is not kept in a field.
        httpConnector.executeAsyncTask("User/Wallet/getWallet", 26,
                "post", true, HTTPRequest.userLogout(new SharedPref().getUserId()), null, 1, true);
    }



}
