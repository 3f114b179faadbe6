/*
 * Runs the checkout screen for a food order. It reads the total and the estimated delivery time
 * from the launching intent, and the pay button branches on the selected radio button. Card
 * payment first posts to the server for transaction keys (request 39), then passes them to the
 * Rave checkout UI. That result returns through onActivityResult, where success uploads the raw
 * response (request 38) and places the order. Cash on delivery places the order at once. Placing
 * an order rebuilds per-restaurant orders from the Realm cart, adds payment and delivery details
 * and posts them with Retrofit. On success the user can go on to the feedback screen.
 */
package com.jalledex.customer.marketPlace.eat.activity;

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
import com.jalledex.customer.marketPlace.eat.model.OrderItem;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Addon;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.DeliveryDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Order;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.PaymentDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.RequestAddOrderEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat.ResponseOrderAddEat;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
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
 * Acts as the HttpConnector listener for both of its own requests, so onResponse receives the
 * replies to request 39 and request 38 and tells them apart by requestType.
 */
public class PaymentEatActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_pay_now)
    RelativeLayout rlPayNow;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_amount_price)
    TextView tvTotalAmountPrice;
    @BindView(R.id.rb_cash_on_delivery)
    RadioButton rbCashOnDelivery;
    @BindView(R.id.rb_card_payment)
    RadioButton rbCardPayment;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    Context context;
    String text = "Payment";
    //Flutterwave
    private String publishKey;
    private String secretKey;
    private String transKey;
    String encryptionKey = "";
    private boolean isProduction;
    /**
     * Holds the last Rave result string so that uploadTransactionResponse can post it without
     * taking a parameter.
     */
    private String response;
    private String mTransId;
    private WhiteProgressDialog progressDialog;
    /**
     * Sent with the transaction request; nothing in this class assigns it after this initialiser,
     * so it is always sent as 0.
     */
    private int paymentModeType = 0;

    SharedPref sharedPref;

    /**
     * Rebuilt from scratch on every getOrderList call, so a second call replaces the orders rather
     * than adding to them.
     */
    ArrayList<Order> orderArrayList;

    Boolean checkedWallet;
    int totalAmount;
    String estimatedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_eat);
        ButterKnife.bind(this);
        context = this;
        sharedPref = new SharedPref();
        // getExtras() must be non-null, so this activity must be started with these extras. A
        // missing total_amount falls back to 0.
        checkedWallet = getIntent().getExtras().getBoolean("checked_wallet_amount");
        totalAmount = getIntent().getExtras().getInt("total_amount", 0);
        estimatedTime = getIntent().getExtras().getString("estimate_deliver_time");

        progressDialog = new WhiteProgressDialog(context, 0);
        // String.replace wraps each "ment" in a black font tag, and Html.fromHtml renders that
        // markup, so only that part of the title is black.
        String replaceString = text.replace("ment", "<font color='#000000'>ment</font>");
        tvTitle.setText(Html.fromHtml(replaceString));
        // The displayed total comes from SharedPref. The card charge in onResponse uses the
        // intent's total_amount instead, so the two can differ if the caller passes different
        // values.
        tvTotalAmountPrice.setText("₦ " + sharedPref.getTotalAmount());

        // The listener is empty; the selection is read from rgPayment only when the pay button is
        // clicked.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });


    }

    /**
     * Starts the card flow. The reply arrives asynchronously in onResponse with request type 39,
     * which then launches the Rave UI.
     */
    private void getTransactionDetails() {

        Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        // The 39 passed here is the request code that onResponse matches. The body carries the
        // integer total as a string and paymentModeType as a string.
        connector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney(String.valueOf(totalAmount), "" + paymentModeType), null, 1, true);
    }

    @Override
    public void onResponse(int requestType, int statusCode, String response) throws JSONException {
        Log.e("response", "requestType " + requestType);
        JsonParser jsonParser = new JsonParser(this);
        if (requestType == 39 && jsonParser.checkStatus(response)) {
            // getResponseJson is read only after checkStatus has succeeded on the same parser.
            JSONObject object = jsonParser.getResponseJson();
            publishKey = object.optString("public_key");
            secretKey = object.optString("secret_key");
            transKey = object.optString("txRef");
            encryptionKey = object.optString("encryption_key");
            isProduction = object.optBoolean("isProduction");
            // Inverted so it can be passed directly as the staging flag
            if (isProduction) {
                isProduction = false;
            } else {
                isProduction = true;
            }
            // The int total goes through its string form to a Double, for example 2500 becomes
            // "2500" and then 2500.0, because setAmount takes a decimal amount.
            Double amount = Double.parseDouble(String.valueOf(totalAmount));
            // Builds the Rave checkout for Nigerian naira with the customer's name and email from
            // SharedPref and the keys from the server reply. initialize() opens the Rave screen,
            // and its outcome comes back through onActivityResult.
            new RaveUiManager(this).setAmount(amount).setCountry("NG").setCurrency("NGN")
                    .setEmail(new SharedPref().getCustomerEmail())
                    .setfName(new SharedPref().getCustomerName())
                    .setlName(new SharedPref().getLastName())
                    .setNarration("dksf")
                    .setPublicKey(publishKey).setEncryptionKey(encryptionKey).setTxRef(transKey)
                    .acceptAccountPayments(true)
                    .acceptCardPayments(true)
                    .onStagingEnv(isProduction)
                    .initialize();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        Log.e("public key", "" + publishKey);

        // 4199 is the Rave payment request code
        if (requestCode == 4199 && data != null) {
            // The Rave result string is kept in a field before the branch, because the success
            // path uploads it.
            String message = data.getStringExtra("response");
            response = message;
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                // The upload and the order placement are both started without waiting for each
                // other. The OK dialog then closes this activity whatever those requests return.
                uploadTransactionResponse();
                getOrderList();
                DialogUtils.showOkDialog(context, "Successfully  Paid", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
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
     * Posts the stored Rave result with request code 38. onResponse takes no action for that code.
     */
    private void uploadTransactionResponse() {
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        connector.executeAsyncTask("Utility/Payment/addTowallet", 38, "post", false, HTTPRequest.uploadTransactionResponse(response), null, 1, true);

    }

    /**
     * Cancellation reported by HttpConnector is ignored.
     */
    @Override
    public void onCancel(boolean cancel) {

    }


    /**
     * ButterKnife routes the four listed views here. The radio buttons reach no case of their own,
     * so clicking them only changes the group's selection.
     */
    @OnClick({R.id.rl_pay_now, R.id.rb_cash_on_delivery, R.id.rb_card_payment, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_now:
                // getCheckedRadioButtonId returns -1 when nothing is selected, which matches
                // neither id and leads to the prompt dialog.
                if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                    getTransactionDetails();
                } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {
                    getOrderList();
                } else {
                    com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(context, "Please select any payment type");
                }
                break;
            // Applies the same selection rule as the pay-now layout.
            case R.id.tv_pay_now:
                if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                    getTransactionDetails();
                } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {
                    getOrderList();
                } else {
                    com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(context, "Please select any payment type");
                }

                break;

        }
    }

    /**
     * Groups cart products from Realm by restaurant, but only consecutive runs count. For cart
     * products from A, A, B, A the result is three groups: A (2 items), B and A.
     */
    private void getOrderList() {
        // restaurantId starts empty, so the first product opens the first group.
        String restaurantId = "";
        OrderItem orderItem = null;
        List<OrderItem> dataInAdet = new ArrayList<>();
        ArrayList<Product> orderlist = RealmController.getInstance().getOrderListRealm();
        for (int i = 0; i < orderlist.size(); i++) {
            Product ordeItem = orderlist.get(i);
            if (!restaurantId.equalsIgnoreCase(ordeItem.getRestaurantId())) {
                // A finished group is appended only when a different restaurant begins. That is
                // why the last group needs its own append after the loop.
                if (orderItem != null) {
                    dataInAdet.add(orderItem);
                }
                orderItem = new OrderItem();
                orderItem.setRestaurantId(ordeItem.getRestaurantId());
                orderItem.setRestaurantName(ordeItem.getRestaurantName());
                orderItem.setPrice(ordeItem.getPriceWithAddons());
                orderItem.getMenuDetails().add(ordeItem);
                restaurantId = ordeItem.getRestaurantId();

            } else {

                orderItem.getMenuDetails().add(ordeItem);
                // setPrice replaces the group's price on each product, so a group keeps the price
                // of its last product rather than a sum.
                orderItem.setPrice(ordeItem.getPriceWithAddons());
                restaurantId = ordeItem.getRestaurantId();
            }
        }
        // Appends the final group, which the loop never flushes itself.
        dataInAdet.add(orderItem);


        ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product> productList;
        orderArrayList = new ArrayList<>();
        for (int j = 0; j < dataInAdet.size(); j++) {
            ArrayList<Product> productsArrayList = dataInAdet.get(j).getMenuDetails();
            productList = new ArrayList<>();
            Order order = new Order();
            order.setShopId(dataInAdet.get(j).getRestaurantId());
            // Each grouped product becomes one request Product. Quantity, total price, product id
            // and menu id are converted to strings.
            for (int m = 0; m < productsArrayList.size(); m++) {
                com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product product = new com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product();
                List<AddOnTypeTable> addOnTypeTables = productsArrayList.get(m).getAddOnTypeTables();
                product.setProductQuantity(String.valueOf(productsArrayList.get(m).getOrderQuantity()));
                product.setTotalProductPrice(String.valueOf(productsArrayList.get(m).getTotalPriceWithAddons()));
                product.setProductId(String.valueOf(productsArrayList.get(m).getProductId()));
                product.setMenuId(String.valueOf(productsArrayList.get(m).getMenuId()));
                product.setProductUnitPrice(productsArrayList.get(m).getPrice());


                productList.add(product);
                ArrayList<Addon> addonList = new ArrayList<>();
                if (addOnTypeTables != null && addOnTypeTables.size() != 0) {
                    for (int k = 0; k < addOnTypeTables.size(); k++) {
                        Addon addon = new Addon();
                        // The local names are crossed, but each getter still feeds the setter of
                        // the same field: type name to addonTypeName, name to addonName.
                        String addOnName = addOnTypeTables.get(k).getAddOnTypeName();
                        String addOnTypeName = addOnTypeTables.get(k).getAddOnName();
                        String addOnTypePrice = addOnTypeTables.get(k).getAddOnPrice();
                        addon.setAddonTypeName(addOnName);
                        addon.setAddonName(addOnTypeName);
                        addon.setAddonPrice(addOnTypePrice);
                        addon.setProductId(productsArrayList.get(m).getProductId());
                        addonList.add(addon);
                    }

                }
                // The addon list is always set, so a product without addons gets an empty list
                // rather than null.
                product.setAddons(addonList);
                // This is set on every pass with the same growing list, so each order ends up
                // holding all of its restaurant's products.
                order.setProducts(productList);
            }
            orderArrayList.add(order);

        }
        PaymentDetails paymentDetails = addPaymentDetails();
        DeliveryDetails deliveryDetails = addDeliveryDetails();
        callAddOrderApi(orderArrayList, paymentDetails, deliveryDetails);

    }

    /**
     * The three amount fields (amountPaid, finalAmount, totalAmount) come from the SharedPref
     * total. Every other field is set to a fixed value here.
     */
    private PaymentDetails addPaymentDetails() {

        PaymentDetails paymentDetails = new PaymentDetails();
        paymentDetails.setAdditionalCharges(0);
        paymentDetails.setAmountPaid(String.valueOf(sharedPref.getTotalAmount()));
        paymentDetails.setCard("");
        paymentDetails.setCash("3");
        paymentDetails.setDeliveryCharges(2);
        paymentDetails.setDiscountName("2");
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
     * The deliver time is a fixed value, and the estimated time is the intent extra. The same
     * SharedPref contact number fills both the primary and the alternate receiver contact.
     */
    private DeliveryDetails addDeliveryDetails() {
        DeliveryDetails deliveryDetails = new DeliveryDetails();
        deliveryDetails.setDeliverTime("08:30:00");
        deliveryDetails.setDeliveryAddress(sharedPref.getCurrentAddress());
        deliveryDetails.setEstimatedTime(estimatedTime);
        deliveryDetails.setRecieverAlternateContact(sharedPref.getContactNumber());
        deliveryDetails.setRecieverEmail(sharedPref.getCustomerEmail());
        deliveryDetails.setRecieverName(sharedPref.getCustomerName());
        deliveryDetails.setRecieverContact(sharedPref.getContactNumber());
        return deliveryDetails;
    }

    private void callAddOrderApi(ArrayList<Order> orderArrayList, PaymentDetails paymentDetails, DeliveryDetails deliveryDetails) {
        // Shown before the request starts and dismissed in both callbacks, so the dialog closes
        // whether the call succeeds or fails.
        progressDialog.show();
        RequestAddOrderEat requestAddOrderEat = new RequestAddOrderEat();
        requestAddOrderEat.setUserId(sharedPref.getUserId());
        requestAddOrderEat.setOrderType("2");
        requestAddOrderEat.setDeliveryDetails(deliveryDetails);
        requestAddOrderEat.setPaymentDetails(paymentDetails);
        requestAddOrderEat.setOrders(orderArrayList);

        // enqueue runs the call in the background. Retrofit delivers the callbacks on the Android
        // main thread, so they can touch views directly.
        Call<ResponseOrderAddEat> call = ApiClient.getClient().create(ApiInterface.class)
                .getResponseOrderEat(requestAddOrderEat);
        call.enqueue(new Callback<ResponseOrderAddEat>() {
            @Override
            public void onResponse(Call<ResponseOrderAddEat> call, Response<ResponseOrderAddEat> response) {
                progressDialog.dismiss();
                Log.e("respone", response.message() + "==" + response.body() + "===" + response.code());

                // body() is null for non-2xx replies or unreadable bodies, so it is checked before
                // getStatus. A false status takes the same toast path as a failure.
                if (response.body() != null && response.body().getStatus()) {
                    String message = response.body().getMessage();

                    DialogUtils.showOkDialog(context, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the feedback screen and then dismisses the dialog, which is
                            // read from the clicked view's tag. This requires the button that
                            // DialogUtils passes in to carry its Dialog as the tag.
                            Intent feedbackI = new Intent(context, FeedbackEatActivity.class);
                            startActivity(feedbackI);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                } else {
                    Toast.makeText(context, "Unable to place order", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderAddEat> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Unable to place order", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
