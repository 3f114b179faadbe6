/*
 * Runs the checkout screen for the shop cart. Cart rows are read from Realm and grouped by shop,
 * and a fare request is sent for them. The reply fills an expandable list that has a header
 * (address, total) and a footer (comment, wallet, coupon, payment choice). Shared fields carry the
 * totals between steps: amountFinal, finalFare, discountAmt, walletAmount, isPaymentFromWallet,
 * paymentModeType, and the keys from the transaction reply. Cash or wallet-only orders are placed
 * directly. Online payment goes showPaymentMode, getTransactionDetails, onResponse, then Rave or
 * the card form and Paystack, and only then getAllOrderListItems and callAddOrderApi.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.jalledex.customer.marketPlace.eat.activity.AddressChangeActivity;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.adapter.OrderDetailExpandableAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.DeliveryDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.PaymentDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.ResponseTransaction;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.GetCalculateFareResponse;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.ResponseCalculateFare;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat.ResponseOrderAddEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount.ResponseDiscount;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;
import com.jalledex.customer.marketPlace.shop.shopModel.ShopOrderItem;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Order;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.OrderDocument;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.RequestAddOrderShop;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.RequestCalculateFareShop;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Variant;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.VariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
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
 * Order detail
 */
public class OrderDetailShopActivity extends BaseMarketPlaceFcmActivity implements HttpConnector.HttpResponseListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.elv_order_detail)
    ExpandableListView elvOrderDetail;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    /**
     * Not bound by ButterKnife: both views live in the inflated footer and header and are looked
     * up in onCreate.
     */
    RelativeLayout rlPaymentMode;
    TextView tvAmount;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Only the word "Detail" is wrapped in a font tag in onCreate, so the title shows in two
     * styles.
     */
    String text = "Order Detail";
    Context mContext;
    /**
     * Read from the "shop_id" extra with a default of 0 when the extra is missing.
     */
    int restaurantId;
    String restaurantName;
    OrderDetailExpandableAdapter orderDetailExpandableAdapter;
    SharedPref pref;
    CheckBox cbWallet;
    EditText etComment;
    /**
     * Per-shop fare results from the last successful fare reply; the list adapter is built from
     * this same list.
     */
    List<ResponseCalculateFare> responseCalculateFare;
    /**
     * Coordinates are kept as strings and parsed with Double.valueOf before every request, so they
     * must always hold numeric text.
     */
    String mlat, mlong;
    /**
     * Overwritten for each shop in the fare reply, so it ends up as the delivery charge of the
     * last shop's first estimate.
     */
    int deliveryCharges;
    private WhiteProgressDialog progressDialog;
    TextView tvEditAddress;
    String orderTotalPrice;
    RadioButton rbCashOnDelivery, rbCardPayment, rbWallet;
    RadioGroup rgPayment;
    LinearLayout llDsicountAmount;
    TextView tvWalletAmount, tvPaymentSelect, tvRemainingPaidAmt, tvTopDiscountAmt;
    /**
     * walletAmount is read once in onCreate; remainingPaid is only written in the
     * wallet-without-coupon branch, because the other branches declare local variables of the same
     * name.
     */
    double walletAmount, remainingPaid;
    RelativeLayout rlShowCoupon, rlCouponSelected;
    ImageView ivArrow, ivClose;
    TextView tvCouponName;
    TextView tvDiscountDetail;
    TextView tvApply;
    TextView tvChooseCoupon;
    /**
     * Kept after the first fare request so it can be sent again unchanged when the delivery
     * address changes.
     */
    ArrayList<com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Order> orderArrayListCalculateAFare;
    ArrayList<Order> orderArrayList;
    TextView tvDiscountAmount;
    /**
     * Sum of finalAmount over all shops. It is added to with +=, so it must be zeroed before a new
     * fare request.
     */
    int amountFinal;
    int discountAmount;
    /**
     * Total after the coupon, taken from the offer screen's result. It is compared with the wallet
     * only while isCouponSelected is true.
     */
    int finalFare;
    ArrayList<Product> orderItemList;
    String orderId;
    /**
     * Request code used to recognise the offer screen's result in onActivityResult.
     */
    int REQUEST_TO_ADD_OFFERS = 10;
    TextView tvAddressDetails;
    String estimatedTime;
    /**
     * The three discount strings stay empty when no coupon is applied. An empty discountAmt is the
     * test that getTransactionDetails and onResponse use to skip the discount.
     */
    String discountName="";
    String discountId="";
    String discountAmt="";
    /**
     * Amount handed to Rave and, cast to int, to Paystack; set in onResponse.
     */
    double amountToRave;
    /**
     * 100 by default and for card-only payment; 101 when the wallet radio is chosen but the
     * balance is too small, so the wallet balance is taken off the gateway amount.
     */
    int isPaymentFromWallet=100;
    /**
     * Holds the Rave result text or the Paystack reference once a payment finishes.
     */
    private String response;
    private String secretKey;
    private String publishKey;
    private String transKey;
    String encryptionKey="";
    private boolean isProduction;
    /**
     * 0 until a choice is made in the payment dialog; 1 leads to ravePayment and 2 to the card
     * form followed by Paystack.
     */
    private int paymentModeType = 0;
    private String accessCode = "";
    /**
     * Transaction id from the online transaction reply; optInt leaves it 0 when absent, and it is
     * sent back with the order.
     */
    int transId;
    boolean isDocument;
    String docRequired;
    /**
     * Strings added to each order as JPEG data URIs; null when the extra is absent, in which case
     * the order gets an empty document list.
     */
    ArrayList<String> imagePrescriptionList;
    /**
     * Gates for the card and cash branches of the continue button. Radio clicks set them, and the
     * wallet checkbox listener clears or restores them.
     */
    boolean IsCardSelect,IsCashSelect;
    /**
     * checkBoxStatus is set by the checked-change listener and used for payment logic;
     * checkedWallet is set by the click listener and passed only to the summary screen.
     */
    boolean checkBoxStatus;
    boolean checkedWallet;
    boolean isCouponSelected;
    /**
     * Set while grouping the cart in getOrderList; after the loop they hold the last group's shop,
     * which is what the offer screen receives.
     */
    String shopId,shopName;

    /**
     * Runs on every return to the screen, so an address picked elsewhere and saved in prefs shows
     * up without a new fare call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A missing address (null object) throws inside the try and is only logged, leaving the
        // address text unchanged.
        CurrentAddress address = pref.getCompleteAddressObject();
        try {
            tvAddressDetails.setText(address.getBuildingName() + " " + address.getStreet()
                    + " " + address.getCity() + " " + address.getState() + " " + address.getPostalCode());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        // Checked on each resume, so a guest keeps seeing the login prompt until a user id is
        // stored.
        showLoginPopup();

    }

    /**
     * A stored user id of "0" marks a guest. The dialog arrives through the clicked view's tag so
     * it can be dismissed before login opens, and the extra tells the login screen the user came
     * in as a guest.
     */
    private void showLoginPopup() {
        if (pref.getUserId().equalsIgnoreCase("0")) {
            DialogUtils.showLoginDialog(this, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = (Dialog) view.getTag();
                    dialog.dismiss();
                    Intent intent = new Intent(OrderDetailShopActivity.this, LoginActivity.class);
                    intent.putExtra("isFromGuest", true);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_shop);
        ButterKnife.bind(this);
        mContext = this;
        // The dialog is shown here and dismissed by the fare callback, so the screen is blocked
        // until the first fare reply or failure.
        progressDialog = new WhiteProgressDialog(mContext,0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();
        pref = new SharedPref();
        mlat = pref.getLatShop();
        mlong = pref.getLongShop();
        // Double.parseDouble throws if the stored wallet value is not numeric text, which would
        // stop the screen from opening.
        walletAmount = Double.parseDouble(pref.getWalletAmount());
        orderTotalPrice = getIntent().getStringExtra("order_total_price");
        // getExtras() must be non-null here; a missing list yields null, which later means no
        // documents are attached.
        imagePrescriptionList = getIntent().getExtras().getStringArrayList(Const.PRESCRIPTION_IMAGE);
        pref = new SharedPref();

        String title = text.replace("Detail", "<font color='#000000'>Detail</font>");
        tvTitle.setText(Html.fromHtml(title));
        restaurantId = getIntent().getIntExtra("shop_id", 0);
        restaurantName = getIntent().getStringExtra("shop_name");
        // The fare request is sent before the header and footer views are looked up. The Retrofit
        // callback runs later on the main thread, by which time tvAmount and the other views are
        // bound.
        getOrderList();
        View footer_view = getLayoutInflater().inflate(R.layout.content_order_detail, null);
        View header_view = getLayoutInflater().inflate(R.layout.content_header_order_details, null);
        etComment = footer_view.findViewById(R.id.et_comment);
        tvWalletAmount = footer_view.findViewById(R.id.tv_wallet_amount);
        cbWallet = footer_view.findViewById(R.id.cb_wallet);
        rlPaymentMode = footer_view.findViewById(R.id.rl_main_payment);
        tvRemainingPaidAmt = footer_view.findViewById(R.id.tv_remaining_paid_amount);
        tvPaymentSelect = footer_view.findViewById(R.id.tv_payment_select);
        rgPayment = footer_view.findViewById(R.id.rg_payment);
        rbCashOnDelivery = footer_view.findViewById(R.id.rb_cash_on_delivery);
        rbCardPayment = footer_view.findViewById(R.id.rb_card_payment);
        rbWallet = footer_view.findViewById(R.id.rb_wallet);
        rlShowCoupon = footer_view.findViewById(R.id.rl_show_coupon);
        tvCouponName = footer_view.findViewById(R.id.tv_coupon_name);
        tvDiscountDetail = footer_view.findViewById(R.id.tv_discount_detail);
        ivArrow = footer_view.findViewById(R.id.iv_arrow);
        ivClose = footer_view.findViewById(R.id.iv_close);
        rlCouponSelected = footer_view.findViewById(R.id.rl_coupon_selected);
        llDsicountAmount = footer_view.findViewById(R.id.ll_discount_detail);
        tvDiscountAmount = footer_view.findViewById(R.id.tv_discount_amount);
        tvAmount = header_view.findViewById(R.id.tv_amount);
        tvEditAddress = header_view.findViewById(R.id.tv_edit_address);
        tvAddressDetails = header_view.findViewById(R.id.tv_address_details);
        // Shows the stored balance with the naira sign and comma grouping.
        tvWalletAmount.setText("\u20a6" + " " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));

        // The header and footer are added here, before the fare callback sets the adapter.
        elvOrderDetail.addFooterView(footer_view);
        elvOrderDetail.addHeaderView(header_view);
        elvOrderDetail.setChildIndicator(null);
        elvOrderDetail.setNestedScrollingEnabled(false);


        cbWallet.setOnClickListener(new View.OnClickListener() {                            /* Remember whether the wallet is used for the order */
            @Override
            public void onClick(View view) {
                // Only checkedWallet changes here; the checked-change listener below updates the
                // payment UI for the same tap.
                checkedWallet = ((CheckBox) view).isChecked();

            }
        });

        rlShowCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OfferShopActivity.class);                                    /* Open the offer screen to pick a coupon */
                // The same extras are sent from both the coupon row and the arrow, so either one
                // opens the offer screen with the current undiscounted total.
                intent.putExtra("shop_id", shopId);
                intent.putExtra("delivery_charge", deliveryCharges);
                intent.putExtra("order_total_price", orderTotalPrice);
                intent.putExtra("total_amount", amountFinal);
                startActivityForResult(intent, REQUEST_TO_ADD_OFFERS);
            }
        });
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OfferShopActivity.class);                                    /* Open the offer screen to pick a coupon */
                intent.putExtra("shop_id", shopId);
                intent.putExtra("delivery_charge", deliveryCharges);
                intent.putExtra("order_total_price", orderTotalPrice);
                intent.putExtra("total_amount", amountFinal);
                startActivityForResult(intent, REQUEST_TO_ADD_OFFERS);
            }
        });

        // Recomputes which payment options show whenever the wallet box changes. Example without
        // coupon: wallet 5000, amountFinal 3000 hides the payment choice and clears both gates.
        // With wallet 2000 and amountFinal 3000, remainingPaid = |-(3000-2000)| = 1000 and it
        // shows as the remaining total. A checked box with a zero balance matches no inner branch
        // and changes nothing.
        cbWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("CheckBoxActivity", isChecked ? "checked" : "not checked");
                Log.e("CheckBoxActivity", isChecked + "");
                checkBoxStatus = isChecked;
                // The balance is read again from prefs here, and this local hides the walletAmount
                // field inside the listener.
                double walletAmount = Double.parseDouble(pref.getWalletAmount()); /*Wallet amount*/
                if (isChecked == true && isCouponSelected == false) {                                               /* Wallet selected without coupon: show wallet amount and payment mode */
                    if (walletAmount >= amountFinal && walletAmount != 0) {
                        IsCashSelect=false;
                        IsCardSelect=false;
                        rlPaymentMode.setVisibility(View.INVISIBLE);
                        tvWalletAmount.setText("\u20a6" + " " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
                        // This remainder is only computed into a local; with the wallet covering
                        // the total, nothing is shown for it.
                        double amount = amountFinal - walletAmount;
                        double remainingPaid = -amount;
                        remainingPaid = Math.abs(remainingPaid);
                    } else if (walletAmount < amountFinal && walletAmount != 0) {
                        tvWalletAmount.setText("\u20a6" + " " + Util.addCommaInValue(Double.parseDouble(pref.getWalletAmount())));
                        IsCashSelect=false;
                        double amount = amountFinal - walletAmount;
                        remainingPaid = -amount;
                        remainingPaid = Math.abs(remainingPaid);
                        tvPaymentSelect.setText("Remaining Amount");
                        tvRemainingPaidAmt.setVisibility(View.VISIBLE);
                        tvRemainingPaidAmt.setText("Total: " + "\u20a6" + " " + Util.addCommaInValue(remainingPaid));
                        rlPaymentMode.setVisibility(View.VISIBLE);
                        rbCardPayment.setVisibility(View.VISIBLE);
                        rbCashOnDelivery.setVisibility(View.VISIBLE);
                    }
                } else if (isChecked == true && isCouponSelected == true) {                                                  /* Wallet and coupon selected: compare against finalFare */
                    // With a coupon the wallet is compared with finalFare. Example: wallet 2000
                    // and finalFare 2500 show a remainder of 500 and bring back card and cash.
                    if (walletAmount >= finalFare && walletAmount != 0) {
                        IsCashSelect=false;
                        IsCardSelect=false;
                        rlPaymentMode.setVisibility(View.INVISIBLE);
                        tvWalletAmount.setText("\u20a6" + " " + pref.getWalletAmount());
                        double amount = amountFinal - walletAmount;
                        double remainingPaid = -amount;
                        remainingPaid = Math.abs(remainingPaid);
                    } else if (walletAmount < finalFare && walletAmount != 0) {
                        IsCashSelect=false;
                        tvWalletAmount.setText("\u20a6" + " " + pref.getWalletAmount());
                        double amount = finalFare - walletAmount;
                        double remainingPaid = -amount;
                        remainingPaid = Math.abs(remainingPaid);
                        tvRemainingPaidAmt.setText("\u20a6" + " " + Util.addCommaInValue(remainingPaid));
                        tvPaymentSelect.setText("Remaining Amount");
                        tvRemainingPaidAmt.setVisibility(View.VISIBLE);
                        tvRemainingPaidAmt.setText("Total: " + "\u20a6" + " " + Util.addCommaInValue(remainingPaid));
                        rlPaymentMode.setVisibility(View.VISIBLE);
                        rbCardPayment.setVisibility(View.VISIBLE);
                        rbCashOnDelivery.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unchecking, or any state not matched above, re-enables both cash and card
                    // and hides the remainder line.
                    IsCashSelect=true;
                    IsCardSelect=true;
                    rlPaymentMode.setVisibility(View.VISIBLE);
                    rbCashOnDelivery.setVisibility(View.VISIBLE);
                    tvPaymentSelect.setText("Select Type Of Payment");
                    tvRemainingPaidAmt.setVisibility(View.GONE);
                    tvWalletAmount.setText("\u20a6" + " " + pref.getWalletAmount());

                }
            }
        });

        tvEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current coordinates so the address screen can start from them; the
                // result arrives with request code Const.REQ_FOR_EDIT_ADDRESS.
                Intent intent = new Intent(mContext, AddressChangeActivity.class);
                intent.putExtra("address_lat", mlat);
                intent.putExtra("address_long", mlong);
                startActivityForResult(intent, Const.REQ_FOR_EDIT_ADDRESS);
            }
        });


        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {                                     /* Remove the applied coupon */
            @Override
            public void onClick(View v) {
                // Restores the undiscounted layout: coupon picker visible, discount line hidden,
                // header total back to amountFinal.
                rlCouponSelected.setVisibility(View.GONE);
                rlShowCoupon.setVisibility(View.VISIBLE);
                llDsicountAmount.setVisibility(View.GONE);
                tvAmount.setText("\u20a6" + " " + Util.addCommaInValue(amountFinal));
                double amount=amountFinal;
                // Example: amountFinal 3000 and wallet 1000 give |-(3000-1000)| = 2000 as the new
                // remainder.
                double remainingPaid = -(amount-walletAmount);
                remainingPaid = Math.abs(remainingPaid);
                tvRemainingPaidAmt.setText("\u20a6" + " " + Util.addCommaInValue(remainingPaid));
                // Emptying these strings makes getTransactionDetails and onResponse stop taking a
                // discount off the charged amount.
                discountName="";
                discountId="";
                discountAmt="";
                isCouponSelected = false;
            }
        });
        rbCardPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("card","click");
                // The gate stays true after a radio tap until the wallet listener clears it again.
                IsCardSelect=true;
            }
        });
        rbCashOnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("cash","click");
                IsCashSelect=true;

            }
        });
        // Runs after the footer views are bound, because it changes the wallet radio's visibility.
        setWalletData();
    }


    /**
     * Both continue views run the same checks; the back arrow simply closes the screen.
     */
    @OnClick({R.id.rl_continue, R.id.iv_back, R.id.tv_continue})
    public void onViewClicked(View view) {
        // A fresh balance read, used for the wallet comparisons below.
        double walletAmount = Double.parseDouble(pref.getWalletAmount());
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_continue:
                // An address that is empty or reads "null" or "unknown" blocks the order before
                // any payment step.
                if (tvAddressDetails.getText().toString().trim().equalsIgnoreCase("")
                        || tvAddressDetails.getText().toString() == null
                        || tvAddressDetails.getText().toString().equalsIgnoreCase("null") ||
                        tvAddressDetails.getText().toString().equalsIgnoreCase("unknown")) {
                    DialogUtils.showOkDialogWithDismiss(mContext, "Please select delivery address");
                } else {
                    // Branches are tried in order: card with the wallet box unchecked, cash,
                    // wallet too small (gateway for the rest), and wallet enough (direct order).
                    // The wallet target is finalFare with a coupon, otherwise amountFinal.
                    // Example: wallet 2000 and finalFare 2500 take the third branch.
                    if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId() && checkBoxStatus == false && IsCardSelect==true) {
                        showPaymentMode();
                        // Setting this after showPaymentMode still works, because the dialog only
                        // reads it once the user taps a choice.
                        isPaymentFromWallet=100;
                    } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId() && IsCashSelect==true) {
                        // Cash orders go out at once with payment type "1", flag 100, status "1"
                        // and no transaction id.
                        getAllOrderListItems("1",100,"1",0);
                    } else if (R.id.rb_wallet== rgPayment.getCheckedRadioButtonId() && walletAmount<(isCouponSelected ? finalFare : amountFinal)){
                        isPaymentFromWallet=101;
                        showPaymentMode();
                    }else if (R.id.rb_wallet== rgPayment.getCheckedRadioButtonId() && (isCouponSelected ? finalFare : amountFinal)<=walletAmount){
                        // A wallet balance that covers the target places the order at once with
                        // payment type "4", flag 101, status "2" and transaction id 0.
                        getAllOrderListItems("4",101,"2",0);
                    } else {
                        // Nothing is selected
                        com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(mContext, "Please select any payment type");
                    }

                }
                break;
            case R.id.tv_continue:
                if (tvAddressDetails.getText().toString().trim().equalsIgnoreCase("")
                        || tvAddressDetails.getText().toString() == null ||
                        tvAddressDetails.getText().toString().equalsIgnoreCase("null") ||
                        tvAddressDetails.getText().toString().equalsIgnoreCase("unknown")) {
                    DialogUtils.showOkDialogWithDismiss(mContext, "Please select delivery address");
                }
                else {
                    // Same payment decision as for the continue layout above.
                    if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId() && checkBoxStatus == false && IsCardSelect==true) {
                        showPaymentMode();
                        isPaymentFromWallet=100;
                    } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId() && IsCashSelect==true) {
                        getAllOrderListItems("1",100,"1",0);
                    } else if (R.id.rb_wallet== rgPayment.getCheckedRadioButtonId() && walletAmount<(isCouponSelected ? finalFare : amountFinal)){
                        isPaymentFromWallet=101;
                        showPaymentMode();
                    }else if (R.id.rb_wallet== rgPayment.getCheckedRadioButtonId() && (isCouponSelected ? finalFare : amountFinal)<=walletAmount){
                        getAllOrderListItems("4",101,"2",0);
                    } else {
                        // Nothing is selected
                        com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(mContext, "Please select any payment type");
                    }

                }
                break;

        }
    }

    /**
     * Passes the undiscounted total and the checkbox's click state to the summary screen.
     */
    private void sendToOrderSummaryActivity() {                                                                            /* Order summary */
        Intent summaryIntent = new Intent(mContext, OrderSummaryShopActivity.class);
        summaryIntent.putExtra("total_amount", amountFinal);
        summaryIntent.putExtra("checked_wallet_amount", checkedWallet);
        startActivity(summaryIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {/* Handles address change, Rave payment, coupon selection and card entry results */
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQ_FOR_EDIT_ADDRESS && resultCode == RESULT_OK) {
            // Zero defaults stand for a result without coordinates; that case skips the new fare
            // request below.
            Double lat = data.getDoubleExtra("address_lat", 0.0);
            Double longi = data.getDoubleExtra("address_long", 0.0);
            mlat = String.valueOf(lat);
            mlong = String.valueOf(longi);
            // Saved to prefs so the next screen open or fare request uses the new delivery point.
            new SharedPref().setLatShop(mlat);
            new SharedPref().setLongShop(mlong);
            // Must be zeroed because the fare callback adds each shop's amount to this field.
            amountFinal = 0;
            if (!mlat.equalsIgnoreCase("0.0") && !mlong.equalsIgnoreCase("0.0")) {
                // The shop list from the first load is reused, so only the delivery location
                // differs in the new request.
                callCalulateFareApi(orderArrayListCalculateAFare, mlat, mlong);
            }

        } else if (requestCode == 4199 && data != null) {                                                                  /*  Payment RaveAndroid result */
            String message = data.getStringExtra("response");
            response = message;
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {  /* Payment RaveAndroid Success */
                // Places the order with payment type "2", status "2", the current
                // isPaymentFromWallet, and the transaction id from the online transaction reply.
                getAllOrderListItems("2", isPaymentFromWallet,"2", transId);
                Toast.makeText(this, "Successfully  Paid ", Toast.LENGTH_SHORT).show();
                Log.e("rave", message + "=====");
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {   /* Payment RaveAndroid Failed */
                Toast.makeText(this, "Wrong pin entered." + message, Toast.LENGTH_SHORT).show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                // the user closed the payment screen
                Toast.makeText(this, "Payment cancelled", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_TO_ADD_OFFERS && data != null && resultCode == RESULT_OK) {
            // The progress dialog covers a fixed one-second delay before the coupon result is
            // applied.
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
                    ResponseDiscount responseDiscount = data.getParcelableExtra("discountList");/* all discount detail in the ResponseDiscount(POJO Data) */
                    discountName = responseDiscount.getDiscountName();
                    discountId = responseDiscount.getDiscountId();
                    discountAmt = String.valueOf(responseDiscount.getDiscountAmount());
                    // These parses go through String.valueOf, so discount and final fare must come
                    // back as whole numbers; text such as "10.5" would throw
                    // NumberFormatException.
                    discountAmount = Integer.parseInt(String.valueOf(responseDiscount.getDiscountAmount()));
                    finalFare = Integer.parseInt(String.valueOf(responseDiscount.getFinalFare()));
                    // Remainder before discount, |amountFinal - walletAmount|, worked out the same
                    // way as in the wallet listener.
                    double amount = amountFinal - walletAmount;
                    double remainingPaid = -amount;
                    remainingPaid = Math.abs(remainingPaid);
                    // Only matters while the wallet box is checked. Example: amountFinal 3000,
                    // wallet 1000 and discount 500 give remainingPaid 2000, then |-(2000-500)| =
                    // 1500 as the shown remainder when wallet < finalFare.
                    if (checkBoxStatus) {
                        if (walletAmount >= finalFare && walletAmount != 0) {
                            rlPaymentMode.setVisibility(View.INVISIBLE);
                        } else if (walletAmount < finalFare && walletAmount != 0) {
                            double remainingAfterDiscount = remainingPaid - discountAmount;
                            remainingAfterDiscount = -remainingAfterDiscount;
                            remainingAfterDiscount = Math.abs(remainingAfterDiscount);
                            tvRemainingPaidAmt.setText("\u20a6" + " " + Util.addCommaInValue(remainingAfterDiscount));
                        }
                    }

                    // The header now shows the discounted finalFare instead of amountFinal.
                    tvAmount.setText("\u20a6" + " " + Util.addCommaInValue(finalFare));
                    tvCouponName.setText("" + discountName);
                    tvDiscountAmount.setText("\u20a6" + " " + Util.addCommaInValue(discountAmount));
                    tvAmount.setText("\u20a6" + " " + Util.addCommaInValue(finalFare));

                }
            }, 1000);

        }else if(requestCode==55){
            // Request code 55 is the card form started from onResponse. Only RESULT_OK reads the
            // card, so a cancelled form does nothing.
            if (resultCode == RESULT_OK) {
                Card mCard = (Card) data.getSerializableExtra("card");
                // Set again here so the mode matches the card path, then the card goes to
                // Paystack.
                paymentModeType=2;
                Log.e("paymentModeType ", "" + paymentModeType);
                addCardInfoByPaystack(mCard);

            }
        }
    }

    private void uploadTransactionResponse() {
        // Posts the stored payment response with request type 38. HttpConnector reports back
        // through onResponse in this activity.
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        connector.executeAsyncTask("Utility/Payment/addTowallet", 38, "post", false, HTTPRequest.uploadTransactionResponse(response), null, 1, true);
    }

    /**
     * Builds the fare request from the Realm cart, then sends it at once.
     */
    private void getOrderList() {
        ArrayList<ShopOrderItem> restaurantWiseMenuDetails = new ArrayList<>();
        ShopOrderItem restaurantMenuDetail = null;
        ArrayList<ShopProduct> shopOrderListRealm = RealmController.getInstance().getShopOrderListRealm();
        String resID = "";
        for (int i = 0; i < shopOrderListRealm.size(); i++) {
            ShopProduct menuListRealmTable = shopOrderListRealm.get(i);
            // Groups consecutive rows with the same shop id. Rows A, A, B give two groups, while
            // A, B, A gives three, so a shop's rows must be adjacent to share a group.
            if (!(resID.equalsIgnoreCase(menuListRealmTable.getShopId()))) {
                //next shop
                if (restaurantMenuDetail != null) {
                    restaurantWiseMenuDetails.add(restaurantMenuDetail);
                }
                //start a new shop group
                restaurantMenuDetail = new ShopOrderItem();
                shopId=menuListRealmTable.getShopId();
                shopName=menuListRealmTable.getShopName();
                restaurantMenuDetail.setRestaurantId(menuListRealmTable.getShopId());
                restaurantMenuDetail.setRestaurantName(menuListRealmTable.getShopName());
                // Each group's price ends up as the price of its last row, because it is
                // overwritten for every row.
                restaurantMenuDetail.setPrice(menuListRealmTable.getPrice());
                restaurantMenuDetail.getMenuDetails().add(menuListRealmTable);
                resID = menuListRealmTable.getShopId();
            } else {
                //same shop to add
                restaurantMenuDetail.getMenuDetails().add(menuListRealmTable);
                restaurantMenuDetail.setPrice(menuListRealmTable.getPrice());
                resID = menuListRealmTable.getShopId();
            }
        }
        // Adds the last open group. This expects at least one cart row; with none, the group added
        // here is null.
        restaurantWiseMenuDetails.add(restaurantMenuDetail);

        orderArrayListCalculateAFare = new ArrayList<>();
        for (int j = 0; j < restaurantWiseMenuDetails.size(); j++) {
            ArrayList<ShopProduct> shopProductArrayList = restaurantWiseMenuDetails.get(j).getMenuDetails();
            // In this fare request the total price comes from getTotalPriceWithQuantity, and the
            // ids are the product id and product variant option id.
            ArrayList<com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Product> productArrayList = new ArrayList<>();
            com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Order order = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Order();
            order.setShopId(restaurantWiseMenuDetails.get(j).getRestaurantId());
            for (int i = 0; i < shopProductArrayList.size(); i++) {
                com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Product product = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Product();
                List<ProductVariantTable> productVariantTables = shopProductArrayList.get(i).getVariantTables();
                product.setProductQuantity(String.valueOf(shopProductArrayList.get(i).getOrderQuantity()));
                product.setTotalProductPrice(String.valueOf(shopProductArrayList.get(i).getTotalPriceWithQuantity()));
                product.setProductId(String.valueOf(shopProductArrayList.get(i).getProductId()));
                product.setMenuId(String.valueOf(shopProductArrayList.get(i).getMenuId()));
                product.setProductUnitPrice(String.valueOf(shopProductArrayList.get(i).getPrice()));
                productArrayList.add(product);
                ArrayList<Variant> variantArrayList = new ArrayList<>();
                ArrayList<VariantOption> variantOptionArrayList = new ArrayList<>();
                // Variants and options are added in pairs, one pair per variant table row, so both
                // lists have the same length and order.
                if (productVariantTables != null && productVariantTables.size() != 0) {
                    for (int t = 0; t < productVariantTables.size(); t++) {
                        Variant variant = new Variant();
                        String variantName = productVariantTables.get(t).getProductVariantName();
                        variant.setProductId(String.valueOf(productVariantTables.get(t).getProductId()));
                        variant.setVariantName(variantName);
                        variantArrayList.add(variant);
                        VariantOption variantOption = new VariantOption();
                        String variantOptionName = productVariantTables.get(t).getVariantOptionName();
                        variantOption.setProductId(String.valueOf(productVariantTables.get(t).getProductVariantOptionId()));
                        variantOption.setVariantOptionName(variantOptionName);
                        variantOptionArrayList.add(variantOption);
                    }
                }
                product.setVariantOptions(variantOptionArrayList);
                product.setVariants(variantArrayList);
                order.setProducts(productArrayList);
            }
            orderArrayListCalculateAFare.add(order);
        }
        // Uses the field coordinates loaded from prefs.
        callCalulateFareApi(orderArrayListCalculateAFare, mlat, mlong);
    }

    /**
     * The mlat and mlong parameters hide the fields. The current position comes from the fields
     * and the delivery position from the parameters. Both callers pass the fields, so the two
     * match.
     */
    public void callCalulateFareApi(List<com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop.Order> orderArrayList, String mlat,
                                    String mlong) {
        RequestCalculateFareShop request = new RequestCalculateFareShop();
        request.setUserId(pref.getUserId());
        request.setOrderType("1");
        // Double.valueOf throws on non-numeric text, so the coordinates must be valid numbers
        // before this call.
        double currentlat = Double.valueOf(this.mlat);
        double currentlong = Double.valueOf(this.mlong);
        request.setCurrentLat(currentlat);
        request.setCurrentLong(currentlong);
        request.setDeliveryLat(Double.valueOf(mlat));
        request.setDeliveryLong(Double.valueOf(mlong));
        request.setOrders(orderArrayList);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCalculateFareResponse> response = apiInterface.getCalculateFareDetailShop(request);
        response.enqueue(new Callback<GetCalculateFareResponse>() {
            @Override
            public void onResponse(Call<GetCalculateFareResponse> call, Response<GetCalculateFareResponse> response) {
                // Dismissed first so that every outcome below, including a null body, unblocks the
                // screen.
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                // A null body (for example an error HTTP status) shows the HTTP message and leaves
                // the totals untouched.
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, response.message() + "");
                    return;
                }
                responseCalculateFare = response.body().getResponse();
                if (response.body().getStatus()) {
                    orderDetailExpandableAdapter = new OrderDetailExpandableAdapter(mContext, responseCalculateFare);
                    elvOrderDetail.setAdapter(orderDetailExpandableAdapter);
                    if (responseCalculateFare != null) {
                        // Example: two shops with finalAmount 1500 and 2000 raise amountFinal from
                        // 0 to 3500. Each shop needs at least one estimated fare entry, because
                        // index 0 is read.
                        for (int i = 0; i < responseCalculateFare.size(); i++) {

                            deliveryCharges = responseCalculateFare.get(i).getEstimatedFare().get(0).getDeliveryCharges();
                            int finalAmount = responseCalculateFare.get(i).getFinalAmount();
                            amountFinal += finalAmount;
                            estimatedTime=responseCalculateFare.get(i).getEstimatedFare().get(0).getEstimatedTime();
                        }
                        // The saved total is what addPaymentDetails sends as the paid, final and
                        // total amounts, and what getTransactionDetails uses without a coupon.
                        pref.setTotalAmount(amountFinal);
                        tvAmount.setText("\u20a6" + " " + Util.addCommaInValue(amountFinal));
                    }
                } else {
                    DialogUtils.showOkDialog(mContext, response.body().getMessage() + "", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A failed calculation hides the continue bar once the dialog is
                            // closed, so no order can be started from this screen state.
                            rlContinue.setVisibility(View.GONE);
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<GetCalculateFareResponse> call, Throwable t) {
                // A network failure shows the throwable's message; the totals stay as they were.
                progressDialog.dismiss();
                DialogUtils.showOkDialogWithDismiss(mContext, t.getMessage() + "");

            }
        });
    }

    /**
     * Works out the amount for the online transaction. Example: amountFinal 3000, discountAmt
     * "500", wallet 1000 and flag 101 give 3000 - 500 - 1000 = 1500. Without a coupon and with
     * flag 100 it sends the saved total unchanged.
     */
    private void getTransactionDetails() {
        double calculatedAmount=0.0;
        if (!android.text.TextUtils.isEmpty(discountAmt)) {
            calculatedAmount = Double.parseDouble(String.valueOf(amountFinal)) - Double.parseDouble((String.valueOf(discountAmt)));
        }
        else {
            calculatedAmount = pref.getTotalAmount();
        }
        if (isPaymentFromWallet==101){
            calculatedAmount=calculatedAmount-walletAmount;
        }
        Log.e("amount_paid", pref.getTotalAmount() + "--" + finalFare + "---" + amountToRave + "---" + amountFinal + "--" + calculatedAmount);
        com.jalledex.customer.utils.Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        // Sent as request type 39 with the chosen paymentModeType; the reply comes back to
        // onResponse, which starts the gateway.
        connector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney(String.valueOf(calculatedAmount), String.valueOf(paymentModeType)), null, 1, true);
    }

    @Override
    public void onResponse(int reqType, int responseCode, String response) throws JSONException {
        Log.e("response", "reqType " + reqType);
        JsonParser parser = new JsonParser(this);
        if (parser.checkStatus(response)) {
            JSONObject responseJson = parser.getResponseJson();
            // Gateway keys, reference and transaction id are kept in fields for ravePayment,
            // paystackPayment and the order's transaction id.
            publishKey = responseJson.optString("public_key");
            secretKey = responseJson.optString("secret_key");
            transKey = responseJson.optString("txRef");
            transId = responseJson.optInt("transaction_id");
            encryptionKey = responseJson.optString("encryption_key");
            isProduction = responseJson.optBoolean("isProduction");
            // The Paystack access code is read only when a "paystack" object exists; otherwise the
            // previous value stays, empty at first.
            if (responseJson.optJSONObject("paystack")!=null) {
                JSONObject jsonObject = responseJson.optJSONObject("paystack");
                accessCode = jsonObject.optString("access_code");
            }
            // Flips the server flag: onStagingEnv later gets false when the server reports
            // production, and true otherwise.
            if (isProduction==true){
                isProduction=false;
            }else {
                isProduction=true;
            }
            // Same arithmetic as getTransactionDetails but starting from amountFinal. Example:
            // amountFinal 3000, wallet 1000, flag 101 and discount 500 give 3000 - 1000 - 500 =
            // 1500.
            if (isPaymentFromWallet ==101){
                double amount = amountFinal - walletAmount;
                amountToRave = Double.parseDouble(String.valueOf(amount));
            }else{
                amountToRave = Double.parseDouble(String.valueOf(amountFinal));
            }
            /*With a discount applied, charge the discounted total*/
           if (!android.text.TextUtils.isEmpty(discountAmt)) {
                amountToRave = amountToRave - Double.parseDouble((String.valueOf(discountAmt)));
            }
            Log.e("paidAmount",amountToRave+"");
            // Mode 1 opens Rave at once; mode 2 first collects a card, and the form's result
            // arrives under request code 55.
            if (paymentModeType == 1) {
                ravePayment();
            } else if (paymentModeType == 2) {
                Intent intent = new Intent(this, AddCardFormActivity.class);
                startActivityForResult(intent, 55);
            }
        }
    }

    /**
     * The isPaymentFromWallet parameter hides the field, and only the parameter reaches the
     * payment details. transactionId is 0 for cash and wallet-only orders.
     */
    private void getAllOrderListItems(String paymentType,int isPaymentFromWallet,String paymentStatus,Integer transactionId) {
        ArrayList<ShopOrderItem> restaurantWiseMenuDetails = new ArrayList<>();
        ShopOrderItem restaurantMenuDetail = null;
        ArrayList<ShopProduct> shopOrderListRealm = RealmController.getInstance().getShopOrderListRealm();
        String resID = "";
        for (int i = 0; i < shopOrderListRealm.size(); i++) {
            ShopProduct menuListRealmTable = shopOrderListRealm.get(i);
            // Groups consecutive rows by shop id, the same way getOrderList does, so the add-order
            // groups match the fare groups.
            if (!(resID.equalsIgnoreCase(menuListRealmTable.getShopId()))) {
                //next shop
                if (restaurantMenuDetail != null) {
                    restaurantWiseMenuDetails.add(restaurantMenuDetail);
                }
                //start a new shop group
                restaurantMenuDetail = new ShopOrderItem();
                restaurantMenuDetail.setRestaurantId(menuListRealmTable.getShopId());
                restaurantMenuDetail.setRestaurantName(menuListRealmTable.getShopName());
                restaurantMenuDetail.setPrice(menuListRealmTable.getPrice());
                restaurantMenuDetail.getMenuDetails().add(menuListRealmTable);
                resID = menuListRealmTable.getShopId();
            } else {
                //same shop to add
                restaurantMenuDetail.getMenuDetails().add(menuListRealmTable);
                restaurantMenuDetail.setPrice(menuListRealmTable.getPrice());
                resID = menuListRealmTable.getShopId();
            }
        }
        // As in getOrderList, this expects a non-empty cart; otherwise a null group is added and
        // read in the next loop.
        restaurantWiseMenuDetails.add(restaurantMenuDetail);

        orderArrayList = new ArrayList<>();
        for (int j = 0; j < restaurantWiseMenuDetails.size(); j++) {
            ArrayList<ShopProduct> shopProductArrayList = restaurantWiseMenuDetails.get(j).getMenuDetails();
            ArrayList<com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Product> productArrayList = new ArrayList<>();
            Order order = new Order();
            order.setShopId(restaurantWiseMenuDetails.get(j).getRestaurantId());
            com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Product product;
            for (int i = 0; i < shopProductArrayList.size(); i++) {
                product = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Product();
                List<ProductVariantTable> productVariantTables = shopProductArrayList.get(i).getVariantTables();
                product.setProductQuantity(String.valueOf(shopProductArrayList.get(i).getOrderQuantity()));
                // In this order the line total is unit price × quantity, worked out here. Example:
                // price 250 and quantity 3 give 750.
                product.setTotalProductPrice(String.valueOf(shopProductArrayList.get(i).getPrice() * shopProductArrayList.get(i).getOrderQuantity()));
                product.setProductId(String.valueOf(shopProductArrayList.get(i).getProductId()));
                product.setMenuId(String.valueOf(shopProductArrayList.get(i).getMenuId()));
                product.setProductUnitPrice(String.valueOf(shopProductArrayList.get(i).getPrice()));
                product.setSku(String.valueOf(shopProductArrayList.get(i).getSku()));
                productArrayList.add(product);
                ArrayList<com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Variant> variantArrayList = new ArrayList<>();
                ArrayList<com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.VariantOption> variantOptionArrayList = new ArrayList<>();
                List<OrderDocument> orderDocumentList = new ArrayList<>();
                // The document list is rebuilt for each product but holds the same images, so each
                // order carries every image once.
                if (imagePrescriptionList != null) {
                    OrderDocument orderDocument;
                    for (int k = 0; k < imagePrescriptionList.size(); k++) {
                        orderDocument = new OrderDocument();
                        // Adds the JPEG data URI prefix to each stored string and sets a
                        // verification value of 101.
                        orderDocument.setOrderDocument("data:image/jpeg;base64," + imagePrescriptionList.get(k));
                        orderDocument.setIsVerified(101);
                        orderDocumentList.add(orderDocument);
                    }
                    if (productVariantTables != null && productVariantTables.size() != 0) {
                        for (int t = 0; t < productVariantTables.size(); t++) {
                            com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Variant variant = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Variant();
                            String variantName = productVariantTables.get(t).getProductVariantName();
                            // In this order the variant id comes from getProductVariantId and the
                            // option id from getVariantOptionId, not the ids used in the fare
                            // request.
                            variant.setProductId(String.valueOf(productVariantTables.get(t).getProductVariantId()));
                            variant.setVariantName(variantName);
                            variantArrayList.add(variant);
                            com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.VariantOption variantOption = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.VariantOption();
                            String variantOptionName = productVariantTables.get(t).getVariantOptionName();
                            variantOption.setProductId(String.valueOf(productVariantTables.get(t).getVariantOptionId()));
                            variantOption.setVariantOptionName(variantOptionName);
                            variantOptionArrayList.add(variantOption);
                        }
                    }
                    product.setVariantOptions(variantOptionArrayList);
                    product.setVariants(variantArrayList);
                    order.setProducts(productArrayList);
                    order.setOrderDocument(orderDocumentList);
                } else {
                    // Without images the variants are built the same way, and the order gets an
                    // empty document list.
                    if (productVariantTables != null && productVariantTables.size() != 0) {
                        for (int t = 0; t < productVariantTables.size(); t++) {
                            com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Variant variant = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Variant();
                            String variantName = productVariantTables.get(t).getProductVariantName();
                            variant.setProductId(String.valueOf(productVariantTables.get(t).getProductVariantId()));
                            variant.setVariantName(variantName);
                            variantArrayList.add(variant);
                            com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.VariantOption variantOption = new com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.VariantOption();
                            String variantOptionName = productVariantTables.get(t).getVariantOptionName();
                            variantOption.setProductId(String.valueOf(productVariantTables.get(t).getVariantOptionId()));
                            variantOption.setVariantOptionName(variantOptionName);
                            variantOptionArrayList.add(variantOption);
                        }
                    }
                    product.setVariantOptions(variantOptionArrayList);
                    product.setVariants(variantArrayList);
                    order.setProducts(productArrayList);
                    order.setOrderDocument(orderDocumentList);
                }

            }
            orderArrayList.add(order);
        }
        PaymentDetails paymentDetails = addPaymentDetails(paymentType,isPaymentFromWallet,paymentStatus,transactionId);                                       /* Build payment and delivery details for the order */
        DeliveryDetails deliveryDetails = addDeliveryDetails();
        callAddOrderApi(orderArrayList, paymentDetails, deliveryDetails);                          /* Place the order; the shop cart is cleared on success */

    }

    /**
     * Amount fields come from the saved pre-discount total, the wallet field is the full stored
     * balance, and the order amount is the "order_total_price" extra. The discount fields stay
     * empty without a coupon. The transId parameter hides the field.
     */
    private PaymentDetails addPaymentDetails(String paymentType,int isPaymentFromWallet,String paymentStatus,Integer transId) {
        PaymentDetails paymentDetails = new PaymentDetails();

        paymentDetails.setAdditionalCharges(0);
        paymentDetails.setAmountPaid(String.valueOf(pref.getTotalAmount()));
        paymentDetails.setCard("");
        paymentDetails.setCash("");
        paymentDetails.setDeliveryCharges(deliveryCharges);
        paymentDetails.setDiscountName(discountName);
        paymentDetails.setDiscountAmount(discountAmt);
        paymentDetails.setDiscountId(discountId);
        paymentDetails.setExtraPay("");
        paymentDetails.setOrderAmount(orderTotalPrice);
        paymentDetails.setWallet(pref.getWalletAmount());
        paymentDetails.setFinalAmount(String.valueOf(pref.getTotalAmount()));
        paymentDetails.setRefundAmount("");
        paymentDetails.setJalledexComission("");
        paymentDetails.setTotalAmount(String.valueOf(pref.getTotalAmount()));
        paymentDetails.setPaymentType(paymentType);
        paymentDetails.setPaymentStatus(paymentStatus);
        ResponseTransaction responseTransaction = new ResponseTransaction();
        responseTransaction.setTransactionId(transId);
        // The transaction id is wrapped in its own object, so the server gets 0 for cash and
        // wallet-only orders.
        paymentDetails.setResponse(responseTransaction);
        paymentDetails.setIsPaymentFromWallet(isPaymentFromWallet);
        paymentDetails.setPaymentGateway("1");

        return paymentDetails;
    }

    /**
     * Uses the address text on screen and the current coordinates. The stored contact number fills
     * both the main and the alternate contact.
     */
    private DeliveryDetails addDeliveryDetails() {
        DeliveryDetails deliveryDetails = new DeliveryDetails();
        deliveryDetails.setDeliverTime("");
        deliveryDetails.setDeliveryAddress(tvAddressDetails.getText().toString());
        deliveryDetails.setEstimatedTime(estimatedTime);
        deliveryDetails.setRecieverAlternateContact(pref.getContactNumber());
        deliveryDetails.setRecieverEmail(pref.getCustomerEmail());
        deliveryDetails.setRecieverName(pref.getCustomerName());
        // Double.valueOf throws if the coordinates are not numeric text.
        deliveryDetails.setDeliveryLat(Double.valueOf(mlat));
        deliveryDetails.setDeliveryLong(Double.valueOf(mlong));
        deliveryDetails.setRecieverContact(pref.getContactNumber());
        return deliveryDetails;
    }

    private void callAddOrderApi(ArrayList<Order> orderArrayList, PaymentDetails paymentDetails, DeliveryDetails deliveryDetails) { /* Send the add-order request */
        // The dialog stays up on success until the delayed runnable below dismisses it.
        progressDialog.show();
        RequestAddOrderShop request = new RequestAddOrderShop();
        request.setUserId(pref.getUserId());
        request.setOrderType("1");
        request.setDeliveryDetails(deliveryDetails);
        // The free-text comment from the footer goes with the order as typed.
        request.setComment(etComment.getText().toString());
        request.setPaymentDetails(paymentDetails);
        request.setOrders(orderArrayList);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderAddEat> response = apiInterface.getAllOrderShop(request);
        response.enqueue(new Callback<ResponseOrderAddEat>() {
            @Override
            public void onResponse(Call<ResponseOrderAddEat> call, Response<ResponseOrderAddEat> response) {
                Log.e("respone", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                if (response.body() == null) {
                    progressDialog.dismiss();
                    DialogUtils.showOkDialogWithDismiss(mContext, response.message() + "");
                    return;
                }
                // On success the order id is kept for the history screen. The cart is cleared only
                // after the three-second delay, just before the confirmation dialog.
                if (response.body().getStatus()) {
                    String msg = response.body().getMessage();
                    orderId = response.body().getOrderId();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            RealmController.getInstance().clearShopCart();
                            DialogUtils.showOkWithoutDismissDialog(mContext, msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog dialog = (Dialog) view.getTag();
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, OrderDetailsHistoryShopActivity.class);
                                    intent.putExtra("come_from_order", true);
                                    intent.putExtra("order_id", orderId);
                                    // Clearing the task opens the history screen as a fresh stack,
                                    // so Back cannot return to this checkout.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            });
                        }
                    }, 3000);

                } else {
                    // A server refusal leaves the cart as it is, so the user can try again.
                    progressDialog.dismiss();
                    DialogUtils.showOkDialog(mContext, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<ResponseOrderAddEat> call, Throwable t) {
                // A network failure also leaves the cart in place and shows the throwable's
                // message.
                progressDialog.dismiss();
                DialogUtils.showOkDialogWithDismiss(mContext, t.getMessage() + "");
            }
        });
    }

    @Override
    public void onCancel(boolean isCancelled) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showPaymentMode() {
        // The first listener sets mode 1 (Rave) and the second sets mode 2 (card form then
        // Paystack). Both create an online transaction first, and the gateway only starts from its
        // reply.
        DialogUtils.selectCardPaymentDialog(this, (view) -> {
            Dialog dialog = (Dialog) view.getTag();
            dialog.dismiss();
            paymentModeType = 1;
            Log.e("paymentModeType ", "" + paymentModeType);
            getTransactionDetails();
        }, (view) -> {
            Dialog dialog = (Dialog) view.getTag();
            dialog.dismiss();
            paymentModeType = 2;
            Log.e("paymentModeType ", "" + paymentModeType);
            getTransactionDetails();
        });
    }


    private void addCardInfoByPaystack(Card mCard) {
        // Copies number, expiry and CVC into the Paystack card type. An invalid card only shows a
        // toast, and no charge is attempted.
        co.paystack.android.model.Card card = new co.paystack.android.model.Card(mCard.getNumber(), mCard.getExpMonth(), mCard.getExpYear(), mCard.getCVC());
        if (card.isValid()) {
            paystackPayment(card);
        } else {
            Toast.makeText(mContext, "not valid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Charges the card through Paystack.
     */
    private void paystackPayment(co.paystack.android.model.Card card) {
        // Charges in NGN using the access code and public key from the transaction reply. The
        // (int) cast drops any fraction, so 1500.75 is charged as 1500.
        Charge charge = new Charge();
        charge.setCard(card);
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        charge.setAmount((int) amountToRave);
        charge.setEmail(new SharedPref().getCustomerEmail());
        charge.setAccessCode(accessCode);
        PaystackSdk.setPublicKey(publishKey);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                // The reference replaces any earlier stored response. The order is then placed
                // with type "2", status "2", the current wallet flag and transId.
                String reference = transaction.getReference();
                response = reference;
                Log.e("Paystack_success", "reference " + response);
                getAllOrderListItems("2",isPaymentFromWallet,"2",transId);
                Toast.makeText(OrderDetailShopActivity.this, "Successfully  Paid " , Toast.LENGTH_SHORT).show();
            }

            @Override
            public void beforeValidate(Transaction transaction) {
                Log.e("Paystack_success", transaction.toString());
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                // A failed charge only shows the error; no order is placed and the cart stays.
                Toast.makeText(OrderDetailShopActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void ravePayment() {
        List<Meta> metaList = new ArrayList<>();
        // Adds the Rave escrow meta flag with the value "1".
        metaList.add(new Meta("rave_escrow_tx", "1"));

        // Uses amountToRave, the customer's name and email from prefs, and the keys and reference
        // from the transaction reply. onStagingEnv receives the flipped flag from onResponse. The
        // outcome comes back through onActivityResult and is checked against RavePayActivity's
        // result codes.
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

    private void setWalletData() {
        // The wallet radio and balance show only for a positive stored balance; zero or less hides
        // both.
        if (Double.parseDouble(new SharedPref().getWalletAmount()) > 0) {
            rbWallet.setVisibility(View.VISIBLE);
            tvWalletAmount.setVisibility(View.VISIBLE);
        } else {
            rbWallet.setVisibility(View.GONE);
            tvWalletAmount.setVisibility(View.GONE);
        }

    }

}
