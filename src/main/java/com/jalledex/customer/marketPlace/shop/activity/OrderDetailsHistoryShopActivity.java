/*
 * Shows one marketplace shop order. It loads the order from the server using the order id passed
 * in the launch intent, then fills in the shop header, item list, prescription images, charges,
 * payment mode, status and dates. It also opens follow-up screens for tracking, feedback, trip
 * comparison, support and payment. getOrderDetailsHistory is the single loader: onCreate,
 * onResume, pull-to-refresh, a failed shortage update and a successful retry all call it. Each
 * response with a body replaces the shared orderDetail field that the click handlers read. Push
 * updates arrive either as launch extras, handled once in onCreate with dialogs, or through
 * mGoHomeReceiver, which only relabels the status; a vendor shortage report lets the customer
 * confirm or cancel.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.activity.TravelDistanceActivity;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.activity.CollectionPointPaymentActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderTrackingMarketPlaceActivity;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderHistoryDetail.RequestOrderDetail;
import com.jalledex.customer.marketPlace.shop.adapter.PrescriptionOrderDetailAdapter;
import com.jalledex.customer.marketPlace.shop.adapter.ShopOrderHistoryDetailsAdapter;
import com.jalledex.customer.marketPlace.shop.listener.CancelListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.OrderDocument;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation.RequestOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.OrderDetail;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.ResponseGetShopOrder;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseOrderConfirmation.ResponseOrderConfirmation;
import com.jalledex.customer.model.retryOrderDTO.RequestRetryOrder;
import com.jalledex.customer.model.retryOrderDTO.RespOrderRetry;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CancelListener so the shortage confirmation dialog can report a cancel back to
 * onCancel. Implements OnRefreshListener so a swipe-down reloads the order.
 */
