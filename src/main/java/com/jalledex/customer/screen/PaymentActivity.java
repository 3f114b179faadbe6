/*
 * Runs the payment step of a delivery booking: it takes the route, parcels, quotation and contact
 * details handed over by the previous screen, works out the payable total, and submits the
 * journey. `fetchData` computes `totalAmount` from the intent's total, the extra charge, the
 * stored wallet balance and the payment type, and a successful promo response later lowers it.
 * When `paymentType` is 2, a server-created transaction opens the RaveUiManager checkout, and only
 * a charge code of 0 in its result leads to `createJourney`. Any other payment type calls
 * `createJourneyUsingCash` directly. Every server reply returns through `onResponse`, keyed by
 * request id 10, 22 or 39.
 */
package com.jalledex.customer.screen;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.TypeOfDeliveryActivity;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.map.moreDetail.MoreDetailActivity;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single screen that is both the click and HTTP listener for its own requests; `onCheckedChanged`
 * and `onCancel` are empty, so only clicks and responses drive it.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener, CompoundButton.OnCheckedChangeListener {
    LinearLayout llWallet;
    /**
     * Holds the value passed to `onStagingEnv` in the Rave setup; it is set only in the request 39
     * handler, just before that call.
     */
    private boolean isProduction;
    CheckBox cbWallet;
    TextView tvTotalDeliveryCost;
    TextView tvTotalAmountPayble;
    TextView tvContingency;
    LinearLayout llCardView;
    EditText etPromoCode;
    TextView tvApplyPromo;
    TextView tvPayNow;
    EditText etCardHolderName;
    EditText etCardNumber;
    EditText etExpiryDate;
    EditText etCvv;
    private ImageView ivBack;
    private EditText etShapIdPickFrom;
    /**
     * Confirmation dialog built after request 10 succeeds; cancelling it resets booking state and
     * leaves the screen, and `onBackPressed` dismisses it if it is still showing.
     */
    private Dialog journeyDialog;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_shap_coin)
    TextViewJalleDex tvShapCoin;
    @BindView(R.id.tv_discount_price)
    TextViewJalleDex tvDiscountPrice;
    TextView tvWalletAmount;
    @BindView(R.id.tv_delivery_type)
    TextViewJalleDex tvDeliveryType;
    private EditText etExpireDate;
    private EditText etExpireDateClick;
    private TextView title;


    private Context mcontext;

    private String mDescription;
    private String mSenderAddress;
    private String mDestination;
    private String mRecieverAddress;
    private String mReceiverContact;
    private String mReceiverName;
    private String mReceiverJalledex = "";
    private String mSenderContact;
    private String mSenderName;
    private String mParcels;
    private String mTime;
    /**
     * These defaults and the other string fields read in `fetchData` are replaced by intent extras
     * there, and `getStringExtra` yields null when an extra is absent.
     */
    private String mPaymentFromMe = "101";
    private String mPickupFromMe = "101";
    private String mParcelEstimatedValue;
    private String mIsInsured = "100";
    private String mSenderJalleDex;
    private String mIsInvoice = "100";
    private String invoiceAmount = "0";
    /**
     * Quotation from the previous screen; both journey requests read the delivery type id from the
     * first estimated bill, so that list must not be empty.
     */
    QuatationRes quatationRes;
    RateList rateListModel;
    /**
     * Read from the "paymentType" extra, default 0; 1 and 4 change the labels in `fetchData`, and
     * only 2 goes through online checkout on Pay Now.
     */
    private int paymentType;
    /**
     * Amount shown as payable and sent to the transaction and promo requests; it is derived in
     * `fetchData` and reduced by each successful promo response.
     */
    private int totalAmount;

    private View focusView = null;
    /**
     * Set to true once request 10 succeeds; no shown code reads it back.
     */
    private boolean isJourneyCreate = false;
    /**
     * Sent as the last wallet flag in both journey requests; `fetchData` chooses "101" or "100"
     * from the payment type and the wallet balance.
     */
    String isPaymentFromWallet = "100";
    String mMonth;
    String mYear;
    String mCardNumber;
    String mCardHolderName;
    String mCvv;
    /**
     * Raw payment result string from `onActivityResult`, forwarded unchanged in the card journey
     * request.
     */
    private String response = "";
    /**
     * Name of the promo accepted by the server; while it is non-empty the apply button only shows
     * a toast, so a second code cannot be sent.
     */
    String discountName = "";
    double pickupLat = 0;
    double pickUpLon = 0;
    double dropUpLat = 0;
    double dropUpLon = 0;
    private String publishKey;
    private String secretKey;
    /**
     * These fields are filled from the request 39 reply; the public key, encryption key and txRef
     * configure the checkout, and `transactionId` is later sent with `createJourney`.
     */
    String encryptionKey = "";
    private String transKey;
    private String transactionId;


    ArrayList<Parcel> addParcelArrayList;
    ArrayList<DropOff> dropOffsList;
    /**
     * Extra charge from the "extra_pay" intent extra, added to the base total before any wallet or
     * promo reduction.
     */
    private int mExtraPay;
    /**
     * Wallet balance parsed in `init` from the stored string; `fetchData` reads it, so `init` must
     * run first.
     */
    private int walletAmount;
    /**
     * Raw text typed in the promo field at tap time, sent by `applyPromoCode`; reset to empty when
     * the server rejects it.
     */
    String mDiscountName;
    /**
     * Stays 0 in the shown code and is sent as the payment mode in the transaction request.
     */
    private int paymentModeType = 0;
    /**
     * Holds the progress dialog only for the cash journey request; the other requests pass theirs
     * straight to `HttpConnector`.
     */
    private Dialog progressDialog;
    private ScrollView mScrollView;
    SharedPref sharedPref;

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, so the login prompt comes back each time the user returns
        // while still unsigned.
        showHide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_screen_new);
        ButterKnife.bind(this);
        sharedPref=new SharedPref();
        mcontext = this;

        // The pick and drop coordinates stay 0 when `LocationDao` holds no point, and those zeros
        // are sent in both journey requests.
        if (LocationDao.getInstance().PickLatLng != null) {
            pickupLat = LocationDao.getInstance().PickLatLng.latitude;
            pickUpLon = LocationDao.getInstance().PickLatLng.longitude;
        }
        if (LocationDao.getInstance().getDropLatLng() != null) {
            dropUpLat = LocationDao.getInstance().getDropLatLng().latitude;
            dropUpLon = LocationDao.getInstance().getDropLatLng().longitude;
        }

        // These serialized extras are unchecked casts; `rateListModel` must be present whenever a
        // "totalAmount" extra is, because `fetchData` reads its delivery type name.
        dropOffsList = (ArrayList<DropOff>) getIntent().getSerializableExtra("drop_off_list");
        addParcelArrayList = (ArrayList<Parcel>) getIntent().getSerializableExtra("addParcelArrayList");
        quatationRes = (QuatationRes) getIntent().getSerializableExtra("quatationRes");
        rateListModel = (RateList) getIntent().getSerializableExtra("rate_list");

        // `init` binds views and loads `walletAmount`; it must run before `fetchData`, which
        // writes to those views and reads that balance.
        init();
        fetchData();
    }

    /**
     * When the stored user id equals "0", shows a login dialog whose button opens `LoginActivity`
     * with the isFromGuest flag and dismisses the dialog found in the clicked view's tag.
     */
    private void showHide(){
        if (sharedPref.getUserId().equalsIgnoreCase("0")){
            DialogUtils.showLoginDialog(PaymentActivity.this, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(PaymentActivity.this, LoginActivity.class);
                    i.putExtra("isFromGuest",true);
                    startActivity(i);
                    ((Dialog)view.getTag()).dismiss();
                }
            });
        }
    }

    /**
     * Dismisses the confirmation dialog after the default back handling so it does not outlive the
     * finished activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (journeyDialog != null) {
            journeyDialog.dismiss();
        }
        finish();
    }

    /**
     * Reads the booking extras, then fills the cost labels and sets the title, button text and
     * wallet flag for the payment type.
     */
    private void fetchData() {
        mTime = getIntent().getStringExtra("time");
        mDescription = getIntent().getStringExtra("mDescription");
        mSenderAddress = getIntent().getStringExtra("sendAddress");
        mDestination = getIntent().getStringExtra("mDestination");

        mIsInsured = getIntent().getStringExtra("mIsInsured");
        mReceiverJalledex = getIntent().getStringExtra("mReceiverJalledex");
        mSenderName = getIntent().getStringExtra("mSenderName");
        mSenderContact = getIntent().getStringExtra("mSenderContact");
        mReceiverName = getIntent().getStringExtra("mReceiverName");
        mReceiverContact = getIntent().getStringExtra("mReceiverContact");
        mPaymentFromMe = getIntent().getStringExtra("mPaymentFromMe");
        mPickupFromMe = getIntent().getStringExtra("mPickupFromMe");
        mParcelEstimatedValue = getIntent().getStringExtra("mParcelEstimatedValue");
        mSenderJalleDex = getIntent().getStringExtra("mSenderJalleDex");
        mRecieverAddress = getIntent().getStringExtra("mRecieverAddress");
        mSenderJalleDex = getIntent().getStringExtra("mSenderJalleDex");
        mRecieverAddress = getIntent().getStringExtra("mRecieverAddress");
        mIsInvoice = getIntent().getStringExtra("mIsInvoice");
        invoiceAmount = getIntent().getStringExtra("invoiceAmount");
        // Missing int extras fall back to 0, so an absent payment type is handled by the
        // non-online branches.
        mExtraPay = getIntent().getIntExtra("extra_pay", 0);
        paymentType = getIntent().getIntExtra("paymentType", 0);
        Log.e("PaymentType", paymentType + "");
        // With no "totalAmount" extra, `totalAmount` stays 0 and the cost labels keep their layout
        // text; the extra must be integer text, or `parseInt` throws.
        if (getIntent().getStringExtra("totalAmount") != null) {
            tvTotalDeliveryCost.setText("₦" + Util.seprateFromComma(Integer.parseInt(getIntent().getStringExtra("totalAmount"))));
            tvShapCoin.setText("₦" + 0);
            tvDeliveryType.setText("(" + rateListModel.getDeliveryTypeName() + ")");
            // Base total before any extra charge or wallet reduction.
            totalAmount = Integer.parseInt(getIntent().getStringExtra("totalAmount"));
            if (paymentType == 2) {
                int amount = walletAmount;
                // Wallet balance is deducted only when it does not cover the whole amount
                if (amount != 0 && amount < totalAmount) {

                    if (amount >= 0) {
                        // Example: total 5000, extra 300, wallet 2000 gives 5300 - 2000 = 3300
                        // payable; the negative-wallet branch below subtracts nothing.
                        totalAmount = ((totalAmount + mExtraPay) - (amount));
                        tvTotalAmountPayble.setText("₦" + Util.seprateFromComma(totalAmount));

                    } else {
                        totalAmount = ((totalAmount + mExtraPay) - (0));
                        tvTotalAmountPayble.setText("₦" + Util.seprateFromComma(totalAmount));
                    }
                } else {
                    // Example: wallet 0 or 6000 against a total of 5000 with extra 300 leaves 5300
                    // payable, because no deduction is made.
                    totalAmount = (totalAmount + mExtraPay);
                    tvTotalAmountPayble.setText("₦" + Util.seprateFromComma(totalAmount));
                }

            } else {
                // Non-online types pay the full total plus the extra charge; for example, 5000 +
                // 300 shows 5300.
                totalAmount = Integer.parseInt(getIntent().getStringExtra("totalAmount")) + mExtraPay;
                tvTotalAmountPayble.setText("₦" + Util.seprateFromComma(Integer.parseInt(getIntent().getStringExtra("totalAmount")) + mExtraPay));
            }
        }

        // Type 1 hides the card and wallet sections and relabels the button; its journey is sent
        // through `createJourneyUsingCash` on tap.
        if (paymentType == 1) {
            isPaymentFromWallet = "100";
            llCardView.setVisibility(View.GONE);
            title.setText("CASH ON DELIVERY");
            tvPayNow.setText("Confirm Order");
            llWallet.setVisibility(View.GONE);
        } else if (paymentType == 2) {

            llWallet.setVisibility(View.GONE);
            // The wallet flag follows the balance and not the deduction rule above, so a balance
            // of 6000 against a 5000 total still sends "101".
            if (walletAmount != 0) {
                isPaymentFromWallet = "101";
            } else {
                isPaymentFromWallet = "100";
            }
            title.setText("PAYMENT");
            tvPayNow.setText("Pay Now");


        }else if (paymentType == 4) {

            llWallet.setVisibility(View.GONE);

            // Type 4 always sends the wallet flag "101", whatever the balance.
            isPaymentFromWallet = "101";

            title.setText("PAYMENT");
            tvPayNow.setText("Pay Now");


        }

    }

    /**
     * Posts the promo code with the user id, stored journey id and current total as request 22;
     * the reply is handled in `onResponse`.
     */
    private void applyPromoCode() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // Request id 22 is the key that the discount branch of `onResponse` matches.
        httpConnector.executeAsyncTask("User/Journey/getDiscount", 22, "post", false, HTTPRequest.applyPromoCode(new SharedPref().getUserId(), new SharedPref().getJourneyId(), mDiscountName, String.valueOf(totalAmount), ""), null, 1, true);

    }

    /**
     * Submits the journey after a successful online charge as request 10, including the discount
     * name, the raw payment response, the transaction id and the wallet flag.
     */
    private void createJourney() {

        // Both contact numbers pass through `Util.appendZero` before they are sent, and the fields
        // keep the changed values, so a later call would apply it again.
        mReceiverContact = Util.appendZero(mReceiverContact);
        mSenderContact = Util.appendZero(mSenderContact);
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // `Const.vehiclePoss` is sent plus one; `MoreDetailActivity.mParcelArray` supplies the
        // parcel data from shared static state.
        httpConnector.executeAsyncTask("User/Journey/requestJourneyNew", 10, "post", false, HTTPRequest.createJourneyWithCardNew(quatationRes.getEstimatedBillList().get(0).getTypeDeliveryId(), dropOffsList, discountName, new SharedPref().getUserId(), String.valueOf(Const.estimateTime), mTime, String.valueOf(Const.distance), String.valueOf(Const.vehiclePoss + 1), mDescription, mSenderAddress, mDestination, String.valueOf(pickupLat), String.valueOf(pickUpLon), String.valueOf(dropUpLat), String.valueOf(dropUpLon), mIsInsured, mReceiverJalledex, mSenderName, mSenderContact, mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe, mParcelEstimatedValue, MoreDetailActivity.mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress, mIsInvoice, String.valueOf(invoiceAmount), String.valueOf(paymentType), response, transactionId, isPaymentFromWallet), null, 1, true);

    }

    /**
     * Submits the journey for non-online payment types as request 10, with no payment response or
     * transaction id and with the discount name last.
     */
    private void createJourneyUsingCash() {
        HttpConnector httpConnector = new HttpConnector(this, null, progressDialog = DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/requestJourneyNew", 10, "post", false, HTTPRequest.createJourneyNew(quatationRes.getEstimatedBillList().get(0).getTypeDeliveryId(), dropOffsList, new SharedPref().getUserId(), String.valueOf(Const.estimateTime), mTime, String.valueOf(Const.distance), String.valueOf(Const.vehiclePoss + 1), mDescription, mSenderAddress, mDestination, String.valueOf(pickupLat), String.valueOf(pickUpLon), String.valueOf(dropUpLat), String.valueOf(dropUpLon), mIsInsured, mReceiverJalledex, mSenderName, mSenderContact, mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe, mParcelEstimatedValue, MoreDetailActivity.mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress, mIsInvoice, String.valueOf(invoiceAmount), String.valueOf(paymentType), isPaymentFromWallet, discountName), null, 1, true);
    }

    @Override
    public void onCancel(boolean paramBoolean) {

    }

    /**
     * Binds the views by id, registers this activity as their click listener and installs the
     * expiry date mirror.
     */
    private void init() {
        llWallet = findViewById(R.id.ll_wallet);
        tvTotalDeliveryCost = findViewById(R.id.tv_total_delivery_cost);
        tvTotalAmountPayble = findViewById(R.id.tv_total_amount);
        llCardView = findViewById(R.id.ll_card_view);
        etPromoCode = findViewById(R.id.et_promo_code);
        tvApplyPromo = findViewById(R.id.tv_apply);
        tvApplyPromo.setOnClickListener(this);
        tvPayNow = findViewById(R.id.tv_payNow);
        tvPayNow.setOnClickListener(this);


        etCardHolderName = findViewById(R.id.et_name);
        etCardNumber = findViewById(R.id.et_cardNumber);
        etExpireDate = findViewById(R.id.et_expire_date);
        etCvv = findViewById(R.id.et_cvv);
        ivBack = findViewById(R.id.back_btn_iv);
        ivBack.setOnClickListener(this);
        title = findViewById(R.id.toolbar_title_tv);
        etExpireDateClick = findViewById(R.id.et_expire_date_click);
        // The stored wallet amount must be integer text, or `parseInt` throws during `onCreate`.
        walletAmount = Integer.parseInt(new SharedPref().getWalletAmount());
        // Mirrors the typed expiry date into the display field as "MM / YYYY"
        etExpireDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("textchange", start + "==" + before + "==" + count);
                // A zero count means characters were removed; the field is cleared first, so an
                // empty input leaves it blank.
                if (count == 0) {
                    etExpireDateClick.setText("");
                }
                // Each pass overwrites the display, so only the pass for the full length counts:
                // typing "122025" shows "12 / 2025", and deleting back to "12" shows "12 / ".
                // Characters after the sixth are not shown.
                for (int i = 1; i <= s.length(); i++) {
                    switch (i) {
                        case 1:
                            etExpireDateClick.setText("" + s.charAt(0));
                            break;
                        case 2:

                            etExpireDateClick.setText("" + s.charAt(0) + s.charAt(1) + " / ");
                            break;
                        case 3:
                            etExpireDateClick.setText("" + s.charAt(0) + s.charAt(1) + " / " + s.charAt(2));
                            break;
                        case 4:
                            etExpireDateClick.setText("" + s.charAt(0) + s.charAt(1) + " / " + s.charAt(2) + s.charAt(3));
                            break;
                        case 5:
                            etExpireDateClick.setText("" + s.charAt(0) + s.charAt(1) + " / " + s.charAt(2) + s.charAt(3) + s.charAt(4));
                            break;
                        case 6:
                            etExpireDateClick.setText("" + s.charAt(0) + s.charAt(1) + " / " + s.charAt(2) + s.charAt(3) + s.charAt(4) + s.charAt(5));
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }

    /**
     * Handles the apply, back and Pay Now taps; all other ids fall through.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                mDiscountName = etPromoCode.getText().toString();
                // An empty promo field only shows a prompt, and no request is made.
                if (mDiscountName.equalsIgnoreCase("")) {
                    Log.e("apply", "empty value");
                    Toast.makeText(mcontext, "Please Enter Promo Code", Toast.LENGTH_LONG).show();

                } else if (discountName.equalsIgnoreCase("")) {
                    applyPromoCode();
                } else {
                    Log.e("apply", "empty value");
                    Toast.makeText(mcontext, " Promo Code Applied", Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.tv_payNow:
                // The button is disabled at once so repeated taps cannot start a second payment or
                // journey, and it is enabled again after the delay posted below.
                tvPayNow.setEnabled(false);

                // For type 2 every branch requests transaction details, so the wallet flag and
                // balance do not change the call made here.
                if (paymentType == 2) {
                    if (isPaymentFromWallet.equalsIgnoreCase("101")) {
                        if (walletAmount >= totalAmount) {
                            getTransactionDetails();
                        } else {
                            getTransactionDetails();
                        }

                    } else {
                        getTransactionDetails();
                    }
                } else {
                    // Every payment type other than 2, including 1 and 4, books the journey
                    // directly without the checkout.
                    createJourneyUsingCash();
                }
                // Re-enables Pay Now 10000 ms later whatever the request outcome, so a slow or
                // failed request does not lock the button.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvPayNow.setEnabled(true);
                    }
                }, 10000);

                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }


    /**
     * Single callback for requests 39 (transaction), 10 (journey) and 22 (promo); the bodies are
     * parsed with `JsonParser`, and failed statuses are handled only for 10 and 22.
     */
    @Override
    public void onResponse(int requestID, int statusCode, String response) throws JSONException {
        // The transaction response carries payment keys and is not logged
        if (requestID != 39) {
            Log.e("response", response);
        }
        switch (requestID) {
            case 39:
                // A failed transaction status does nothing here, so no checkout opens and the
                // button becomes usable again after the delay.
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser.getResponseJson();
                    publishKey = jsonObject.optString("public_key");
                    secretKey = jsonObject.optString("secret_key");
                    encryptionKey = jsonObject.optString("encryption_key");
                    transKey = jsonObject.optString("txRef");
                    transactionId = jsonObject.optString("transaction_id");
                    // Staging is used whenever the server does not report production
                    if (isProduction = jsonObject.optBoolean("isProduction")) {
                        isProduction = false;
                    } else {
                        isProduction = true;
                    }
                    // One metadata entry is attached to the charge along with the customer's
                    // stored email and names.
                    ArrayList<Meta> metas = new ArrayList<>();
                    metas.add(new Meta("rave_escrow_tx", "1"));

                    // The checkout charges the current `totalAmount` in NGN, after any extra
                    // charge, wallet deduction and promo, and accepts account and card payments;
                    // its result comes back in `onActivityResult`.
                    new RaveUiManager(this).setAmount(totalAmount)
                            .setCountry("NG")
                            .setCurrency("NGN")
                            .setEmail(new SharedPref().getCustomerEmail())
                            .setfName(new SharedPref().getCustomerName())
                            .setlName(new SharedPref().getLastName())
                            .setNarration("dksf")
                            .setPublicKey(publishKey)
                            .setEncryptionKey(encryptionKey)
                            .setTxRef(transKey)
                            .setMeta(metas)
                            .acceptAccountPayments(true)
                            .acceptCardPayments(true)
                            .onStagingEnv(isProduction)
                            .initialize();

                }
                break;
            // A successful booking stores the journey id in `SharedPref` and shows the pickup pin,
            // the first drop-off pin and the reference number.
            case 10:
                final JsonParser ParserCreateJourney = new JsonParser(this);
                if (ParserCreateJourney.checkStatus(response)) {
                    JSONObject jsonObject = ParserCreateJourney.getResponseJson();
                    Log.e("jsonObject", jsonObject.toString());
                    jsonObject.optString("journey_id");
                    // Stored so later calls such as `applyPromoCode` can send this journey id.
                    new SharedPref().setJourneyId(jsonObject.optString("journey_id"));
                    jsonObject.optString("reference_number");
                    jsonObject.optString("pickup_pin");
                    jsonObject.optString("d1_dropoff_pin");
                    jsonObject.optString("d2_dropoff_pin");
                    jsonObject.optString("d3_dropoff_pin");
                    jsonObject.optString("d4_dropoff_pin");
                    isJourneyCreate = true;
                    // The booking is confirmed with its pins; OK, Cancel and back all cancel it.
                    journeyDialog = DialogUtils.confirmationDialog(this, jsonObject.optString("pickup_pin"),
                            jsonObject.optString("d1_dropoff_pin"), jsonObject.optString("reference_number"),
                            v -> journeyDialog.cancel(), v -> journeyDialog.cancel());
                    // Cancel resets the booking flow: it removes all static map markers, clears
                    // `LocationDao` and the parcel images, sets the more-detail flag, and restarts
                    // at `TypeOfDeliveryActivity` in a fresh task.
                    journeyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Util.showLogE("onbackPressed", "if part");
                            if (journeyDialog != null) {
                                journeyDialog.dismiss();
                            }
                            Intent i = new Intent(getApplicationContext(), TypeOfDeliveryActivity.class);
                            if (MapActivity.pickUpMarker != null) MapActivity.pickUpMarker.remove();
                            if (MapActivity.dropOffMarker != null) MapActivity.dropOffMarker.remove();

                            if (MapActivity.dropOffMarker2 != null) MapActivity.dropOffMarker2.remove();

                            if (MapActivity.dropOffMarker3 != null) MapActivity.dropOffMarker3.remove();

                            if (MapActivity.dropOffMarker4 != null) MapActivity.dropOffMarker4.remove();
                            // Nulling the singleton makes the next screen start without the old
                            // pick and drop points.
                            LocationDao.instance = null;
                            if (Const.parcelImages != null) {
                                Const.parcelImages.clear();
                            }
                            new SharedPref().setValueFromMoreDetail(true);
                            // The two flags clear the whole back stack, so back from the new
                            // screen cannot return to this booking.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(i);
                            finish();
                        }
                    });
                } else {
                    // On failure the server message is shown in an OK dialog, and the dismiss
                    // button gets its dialog from the view tag.
                    DialogUtils.showOkDialog(this, ParserCreateJourney.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Dialog) view.getTag()).dismiss();
                        }
                    });
                }
                break;
            // A successful promo shows the discount row and lowers the payable total; a failure
            // restores the total label and clears the code.
            case 22:
                JsonParser jsonParser2Discount = new JsonParser(this);
                if (jsonParser2Discount.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser2Discount.getResponseJson();
                    Toast.makeText(mcontext, jsonParser2Discount.getMessage(), Toast.LENGTH_LONG).show();
                    rlDiscount.setVisibility(View.VISIBLE);
                    // `optInt` yields 0 when the field is missing, while `getString` below throws
                    // `JSONException` if "discount_name" is absent.
                    int discountPrice = jsonObject.optInt("discount_amount");
                    discountName = jsonObject.getString("discount_name");
                    tvDiscountPrice.setText("₦ " + discountPrice);
                    tvTotalAmountPayble.setText("₦  " + (totalAmount - discountPrice));
                    // Example: 3300 payable with a 500 discount shows "₦  2800" without comma
                    // grouping, and 2800 becomes the amount later charged.
                    totalAmount = totalAmount - discountPrice;
                    tvApplyPromo.setText("Applied");
                    etPromoCode.setText("" + discountName);
                    etPromoCode.setText("");

                } else {
                    // Clearing `mDiscountName` leaves `discountName` empty, so the user can try
                    // another code.
                    mDiscountName = "";
                    rlDiscount.setVisibility(View.GONE);
                    tvTotalAmountPayble.setText("₦" + Util.seprateFromComma(totalAmount));
                    Toast.makeText(mcontext, jsonParser2Discount.getMessage(), Toast.LENGTH_LONG).show();
                    etPromoCode.setText("");
                }
                break;
        }
    }

    /**
     * Same reset and restart as the confirmation dialog's cancel listener, except that the parcel
     * images are not cleared.
     */
    private void dialogCancel() {
        if (journeyDialog != null) {
            journeyDialog.dismiss();
        }
        Intent i = new Intent(getApplicationContext(), TypeOfDeliveryActivity.class);
        if (MapActivity.pickUpMarker != null) MapActivity.pickUpMarker.remove();
        if (MapActivity.dropOffMarker != null) MapActivity.dropOffMarker.remove();

        if (MapActivity.dropOffMarker2 != null) MapActivity.dropOffMarker2.remove();

        if (MapActivity.dropOffMarker3 != null) MapActivity.dropOffMarker3.remove();

        if (MapActivity.dropOffMarker4 != null) MapActivity.dropOffMarker4.remove();
        LocationDao.instance = null;
        new SharedPref().setValueFromMoreDetail(true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }


    /**
     * Requests 39 with the current total and payment mode; the reply supplies the keys and
     * reference that open the checkout.
     */
    private void getTransactionDetails() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney("" + totalAmount, ""+paymentModeType), null, 1, true);

    }

    /**
     * Only results with request code 4199 that carry data are read; the raw "response" string is
     * saved before the result code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4199 && data != null) {
            String message = data.getStringExtra("response");
            // Saved even for failed charges, so a later `createJourney` sends the most recent
            // payment response.
            response = message;
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    int chargeResponseCode = jsonObject1.optInt("chargeResponseCode");
                    String responseMessage = jsonObject1.optString("acctvalrespmsg");
                    // The journey is created only for charge code 0; code 2 and any other code
                    // just show the "acctvalrespmsg" text.
                    if (chargeResponseCode == 2) {
                        Toast.makeText(mcontext, responseMessage, Toast.LENGTH_LONG).show();
                    } else if (chargeResponseCode == 0) {
                        createJourney();
                    } else {
                        Toast.makeText(mcontext, responseMessage, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("rave", message + "=====");
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Toast.makeText(this, "Wrong pin entered", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
