/*
 * Shows the payment summary for the restaurant cart and places the order, either directly for cash
 * on delivery or after a Flutterwave Rave payment. onCreate reads the total and wallet flag from
 * the launching intent and fills the amount views. For card payment, a pay tap goes through
 * getTransactionDetails, the task-39 branch of onResponse, the Rave screen and onActivityResult.
 * For cash on delivery it calls getAllOrderListItems directly. getAllOrderListItems turns the
 * Realm cart into per-restaurant Order objects, and callAddOrderApi posts them with Retrofit.
 * Payment keys and the Rave result string are kept in fields between these asynchronous steps.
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
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.model.OrderItem;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Addon;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.DeliveryDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Order;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.PaymentDetails;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.RequestAddOrderEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat.ResponseOrderAddEat;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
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
 * Implements HttpConnector.HttpResponseListener so the HttpConnector requests started here report
 * back through onResponse and onCancel.
 */
public class OrderSummaryActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener {

    String text = "Payment";
    Context context;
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
    @BindView(R.id.rb_cash_on_delivery)
    RadioButton rbCashOnDelivery;
    @BindView(R.id.rb_card_payment)
    RadioButton rbCardPayment;
    /**
     * Whole-number cart total from the launching intent; it is the amount sent to the transaction
     * endpoint and charged through Rave.
     */
    int totalAmount;
    Boolean checkedWallet;
    /**
     * Set only by walletDeductionAmount: either the amount still to pay after the wallet, or the
     * wallet balance left over.
     */
    double walletAmount;
    String estimatedTime;
    SharedPref sharedPref;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    ArrayList<Order> orderArrayList;
    /**
     * These key fields are filled from the task-39 response in onResponse and handed to
     * RaveUiManager in the same call.
     */
    private String publishKey;
    private String secretKey;
    private String transKey;
    /**
     * Raw result string from the Rave screen, stored in onActivityResult so that
     * uploadTransactionResponse can post it.
     */
    private String response;
    String encryptionKey = "";
    private boolean isProduction;
    private int paymentModeType = 0;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    private String mTransId;
    /**
     * Shared by callAddOrderApi, which shows it before the request and dismisses it in both
     * Retrofit callbacks.
     */
    private WhiteProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        ButterKnife.bind(this);

