/*
 * Runs the checkout screen for a food order: it reads the cart from the Realm store, has the
 * server price it, and lets the user choose an address, a coupon and a way to pay before placing
 * the order. onCreate builds the cart into fare-request orders and calls the fare API, whose
 * callback fills the list and sums amountFinal, which later steps read. A coupon fills finalFare,
 * discountAmt and the discount name and id, either from the offers screen or from a typed code.
 * Continue either places a cash or full-wallet order at once, or first asks the server for an
 * online transaction. The reply's keys then drive a Rave or Paystack payment, and the payment's
 * success places the order through the same add-order call.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.OrderDetailExpandableAdapter;
import com.jalledex.customer.marketPlace.eat.model.OrderItem;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Addon;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.CalculateFareRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.DeliveryDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Order;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.PaymentDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.RequestAddOrderEat;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.ResponseTransaction;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestProcessDiscount.RequestProcessDiscount;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.GetCalculateFareResponse;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.ResponseCalculateFare;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat.ResponseOrderAddEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount.ResponseDiscount;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount.ResponseProcessDiscount;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.model.CurrentAddress;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the Retrofit-free HttpConnector listener for the online-transaction request, while the
 * Retrofit callbacks inside the class handle fare, discount and add-order replies.
 */
public class OrderDetailActivity extends BaseMarketPlaceFcmActivity implements HttpConnector.HttpResponseListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The word "Detail" in this title is wrapped in a black font tag in onCreate, so the two words
     * of the title can be styled apart.
     */
    String text = "Order Detail";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.elv_order_detail)
    ExpandableListView elvOrderDetail;

    EditText etComment;
    CheckBox cbWallet;
    /**
     * These footer and header views are found by hand in onCreate, not bound, because they live in
     * views inflated for the list's footer and header and not in the activity's own layout.
     */
    TextView tvApply, tvWalletAmount, tvAddressDetails, tvEditAddress, tvTopDiscountAmt, tvAmount, tvCouponName,
            tvDiscountDetail,tvDiscountAmount,tvRemainingPaidAmt,tvChooseCoupon;
    EditText etCouponCode;
    RelativeLayout rlShowCoupon,rlCouponSelected,rlPaymentMode;
    LinearLayout llDsicountAmount;
    ImageView ivArrow,ivClose;
    RadioGroup rgPayment;
    RadioButton rbCardPayment, rbWallet, rbCashOnDelivery;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    Context mContext;
    OrderDetailExpandableAdapter orderDetailExpandableAdapter;
    /**
     * amountFinal is the sum of the fare response's final amounts, built up in the fare callback.
     * REQUEST_TO_ADD_OFFERS is the request code for the offers screen. isPaymentFromWallet is 101
     * when the wallet radio is used with a card top-up and 100 otherwise. finalFare and
     * discountAmount come from the chosen coupon.
     */
    int amountFinal = 0, REQUEST_TO_ADD_OFFERS = 10,
            discountAmount, transId, finalFare, isPaymentFromWallet = 100;
    SharedPref pref;
    /**
     * discountAmt stays an empty string while no coupon is applied; getTransactionDetails and
     * onResponse test it with TextUtils.isEmpty to decide whether to subtract a discount.
     * invoiceAmt is the cart total passed in as a string.
     */
    String invoiceAmt, discountName = "", discountId = "", discountAmt = "", orderId, mlat, mlong;

    /**
     * Holds the add-order request orders built in getAllOrderListItems; the local list there of
     * the same name holds grouped cart items and shadows this field.
     */
    ArrayList<Order> orderArrayList;
    TextView tvPaymentSelect;
    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    @BindView(R.id.tv_continue)
    TextView tvContinue;

    /**
     * IsCashSelect and IsCardSelect start false and turn true when their radio is tapped or the
     * wallet box is unchecked; onViewClicked needs the matching flag before it accepts cash or
     * card. checkBoxStatus mirrors the wallet box.
     */
    boolean checkedWallet, isCouponSelected, checkBoxStatus, IsCashSelect, IsCardSelect;
    /**
     * walletAmount is parsed once in onCreate, while the checkbox listener and onViewClicked read
     * the stored balance again on each call. amountToRave is the amount sent to either payment
     * SDK, set in onResponse.
     */
    double walletAmount, amountToRave, remainingPaid;
    /**
     * Holds the delivery charge of the last fare response entry the fare callback looked at, and
     * goes to the offers screen, the discount request and the payment details.
     */
    int deliveryCharges;
    /**
     * Holds the server's fare breakdown per shop, used both as the list adapter's data and as the
     * source of the totals.
     */
    List<ResponseCalculateFare> responseCalculateFare;
    ArrayList<Product> orderItemList;
    /**
     * Fare-request orders built once from the cart in getOrderList and sent again unchanged when
     * the delivery address is edited.
     */
    ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Order> orderArrayListCalculateAFare;
    /**
     * Shown from the start of onCreate and dismissed by the fare callback on success or failure,
     * so the screen is blocked until pricing returns.
     */
    private WhiteProgressDialog progressDialog;
    CurrentAddress currentAddress;
    String estimatedTime;
    int restaurantId;
    String restaurantName;
    String shopId;
    String shopName;
    private String publishKey;
    private String transKey;
    private String secretKey;
    private String response;
    private boolean isProduction;
    String encryptionKey = "";
    private String mTransId;
    /**
     * 1 selects Rave and 2 selects the card form and Paystack; onResponse branches on it after the
     * transaction is created.
     */
    private int paymentModeType = 0;
    /**
     * Filled from the transaction reply's nested paystack object, and left as before when that
     * object is absent.
     */
    private String accessCode = "";

    /**
     * Refreshes the address line on every resume so an address changed in another screen shows
     * here. Then it asks a guest to log in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CurrentAddress completeAddress=pref.getCompleteAddressObject();
        try {
            // The five parts are joined with spaces; if the stored address object or a part is
            // missing, the catch below keeps the screen running and the text stays as it was.
            tvAddressDetails.setText(completeAddress.getBuildingName()+" "+completeAddress.getStreet()+" "+completeAddress.getCity()+" "+completeAddress.getState()+" "+completeAddress.getPostalCode());
        }catch (Exception ex){
            Log.e("Exception",ex.toString());
        }
        showLoginPopup();
    }

    /**
     * A user id of "0" marks a guest, who is offered the login dialog; other users see nothing.
     */
    private void showLoginPopup() {
        if (pref.getUserId().equalsIgnoreCase("0")) {
            // The clicked view's tag holds its dialog, as in the other dialog listeners here, so
            // the listener can dismiss it before opening login with the guest flag.
            DialogUtils.showLoginDialog(this, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                    Intent intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                    intent.putExtra("isFromGuest", true);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Sets up the screen in this order: read intent extras and stored coordinates, start the fare
     * request, then find footer and header views and wire their listeners. Ordering works because
     * the Retrofit callback runs on the main thread only after onCreate has returned, so the views
     * it touches are assigned by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mContext = this;
        // The total arrives as a string; getProcessDiscount later parses it with Integer.valueOf,
        // so it must hold a whole number for a typed coupon code to be sent.
        invoiceAmt = getIntent().getStringExtra("order_total_price");
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user; only the fare callback dismisses it.
        progressDialog.show();
        pref = new SharedPref();
        mlat = pref.getLatShop();
        mlong = pref.getLongShop();
        // The stored balance must be a numeric string, as Double.parseDouble throws otherwise; the
        // same holds at every other parse of it here.
        walletAmount = Double.parseDouble(pref.getWalletAmount());
        String textWitColor = text.replace("Detail", "<font color='#000000'>Detail</font>");
        tvTitle.setText(Html.fromHtml(textWitColor));
        // restaurantId and restaurantName come from the intent, while the shop id sent to the
        // offers screen comes from the cart grouping in getOrderList.
        restaurantId = getIntent().getIntExtra("shop_id", 0);
        restaurantName = getIntent().getStringExtra("shop_name");

        // Starts the fare request before the list's header and footer exist; the reply is handled
        // later, once onCreate is done.
        getOrderList();
        // Both views are inflated without a parent and attached below as the list's footer and
        // header, so they scroll with the order items.
        View viewFooter = getLayoutInflater().inflate(R.layout.content_order_detail, null);
        View viewHeader = getLayoutInflater().inflate(R.layout.content_header_order_details, null);
        etComment = viewFooter.findViewById(R.id.et_comment);
        tvWalletAmount = viewFooter.findViewById(R.id.tv_wallet_amount);
        cbWallet = viewFooter.findViewById(R.id.cb_wallet);
        tvApply = viewFooter.findViewById(R.id.tv_apply);
        rlShowCoupon=viewFooter.findViewById(R.id.rl_show_coupon);
        tvCouponName=viewFooter.findViewById(R.id.tv_coupon_name);
        tvDiscountDetail=viewFooter.findViewById(R.id.tv_discount_detail);
        ivArrow=viewFooter.findViewById(R.id.iv_arrow);
        ivClose=viewFooter.findViewById(R.id.iv_close);
        rlCouponSelected=viewFooter.findViewById(R.id.rl_coupon_selected);
        llDsicountAmount=viewFooter.findViewById(R.id.ll_discount_detail);
        tvDiscountAmount=viewFooter.findViewById(R.id.tv_discount_amount);

        etCouponCode=viewFooter.findViewById(R.id.et_coupon);

        tvChooseCoupon=viewFooter.findViewById(R.id.tv_choose_offers);
        rlPaymentMode=viewFooter.findViewById(R.id.rl_main_payment);
        tvRemainingPaidAmt=viewFooter.findViewById(R.id.tv_remaining_paid_amount);
        tvPaymentSelect=viewFooter.findViewById(R.id.tv_payment_select);
        rgPayment = viewFooter.findViewById(R.id.rg_payment);
        rbCashOnDelivery = viewFooter.findViewById(R.id.rb_cash_on_delivery);
        rbCardPayment = viewFooter.findViewById(R.id.rb_card_payment);
        rbWallet = viewFooter.findViewById(R.id.rb_wallet);
        tvAmount = viewHeader.findViewById(R.id.tv_amount);
        tvEditAddress = viewHeader.findViewById(R.id.tv_edit_address);
        tvAddressDetails = viewHeader.findViewById(R.id.tv_address_details);
        tvTopDiscountAmt = viewHeader.findViewById(R.id.tv_top_discount_amount);

        // The naira sign prefixes each amount shown, and Util.addCommaInValue formats the number
        // with separators.
        tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
        // Footer and header are added here, before the fare callback sets the adapter on the list.
        elvOrderDetail.addFooterView(viewFooter);
        elvOrderDetail.addHeaderView(viewHeader);
        // Removing the child indicator and nested scrolling lets the list show groups without
        // arrow icons and scroll as one piece.
        elvOrderDetail.setChildIndicator(null);
        elvOrderDetail.setNestedScrollingEnabled(false);

        // The typed code goes to the server as is; an empty field is sent too, and the server's
        // message is shown in reply.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String couponCode=etCouponCode.getText().toString();
                getProcessDiscount(couponCode);

            }
        });
        // Opens address editing with the current coordinates; the result comes back in
        // onActivityResult under Const.REQ_FOR_EDIT_ADDRESS.
        tvEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddressChangeActivity.class);
                intent.putExtra("address_lat", mlat);
                intent.putExtra("address_long", mlong);
                startActivityForResult(intent, Const.REQ_FOR_EDIT_ADDRESS);
            }
        });
        // The offers screen gets the shop id, delivery charge, cart total and fare total so it can
        // price each offer; a chosen offer returns under REQUEST_TO_ADD_OFFERS.
        rlShowCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent offerIntent = new Intent(mContext, OffersEatActivity.class);
                offerIntent.putExtra("shop_id",shopId);
                offerIntent.putExtra("delivery_charge",deliveryCharges);
                offerIntent.putExtra("order_total_price",invoiceAmt);
                offerIntent.putExtra("total_amount",amountFinal);
                startActivityForResult(offerIntent, REQUEST_TO_ADD_OFFERS);
            }
        });
        // The arrow opens the same offers screen with the same extras as the coupon row above.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent offerIntent = new Intent(mContext, OffersEatActivity.class);
                offerIntent.putExtra("shop_id",shopId);
                offerIntent.putExtra("total_amount",amountFinal);
                offerIntent.putExtra("delivery_charge",deliveryCharges);
                offerIntent.putExtra("order_total_price",invoiceAmt);
                startActivityForResult(offerIntent, REQUEST_TO_ADD_OFFERS);
            }
        });
        // checkedWallet records the box on taps only and is read by sendToOrderSummaryActivity;
        // the change listener below keeps checkBoxStatus, which the payment checks use.
        cbWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                checkedWallet = checkBox.isChecked();
            }
        });
        // Rebalances the payment section whenever the wallet box changes. Without a coupon the
        // wallet is compared with amountFinal, with one it is compared with finalFare.
        cbWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e("CheckBoxActivity", b ? "checked" : "not checked");

                Log.e("CheckBoxActivity", b + "");

                checkBoxStatus = b;
                // Reads the balance afresh on each change, so a balance updated in storage since
                // onCreate is used here.
                double wallefAmount = Double.parseDouble(pref.getWalletAmount());
                // A checked box with no coupon compares the wallet to the fare total; a checked
                // box with a wallet of zero matches neither inner branch and leaves the view as it
                // was.
                if ((b&&!isCouponSelected)){
                    // A wallet that covers the total hides the payment choices and clears both
                    // flags, so Continue then only works through the wallet radio.
                    if (wallefAmount >= amountFinal && wallefAmount != 0) {
                        IsCashSelect = false;
                        IsCardSelect = false;
                        rlPaymentMode.setVisibility(View.INVISIBLE);
                        tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
                        double totalWalletBalance = Math.abs(-(amountFinal - wallefAmount));
                    }else if (wallefAmount < amountFinal && wallefAmount != 0) {
                        IsCashSelect = false;
                        tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
                        // In this branch the wallet is below the total, so the absolute value
                        // equals amountFinal minus the balance.
                        remainingPaid = Math.abs(-(amountFinal - wallefAmount));
                        tvPaymentSelect.setText("Remaining Amount");
                        tvRemainingPaidAmt.setVisibility(View.VISIBLE);
                        tvRemainingPaidAmt.setText("Total: \u20a6 " + Util.addCommaInValue(remainingPaid));
                        rlPaymentMode.setVisibility(View.VISIBLE);
                        rbCardPayment.setVisibility(View.VISIBLE);
                        // Cash is hidden because the rest of a part-wallet payment can only go by
                        // card.
                        rbCashOnDelivery.setVisibility(View.GONE);

                    }
                }else  if (b&&isCouponSelected){
                    // With a coupon the same two cases apply against the discounted finalFare; for
                    // example finalFare 1800 and a balance of 1000 show 800 remaining.
                    if (wallefAmount >= finalFare && wallefAmount != 0) {
                        IsCashSelect = false;
                        IsCardSelect = false;
                        rlPaymentMode.setVisibility(View.INVISIBLE);
                        tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));

                        double totalWalletBalance = Math.abs(-(amountFinal - wallefAmount));
                    }else if (wallefAmount < finalFare && wallefAmount != 0) {
                        IsCashSelect = false;
                        tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
                        // Here the balance is below finalFare, so this is finalFare minus the
                        // balance.
                        double remainingPaymentAmount = Math.abs(-(finalFare - wallefAmount));
                        tvRemainingPaidAmt.setText("\u20a6 " + Util.addCommaInValue(remainingPaymentAmount));
                        tvPaymentSelect.setText("Remaining Amount");
                        tvRemainingPaidAmt.setVisibility(View.VISIBLE);
                        tvRemainingPaidAmt.setText("Total: \u20a6 " + Util.addCommaInValue(remainingPaymentAmount));
                        rlPaymentMode.setVisibility(View.VISIBLE);
                        rbCardPayment.setVisibility(View.VISIBLE);
                        rbCashOnDelivery.setVisibility(View.GONE);
                    }
                }else{
                    // Unchecking the box restores both cash and card and clears the
                    // remaining-amount line.
                    IsCashSelect = true;
                    IsCardSelect = true;
                    rlPaymentMode.setVisibility(View.VISIBLE);
                    rbCashOnDelivery.setVisibility(View.VISIBLE);
                    tvPaymentSelect.setText("Select Type Of Payment");
                    tvRemainingPaidAmt.setVisibility(View.GONE);
                    tvWalletAmount.setText("\u20a6 " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
                }
            }
        });
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        // Removing a coupon restores the undiscounted total and clears the three discount strings,
        // so later amount checks treat the order as having no discount.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCouponSelected.setVisibility(View.GONE);
                rlShowCoupon.setVisibility(View.VISIBLE);
                llDsicountAmount.setVisibility(View.GONE);
                // This and the next line show amountFinal and its gap to walletAmount; for a total
                // 3000 and a wallet of 1000, 2000 is shown as remaining.
                tvAmount.setText("\u20a6 "+Util.addCommaInValue(amountFinal));
                double remainingPrice = Math.abs(-(amountFinal - walletAmount));
                tvRemainingPaidAmt.setText("\u20a6 "+Util.addCommaInValue(remainingPrice));
                // Empty strings mark no coupon for getTransactionDetails, onResponse and the
                // payment details.
                discountName="";
                discountId="";
                discountAmt="";
                isCouponSelected = false;
            }
        });

        // Taps on the radios set the flags that onViewClicked needs; selecting a radio in code
        // does not.
        rbCardPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("card", "click");
                IsCardSelect = true;
            }
        });
        // Once set, the cash flag stays true until the wallet box clears it.
        rbCashOnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("cash", "click");
                IsCashSelect = true;
            }
        });
        // Shows or hides the wallet option once, from the balance stored when the screen opens.
        setWalletData();

    }

    /**
     * The continue row and its label run the same checks, first the address and then the payment
     * choice.
     */
    @OnClick({R.id.iv_back, R.id.rl_continue, R.id.tv_continue})
    public void onViewClicked(View view) {
        // Parsed again on each tap, so the wallet branches use the current stored balance.
        double wallefAmount = Double.parseDouble(pref.getWalletAmount());
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The branches are tried in order and the first match wins, so a card choice with the
            // wallet box checked falls through to the later branches or to the prompt.
            case R.id.rl_continue:
                // An address line that is blank or reads "null" or "unknown" is refused before any
                // payment starts.
                if (tvAddressDetails.getText().toString().trim().equalsIgnoreCase("")||tvAddressDetails.getText().toString()==null
                        ||(tvAddressDetails.getText().toString()).equalsIgnoreCase("null")
                        ||(tvAddressDetails.getText().toString()).equalsIgnoreCase("unknown")) { // invalideAddress
                    DialogUtils.showOkDialogWithDismiss(context, "Please select delivery address");
                }else {
                    // Card with the wallet box unchecked asks how to pay by card; 100 marks that
                    // the wallet takes no part, so the full amount goes online.
                    if (R.id.rb_card_payment == (rgPayment.getCheckedRadioButtonId()) && !checkBoxStatus&&IsCardSelect
                    ) {
                        showPaymentMode();
                        isPaymentFromWallet = 100;

                    } else if (R.id.rb_cash_on_delivery == (rgPayment.getCheckedRadioButtonId())&&IsCashSelect) { // cash on delivery

                        // Cash places the order at once: payment type "1", wallet flag 100, status
                        // "1" and no transaction id.
                        getAllOrderListItems("1", 100, "1",0);

                    } else if ((R.id.rb_wallet == (rgPayment.getCheckedRadioButtonId())) && (wallefAmount < amountFinal)) {
                        // The wallet radio with too little balance takes the rest online; 101
                        // makes getTransactionDetails and onResponse subtract the balance from the
                        // amount to charge.
                        isPaymentFromWallet = 101;

                        showPaymentMode();
                    } else if ((R.id.rb_wallet == (rgPayment.getCheckedRadioButtonId())) && (amountFinal <= wallefAmount)) {
                        // A balance that covers amountFinal places the order as a wallet payment:
                        // type "4", wallet flag 101, status "2", no transaction id.
                        getAllOrderListItems("4", 101, "2",0);
                    } else {
                        // Reached when no radio is checked or the chosen radio's flag was never
                        // set.
                        com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(mContext, "Please select any payment type");
                    }
                }
                break;
            // Repeats the same checks and branches as the continue row above.
            case R.id.tv_continue:
                if (tvAddressDetails.getText().toString().trim().equalsIgnoreCase("")||tvAddressDetails.getText().toString()==null
                        ||(tvAddressDetails.getText().toString()).equalsIgnoreCase("null")
                        ||(tvAddressDetails.getText().toString()).equalsIgnoreCase("unknown")) { // invalideAddress
                    DialogUtils.showOkDialogWithDismiss(context, "Please select delivery address");
                }else {
                    if (R.id.rb_card_payment == (rgPayment.getCheckedRadioButtonId()) && !checkBoxStatus&&IsCardSelect) {
                        showPaymentMode();
                        isPaymentFromWallet = 100;

                    } else if (R.id.rb_cash_on_delivery == (rgPayment.getCheckedRadioButtonId())&&IsCashSelect) { // cash on delivery

                        getAllOrderListItems("1", 100, "1",0);

                    } else if ((R.id.rb_wallet == (rgPayment.getCheckedRadioButtonId())) && (wallefAmount < amountFinal)) {
                        isPaymentFromWallet = 101;

                        showPaymentMode();
                    } else if ((R.id.rb_wallet == (rgPayment.getCheckedRadioButtonId())) && (amountFinal <= wallefAmount)) {
                        getAllOrderListItems("4", 101, "2",0);
                    } else {
                        com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(mContext, "Please select any payment type");
                    }
                }
                break;
        }
    }

    private void sendToOrderSummaryActivity() {
        Intent intent = new Intent(mContext, OrderSummaryActivity.class);
        intent.putExtra("total_amount", amountFinal);
        intent.putExtra("checked_wallet_amount", checkedWallet);
        intent.putExtra("estimate_deliver_time", estimatedTime);
        startActivity(intent);
    }

    /**
     * Handles four returns: an edited address, a payment screen result, a chosen offer and a card
     * from the card form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address branch needs RESULT_OK; without it the old coordinates and totals stay.
        if (requestCode == Const.REQ_FOR_EDIT_ADDRESS && resultCode == RESULT_OK) {
            // Missing extras fall back to 0.0, which the check below treats as no address and so
            // skips repricing.
            Double mlatDouble = data.getDoubleExtra("address_lat", 0.0);
            Double mlongDouble = data.getDoubleExtra("address_long", 0.0);
            mlat = String.valueOf(mlatDouble);
            mlong = String.valueOf(mlongDouble);
            new SharedPref().setLatShop(mlat);
            new SharedPref().setLongShop(mlong);
            // The fare callback adds each shop's amount to amountFinal, so it is reset first;
            // without this a second pricing would double the total.
            amountFinal=0;
            // Compares the text forms, so only a value that prints as exactly "0.0" is skipped;
            // for example 6.5 and 3.4 are priced again with the new point.
            if (!mlat.equalsIgnoreCase("0.0") && !mlong.equalsIgnoreCase("0.0")) {
                callCalulateFareApi(orderArrayListCalculateAFare, mlat, mlong);
            }
        } else if (requestCode == 4199 && data != null) {

            // The payment screen's reply string is kept in the response field before the result
            // code is checked.
            response = data.getStringExtra("response");
            // A success places the order as online (type "2"), paid (status "2"), with the wallet
            // flag set at Continue and the transId from the transaction reply.
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                getAllOrderListItems("2", isPaymentFromWallet, "2", transId);
                Toast.makeText(this, "Successfully  Paid ", Toast.LENGTH_SHORT).show();
                Log.e("rave", response + "=====");

            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                // An error result only shows a toast; the order is not placed and the user can
                // press Continue again.
                Toast.makeText(this, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_TO_ADD_OFFERS && data!=null && resultCode == RESULT_OK) {
            // The offer is applied after a one-second delay behind the progress dialog; a typed
            // code that the server accepts also arrives here through getProcessDiscount.
            progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    progressDialog.dismiss();
                    isCouponSelected = true;
                    rlShowCoupon.setVisibility(View.GONE);
                    rlCouponSelected.setVisibility(View.VISIBLE);
                    rlPaymentMode.setVisibility(View.VISIBLE);
                    llDsicountAmount.setVisibility(View.VISIBLE);
                    // The chosen offer comes back as a parcelable under "discountList"; its name,
                    // id, amount and final fare replace any earlier coupon.
                    ResponseDiscount responseDiscount = data.getParcelableExtra("discountList");
                    discountName = responseDiscount.getDiscountName();
                    discountId = responseDiscount.getDiscountId();
                    discountAmt = String.valueOf(responseDiscount.getDiscountAmount());
                    // discountAmount and finalFare are parsed from the text form of the offer's
                    // values, so these values must print as whole numbers.
                    discountAmount = Integer.parseInt(String.valueOf(responseDiscount.getDiscountAmount()));
                    finalFare = Integer.parseInt(String.valueOf(responseDiscount.getFinalFare()));
                    // Starts from the gap between the fare total and the wallet; for example 3000
                    // and 1000 give 2000.
                    double remainingPrice = Math.abs(-(amountFinal - walletAmount));
                    // With the wallet box checked, a wallet covering finalFare hides the payment
                    // section again.
                    if (checkBoxStatus && walletAmount >= finalFare && walletAmount != 0) {
                        rlPaymentMode.setVisibility(View.INVISIBLE);
                    } else if (checkBoxStatus && walletAmount < finalFare && walletAmount != 0) {
                        // Takes the discount off the wallet gap: continuing the example with a
                        // discount of 500 shows 1500 remaining.
                        remainingPrice = Math.abs(-(remainingPrice  -discountAmount));
                        tvRemainingPaidAmt.setText("\u20a6 "+Util.addCommaInValue(remainingPrice));
                    }
                    tvAmount.setText("\u20a6 "+ Util.addCommaInValue(finalFare));
                    tvCouponName.setText(discountName+"");
                    tvDiscountAmount.setText("\u20a6 "+ Util.addCommaInValue(discountAmount));
                    tvAmount.setText("\u20a6 "+Util.addCommaInValue(finalFare));

                }
            }, 1000);

        }else if (requestCode == 55) {
            // The card form returns a card object under "card"; choosing it fixes payment mode 2
            // and sends the card to Paystack.
            if (resultCode == RESULT_OK) {

                Card card = (Card) data.getSerializableExtra("card");
                paymentModeType = 2;
                Log.e("paymentModeType ", "" + paymentModeType);
                addCardInfoByPaystack(card);
            }
        }
    }

    private void uploadTransactionResponse() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("Utility/Payment/addTowallet", 38,
                "post", false, HTTPRequest.uploadTransactionResponse(response), null, 1, true);
    }

    /**
     * Groups the Realm cart into per-shop orders and turns them into fare-request DTOs, then
     * starts the fare call with the stored coordinates.
     */
    private void getOrderList() {
        ArrayList<OrderItem> orderArrayList = new ArrayList<>();
        ArrayList<Product> orderItemList = new ArrayList<>();
        // The local list is replaced by the Realm cart right away, so the empty list made on the
        // line before is never used.
        orderItemList = RealmController.getInstance().getOrderListRealm();
        OrderItem orderItem = null;
        String restaurant_id = "";
        // Groups by runs: a new group starts each time the restaurant id differs from the item
        // before, so items of one shop form one group only when they sit next to each other.
        for (int i = 0; i < orderItemList.size(); i++) {
            Product single_order_item = orderItemList.get(i);
            // The first item always starts a group, since its id is compared with the empty string
            // set above.
            if (!restaurant_id.equalsIgnoreCase(single_order_item.getRestaurantId())) {

                // A group is stored only when the next one starts; the last group is added after
                // the loop.
                if (orderItem != null) {
                    orderArrayList.add(orderItem);
                }

                orderItem = new OrderItem();
                orderItem.setRestaurantId(single_order_item.getRestaurantId());
                orderItem.setRestaurantName(single_order_item.getRestaurantName());
                orderItem.setPrice(single_order_item.getPriceWithAddons());
                orderItem.getMenuDetails().add(single_order_item);
                restaurant_id = single_order_item.getRestaurantId();
            } else {
                orderItem.getMenuDetails().add(single_order_item);
                orderItem.setPrice(single_order_item.getPriceWithAddons());
                restaurant_id = single_order_item.getRestaurantId();
            }
        }
        // Adds the final open group, which no later change of shop would have stored.
        orderArrayList.add(orderItem);
        orderArrayListCalculateAFare = new ArrayList<>();
        for (int i = 0; i < orderArrayList.size(); i++) {
            ArrayList<Product> menuItems = orderArrayList.get(i).getMenuDetails();

            ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Product> productArrayList = new ArrayList<>();
            com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Order order = new com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Order();
            // Each pass overwrites shopId and shopName, so after the loop they hold the last
            // group's values, which the offers screen receives.
            shopId = orderArrayList.get(i).getRestaurantId();
            shopName = orderArrayList.get(i).getRestaurantName();
            order.setShopId(orderArrayList.get(i).getRestaurantId());
            // Each cart item becomes one product with quantity, total, ids and unit price copied
            // across as strings where the DTO needs them.
            for (int k = 0; k < menuItems.size(); k++) {
                com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Product product = new com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Product();
                // Each add-on row of the item becomes an add-on DTO tagged with the item's product
                // id; a null or empty list gives an empty add-on list.
                List<AddOnTypeTable> addonList = menuItems.get(k).getAddOnTypeTables();

                product.setProductQuantity(String.valueOf(menuItems.get(k).getOrderQuantity()));
                product.setTotalProductPrice(String.valueOf(menuItems.get(k).getTotalPriceWithAddons()));
                product.setProductId(String.valueOf(menuItems.get(k).getProductId()));
                product.setMenuId(String.valueOf(menuItems.get(k).getMenuId()));
                product.setProductUnitPrice(menuItems.get(k).getPrice());

                productArrayList.add(product);
                ArrayList<Addon> addonDtoArrayList = new ArrayList<>();
                if (addonList != null && addonList.size() != 0) {
                    for (int l = 0; l < addonList.size(); l++) {
                        Addon addon = new Addon();
                        String addOnTypeName = addonList.get(l).getAddOnTypeName();
                        String addOnName = addonList.get(l).getAddOnName();
                        String addOnPrice = addonList.get(l).getAddOnPrice();
                        addon.setAddonTypeName(addOnTypeName);
                        addon.setAddonName(addOnName);
                        addon.setAddonPrice(addOnPrice);
                        addon.setProductId(menuItems.get(k).getProductId());
                        addonDtoArrayList.add(addon);
                    }
                }
                product.setAddons(addonDtoArrayList);
                // Sets the same growing list on the order on each pass, so after the loop the
                // order holds all of the group's products.
                order.setProducts(productArrayList);
            }
            orderArrayListCalculateAFare.add(order);
        }
        // Sends the stored coordinates as both arguments; at this point mlat and mlong hold the
        // values read from SharedPref in onCreate.
        callCalulateFareApi(orderArrayListCalculateAFare, mlat, mlong);

    }


    /**
     * Sends the fare request for type "2" orders and handles the reply on the main thread, adding
     * the server's totals to amountFinal.
     */
    public void callCalulateFareApi(List<com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest.Order> orderListCalculateFare, String deliveryLat, String deliveryLong) {
        CalculateFareRequest calculateFareRequest = new CalculateFareRequest();
        calculateFareRequest.setUserId(pref.getUserId());
        calculateFareRequest.setOrderType("2");
        // The current point is read from the mlat and mlong fields, and the delivery point from
        // the parameters; both must be numeric strings or Double.valueOf throws.
        double dblPickupLat = Double.valueOf(mlat);
        double dblPickupLng = Double.valueOf(mlong);
        calculateFareRequest.setCurrentLat(dblPickupLat);
        calculateFareRequest.setCurrentLong(dblPickupLng);

        double dblDropoffLat = Double.valueOf(deliveryLat);
        double dblDropoffLng = Double.valueOf(deliveryLong);
        calculateFareRequest.setDeliveryLat(dblDropoffLat);
        calculateFareRequest.setDeliveryLong(dblDropoffLng);

        // The orders list is sent as given, so the cart must have been grouped by getOrderList
        // first.
        calculateFareRequest.setOrders(orderListCalculateFare);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCalculateFareResponse> getCalculateFareResponseCall = apiInterface.getCalculateFareDetail(calculateFareRequest);
        // The reply is handled asynchronously; both paths dismiss the dialog shown in onCreate.
        getCalculateFareResponseCall.enqueue(new Callback<GetCalculateFareResponse>() {
            @Override
            public void onResponse(Call<GetCalculateFareResponse> call, Response<GetCalculateFareResponse> response) {
                // Dismissed first so a missing body, a false status or a failure all unblock the
                // screen.
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                // A reply without a body, such as an HTTP error, only shows the HTTP message.
                if (response.body() == null) {
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before the status check, so even a failed status replaces the last
                // breakdown.
                responseCalculateFare = response.body().getResponse();
                if (response.body().getStatus()) {
                    // A new adapter is built on each successful pricing, which replaces the list
                    // items after an address edit.
                    orderDetailExpandableAdapter = new OrderDetailExpandableAdapter(mContext, responseCalculateFare);
                    elvOrderDetail.setAdapter(orderDetailExpandableAdapter);
                    // For each shop entry the final amount is added to amountFinal; for example
                    // two shops of 1500 and 2000 give 3500 when amountFinal starts at zero.
                    if (responseCalculateFare != null) {
                        for (int i = 0; i < responseCalculateFare.size(); i++) {
                            int amount = responseCalculateFare.get(i).getFinalAmount();
                            // Reads the first estimated-fare element of each entry, so each entry
                            // must have at least one; the charge and time kept are those of the
                            // last entry.
                            deliveryCharges = responseCalculateFare.get(i).getEstimatedFare().get(0).getDeliveryCharges();
                            amountFinal = amountFinal + amount;
                            estimatedTime = responseCalculateFare.get(i).getEstimatedFare().get(0).getEstimatedTime();
                        }
                        // Saved in SharedPref, where getTransactionDetails and addPaymentDetails
                        // read it as the order total.
                        pref.setTotalAmount(amountFinal);
                        tvAmount.setText("\u20a6 " + Util.addCommaInValue(amountFinal));
                    }
                } else {
                    // On a false status the server's message is shown and the Continue row is
                    // hidden once the user dismisses it, so no order can be placed on that
                    // pricing.
                    DialogUtils.showOkDialog(mContext, response.body().getMessage() + "", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rlContinue.setVisibility(View.GONE);
                            ((Dialog) view.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GetCalculateFareResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Works out the amount to pay online and asks the server to create a transaction; the reply
     * comes back through onResponse as request 39.
     */
    private void getTransactionDetails() {
        double amountPaid;
        // With a coupon the amount is amountFinal minus the discount; for example 3000 minus "500"
        // gives 2500.
        if (!TextUtils.isEmpty(discountAmt)) {
            amountPaid = Double.parseDouble(String.valueOf(amountFinal)) - Double.parseDouble(String.valueOf(discountAmt));
        } else {

            // Without a coupon the saved total from the fare call is used.
            amountPaid = pref.getTotalAmount();
        }
        // For a part-wallet payment the balance is taken off: 2500 with a wallet of 1000 gives
        // 1500.
        if (isPaymentFromWallet == 101) {
            amountPaid = amountPaid - walletAmount;
        }
        Log.e("amount_paid", pref.getTotalAmount() + "--" + finalFare + "---" + amountToRave + "---" + amountFinal + "--" + amountPaid);
        com.jalledex.customer.utils.Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // The amount and the chosen mode (1 or 2) go to the transaction endpoint; the connector
        // shows its own progress dialog.
        httpConnector.executeAsyncTask("Utility/Payment/createOnlineTransaction",
                39, "post", false,
                HTTPRequest.onlineTransactionCreateJourney(String.valueOf(amountPaid), ""+paymentModeType),
                null, 1, true);

    }

    /**
     * Handles the connector reply for every request type alike: it reads the payment keys, works
     * out amountToRave and starts the SDK chosen by paymentModeType.
     */
    @Override
    public void onResponse(int requestType, int ResponseCode, String responseString) throws JSONException {
        Log.e("response", "request " + requestType + " code " + ResponseCode);
        JsonParser jsonParser = new JsonParser(this);
        // Only a reply whose status check passes is used; otherwise nothing happens and the order
        // stays unplaced.
        if (jsonParser.checkStatus(responseString)) {
            JSONObject jsonObject = jsonParser.getResponseJson();
            // optString and optInt yield an empty string or zero for missing keys, so a reply
            // without them gives empty keys and a transId of 0.
            publishKey = jsonObject.optString("public_key");
            secretKey = jsonObject.optString("secret_key");
            transKey = jsonObject.optString("txRef");
            // transId is kept for placing the order after the payment succeeds.
            transId = jsonObject.optInt("transaction_id");
            encryptionKey = jsonObject.optString("encryption_key");
            isProduction = jsonObject.optBoolean("isProduction");
            // The Paystack access code sits in a nested object, which is read only when present.
            if(jsonObject.optJSONObject("paystack")!=null)
            accessCode=jsonObject.optJSONObject("paystack").optString("access_code");

            // The server's flag tells whether to use production, while ravePayment passes this
            // field to onStagingEnv, so the value is inverted here.
            if (isProduction) {
                isProduction = false;
            } else {
                isProduction = true;
            }
            // Mirrors getTransactionDetails: a part-wallet payment takes the balance off
            // amountFinal, for example 3000 minus 1000 gives 2000.
            if(isPaymentFromWallet==101){
                double amountField=amountFinal-walletAmount;
                amountToRave=Double.parseDouble(String.valueOf(amountField));
            }else {
                amountToRave=Double.parseDouble(String.valueOf(amountFinal));
            }
            // Any coupon discount is taken off as well; continuing the example with "500" leaves
            // 1500.
            if (!TextUtils.isEmpty(discountAmt)) {
                amountToRave = amountToRave - Double.parseDouble(String.valueOf(discountAmt));

            }

            // Mode 1 opens the Rave screen directly; mode 2 first collects a card, which returns
            // under request 55.
            if (paymentModeType == 1) {
                ravePayment();
            } else if (paymentModeType == 2) {
                Intent i = new Intent(this, AddCardFormActivity.class);
                startActivityForResult(i, 55);
            }

        }


    }


    /**
     * Regroups the cart as getOrderList does, builds add-order DTOs, then sends them with the
     * payment and delivery details given by the caller.
     */
    private void getAllOrderListItems(String isOnlinePayment, int paymentFromWallet, String paymentStatus, Integer transId) {
        // This local list of grouped cart items shadows the field of the same name; the field gets
        // the DTOs built below.
        ArrayList<OrderItem> orderArrayList = new ArrayList<>();
        ArrayList<Product> orderItemList = new ArrayList<>();
        orderItemList = RealmController.getInstance().getOrderListRealm();
        OrderItem orderItem = null;
        String restaurant_id = "";
        // Grouping follows the same runs of restaurant ids as in getOrderList, so both requests
        // see the same split into shops.
        for (int i = 0; i < orderItemList.size(); i++) {
            Product single_order_item = orderItemList.get(i);
            if (!restaurant_id.equalsIgnoreCase(single_order_item.getRestaurantId())) {

                if (orderItem != null) {
                    orderArrayList.add(orderItem);
                }

                orderItem = new OrderItem();
                orderItem.setRestaurantId(single_order_item.getRestaurantId());
                orderItem.setRestaurantName(single_order_item.getRestaurantName());
                orderItem.setPrice(single_order_item.getPriceWithAddons());
                orderItem.getMenuDetails().add(single_order_item);
                restaurant_id = single_order_item.getRestaurantId();
            } else {
                orderItem.getMenuDetails().add(single_order_item);
                orderItem.setPrice(single_order_item.getPriceWithAddons());
                restaurant_id = single_order_item.getRestaurantId();
            }
        }

        // Adds the last open group, as in getOrderList.
        orderArrayList.add(orderItem);
        // A new list each time, so repeated calls do not send orders twice.
        this.orderArrayList = new ArrayList<>();
        for (int i = 0; i < orderArrayList.size(); i++) {
            ArrayList<Product> menuItems = orderArrayList.get(i).getMenuDetails();

            ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product> productArrayList = new ArrayList<>();
            Order order = new Order();
            order.setShopId(orderArrayList.get(i).getRestaurantId());
            for (int k = 0; k < menuItems.size(); k++) {
                com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product product = new com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product();
                List<AddOnTypeTable> addonList = menuItems.get(k).getAddOnTypeTables();

                product.setProductQuantity(String.valueOf(menuItems.get(k).getOrderQuantity()));
                product.setTotalProductPrice(String.valueOf(menuItems.get(k).getTotalPriceWithAddons()));
                product.setProductId(String.valueOf(menuItems.get(k).getProductId()));
                product.setMenuId(String.valueOf(menuItems.get(k).getMenuId()));
                product.setProductUnitPrice(menuItems.get(k).getPrice());
                productArrayList.add(product);
                ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Addon> addonDtoArrayList = new ArrayList<>();
                if (addonList != null && addonList.size() != 0) {
                    for (int l = 0; l < addonList.size(); l++) {
                        com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Addon addon = new com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Addon();
                        String addOnTypeName = addonList.get(l).getAddOnTypeName();
                        String addOnName = addonList.get(l).getAddOnName();
                        String addOnPrice = addonList.get(l).getAddOnPrice();
                        addon.setAddonTypeName(addOnTypeName);
                        addon.setAddonName(addOnName);
                        addon.setAddonPrice(addOnPrice);
                        addon.setProductId(menuItems.get(k).getProductId());
                        addonDtoArrayList.add(addon);
                    }
                }
                product.setAddons(addonDtoArrayList);
                order.setProducts(productArrayList);
            }
            this.orderArrayList.add(order);
        }
        // The transId parameter shadows the field; callers pass 0 for cash and wallet, and the
        // field's value after a card payment.
        PaymentDetails paymentDetails = addPaymentDetails(isOnlinePayment, paymentFromWallet, paymentStatus, transId);
        DeliveryDetails deliveryDetails = addDeliveryDetails();
        // The order request is built from the field list, not the local one.
        callAddOrderApi(this.orderArrayList, paymentDetails, deliveryDetails);

    }

    /**
     * Fills the payment part of the order; most fields are fixed blanks, and the amounts come from
     * the stored total.
     */
    private PaymentDetails addPaymentDetails(String isOnlinePayment, int paymentFromWallet, String paymentStatus, Integer transId) {
        PaymentDetails paymentDetails = new PaymentDetails();
        paymentDetails.setAdditionalCharges(0);
        // The amount paid, final amount and total all carry the total saved by the fare call; the
        // discount goes separately in its name, id and amount.
        paymentDetails.setAmountPaid(String.valueOf(pref.getTotalAmount()));
        paymentDetails.setCard("");
        paymentDetails.setCash("");
        paymentDetails.setDeliveryCharges(deliveryCharges);
        paymentDetails.setDiscountName(discountName);
        paymentDetails.setDiscountId(discountId);
        paymentDetails.setDiscountAmount(discountAmt);
        paymentDetails.setExtraPay("");
        paymentDetails.setOrderAmount(invoiceAmt);
        paymentDetails.setWallet("");
        paymentDetails.setFinalAmount(String.valueOf(pref.getTotalAmount()));
        paymentDetails.setRefundAmount("");
        paymentDetails.setJalledexComission("");
        paymentDetails.setTotalAmount(String.valueOf(pref.getTotalAmount()));
        paymentDetails.setPaymentType(isOnlinePayment);//1 cash on delivery, 2 online, 4 wallet
        paymentDetails.setPaymentStatus(paymentStatus);
        ResponseTransaction responseTransaction = new ResponseTransaction();
        responseTransaction.setTransactionId(transId);
        paymentDetails.setResponse(responseTransaction);
        // 100 or 101 as chosen at Continue; 101 tells the server that the wallet pays part or all.
        paymentDetails.setIsPaymentFromWallet(paymentFromWallet);
        // The gateway field is sent as "1" for every payment type.
        paymentDetails.setPaymentGateway("1");
        return paymentDetails;
    }

    /**
     * Builds the delivery part from the address text, the estimated time from pricing and the
     * customer's stored contact data.
     */
    private DeliveryDetails addDeliveryDetails() {
        DeliveryDetails deliveryDetails = new DeliveryDetails();
        deliveryDetails.setDeliverTime("");
        // Sends the exact text shown in the header, which onViewClicked has already checked.
        deliveryDetails.setDeliveryAddress(tvAddressDetails.getText().toString());
        deliveryDetails.setEstimatedTime(estimatedTime);
        // These are mlat and mlong, which start as the stored coordinates and change when the
        // address is edited, so the delivery point follows the last edit.
        double shopLat = Double.valueOf(mlat);
        double shopLong = Double.valueOf(mlong);
        deliveryDetails.setDeliveryLat(shopLat);
        deliveryDetails.setDeliveryLong(shopLong);
        deliveryDetails.setRecieverAlternateContact(pref.getContactNumber());
        deliveryDetails.setRecieverEmail(pref.getCustomerEmail());
        deliveryDetails.setRecieverName(pref.getCustomerName());
        deliveryDetails.setRecieverContact(pref.getContactNumber());
        return deliveryDetails;
    }

    /**
     * Sends the order; on success it clears the cart and moves to the order history screen, on
     * failure it only shows the message.
     */
    private void callAddOrderApi(ArrayList<Order> orderArrayList, PaymentDetails paymentDetails, DeliveryDetails deliveryDetails) {
        // Shown here and dismissed on every path of the reply, including failure.
        progressDialog.show();
        RequestAddOrderEat requestCalculateFare = new RequestAddOrderEat();
        requestCalculateFare.setUserId(pref.getUserId());
        requestCalculateFare.setOrderType("2");
        requestCalculateFare.setDeliveryDetails(deliveryDetails);
        requestCalculateFare.setPaymentDetails(paymentDetails);
        // The comment typed in the footer goes with the order.
        requestCalculateFare.setComment(etComment.getText().toString());
        requestCalculateFare.setOrders(orderArrayList);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderAddEat> getCalculateFareResponseCall = apiInterface.getResponseOrderEat(requestCalculateFare);
        getCalculateFareResponseCall.enqueue(new Callback<ResponseOrderAddEat>() {
            @Override
            public void onResponse(Call<ResponseOrderAddEat> call, Response<ResponseOrderAddEat> response) {
                Log.e("respone", response.message() + "==" + response.body() + "===" + response.code());
                // A missing body, as on an HTTP error, shows the HTTP message and leaves the cart
                // intact.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On a true status the order id is kept for the history screen.
                if (response.body().getStatus()) {
                    orderId = response.body().getOrderId();
                    String message = response.body().getMessage();
                    // Waits three seconds behind the dialog before clearing the cart and showing
                    // the server's message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // The cart is cleared only after a confirmed order, so a failed order
                            // can be retried from the same cart.
                            RealmController.getInstance().clearCart();
                            // The dialog has no dismiss-by-outside-touch, so the user must confirm
                            // before leaving.
                            DialogUtils.showOkWithoutDismissDialog(mContext, message , new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((Dialog) view.getTag()).dismiss();
                                    Intent intent = new Intent(mContext, OrderDetailsHistoryActivity.class);
                                    intent.putExtra("come_from_order", true);
                                    intent.putExtra("order_id", orderId);
                                    // These flags start a new task and clear the old one, so Back
                                    // from the history screen does not return to checkout.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            });

                        }
                    }, 3000);
                } else {
                    // A false status keeps the cart and the screen, so the user can try again.
                    progressDialog.dismiss();
                    DialogUtils.showOkDialog(mContext, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Dialog) view.getTag()).dismiss();
                        }
                    });
                }
            }

            // A network failure shows the error text and leaves the cart as it was.
            @Override
            public void onFailure(Call<ResponseOrderAddEat> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * The parameter holds the coupon code typed by the user; it is sent with the fare total, cart
     * total and delivery charge.
     */
    private void getProcessDiscount(String discountName) {
        progressDialog.show();
        RequestProcessDiscount requestProcessDiscount = new RequestProcessDiscount();
        requestProcessDiscount.setDiscountName(discountName);
        // Uses amountFinal as summed by the fare call, so a code applied before pricing returns is
        // priced on zero.
        requestProcessDiscount.setTotalFare(amountFinal);
        // The order and delivery amounts go with the code, as from the offers list, for pricing it.
        requestProcessDiscount.setOrderAmount(Integer.valueOf(invoiceAmt));
        // The delivery charge is the one kept from the last shop entry in the fare reply.
        requestProcessDiscount.setDeliveryCharges(deliveryCharges);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseProcessDiscount> responseProcessDiscountCall = apiInterface.getProcessDiscount(requestProcessDiscount);
        responseProcessDiscountCall.enqueue(new Callback<ResponseProcessDiscount>() {
            @Override
            public void onResponse(Call<ResponseProcessDiscount> call, Response<ResponseProcessDiscount> response) {
                // The progress dialog shown at the start is dismissed before any outcome is
                // reported.
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                if (response.body() == null) {
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown whatever the status, so both accepted and refused
                // codes get feedback.
                DialogUtils.showOkDialog(mContext, response.body().getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Dialog) view.getTag()).dismiss();
                        // A valid code is applied on OK, as an offer chosen from the list is.
                        if (Boolean.TRUE.equals(response.body().getStatus()) && response.body().getResponse() != null) {
                            // Reuses the offers result branch with a made-up intent, so a typed
                            // code goes through the same one-second delay and the same wallet
                            // arithmetic as a chosen offer.
                            onActivityResult(REQUEST_TO_ADD_OFFERS, RESULT_OK, new Intent().putExtra("discountList", response.body().getResponse()));
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseProcessDiscount> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks how to pay online; both choices set paymentModeType and then create the server
     * transaction.
     */
    private void showPaymentMode() {

        // The first listener selects mode 1 for Rave and the second mode 2 for card entry and
        // Paystack.
        DialogUtils.selectCardPaymentDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Dialog) view.getTag()).dismiss();
                // The mode must be set before getTransactionDetails, since it goes into the
                // transaction request and onResponse branches on it.
                paymentModeType = 1;
                Log.e("paymentModeType ", "" + paymentModeType);
                getTransactionDetails();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Dialog) view.getTag()).dismiss();
                paymentModeType = 2;
                Log.e("paymentModeType ", "" + paymentModeType);
                getTransactionDetails();
            }
        });
    }
    /**
     * Copies the entered card into a Paystack card and charges it only when the SDK's own check
     * passes.
     */
    private void addCardInfoByPaystack(Card card) {
        co.paystack.android.model.Card paystacCard = new co.paystack.android.model.Card(card.getNumber(), card.getExpMonth(), card.getExpYear(), card.getCVC());
        if (paystacCard.isValid()) {
            paystackPayment(paystacCard);
        } else {
            // An invalid card only shows a toast; the user has to start again from Continue.
            Toast.makeText(mContext, "not valid", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Charges the card through Paystack in naira, using the access code and public key from the
     * transaction reply.
     */
    private void paystackPayment(co.paystack.android.model.Card card) {

        Charge charge = new Charge();
        charge.setCard(card); //sets the card to charge
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        // The cast drops any fraction, so an amountToRave of 1500.75 is sent as 1500.
        charge.setAmount((int) amountToRave);
        // The charge email comes from the stored customer data.
        charge.setEmail(sharedPref.getCustomerEmail());
        // Access code is obtained from the server
        charge.setAccessCode(accessCode);

        // The SDK key is set just before charging, from the public key in the transaction reply.
        PaystackSdk.setPublicKey(publishKey);

        // On success the order is placed exactly as after a Rave success, with type "2", status
        // "2" and the stored transId.
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                // The Paystack reference is kept in the response field, where the Rave result
                // would otherwise go.
                String reference = transaction.getReference();
                response = reference;
                Log.e("Paystack_success", "reference " + response);
                getAllOrderListItems("2", isPaymentFromWallet, "2", transId);

                Toast.makeText(OrderDetailActivity.this, "Successfully  Paid ", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void beforeValidate(Transaction transaction) {
                Log.e("Paystack_success", transaction.toString());

            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                // On error only a toast shows; no order is created and the cart remains.
                Toast.makeText(OrderDetailActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Opens the Rave payment screen in naira for amountToRave with the keys and reference from the
     * transaction reply; its result returns to onActivityResult.
     */
    private void ravePayment() {
        ArrayList<Meta> metaArrayList = new ArrayList<>();
        // Sends one meta entry with the escrow flag set to "1".
        metaArrayList.add(new Meta("rave_escrow_tx", "1"));
        // Account and card payments are both allowed; onStagingEnv gets the flag already inverted
        // in onResponse.
        new RaveUiManager(this)
                .setAmount(amountToRave)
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

    /**
     * Shows the wallet option and balance only for a positive stored balance; a zero or negative
     * one hides both.
     */
    private void setWalletData() {
        // The stored balance must be numeric, as Double.parseDouble throws otherwise.
        if (Double.parseDouble(sharedPref.getWalletAmount()) > 0) {
            rbWallet.setVisibility(View.VISIBLE);
            tvWalletAmount.setVisibility(View.VISIBLE);
        } else {
            rbWallet.setVisibility(View.GONE);
            tvWalletAmount.setVisibility(View.GONE);
        }
    }
    @Override
    public void onCancel(boolean isCancelled) {

    }

}
