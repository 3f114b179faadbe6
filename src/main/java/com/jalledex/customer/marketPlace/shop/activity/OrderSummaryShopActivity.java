/*
 * Runs the checkout payment screen for the shop cart. It reads the cart total and a wallet flag
 * from the launching intent, shows the subtotal, wallet and order totals, and lets the user pay by
 * card or cash on delivery. For card payment, a transaction request (tag 39) is posted through
 * HttpConnector. onResponse takes the returned keys and opens the Rave payment UI, and
 * onActivityResult then uploads the payment result (tag 38) and places the order. For cash on
 * delivery, the order is placed at once. Placing an order groups the stored Realm cart by shop
 * into Order objects, adds payment and delivery details from SharedPref, and sends them through
 * Retrofit.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.DeliveryDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.PaymentDetails;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat.ResponseOrderAddEat;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;
import com.jalledex.customer.marketPlace.shop.shopModel.ShopOrderItem;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Order;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Product;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.RequestAddOrderShop;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.Variant;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.VariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HttpResponseListener so that each HttpConnector task started here reports back
 * through onResponse and onCancel.
 */
public class OrderSummaryShopActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_total_amount)
    TextView tvSubTotalAmount;
    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.rl_pay_now)
    RelativeLayout rlPayNow;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.rb_cash_on_delivery)
    RadioButton rbCashOnDelivery;
    @BindView(R.id.rb_card_payment)
    RadioButton rbCardPayment;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    Context context;
    /**
     * Set from the "checked_wallet_amount" extra; the primitive from getBoolean is auto-boxed, and
     * false is used when the extra is absent.
     */
    Boolean checkedWallet;
    /**
     * Source text for the title; onCreate wraps its "ment" part in a black font tag.
     */
    String text = "Payment";
    /**
     * Filled by onResponse from a successful tag 39 reply and then handed to RaveUiManager.
     */
    private String secretKey, transKey, publishKey;
    String encryptionKey = "";
    /**
     * Holds the value passed to onStagingEnv, so it is the opposite of the server's isProduction
     * field.
     */
    private boolean isProduction;
    /**
     * Cart total from the "total_amount" extra, 0 when absent; it is shown on screen and sent as
     * the payment amount.
     */
    int totalAmount;
    /**
     * Set only by walletDeductionAmount, to the absolute difference between the wallet balance and
     * totalAmount.
     */
    double walletAmount;
    private String mTransId;
    private WhiteProgressDialog progressDialog;
    /**
     * Never reassigned in this class, so the transaction request always sends "0".
     */
    private int paymentModeType = 0;
    /**
     * Rebuilt from scratch each time getAllOrderListItems runs.
     */
    ArrayList<Order> orderArrayList;
    SharedPref sharedPref;
    String estimatedTime;
    /**
     * Raw payment result text stored by onActivityResult; uploadTransactionResponse reads it, so
     * it must be set before that call.
     */
    private String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary_shop);
        ButterKnife.bind(this);
        context = this;
        sharedPref = new SharedPref();
        // For "Payment" this gives "Pay<font color='#000000'>ment</font>", which Html.fromHtml
        // renders with only the suffix tinted.
        String htmlString = text.replace("ment", "<font color='#000000'>" + "ment" + "</font>");
        tvTitle.setText(Html.fromHtml(htmlString));
        progressDialog = new WhiteProgressDialog(context, 0);
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        checkedWallet = getIntent().getExtras().getBoolean("checked_wallet_amount");
        totalAmount = getIntent().getExtras().getInt("total_amount", 0);
        Log.e("amount", "" + totalAmount + checkedWallet);

        // Both branches show the plain subtotal; only the wallet branch recomputes the other two
        // figures.
        if (checkedWallet) {
            tvSubTotalAmount.setText("₦ " + totalAmount);
            walletDeductionAmount();
        } else {
            tvSubTotalAmount.setText("₦ " + totalAmount);
            tvOrderTotalAmount.setText("₦ " + totalAmount);
            tvWalletAmount.setText("₦ " + sharedPref.getWalletAmount());
        }

        // The listener body is empty; the payment choice is read from the group only when a pay
        // view is clicked.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
    }

    /**
     * Splits the stored wallet balance against totalAmount. Double.parseDouble throws
     * NumberFormatException if the stored wallet value is not numeric.
     */
    private void walletDeductionAmount() {
        double walletAmountStr = Double.parseDouble(sharedPref.getWalletAmount());
        // Example: wallet 300 and total 1000 gives |-(1000 - 300)| = 700.0 shown as the order
        // total, with the wallet shown as 0.
        if (walletAmountStr < totalAmount) {
            walletAmount = Math.abs(-(totalAmount - (walletAmountStr)));
            tvOrderTotalAmount.setText("₦ " + walletAmount);
            tvWalletAmount.setText("₦ " + 0);
        } else if (walletAmountStr > totalAmount) {
            walletAmount = Math.abs(-(totalAmount - walletAmountStr));
            tvOrderTotalAmount.setText("₦ " + 0);
            tvWalletAmount.setText("₦ " + walletAmount);
        } else if (walletAmountStr == totalAmount) {
            tvOrderTotalAmount.setText("₦ " + 0);
            tvWalletAmount.setText("₦ " + 0);
        }
    }

    /**
     * The title and the two radio buttons are bound here but have no case below, so clicking them
     * does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.rl_pay_now, R.id.tv_pay_now,R.id.rb_cash_on_delivery,R.id.rb_card_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_now:

                // getCheckedRadioButtonId returns -1 when nothing is selected, which falls through
                // to the prompt dialog.
                if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                    getTransactionDetails();
                } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {
                    getAllOrderListItems();
                } else {
                    DialogUtils.showOkDialog(context, "Please select any payment type");
                }
                break;
            // Behaves the same as rl_pay_now, so either the row or its label starts payment.
            case R.id.tv_pay_now:

                if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                    getTransactionDetails();
                } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {//cash on delivery
                    getAllOrderListItems();
                } else {
                    DialogUtils.showOkDialog(context, "Please select any payment type");
                }
                break;
        }
    }

    /**
     * Starts the card flow. The reply arrives asynchronously in onResponse with slag 39, and the
     * Rave UI opens only from there.
     */
    private void getTransactionDetails() {
        Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");

        HttpConnector httpConnectors = new HttpConnector(this, null, com.jalledex.customer.utils.DialogUtils.createProgressDialog(this, 0));
        httpConnectors.setHttpResponseListener(this);
        // Sends totalAmount and paymentModeType as strings; 39 is the tag that onResponse checks
        // to recognise this reply.
        httpConnectors.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney(String.valueOf(totalAmount), "" + paymentModeType), null, 1, true);
    }

    /**
     * Shared callback for every HttpConnector task in this activity. Only a tag 39 reply whose
     * status check passes is acted on; other tags, including 38 from uploadTransactionResponse,
     * are ignored.
     */
    @Override
    public void onResponse(int slag, int serverSlag, String response) throws JSONException {

        Log.e("response", "slag " + slag);
        JsonParser jsonParser = new JsonParser(this);
        if (slag == 39 && jsonParser.checkStatus(response)) {
            JSONObject jsonData = jsonParser.getResponseJson();
            // optString and optBoolean return empty or false defaults for missing keys, so a
            // partial reply still reaches RaveUiManager.
            publishKey = jsonData.optString("public_key");
            secretKey = jsonData.optString("secret_key");
            transKey = jsonData.optString("txRef");
            encryptionKey = jsonData.optString("encryption_key");
            isProduction = jsonData.optBoolean("isProduction");
            // the flag is inverted because it is passed to onStagingEnv
            if (isProduction == true) {
                isProduction = false;
            } else {
                isProduction = true;
            }
            // Converts the int total to a Double through its string form, so 1500 becomes 1500.0.
            Double totalCart = Double.parseDouble(String.valueOf(totalAmount));
            // initialize() opens the Rave payment activity, and its result comes back through
            // onActivityResult.
            new RaveUiManager(this)
                    .setAmount(totalCart)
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


    /**
     * Posts the stored payment result text with tag 38; the reply reaches onResponse, where
     * nothing is done with it.
     */
    private void uploadTransactionResponse() {
        HttpConnector httpConnector = new HttpConnector(this, null, com.jalledex.customer.utils.DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("Utility/Payment/addTowallet", 38, "post", false, HTTPRequest.uploadTransactionResponse(response), null, 1, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("public key", "" + publishKey);
        // Only request code 4199 with non-null data is handled; any other result is ignored.
        if (requestCode == 4199 && data != null) {
            String message = data.getStringExtra("response");
            response = message;
            // The upload and the order placement are both asynchronous and are started back to
            // back, with nothing ordering their completion.
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                uploadTransactionResponse();
                getAllOrderListItems();
                // This dialog is shown right away, before either network call finishes; its button
                // dismisses the Dialog stored in the view's tag.
                com.jalledex.customer.utils.DialogUtils.showOkDialog(context, "Successfully  Paid", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                    }
                });
                Log.e("rave", message + "=====");
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.e("error", message);
                Toast.makeText(this, "Wrong pin entered", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Log.e("cancel", message);
                Toast.makeText(this, "CANCELLED " + message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Builds the order payload from the Realm cart and sends it. Card payment reaches this after a
     * successful payment, and cash on delivery reaches it directly.
     */
    private void getAllOrderListItems() {
        ArrayList<ShopOrderItem> shopOrderItems = new ArrayList<>();
        ArrayList<ShopProduct> shopOrderListRealm = RealmController.getInstance().getShopOrderListRealm();
        ShopOrderItem futureShopOrderMenuItem = null;
        String futureRestaurantId = "";
        // group consecutive cart items by shop
        for (int i = 0; i < shopOrderListRealm.size(); i++) {
            ShopProduct orderMenuItem = shopOrderListRealm.get(i);
            if (!futureRestaurantId.equalsIgnoreCase(orderMenuItem.getShopId())) {
                if (futureShopOrderMenuItem != null) {
                    shopOrderItems.add(futureShopOrderMenuItem);
                }
                futureShopOrderMenuItem = new ShopOrderItem();
                futureShopOrderMenuItem.setRestaurantId(orderMenuItem.getShopId());
                futureShopOrderMenuItem.setRestaurantName(orderMenuItem.getShopName());
                // The group price is overwritten by each later item, so it ends up holding the
                // last item's unit price.
                futureShopOrderMenuItem.setPrice(orderMenuItem.getPrice());
                futureShopOrderMenuItem.getMenuDetails().add(orderMenuItem);
                futureRestaurantId = orderMenuItem.getShopId();
            } else {
                futureShopOrderMenuItem.getMenuDetails().add(orderMenuItem);
                futureShopOrderMenuItem.setPrice(orderMenuItem.getPrice());
                futureRestaurantId = (orderMenuItem.getShopId());
            }
        }
        // Adds the group still open when the loop ends, since groups are otherwise added only when
        // the shop changes.
        shopOrderItems.add(futureShopOrderMenuItem);
        orderArrayList = new ArrayList<Order>();
        // Each shop group becomes one Order carrying its shop id and products.
        for (int index = 0; index < shopOrderItems.size(); index++) {
            ArrayList<ShopProduct> shopMenuDetailsModel = shopOrderItems.get(index).getMenuDetails();
            ArrayList<Product> productArrayList = new ArrayList<>();
            Order order = new Order();
            order.setShopId(shopOrderItems.get(index).getRestaurantId());

            for (int i = 0; i < shopMenuDetailsModel.size(); i++) {
                String variantId;
                Product product = new Product();
                List<ProductVariantTable> orderMenuVariantCheck = shopMenuDetailsModel.get(i).getVariantTables();
                // Quantity, prices, ids and SKU are all sent as strings built with String.valueOf.
                product.setProductQuantity(String.valueOf(shopMenuDetailsModel.get(i).getOrderQuantity()));
                product.setTotalProductPrice(String.valueOf(shopMenuDetailsModel.get(i).getPriceWithQuantity()));
                product.setProductId(String.valueOf(shopMenuDetailsModel.get(i).getProductId()));
                product.setMenuId(String.valueOf(shopMenuDetailsModel.get(i).getMenuId()));
                product.setProductUnitPrice(String.valueOf(shopMenuDetailsModel.get(i).getPrice()));
                product.setSku(String.valueOf(shopMenuDetailsModel.get(i).getSku()));
                productArrayList.add(product);

                ArrayList<Variant> productVariantArrayList = new ArrayList<>();
                ArrayList<VariantOption> productVariantOptionArrayList = new ArrayList<>();

                // Each variant row yields one Variant and one VariantOption at the same index in
                // two parallel lists.
                if (orderMenuVariantCheck != null && orderMenuVariantCheck.size() != 0) {
                    for (int j = 0; j < orderMenuVariantCheck.size(); j++) {

                        Variant productVariant = new Variant();
                        String variantName = orderMenuVariantCheck.get(j).getProductVariantName();
                        variantId = String.valueOf(orderMenuVariantCheck.get(j).getProductId());
                        productVariant.setProductId(variantId);
                        productVariant.setVariantName(variantName);
                        productVariantArrayList.add(productVariant);

                        VariantOption productVariantOption = new VariantOption();
                        String variantOptionName = orderMenuVariantCheck.get(j).getVariantOptionName();
                        String productVariantOptionId = String.valueOf(orderMenuVariantCheck.get(j).getProductVariantOptionId());
                        productVariantOption.setProductId(productVariantOptionId);
                        productVariantOption.setVariantOptionName(variantOptionName);
                        productVariantOptionArrayList.add(productVariantOption);
                    }
                }
                // Setting the lists after add() is enough because the product object already in
                // the list is the one being modified.
                product.setVariantOptions(productVariantOptionArrayList);
                product.setVariants(productVariantArrayList);
                order.setProducts(productArrayList);
            }
            orderArrayList.add(order);
        }
        // Payment and delivery details are built once and shared by every order in the request.
        PaymentDetails paymentDetails = addPaymentDetails();
        DeliveryDetails deliveryDetails = addDeliveryDetails();
        callAddOrderApi(orderArrayList, paymentDetails, deliveryDetails);
    }

    /**
     * The amount, final-amount and total fields come from the stored total in SharedPref. All
     * other fields are fixed values that do not depend on the chosen payment method.
     */
    private PaymentDetails addPaymentDetails() {
        PaymentDetails paymentDetails = new PaymentDetails();
        paymentDetails.setAdditionalCharges(0);
        paymentDetails.setAmountPaid(String.valueOf(sharedPref.getTotalAmount()));
        paymentDetails.setCard("");
        paymentDetails.setCash("3");
        paymentDetails.setDeliveryCharges(2);
        paymentDetails.setDiscountName("");
        paymentDetails.setExtraPay("1");
        paymentDetails.setOrderAmount("2");
        paymentDetails.setWallet("100");
        paymentDetails.setFinalAmount(String.valueOf(sharedPref.getTotalAmount()));
        paymentDetails.setRefundAmount("2");
        paymentDetails.setJalledexComission("0");
        paymentDetails.setTotalAmount(String.valueOf(sharedPref.getTotalAmount()));
        paymentDetails.setPaymentType("1");
        paymentDetails.setPaymentStatus("1");
        paymentDetails.setIsPaymentFromWallet(100);
        return paymentDetails;
    }

    /**
     * The delivery and estimated times are fixed strings. The stored contact number fills both the
     * main and alternate contact fields.
     */
    private DeliveryDetails addDeliveryDetails() {
        DeliveryDetails deliveryDetails = new DeliveryDetails();
        deliveryDetails.setDeliverTime("08:30:00");
        deliveryDetails.setDeliveryAddress(sharedPref.getCurrentAddress());
        deliveryDetails.setEstimatedTime("1.0:00");
        deliveryDetails.setRecieverAlternateContact(sharedPref.getContactNumber());
        deliveryDetails.setRecieverEmail(sharedPref.getCustomerEmail());
        deliveryDetails.setRecieverName(sharedPref.getCustomerName());
        deliveryDetails.setRecieverContact(sharedPref.getContactNumber());
        // Double.valueOf throws if the stored shop latitude or longitude is null or not numeric.
        deliveryDetails.setDeliveryLat(Double.valueOf(sharedPref.getLatShop()));
        deliveryDetails.setDeliveryLong(Double.valueOf(sharedPref.getLongShop()));

        return deliveryDetails;
    }

    /**
     * Shows the progress dialog, then sends all orders in one Retrofit request with order type
     * "1". Both callbacks dismiss the dialog before reporting the outcome.
     */
    private void callAddOrderApi(ArrayList<Order> orderArrayList, PaymentDetails paymentDetails, DeliveryDetails deliveryDetails) {
        progressDialog.show();
        RequestAddOrderShop requestAddOrderShop = new RequestAddOrderShop();
        requestAddOrderShop.setUserId(sharedPref.getUserId());
        requestAddOrderShop.setOrderType("1");
        requestAddOrderShop.setDeliveryDetails(deliveryDetails);
        requestAddOrderShop.setPaymentDetails(paymentDetails);
        requestAddOrderShop.setOrders(orderArrayList);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderAddEat> call = apiInterface.getAllOrderShop(requestAddOrderShop);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, so the dialogs can be shown directly.
        call.enqueue(new Callback<ResponseOrderAddEat>() {
            @Override
            public void onResponse(Call<ResponseOrderAddEat> call, Response<ResponseOrderAddEat> response) {
                progressDialog.dismiss();
                Log.e("respone", response.message() + "==" + response.body() + "===" + response.code());
                // Success needs both a parsed body and a true status; an HTTP error leaves body()
                // null and falls to the failure dialog.
                if (response.body() != null && response.body().getStatus()) {
                    String message = response.body().getMessage();
                    com.jalledex.customer.utils.DialogUtils.showOkDialog(context, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the feedback screen only after the user confirms the success
                            // dialog; this activity stays on the back stack.
                            Intent intent = new Intent(context, FeedbackShopActivity.class);
                            startActivity(intent);
                            Dialog dialog = (Dialog) v.getTag(); // get the dialog from Tag and to dismiss it
                            dialog.dismiss();
                        }
                    });
                } else {
                    DialogUtils.showOkDialog(context, "Unable to place order, please try again");
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderAddEat> call, Throwable t) {
                progressDialog.dismiss();
                DialogUtils.showOkDialog(context, "Unable to place order, please try again");
            }
        });

    }

    /**
     * Left empty, so cancelling an HttpConnector task has no effect on this screen.
     */
    @Override
    public void onCancel(boolean requestCode) {

    }
}