        context = this;
        sharedPref = new SharedPref();
        // Wraps the "ment" part of "Payment" in a black font tag, so Html.fromHtml renders "Pay"
        // in the view's own colour and "ment" in black.
        String strText= text.replace("ment","<font color='#000000'>ment</font>");
        tvTitle.setText(Html.fromHtml(strText));
        progressDialog = new WhiteProgressDialog(context, 0);
        // getExtras() is null when the intent has no extras, so this activity must be started with
        // a bundle. Missing keys fall back to false and 0.
        checkedWallet = getIntent().getExtras().getBoolean("checked_wallet_amount");
        totalAmount = getIntent().getExtras().getInt("total_amount", 0);
        Log.e("amount", "" + totalAmount + checkedWallet);
        // Both branches show the same sub-total. In the wallet branch, walletDeductionAmount fills
        // the order-total and wallet views.
        if (checkedWallet) {
            tvSubTotalAmount.setText("\u20a6 " + totalAmount);
            walletDeductionAmount();
        } else {
            tvSubTotalAmount.setText("\u20a6 " + totalAmount);
            tvOrderTotalAmount.setText("\u20a6 " + totalAmount);
            // Without the wallet option, the whole total is due and the stored wallet balance is
            // shown unchanged.
            tvWalletAmount.setText("\u20a6 " + sharedPref.getWalletAmount());
        }
        // The listener does nothing; the chosen payment type is read from getCheckedRadioButtonId
        // only when a pay view is tapped.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

    }

    /**
     * tv_pay_now and rl_pay_now run the same branch, so tapping either the text or its surrounding
     * layout starts payment.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_pay_now,R.id.rl_pay_now, R.id.rb_cash_on_delivery, R.id.rb_card_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                break;
            case R.id.tv_pay_now:
                // Card payment first creates an online transaction; the order itself is placed
                // only after Rave reports success in onActivityResult.
                if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                    getTransactionDetails();
                } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {
                    getAllOrderListItems();
                } else {
                    DialogUtils.showOkDialog(context,"Please select any payment type");
                }
                break;
                case R.id.rl_pay_now:
                     if (R.id.rb_card_payment == rgPayment.getCheckedRadioButtonId()) {
                         getTransactionDetails();
                     } else if (R.id.rb_cash_on_delivery == rgPayment.getCheckedRadioButtonId()) {
                         getAllOrderListItems();
                     } else {
                         DialogUtils.showOkDialog(context,"Please select any payment type");
                     }
                break;

            case R.id.rb_cash_on_delivery:

                break;
            case R.id.rb_card_payment:

                break;
        }
    }
    /**
     * Compares the stored wallet balance with totalAmount and shows what is left to pay and what
     * stays in the wallet. Example: wallet 300, total 500 gives walletAmount 200, order total 200
     * and wallet 0. Wallet 800, total 500 gives walletAmount 300, order total 0 and wallet 300.
     */
    private void walletDeductionAmount() {
        // Double.parseDouble throws NumberFormatException if the stored wallet string is not
        // numeric, and NullPointerException if it is null.
        double wAmount = Double.parseDouble(sharedPref.getWalletAmount());
        int amount = totalAmount;
        if (wAmount < amount) {
            // The absolute value of the negated difference is just the positive gap between total
            // and wallet.
            walletAmount = Math.abs((Double.valueOf(-(amount - wAmount))));
            tvOrderTotalAmount.setText("\u20a6 " + walletAmount);
            tvWalletAmount.setText("\u20a6 " + 0);
        } else if (wAmount > amount) {
            walletAmount = Math.abs((Double.valueOf(-(amount - wAmount))));
            tvOrderTotalAmount.setText("\u20a6 " + 0);
            tvWalletAmount.setText("\u20a6 " + walletAmount);
        } else if (wAmount == amount) {
            tvOrderTotalAmount.setText("\u20a6 " + 0);
            tvWalletAmount.setText("\u20a6 " + 0);
        }
    }

    private void getTransactionDetails() {
        Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector mhttpConnector = new HttpConnector(this, null, com.jalledex.customer.utils.DialogUtils.createProgressDialog(this, 0));
        mhttpConnector.setHttpResponseListener(this);
        // Task type 39 is the key that onResponse checks to pick out this reply. The body carries
        // totalAmount and paymentModeType as strings.
        mhttpConnector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney(String.valueOf(totalAmount), "" + paymentModeType), null, 1, true);
    }


    @Override
    public void onCancel(boolean isCanceled)  {

    }
    /**
     * Called for every HttpConnector request started here, both the transaction request (39) and
     * the wallet upload (38). Only 39 is acted on.
     */
    @Override
    public void onResponse(int taskType, int responseCode, String response) throws JSONException {
        // The body carries the payment secret and encryption keys, so it is not logged
        Log.e("response", "taskType=" + taskType + " responseCode=" + responseCode);
        JsonParser jsonParser = new JsonParser(this);
        // Keys are read only when the task is 39 and JsonParser.checkStatus accepts the body;
        // anything else falls through without a message.
        if (taskType == 39 && jsonParser.checkStatus(response)) {
            JSONObject jsonObject = jsonParser.getResponseJson();

            publishKey = jsonObject.optString("public_key");
            secretKey = jsonObject.optString("secret_key");
            transKey = jsonObject.optString("txRef");
            encryptionKey = jsonObject.optString("encryption_key");
            isProduction = jsonObject.optBoolean("isProduction");
            // Inverted: the flag is passed on as the staging switch
            if (isProduction) {
                isProduction = false;
            } else {
                isProduction = true;
            }
            // Converts the int total to a Double for RaveUiManager; for example 1500 becomes
            // 1500.0. This is the full totalAmount, not the wallet-adjusted figure in
            // tvOrderTotalAmount.
            Double amount = Double.parseDouble(String.valueOf(totalAmount));
            // initialize() opens the Rave payment screen, and its outcome comes back through
            // onActivityResult.
            new RaveUiManager(this).setAmount(amount)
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
     * Posts the stored Rave result string under task type 38; onResponse does nothing with its
     * reply.
     */
    private void uploadTransactionResponse() {
        HttpConnector mhttpConnector = new HttpConnector(this, null, com.jalledex.customer.utils.DialogUtils.createProgressDialog(this, 0));
        mhttpConnector.setHttpResponseListener(this);
        mhttpConnector.executeAsyncTask("Utility/Payment/addTowallet", 38, "post", false, HTTPRequest.uploadTransactionResponse(response), null, 1, true);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("public key", "" + publishKey);
        // Only results with request code 4199 and a non-null data intent are handled; other
        // results are ignored.
        if (requestCode == 4199 && data != null) {
            String message = data.getStringExtra("response");
            response = message;
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                // The upload and the order placement both start asynchronously and run side by
                // side. The success dialog's button finishes the activity, while callAddOrderApi
                // may show its own dialog later.
                uploadTransactionResponse();
                getAllOrderListItems();
                com.jalledex.customer.utils.DialogUtils.showOkDialog(context, "Successfully  Paid", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                Log.e("rave", message + "=====");
            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.e("error", message);
                // Every error result gets this same message, whatever the response text says.
                Toast.makeText(this, "Wrong pin entered", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Log.e("cancel", message);
                Toast.makeText(this, "CANCELLED " + message, Toast.LENGTH_SHORT).show();

            }
        }

    }


    /**
     * Reads the cart products from Realm, builds one Order per restaurant group with its products
     * and add-ons, then sends them with the payment and delivery details.
     */
    private void getAllOrderListItems() {
        ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
        ArrayList<com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product> menuData = RealmController.getInstance().getOrderListRealm();
        String restaurantId = "";
        OrderItem orderItem = null;
        // Group consecutive cart products by restaurant
        for (int j = 0; j < menuData.size(); j++) {
            com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product mDummyData = menuData.get(j);
            if (!restaurantId.equalsIgnoreCase(mDummyData.getRestaurantId())) {
                if (orderItem != null) {
                    orderItemArrayList.add(orderItem);
                }
                orderItem = new OrderItem();
                orderItem.setRestaurantId(mDummyData.getRestaurantId());
                orderItem.setRestaurantName(mDummyData.getRestaurantName());
                orderItem.setPrice(mDummyData.getPriceWithAddons());
                orderItem.getMenuDetails().add(mDummyData);
                restaurantId = mDummyData.getRestaurantId();
            } else {
                orderItem.getMenuDetails().add(mDummyData);
                orderItem.setPrice(mDummyData.getPriceWithAddons());
                restaurantId = mDummyData.getRestaurantId();
            }
        }
        // Adds the last open group. With an empty cart nothing is added, and the order request is
        // still sent with an empty order list.
        if (orderItem != null) {
            orderItemArrayList.add(orderItem);
        }
        orderArrayList = new ArrayList<>();
        for (int j = 0; j < orderItemArrayList.size(); j++) {
            ArrayList<com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product> mDummyData = orderItemArrayList.get(j).getMenuDetails();
            ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product> orderItemMenuDetail = new ArrayList<>();
            Order order = new Order();
            // Each Order takes its shop id from the group's restaurant id.
            order.setShopId(orderItemArrayList.get(j).getRestaurantId());
            for (int i = 0; i < mDummyData.size(); i++) {
                com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product product = new com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Product();
                List<AddOnTypeTable> addonList1 = mDummyData.get(i).getAddOnTypeTables();
                // Quantity, total price, product id and menu id are all sent as strings.
                String productQuantity = String.valueOf(mDummyData.get(i).getOrderQuantity());
                String productPrice = String.valueOf(mDummyData.get(i).getTotalPriceWithAddons());
                String productId = String.valueOf(mDummyData.get(i).getProductId());
                String menuId = String.valueOf(mDummyData.get(i).getMenuId());
                product.setProductQuantity(productQuantity);
                product.setTotalProductPrice(productPrice);
                product.setProductId(productId);
                product.setMenuId(menuId);
                product.setProductUnitPrice(mDummyData.get(i).getPrice());
                // The product goes into the list before its add-ons are set. The list keeps a
                // reference to the same object, so the later setAddons call still shows in the
                // request.
                orderItemMenuDetail.add(product);

                ArrayList<com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat.Addon> addonList = new ArrayList<>();
                if (addonList1 != null) {
                    if (addonList1.size() != 0) {
                        for (int k = 0; k < addonList1.size(); k++) {
                            Addon addon = new Addon();
                            // The local names are crossed, but each value reaches the setter with
                            // the matching name: type name to setAddonTypeName, add-on name to
                            // setAddonName.
                            String addonName = addonList1.get(k).getAddOnTypeName();
                            String addonType = addonList1.get(k).getAddOnName();
                            String addonPrice = addonList1.get(k).getAddOnPrice();
                            addon.setAddonTypeName(addonName);
                            addon.setAddonName(addonType);
                            addon.setAddonPrice(addonPrice);
                            // Each add-on carries its own product's id, so the server can match it
                            // back to the product.
                            addon.setProductId(mDummyData.get(i).getProductId());
                            addonList.add(addon);
                        }
                    }
                }
                product.setAddons(addonList);
                // Called on every pass with the same list, so the order ends up holding all
                // products of its group.
                order.setProducts(orderItemMenuDetail);
            }
            orderArrayList.add(order);
        }
        PaymentDetails paymentDetails = addPaymentDetails();
        DeliveryDetails deliveryDetails = addDeliveryDetails();
        callAddOrderApi(orderArrayList, paymentDetails, deliveryDetails);
    }

    /**
     * Only amount paid, final amount and total amount come from SharedPref; every other field is a
     * fixed literal, whichever payment type was chosen.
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
     * Fills the receiver and address from SharedPref, with a fixed delivery time. The same stored
     * contact number is used as both main and alternate contact.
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


    /**
     * Sends the add-order request with Retrofit's enqueue, which returns at once and delivers the
     * result on the Android main thread.
     */
    private void callAddOrderApi(ArrayList<Order> orderArrayList, PaymentDetails paymentDetails, DeliveryDetails deliveryDetails) {
        progressDialog.show();
        RequestAddOrderEat requestAddOrderEat = new RequestAddOrderEat();
        requestAddOrderEat.setUserId(sharedPref.getUserId());
        requestAddOrderEat.setOrderType("2");
        requestAddOrderEat.setDeliveryDetails(deliveryDetails);
        requestAddOrderEat.setPaymentDetails(paymentDetails);
        requestAddOrderEat.setOrders(orderArrayList);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderAddEat> call = apiInterface.getResponseOrderEat(requestAddOrderEat);
        call.enqueue(new Callback<ResponseOrderAddEat>() {
            @Override
            public void onResponse(Call<ResponseOrderAddEat> call, Response<ResponseOrderAddEat> response) {
                progressDialog.dismiss();
                Log.e("respone", response.message() + "==" + response.body() + "===" + response.code());
                // Only a non-null body whose status is true opens the message dialog. Other
                // replies just close the progress dialog.
                if (response.body() != null && response.body().getStatus()) {
                    String message = response.body().getMessage();
                    com.jalledex.customer.utils.DialogUtils.showOkDialog(context, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FeedbackEatActivity.class);
                            startActivity(intent);
                            // The cast expects the clicked view's tag to hold the Dialog that
                            // showOkDialog created.
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderAddEat> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Unable to place order, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
