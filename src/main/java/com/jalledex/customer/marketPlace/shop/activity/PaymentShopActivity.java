/*
 * Runs the checkout screen for a shop cart. The order is placed directly for cash on delivery, or
 * after a card payment. A pay-now click reads the checked radio button. The card path asks the
 * server to create an online transaction and passes the returned keys to the Rave payment UI. A
 * successful payment result uploads the raw result and then places the order; the cash path places
 * the order at once. Placing an order reads the cart from Realm, groups it into per-shop orders,
 * attaches payment and delivery details and posts them with Retrofit, while HttpConnector replies
 * arrive in onResponse by request code.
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
 * Implementing HttpConnector.HttpResponseListener is what routes the replies of
 * getTransactionDetails and uploadTransactionResponse back into onResponse and onCancel.
 */
public class PaymentShopActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener {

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

    String text = "Payment";
    Context context;
    Boolean checkedWallet;
    SharedPref sharedPref;
    /**
     * Comes from the launching intent and is used only as the card transaction amount; the
     * displayed total and the payment details read sharedPref.getTotalAmount() instead.
     */
    int totalAmount;
    ArrayList<Order> orderArrayList;
    private String publishKey;
    private String transKey;
    private String secretKey;
    private String mTransId;
    String encryptionKey = "";
    /**
     * Holds the raw payment result string; onActivityResult stores it before calling
     * uploadTransactionResponse, which reads it, so that order must be kept.
     */
    private String response;
    private boolean isProduction;
    /**
     * Sent as a string in the create-transaction payload; nothing in this class reassigns it, so
     * the server always receives "0".
     */
    private int paymentModeType = 0;
    /**
     * Shown by callAddOrderApi and dismissed in both Retrofit callbacks, so every order request
     * pairs one show with one dismiss.
     */
    private com.jalledex.customer.utils.WhiteProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_shop);
        // Binding must come after setContentView, because the binder searches the window's views
        // for the annotated ids.
        ButterKnife.bind(this);
        context = PaymentShopActivity.this;

        sharedPref = new SharedPref();
        // getExtras() must return a bundle, so the launching intent has to carry extras or this
        // line throws; a missing total_amount key yields 0.
        checkedWallet = getIntent().getExtras().getBoolean("checked_wallet_amount");
        totalAmount = getIntent().getExtras().getInt("total_amount", 0);

        progressDialog = new com.jalledex.customer.utils.WhiteProgressDialog(context, 0);

        // Wraps "ment" in a black font tag, so "Payment" becomes "Pay" in the default colour
        // followed by a black "ment" once Html.fromHtml renders it.
        String color_text = "<font color='#000000'>" + "ment" + "</font>";
        String htmlString = text.replace("ment", color_text);
        tvTitle.setText(Html.fromHtml(htmlString));
        // Prefixes the naira sign, matching the NGN currency used for card payments.
        tvTotalAmountPrice.setText("\u20a6 " + sharedPref.getTotalAmount());

        // The listener does nothing; the selection is read only when a pay-now view is clicked.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
    }

    /**
     * Starts the card flow by posting the amount and payment mode; request code 39 is what
     * onResponse matches to launch the payment UI, so the two values must change together.
     */
    private void getTransactionDetails() {
        Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        String url = "Utility/Payment/createOnlineTransaction";
        String payload = HTTPRequest.onlineTransactionCreateJourney(totalAmount + "", paymentModeType + "");
        connector.executeAsyncTask(url, 39, "post", false, payload, null, 1, true);
    }

    @Override
    public void onResponse(int reqCode, int result, String response) throws JSONException {
        Log.e("response", "reqCode " + reqCode);
        JsonParser parser = new JsonParser(this);
        if (reqCode == 39 && parser.checkStatus(response)) {
            JSONObject jsonData = parser.getResponseJson();
            // The org.json opt getters return "" for a missing string key and false for a missing
            // boolean. A reply without isProduction therefore ends up calling onStagingEnv(true)
            // after the inversion below.
            publishKey = jsonData.optString("public_key");
            secretKey = jsonData.optString("secret_key");
            transKey = jsonData.optString("txRef");
            encryptionKey = jsonData.optString("encryption_key");
            isProduction = jsonData.optBoolean("isProduction");
            // Inverted here because the flag is passed to onStagingEnv below
            if (isProduction) {
                isProduction = false;
            } else {
                isProduction = true;
            }
            // Converts the whole-number total to the Double that setAmount takes, for example 1500
            // becomes 1500.0.
            Double amount = Double.parseDouble(String.valueOf(totalAmount));
            // initialize() opens the Rave payment screen; its outcome comes back later through
            // onActivityResult rather than through a return value.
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

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("public key", publishKey + "");
        if (requestCode == 4199 && data != null) {

            String result = data.getStringExtra("response");
            response = result;
            // On success the stored result is uploaded first, then the cart is turned into an
            // order. The "Successfully Paid" dialog appears at once, and the order dialog follows
            // when Retrofit answers.
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                uploadTransactionResponse();
                getOrderList();
                DialogUtils.showOkDialog(context, "Successfully  Paid", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((Dialog) view.getTag()).dismiss();
                    }
                });
                Log.e("rave", result + "=====");

            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.e("error", result);
                Toast.makeText(this, "Wrong pin entered", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Log.e("cancel", result);
                Toast.makeText(this, "CANCELLED " + result, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the stored Rave result under request code 38; it must run after response has been set
     * in onActivityResult.
     */
    private void uploadTransactionResponse() {
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        String url = "Utility/Payment/addTowallet";
        String payload = HTTPRequest.uploadTransactionResponse(response);
        connector.executeAsyncTask(url, 38, "post", false, payload, null, 1, true);
    }

    @OnClick({R.id.iv_back, R.id.rl_pay_now, R.id.tv_pay_now, R.id.rb_card_payment, R.id.rb_cash_on_delivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_now:
                if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                    getTransactionDetails();
                } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {
                    getOrderList();
                } else {
                    com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showOkDialog(context, "Please select any payment type");
                }
                break;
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
     * Both payment paths end here: the cart rows from Realm are grouped into per-shop orders and
     * the add-order request is sent.
     */
    private void getOrderList() {
        ArrayList<ShopOrderItem> mainListsArray = new ArrayList<>();

        ArrayList<ShopProduct> mainList = RealmController.getInstance().getShopOrderListRealm();
        String idCompare = "";
        ShopOrderItem sample = null;
        // Group consecutive cart products by shop
        for (int i = 0; i < mainList.size(); i++) {
            ShopProduct value = mainList.get(i);
            // The comparison ignores case and only looks at the previous row, so rows for shops A,
            // A, B, A give three groups, [A, A], [B] and [A], and therefore three orders.
            if (!idCompare.equalsIgnoreCase(value.getShopId())) {//its different
                if (sample != null) {
                    mainListsArray.add(sample);
                }
                sample = new ShopOrderItem();
                sample.setRestaurantId(value.getShopId());
                sample.setRestaurantName(value.getShopName());
                // The group's price is overwritten by each row and ends as its last product's
                // price; later code reads only the shop id and the product list from each group.
                sample.setPrice(value.getPrice());
                sample.getMenuDetails().add(value);
                idCompare = value.getShopId();
            } else { //its same
                sample.getMenuDetails().add(value);
                sample.setPrice(value.getPrice());
                idCompare = value.getShopId();
            }
        }
        // Flushes the last open group. With an empty cart, sample stays null, no order is built,
        // and the request is still sent with an empty order list.
        if (sample != null) {
            mainListsArray.add(sample);
        }

        orderArrayList = new ArrayList<>();
        for (int i = 0; i < mainListsArray.size(); i++) {
            ArrayList<ShopProduct> menuDetails = mainListsArray.get(i).getMenuDetails();
            ArrayList<Product> productArrayList = new ArrayList<>();


            Order order = new Order();
            order.setShopId(mainListsArray.get(i).getRestaurantId());
            for (int j = 0; j < menuDetails.size(); j++) {

                Product product = new Product();
                List<ProductVariantTable> variantTableArray = menuDetails.get(j).getVariantTables();

                product.setProductQuantity(String.valueOf(menuDetails.get(j).getOrderQuantity()));
                product.setTotalProductPrice(String.valueOf(menuDetails.get(j).getPriceWithQuantity()));
                product.setProductId(String.valueOf(menuDetails.get(j).getProductId()));
                product.setMenuId(String.valueOf(menuDetails.get(j).getMenuId()));
                product.setProductUnitPrice(String.valueOf(menuDetails.get(j).getPrice()));
                product.setSku(String.valueOf(menuDetails.get(j).getSku()));
                productArrayList.add(product);

                ArrayList<Variant> variantArrayList = new ArrayList<>();
                ArrayList<VariantOption> variantOptionArrayList = new ArrayList<>();

                // Each variant row yields one Variant and one VariantOption at the same index. The
                // option's productId field carries the row's variant option id rather than a
                // product id.
                if (variantTableArray != null && variantTableArray.size() != 0) {
                    for (int k = 0; k < variantTableArray.size(); k++) {
                        Variant variant = new Variant();
                        String productVariantName = variantTableArray.get(k).getProductVariantName();
                        variant.setProductId(String.valueOf(variantTableArray.get(k).getProductId()));


                        variant.setVariantName(productVariantName);
                        variantArrayList.add(variant);


                        VariantOption variantOption = new VariantOption();
                        String variantOptionName = variantTableArray.get(k).getVariantOptionName();
                        variantOption.setProductId(String.valueOf(variantTableArray.get(k).getProductVariantOptionId()));

                        variantOption.setVariantOptionName(variantOptionName);
                        variantOptionArrayList.add(variantOption);

                    }
                }

                product.setVariantOptions(variantOptionArrayList);
                product.setVariants(variantArrayList);

                // The same list is set on every pass, so after the loop the order holds every
                // product of its group.
                order.setProducts(productArrayList);

            }
            orderArrayList.add(order);
        }
        // One payment object and one delivery object are built and shared by all shop orders in
        // the request.
        PaymentDetails requestPayment = addPaymentDetails();
        DeliveryDetails requestDelivery = addDeliveryDetails();
        callAddOrderApi(orderArrayList, requestPayment, requestDelivery);
    }


    /**
     * Amount paid, final amount and total all take the shared-pref total; every other field is a
     * fixed constant, whichever payment path led here.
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
     * Receiver details come from the stored customer profile, and the coordinates from the stored
     * shop latitude and longitude.
     */
    private DeliveryDetails addDeliveryDetails() {
        DeliveryDetails deliverDetails = new DeliveryDetails();
        deliverDetails.setDeliverTime("08:30:00");
        deliverDetails.setDeliveryAddress(sharedPref.getCurrentAddress());
        deliverDetails.setEstimatedTime("1.0:00");
        deliverDetails.setRecieverAlternateContact(sharedPref.getContactNumber());
        deliverDetails.setRecieverEmail(sharedPref.getCustomerEmail());
        deliverDetails.setRecieverName(sharedPref.getCustomerName());
        deliverDetails.setRecieverContact(sharedPref.getContactNumber());
        deliverDetails.setDeliveryLat(Double.valueOf(sharedPref.getLatShop()));
        deliverDetails.setDeliveryLong(Double.valueOf(sharedPref.getLongShop()));
        return deliverDetails;
    }

    private void callAddOrderApi(ArrayList<Order> orderArrayList, PaymentDetails requestPayment, DeliveryDetails requestDelivery) {
        progressDialog.show();

        RequestAddOrderShop requestAddOrderShop = new RequestAddOrderShop();

        requestAddOrderShop.setUserId(sharedPref.getUserId());
        requestAddOrderShop.setOrderType("1");
        requestAddOrderShop.setDeliveryDetails(requestDelivery);
        requestAddOrderShop.setPaymentDetails(requestPayment);
        requestAddOrderShop.setOrders(orderArrayList);

        Call<ResponseOrderAddEat> call = ApiClient.getClient().create(ApiInterface.class).getAllOrderShop(requestAddOrderShop);
        call.enqueue(new Callback<ResponseOrderAddEat>() {
            @Override
            public void onResponse(Call<ResponseOrderAddEat> call, Response<ResponseOrderAddEat> response) {
                progressDialog.dismiss();
                Log.e("respone", response.message() + "==" + response.body() + "===" + response.code());
                // Retrofit leaves the body null for non-2xx replies, so an HTTP error and a false
                // status both end in the same toast.
                if (response.body() != null && response.body().getStatus()) {
                    String message = response.body().getMessage();
                    DialogUtils.showOkDialog(context, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping OK opens the feedback screen and dismisses the dialog taken
                            // from the button's tag; this activity itself stays on the back stack.
                            Intent intent = new Intent(context, FeedbackShopActivity.class);
                            startActivity(intent);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                } else {
                    Toast.makeText(context, "Unable to place order, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderAddEat> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Unable to place order, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCancel(boolean isManual) {

    }
}