public class OrderDetailsHistoryShopActivity extends BaseMarketPlaceFcmActivity implements CancelListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_order_item)
    RecyclerView rvOrderItem;
    @BindView(R.id.tv_total_amount_price)
    TextView tvTotalAmountPrice;
    ShopOrderHistoryDetailsAdapter orderHistoryDetailsAdapter;
    Context context;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_eta)
    TextView tvEta;
    @BindView(R.id.tv_item_amount)
    TextView tvItemAmount;
    @BindView(R.id.tv_delivery_status)
    TextView tvDeliveryStatus;
    @BindView(R.id.tv_payment_mode_status)
    TextView tvPaymentModeStatus;
    @BindView(R.id.tv_order_approve_date)
    TextView tvOrderDate;
    SharedPref sharedPref;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_no_response)
    TextView tvNoResponse;
    @BindView(R.id.tv_night_charge)
    TextView tvNightCharge;
    @BindView(R.id.tv_track)
    TextView tvTrack;
    @BindView(R.id.rv_prescription_img)
    RecyclerView rvPrescriptionImg;
    PrescriptionOrderDetailAdapter prescriptionOrderDetailAdapter;
    TextView tvTollTaxAmount, tvCompareTrip;
    Button btnPay;
    TextView tvTimer;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;
    /**
     * Shown in onCreate and before each status or retry request; each network callback in this
     * class dismisses it.
     */
    private WhiteProgressDialog progressDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    RelativeLayout rlReport, rlCollectionAddress;
    CancelListener cancelListener;
    TextView tvCollectionPointAddress, tvDropOffPin;
    private SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<OrderDocument> documentArrayList = new ArrayList<>();
    boolean isScrolled = false;


    String text = "Order Summary";

    /**
     * Read from the come_from_order launch extra. When true, leaving by the back arrow or the back
     * key opens the order history list, not just closing this screen.
     */
    Boolean redirectFromOrder;
    /**
     * Order id from the launch intent, kept as text. The detail and status requests parse it with
     * Integer.valueOf, so it must hold a decimal integer or those calls throw
     * NumberFormatException.
     */
    String orderId;
    private String industType;
    String driverId;
    /**
     * Estimated time from the last successful load. It is passed to the tracking screen even when
     * the on-screen ETA shows the separate eta value instead.
     */
    String ETA;
    /**
     * True when a push notification opened or updated the screen; set from the flag extra of the
     * launch intent or of a received broadcast.
     */
    Boolean redirectFromFcm;
    String msg;
    /**
     * Products attached to a notification; the shortage confirmation dialog lists them.
     */
    ArrayList<ProductUpdate> productList;
    int notificationType;
    String orderStatus;
    String orderDate;
    String deliveredDate;
    String date;
    String time;
    /**
     * Last order returned by the server, replaced whenever a detail response has a body. The pay
     * and compare-trip handlers read it without a null test, so they need a completed load; the
     * report handler tests for null.
     */
    OrderDetail orderDetail;
    /**
     * Starts as the shop_id launch extra and is replaced by the first product group's shop id
     * after a successful load; shopName follows the same path. Both go to the feedback screen.
     */
    String shopId;
    String shopName;

    /**
     * Receives in-app order updates. It copies the flag, message, product list and notification
     * type extras into the shared fields. Only when flag is true does it relabel the status, and
     * it never shows a dialog. The intent must carry extras, because getExtras() is dereferenced
     * directly.
     */
    public BroadcastReceiver mGoHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Util.showLogE("broadcast shop", "callled");

            redirectFromFcm = intent.getBooleanExtra("flag", false);

            msg = intent.getStringExtra("msg");

            productList = intent.getExtras().getParcelableArrayList("productList");

            notificationType = intent.getIntExtra("notification_type", 0);


            // Only the label changes here; the dialogs in getNoticationStatusOnClick appear only
            // for a notification that launched the screen.
            if (redirectFromFcm) {
                getNoticationStatus(notificationType);
            }


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_history);
        // Binding must run right after setContentView so the @BindView fields are filled before
        // anything below touches them.
        ButterKnife.bind(this);
        context = this;
        cancelListener = this;
        redirectFromOrder = getIntent().getBooleanExtra("come_from_order", false);
        redirectFromOrder = getIntent().getBooleanExtra("come_from_order", false);

        redirectFromFcm = getIntent().getBooleanExtra("flag", false);
        // getExtras() is dereferenced directly, so this screen must be started with an intent that
        // carries extras.
        productList = getIntent().getExtras().getParcelableArrayList("productList");
        shopId = getIntent().getStringExtra("shop_id");
        shopName = getIntent().getStringExtra("shop_name");
        tvTollTaxAmount = (TextView) findViewById(R.id.tv_toll_tax_amount);
        tvCompareTrip = findViewById(R.id.tv_compare_trip);
        tvDropOffPin = findViewById(R.id.tv_drop_off_pin);
        rlReport = findViewById(R.id.rl_report);
        btnPay = findViewById(R.id.btn_pay);
        swipeRefreshLayout = findViewById(R.id.refresh);
        tvTimer = findViewById(R.id.tv_timer);
        tvCollectionPointAddress = findViewById(R.id.tv_collection_point__address);
        rlCollectionAddress = findViewById(R.id.rl_collection_point);

        if (productList != null) {
            Log.e("productList", productList.toString());
        }
        // The message and type are kept so getNoticationStatusOnClick can show the message; the
        // type defaults to 0 when absent.
        msg = getIntent().getStringExtra("msg");
        notificationType = getIntent().getIntExtra("notification_type", 0);


        String replace = text.replace("Details", "<font color='#000000'>Details</font>");
        tvTitle.setText(Html.fromHtml(replace));
        sharedPref = new SharedPref();
        orderId = getIntent().getStringExtra("order_id");
        orderDate = getIntent().getStringExtra("orderDate");
        deliveredDate = getIntent().getStringExtra("deliveredDate");

        // A non-cancelable dialog blocks the screen until the first detail response or failure
        // dismisses it.
        progressDialog = new WhiteProgressDialog(context, 0);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);


        swipeRefreshLayout.setOnRefreshListener(this);
        tvOrderId.setText("Order ID -  " + orderId);
        tvTotalAmountPrice.setText("" + addCommaInValue(10000));

        // Products are listed vertically. Prescription images sit in one sideways-scrolling row,
        // because a span count of 1 with HORIZONTAL orientation gives a single row.
        rvOrderItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvPrescriptionImg.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL,
                false));

        // First load. onResume runs right after onCreate and loads again, so two requests go out
        // on first display, and whichever response arrives last sets the screen.
        getOrderDetailsHistory();

        // This runs before the detail response arrives, so a label set here can be replaced by
        // getOrderStatus once the load succeeds. Any dialog opened here stays up.
        if (redirectFromFcm) {
            getNoticationStatusOnClick(notificationType);
        }
        // This button becomes visible only after a load with status "5". Every value comes from
        // orderDetail's journey detail, so the order must carry journey data.
        tvCompareTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), TravelDistanceActivity.class);
                intent.putExtra("list", orderDetail.getJourneyDetail().getJourneyPath());
                intent.putExtra("estimateFare", orderDetail.getJourneyDetail().getEstimatedFare());
                intent.putExtra("travelFare", orderDetail.getJourneyDetail().getPayment().getFinalFare());
                intent.putExtra("finalDistance", orderDetail.getJourneyDetail().getDistance());
                intent.putExtra("pickupLat", orderDetail.getJourneyDetail().getPickupLat());
                intent.putExtra("estimatedDistance", orderDetail.getJourneyDetail().getEstimatedDistance());
                intent.putExtra("pickupLon", orderDetail.getJourneyDetail().getPickupLon());
                intent.putExtra("dropLat", orderDetail.getJourneyDetail().getDropOffLat());
                intent.putExtra("dropLon", orderDetail.getJourneyDetail().getDropOffLon());
                startActivity(intent);
            }
        });
        // If the loaded order already has at least one complaint, this opens the ticket list.
        // Otherwise it opens the query form with fromShop and this order id; before any load,
        // orderDetail is null, so the query form opens. Both paths close this screen.
        rlReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (orderDetail != null && orderDetail.getcomplaintsCount()>0){
                    Intent intent = new Intent(context, TicketListActivity.class);
                    startActivity(intent);
                    finish();

                }else {

                    Intent intent = new Intent(context, PostQueriesActivity.class);
                    intent.putExtra("fromShop", true);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                    finish();
                }


            }
        });


    }

    /**
     * Requests the order with industry type 1 for the stored user id and redraws the screen from
     * the reply. Callers need not wait for an earlier request, and each reply overwrites the
     * fields again.
     */
    private void getOrderDetailsHistory() {
        RequestOrderDetail requestOrderDetail = new RequestOrderDetail();
        requestOrderDetail.setIndustryType(1);
        requestOrderDetail.setOrderId(Integer.valueOf(orderId));
        requestOrderDetail.setUserId(sharedPref.getUserId());
        Call<ResponseGetShopOrder> call = ApiClient.getClient().create(ApiInterface.class).getShopOrders(requestOrderDetail);
        call.enqueue(new Callback<ResponseGetShopOrder>() {
            @Override
            public void onResponse(Call<ResponseGetShopOrder> call, Response<ResponseGetShopOrder> response) {
                // Dismissed on every response, so the first-load dialog closes even when the body
                // is missing.
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                // Retrofit gives no body for a non-2xx response; the refresh spinner stops and the
                // screen keeps whatever it showed before.
                if (response.body() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // Assigned before the status check, so a false status still replaces orderDetail
                // with whatever the body carries.
                orderDetail = response.body().getOrderDetail();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (response.body().getStatus()) {

                    // The driver id goes both into the field used by the feedback screen and into
                    // SharedPref.
                    if (orderDetail.getJourneyDetail() != null) {
                        driverId = orderDetail.getJourneyDetail().getDriverId();
                        new SharedPref().setDriverId(driverId);
                    }
                    tvNoResponse.setVisibility(View.GONE);
                    // The shop name, shop id and item count all come from the first product group,
                    // so a successful order must contain at least one group.
                    shopName = orderDetail.getOrderProducts().get(0).getShopName();
                    shopId = orderDetail.getOrderProducts().get(0).getShopId();
                    industType = orderDetail.getOrderType();
                    int items = orderDetail.getOrderProducts().get(0).getItems();
                    orderStatus = orderDetail.getOrderStatus();
                    // Both amounts must be whole-number strings; a value such as "1500.50" makes
                    // parseInt throw NumberFormatException. For example, a final amount of "12500"
                    // displays as "₦ 12,500".
                    int e = Integer.parseInt(orderDetail.getFinalAmount());
                    int amount = Integer.parseInt(orderDetail.getOrderPayment().getOrderAmount());
                    setPaymentMode(orderDetail);
                    tvShopName.setText(shopName + " (Item : " + items + ")");
                    tvTotalAmountPrice.setText("₦ " + addCommaInValue(e));
                    tvItemAmount.setText("₦ " + addCommaInValue(amount));
                    // Delivery and night charges are shown as received, without comma grouping.
                    tvDeliveryStatus.setText("₦ " + orderDetail.getOrderPayment().getDeliveryCharges());
                    tvNightCharge.setText("₦ " + orderDetail.getOrderPayment().getNightCharge());
                    // The same status text is parsed as a number in getOrderStatus to pick the
                    // label and tracking visibility.
                    getOrderStatus(orderDetail.getOrderStatus());

                    // Status "12" matches case 12 in getOrderStatus. Only then is the
                    // collection-point section shown, and the journey id is saved to SharedPref
                    // when a collection point is present.
                    if (orderDetail.getOrderStatus().equalsIgnoreCase("12")) {
                        rlCollectionAddress.setVisibility(View.VISIBLE);
                        if (orderDetail.getCollectionPoint() != null) {
                            String journeyId = orderDetail.getJourneyDetail().getJourneyId();
                            SharedPref sp = new SharedPref();
                            sp.setJourneyId(journeyId);
                            tvCollectionPointAddress.setText("" + orderDetail.getCollectionPoint().getAddress());
                        }
                    } else {
                        rlCollectionAddress.setVisibility(View.GONE);
                    }
                    if (!orderDetail.getPaymentStatus().equalsIgnoreCase("1") && !orderDetail.getPaymentStatus().equalsIgnoreCase("3")) {
                        btnPay.setVisibility(View.VISIBLE);
                    } else {
                        btnPay.setVisibility(View.VISIBLE);
                    }


                    // The label first shows the estimated time, then switches to eta when that is
                    // non-null; the ETA field keeps the estimated time for the tracking screen
                    // either way.
                    tvDropOffPin.setText("" + orderDetail.getDropOffPin());
                    tvAddressDetails.setText("" + orderDetail.getOrderDeliveryDetail().getDeliveryAddress());
                    ETA = orderDetail.getOrderDeliveryDetail().getEstimatedTime();
                    tvEta.setText("ETA : " + ETA);
                    if (orderDetail.getOrderDeliveryDetail().getEta() != null) {
                        tvEta.setText("ETA : " + orderDetail.getOrderDeliveryDetail().getEta());
                    }
                    tvCouponName.setText("" + orderDetail.getOrderPayment().getDiscountName());

                    // Toll tax is written only when the order has journey data; otherwise the
                    // label keeps its earlier text.
                    if (orderDetail.getJourneyDetail() != null){
                        tvTollTaxAmount.setText("₦ " + orderDetail.getJourneyDetail().getPayment().getTolltaxAmount());}
                    // The discount and wallet values are grouped by the eat module's
                    // addCommaInValue, so they must also be whole-number strings.
                    if (orderDetail.getOrderPayment().getDiscountAmount() != null) {
                        tvDiscountAmount.setText("₦ " + com.jalledex.customer.marketPlace.eat.Utility.Util.addCommaInValue(Integer.parseInt(orderDetail.getOrderPayment().getDiscountAmount())));
                    }
                    if (orderDetail.getOrderPayment().getWallet() != null) {
                        tvWalletAmount.setText("₦ " + com.jalledex.customer.marketPlace.eat.Utility.Util.addCommaInValue(Integer.parseInt(orderDetail.getOrderPayment().getWallet())));
                    }
                    // Status "5" hides the ETA, takes the date from the deliveredDate launch
                    // extra, and offers feedback and trip comparison. Any other status shows the
                    // ETA and the orderDate extra. Both dates come from the intent, not from the
                    // response.
                    if (orderDetail.getOrderStatus().equalsIgnoreCase("5")) {
                        tvEta.setVisibility(View.GONE);


                        if (deliveredDate != null && !deliveredDate.isEmpty()) {

                            date = DateUtil.getSplitDate(deliveredDate, 1);
                            time = DateUtil.getHRMin(deliveredDate);
                            tvOrderDate.setText(date + " " + time);
                        }
                        tvFeedback.setVisibility(View.VISIBLE);
                        tvCompareTrip.setVisibility(View.VISIBLE);
                    } else {
                        tvEta.setVisibility(View.VISIBLE);

                        if (orderDate != null) {
                            date = DateUtil.getSplitDate(orderDate, 1);
                            time = DateUtil.getHRMin(orderDate);
                            tvOrderDate.setText(date + " " + time);
                        }
                        tvFeedback.setVisibility(View.GONE);
                        tvCompareTrip.setVisibility(View.GONE);
                    }
                    // A new prescription adapter is set only when documents exist; otherwise the
                    // previous adapter, if any, stays.
                    if (orderDetail.getOrderDocument() != null) {
                        prescriptionOrderDetailAdapter = new PrescriptionOrderDetailAdapter(context, orderDetail.getOrderDocument());
                        rvPrescriptionImg.setAdapter(prescriptionOrderDetailAdapter);
                    }
                    // A fresh adapter on each successful load, so a refreshed product list
                    // replaces the old one instead of merging with it.
                    orderHistoryDetailsAdapter = new ShopOrderHistoryDetailsAdapter(context, orderDetail.getOrderProducts().get(0).getProducts());
                    rvOrderItem.setAdapter(orderHistoryDetailsAdapter);


                } else {
                    // The server reported failure, so the main content is hidden and the server's
                    // message is shown in its place.
                    rlMain.setVisibility(View.GONE);
                    tvNoResponse.setVisibility(View.VISIBLE);
                    tvNoResponse.setText("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseGetShopOrder> call, Throwable t) {
                // On a network failure, only the progress dialog and the spinner are cleared; no
                // message appears and the earlier contents stay.
                progressDialog.dismiss();
                Log.e("orderDetailShop", "" + t.getMessage());

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


    }

    /**
     * Single ButterKnife click handler for the views listed in the annotation, dispatched by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_feedback, R.id.tv_track, R.id.btn_pay,R.id.tv_toll_tax_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // Mirrors onBackPressed: screens opened from an order return to the history list
                // with order_history set.
                if (redirectFromOrder) {
                    Intent intent = new Intent(this, OrderHistoryActivity.class);
                    intent.putExtra("order_history", true);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_feedback:
                // driverId is null until a load has returned journey data, and shopId and shopName
                // are the launch extras until a load succeeds.
                Intent intent = new Intent(context, FeedbackShopActivity.class);
                intent.putExtra("shop_id", shopId);
                intent.putExtra("driver_id", driverId);
                intent.putExtra("shop_name", shopName);
                startActivity(intent);

                break;
            case R.id.tv_track:
                Intent i = new Intent(this, OrderTrackingMarketPlaceActivity.class);
                i.putExtra("eta", ETA);
                i.putExtra("order_status", orderStatus);
                i.putExtra("industry_type", industType);
                i.putExtra("order_id", orderId);
                startActivity(i);
                break;
            // Needs a loaded orderDetail. Demurrage is parsed as a double, while order amount and
            // delivery charges are parsed as whole numbers. All of them, plus the raw payment
            // status, go to the payment screen.
            case R.id.btn_pay:
                double demurageCharge = Double.parseDouble(orderDetail.getOrderPayment().getDemurrageCharge());
                int item = Integer.parseInt(orderDetail.getOrderPayment().getOrderAmount());
                int finalFare = Integer.parseInt(orderDetail.getOrderPayment().getDeliveryCharges());

                Intent intent1 = new Intent(context, CollectionPointPaymentActivity.class);
                intent1.putExtra("demurage", demurageCharge);
                intent1.putExtra("final_fare", finalFare);
                intent1.putExtra("invoice_amount", item);
                intent1.putExtra("paymentStatus", orderDetail.getPaymentStatus());
                startActivity(intent1);
                break;
        }
    }

    /**
     * Groups thousands using the default locale's separator, so in a comma locale 1234567 becomes
     * "1,234,567" and 950 stays "950".
     */
    public String addCommaInValue(int e) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String w = formatter.format(e);
        return w;
    }

    /**
     * Maps pairs of payment type and wallet flag to a label; for example, type "2" with flag "101"
     * gives "Card+Wallet". Any other pair, such as "1" with "101", leaves the label's previous
     * text. Both getters must return non-null.
     */
    public void setPaymentMode(OrderDetail orderDetail) {
        if(orderDetail.getPaymentType().equalsIgnoreCase("1") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("100")){
            tvPaymentModeStatus.setText("Cash");
        }else if(orderDetail.getPaymentType().equalsIgnoreCase("2") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("100")){
            tvPaymentModeStatus.setText("Card");
        }else if(orderDetail.getPaymentType().equalsIgnoreCase("4") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("101")){
            tvPaymentModeStatus.setText("Wallet");
        } else if(orderDetail.getPaymentType().equalsIgnoreCase("2") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("101")){
            tvPaymentModeStatus.setText("Card+Wallet");
        }
    }

    /**
     * super.onBackPressed() finishes this activity first. When the screen was opened from an
     * order, the history list is then started with order_history set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (redirectFromOrder) {
            Intent intent = new Intent(this, OrderHistoryActivity.class);
            intent.putExtra("order_history", true);
            startActivity(intent);
        } else {
            finish();
        }

    }

    /**
     * Turns a numeric status into a label. Non-numeric text throws NumberFormatException, and an
     * unlisted code leaves the label unchanged. Every listed case shows tracking and none hides
     * it. Case 12 is a literal, and since case labels must be distinct, none of the listed
     * constants equals 12.
     */
    private void getOrderStatus(String orderStatus) {
        switch (Integer.parseInt(orderStatus)) {
            case Const.ODR_STATUS_PLACE_ORDER:
                tvOrderStatus.setText(" Order Placed");
                tvTrack.setVisibility(View.VISIBLE);

                break;
            case Const.ODR_STATUS_CONFIRMED_BY_MERCHNAT:
                tvOrderStatus.setText("Confirmed by vendor");
                tvTrack.setVisibility(View.VISIBLE);

                break;
            case Const.ODR_STATUS_READY_FOR_SHIPMENT:
                tvOrderStatus.setText("Ready for shipment");
                tvTrack.setVisibility(View.VISIBLE);

                break;

            case Const.ODR_STATUS_TRANSIT_STATE:
                tvOrderStatus.setText("Order is in transit state");
                tvTrack.setVisibility(View.VISIBLE);

                break;

            case Const.ODR_STATUS_ORDER_IS_DELIVERED:
                tvOrderStatus.setText("Delivered");
                tvTrack.setVisibility(View.VISIBLE);

                break;

            case Const.ODR_STATUS_CANCEL_BY_CUSTOMER:
                tvOrderStatus.setText("Cancelled By Customer");
                tvTrack.setVisibility(View.VISIBLE);

                break;
            case Const.ODR_STATUS_CANCELLED_BY_MERCHANT:
                tvOrderStatus.setText("Order cancelled by vendor");
                tvTrack.setVisibility(View.VISIBLE);

                break;
            case Const.ODR_STATUS_RETURN:
                tvOrderStatus.setText("Returned");
                tvTrack.setVisibility(View.VISIBLE);
                break;
            case Const.ODR_STATUS_SEND_SHORTAGE_REPORT:
                tvOrderStatus.setText("Vendor sends a shortage report");
                tvTrack.setVisibility(View.VISIBLE);
                break;
            case Const.ODR_STATUS_CONFIRMED_BY_CUSTOMER_ORDER_DETAIL:
                tvOrderStatus.setText("Confirmed By Customer");
                tvTrack.setVisibility(View.VISIBLE);
                break;
            case Const.ODR_STATUS_REMOVED_QTY_FROM_ORDER:
                tvOrderStatus.setText("Removed Quantity From Order");
                tvTrack.setVisibility(View.VISIBLE);
                break;

            case 12:
                tvOrderStatus.setText("Items at Collection Point");
                tvTrack.setVisibility(View.VISIBLE);
                break;


        }
    }

    // Notification types 12-17 map to vendor-side order status updates
    private void getNoticationStatus(int notificationType) {

        // Gives the same labels as getNoticationStatusOnClick but with no dialogs or navigation.
        // The in-transit label here reads "Dispatched", while a loaded in-transit status reads
        // "Order is in transit state".
        switch (notificationType) {
            case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                try {
                    tvOrderStatus.setText("Confirmed by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_SHORTAGE_REPORT:
                try {
                    tvOrderStatus.setText("Vendor sends a shortage report");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                try {
                    tvOrderStatus.setText("Order cancelled by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                try {
                    tvOrderStatus.setText("Ready for shipment");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_IN_TRANSIT_STATE:
                try {
                    tvOrderStatus.setText("Dispatched");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_DELIVERED:
                try {
                    tvOrderStatus.setText("Delivered");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the customer's decision as an order status: 21 after confirming a shortage, 22 after
     * cancelling. The server message is shown whether the status is true or false. On failure an
     * error is shown and the details are reloaded, which restores the label set beforehand.
     */
    private void callApiAfterReportShortage(int orderStatus) {
        // Each callback below dismisses this dialog again.
        progressDialog.show();
        RequestOrderConfirmation orderConfirmation = new RequestOrderConfirmation();
        orderConfirmation.setIndustryType("1");
        orderConfirmation.setOrderId(Integer.valueOf(orderId));
        orderConfirmation.setOrderStatus(orderStatus);
        orderConfirmation.setUserId(sharedPref.getUserId());
        Call<ResponseOrderConfirmation> call = ApiClient.getClient().create(ApiInterface.class).getConfirmationRequest(orderConfirmation);
        call.enqueue(new Callback<ResponseOrderConfirmation>() {
            @Override
            public void onResponse(Call<ResponseOrderConfirmation> call, Response<ResponseOrderConfirmation> response) {
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                if (response.body().getStatus()) {
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
                } else {
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderConfirmation> call, Throwable t) {
                progressDialog.dismiss();
                DialogUtils.showOkDialogWithDismiss(context, "Unable to update the order, please try again.");
                getOrderDetailsHistory();
            }
        });
    }

    /**
     * Reached from the shortage confirmation dialog, which received this activity as its
     * CancelListener in getNoticationStatusOnClick; the dialog is closed after the request is
     * queued.
     */
    @Override
    public void onCancel(Dialog dialog) {
        // The label changes before the request is sent and is reloaded from the server if the request fails.
        tvOrderStatus.setText("Cancelled By Customer");
        callApiAfterReportShortage(22);
        dialog.dismiss();
    }

    /**
     * Handles the notification that launched the screen. Confirmed and vendor-cancelled
     * notifications show the message in an OK dialog. A shortage report opens a confirmation with
     * the products. A delivered notification opens feedback at once. Unlisted types do nothing.
     */
    private void getNoticationStatusOnClick(int notificationType) {

        switch (notificationType) {
            case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                try {
                    tvOrderStatus.setText("Confirmed by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_SHORTAGE_REPORT:
                try {
                    tvOrderStatus.setText("Vendor sends a shortage report");
                    tvTrack.setVisibility(View.VISIBLE);
                    // The trailing this is outside the anonymous listener, so it is the activity
                    // acting as CancelListener. The confirm button finds its dialog in the clicked
                    // view's tag, which the dialog utility must set.
                    new DialogUtils().showConfirmationDialog(context, msg, productList, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvOrderStatus.setText("Confirmed by customer");
                            callApiAfterReportShortage(21);
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                        }

                    }, this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                try {
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);
                    tvOrderStatus.setText("Order cancelled by vendor");
                    tvTrack.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                try {
                    tvOrderStatus.setText("Ready for shipment");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_IN_TRANSIT_STATE:
                try {
                    tvOrderStatus.setText("Dispatched");
                    tvTrack.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Const.NOTI_ODR_DELIVERED:
                try {
                    tvOrderStatus.setText(" Delivered");
                    tvTrack.setVisibility(View.VISIBLE);
                    // Opened straight away, before the first load returns, so the shop values are
                    // the launch extras and no driver id is passed.
                    Intent intent = new Intent(context, FeedbackShopActivity.class);
                    intent.putExtra("shop_id", shopId);
                    intent.putExtra("shop_name", shopName);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("order history detail", " On Resume Called");
        // Reloads on every return to this screen, for example after payment or feedback, so the
        // shown status follows the server.
        getOrderDetailsHistory();
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped in the detail callbacks.
        getOrderDetailsHistory();
    }

    /**
     * Counts the displayed seconds down from i once per second for 30 seconds. For example, with i
     * = 30 it shows "0:30", "0:29" and so on, with values under 10 padded by checkDigit, so 5
     * shows as "0:05". The label follows i rather than millisUntilFinished. When the timer ends,
     * the countdown row is hidden and isScrolled is cleared.
     */
    public void showTimer(int i) {
        // A one-element array lets the anonymous timer decrement a value captured from this
        // method.
        final int[] pos = {i};
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvTimer.setText("0:" + checkDigit(pos[0]));
                pos[0]--;

            }

            public void onFinish() {
                isScrolled = false;
                rlCount.setVisibility(View.GONE);
            }
        }.start();
    }


    /**
     * Pads 0 through 9 to two digits, so 7 becomes "07", while 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Shows the retry dialog for this order. Its confirm button dismisses the dialog held in the
     * view tag and then calls callRetryApi; exceptions are logged under OrderHistoryActivity.TAG.
     */
    private void showRetryDialog() {
        try {
            DialogUtils.showRetryOrderDialog(this, orderId, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = (Dialog) v.getTag();
                    dialog.dismiss();
                    callRetryApi(orderId);
                }

            });
        } catch (Exception e) {
            Log.e(OrderHistoryActivity.TAG, e.toString());
        }
    }

    /**
     * Sends the order id as text with the stored user id. A true status reloads the details, a
     * false status shows the server message, and a failure only dismisses the progress dialog.
     */
    public void callRetryApi(String orderId) {
        progressDialog.show();
        RequestRetryOrder requestRetryOrder = new RequestRetryOrder();
        requestRetryOrder.setOrderId(orderId);
        SharedPref sp = new SharedPref();
        requestRetryOrder.setUserId(sp.getUserId());
        Call<RespOrderRetry> retryOrder = ApiClient.getClient().create(ApiInterface.class).callRetryOrder(requestRetryOrder);
        retryOrder.enqueue(new Callback<RespOrderRetry>() {
            @Override
            public void onResponse(Call<RespOrderRetry> call, Response<RespOrderRetry> response) {
                Log.e("response", response.body().getMessage() + "==" + response.body().getMessage() + "===" + response.code());
                progressDialog.dismiss();
                if (response.body().getStatus()) {
                    getOrderDetailsHistory();

                } else {

                    DialogUtils.showOkDialogWithDismiss(OrderDetailsHistoryShopActivity.this, response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<RespOrderRetry> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
