/*
 * Shows one order's details for the user id held in SharedPref. It posts the order id with
 * industry type 2, fills in prices, status, addresses, ETA, dates and the item list from the
 * reply, and reloads on create, on every resume and on pull-to-refresh. Push data arrives in two
 * ways: launch extras, read once in onCreate and handled with dialogs, or mGoHomeReceiver, which
 * only relabels the status. A non-zero time count from the server starts a countdown that blocks
 * scrolling and, when it runs out, offers a retry request for the order. Several click handlers
 * read the orderDetail field, so they depend on a loaded reply.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.activity.TravelDistanceActivity;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.adapter.OrderHistoryDetailsAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderHistoryDetail.RequestOrderDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.Driver;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.OrderDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.ResponseOrderDetail;
import com.jalledex.customer.marketPlace.shop.activity.PostQueriesActivity;
import com.jalledex.customer.marketPlace.shop.activity.TicketListActivity;
import com.jalledex.customer.marketPlace.shop.listener.CancelListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation.RequestOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseOrderConfirmation.ResponseOrderConfirmation;
import com.jalledex.customer.model.LocationDto;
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
 * State is filled in two stages. Launch extras are read in onCreate, then each successful detail
 * reply overwrites orderDetail, shopName, shopId, orderStatus, industType, ETA and driverId.
 * Fields read by click handlers stay null until the first reply arrives.
 */
public class OrderDetailsHistoryActivity extends BaseMarketPlaceFcmActivity implements CancelListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.rv_order_item)
    RecyclerView rvOrderItem;

    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;

    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, like
     * tvTollTaxAmount, tvTimer and the other unannotated views, so they are usable only after
     * onCreate has run.
     */
    TextView tvDropOffPin;
    @BindView(R.id.tv_no_response)
    TextView tvNoResponse;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;


    @BindView(R.id.tv_delivery_status)
    TextView tvDeliveryStatus;

    TextView tvTollTaxAmount;

    @BindView(R.id.tv_eta)
    TextView tvEta;


    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_order_approve_date)
    TextView tvOrderDate;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;

    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;

    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    /**
     * Holds the latest reply's order detail. It is replaced on every non-null response body, even
     * one whose status is false, and is read later by the pay, compare-trip and report click
     * handlers.
     */
    OrderDetail orderDetail;
    OrderHistoryDetailsAdapter orderHistoryDetailsAdapter;
    @BindView(R.id.tv_night_charge)
    TextView tvNightCharge;
    @BindView(R.id.tv_item_amount)
    TextView tvItemAmount;
    @BindView(R.id.tv_total_amount_price)
    TextView tvTotalAmountPrice;
    @BindView(R.id.tv_payment_mode_status)
    TextView tvPaymentModeStatus;

    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    /**
     * orderStatus and industType come from the reply and are only forwarded to the tracking
     * screen, so they are null if Track is tapped before a reply arrives.
     */
    String orderStatus;
    String industType;
    /**
     * Raw order id extra. Integer.valueOf converts it for the detail and shortage requests, so a
     * missing or non-numeric id throws NumberFormatException there, while the retry request sends
     * it as text.
     */
    String orderId;
    /**
     * These boxed flags are always set from getBooleanExtra with a false default, so unboxing them
     * in the click and back handlers cannot meet null after onCreate.
     */
    Boolean redirectFromOrder;
    CancelListener cancelListener;
    /**
     * Status code 1, matched in getOrderStatus next to the Const codes to show "Order Placed".
     */
    public static final int ODR_STATUS_PLACE_ORDER = 1;
    SharedPref sharedPref;
    /**
     * Both dates come from the launch extras, not from the reply. deliveredDate is shown once the
     * status is "5" and orderDate otherwise, and an empty or absent value leaves the date label
     * unchanged.
     */
    String orderDate;
    Context context;

    String shopId;
    String shopName;
    /**
     * Push message text shown by the launch-time dialogs; mGoHomeReceiver overwrites it on each
     * broadcast.
     */
    String msg;
    //FCM
    Boolean redirectFromFcm;
    /**
     * The single running countdown. showTimer cancels the previous one before starting another and
     * onPause cancels it, so repeated refreshes never run two timers at once.
     */
    CountDownTimer yourCountDownTimer;
    private WhiteProgressDialog progressDialog;
    int notificationType;
    TextView tvTimer;
    /**
     * Parcelable products from the push, passed to the shortage confirmation dialog. It is null
     * when the extra is absent and is replaced by each broadcast.
     */
    ArrayList<ProductUpdate> productList;
    ArrayList<LocationDto> locationList;
    RelativeLayout rlReport;
    private SwipeRefreshLayout swipeRefreshLayout;
    String driverId;
    String text = "Order Summary";
    /**
     * True means the countdown is showing. The scroll view's touch listener returns it, so the
     * page cannot scroll until the timer finishes or a reply with a zero time count clears it.
     */
    boolean isScrolled = false;

    /**
     * Estimated time from the reply's delivery detail, forwarded to the tracking screen.
     */
    String ETA;
    TextView tvCollectionPointAddress;
    RelativeLayout rlCollectionAddress;
    String deliveredDate;
    /**
     * Scratch values written from DateUtil on each successful reply and joined with a space into
     * the date label.
     */
    String date;
    String time;
    TextView tvCompareTrip;


    /**
     * One handler serves five views. iv_back follows the same redirect rule as the system back
     * key. tv_track forwards status, id, type and ETA, which stay null until a reply arrives, and
     * tv_feedback forwards shop and driver ids from the last reply or the launch extras.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_feedback, R.id.tv_track, R.id.btn_pay})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                // When opened from an order flow, back goes to the order history list with
                // order_history set instead of just closing; this activity is not finished on that
                // path.
                if (redirectFromOrder) {
                    Intent intent = new Intent(OrderDetailsHistoryActivity.this, OrderHistoryActivity.class);
                    intent.putExtra("order_history", true);
                    startActivity(intent);
                } else finish();
                break;

            case R.id.tv_track:
                Intent intent = new Intent(this, OrderTrackingMarketPlaceActivity.class);
                intent.putExtra("eta", ETA);
                intent.putExtra("order_status", orderStatus);
                intent.putExtra("order_id", orderId);
                intent.putExtra("industry_type", industType);
                startActivity(intent);

                break;
            case R.id.tv_feedback:
                Intent intent1 = new Intent(context, FeedbackEatActivity.class);
                intent1.putExtra("shop_id", shopId);
                intent1.putExtra("shop_name", shopName);
                intent1.putExtra("driver_id", driverId);
                startActivity(intent1);
                break;
            // As in the shop order's detail: needs a loaded orderDetail.
            case R.id.btn_pay:
                Intent intent2 = new Intent(context, CollectionPointPaymentActivity.class);
                // Demurrage is parsed as a double, but delivery charges and order amount go
                // through Integer.parseInt, so those two must be whole-number strings. A value
                // such as "1500.50" throws NumberFormatException and the payment screen does not
                // open.
                intent2.putExtra("demurage", Double.parseDouble(orderDetail.getOrderPayment().getDemurrageCharge()));
                intent2.putExtra("final_fare", Integer.parseInt(orderDetail.getOrderPayment().getDeliveryCharges()));
                intent2.putExtra("invoice_amount", Integer.parseInt(orderDetail.getOrderPayment().getOrderAmount()));
                intent2.putExtra("paymentStatus", orderDetail.getPaymentStatus());
                startActivity(intent2);
                break;
            default:break;
        }
    }

    /**
     * Both are filled at runtime: the button by findViewById in onCreate, driver from the journey
     * detail when one is present.
     */
    Button btnPay;
    Driver driver;

    /**
     * Setup order matters. ButterKnife.bind must run before the bound views are touched, then the
     * unbound views are looked up, and the progress dialog and refresh listener must exist before
     * getOrderDetailsHistory uses them. Push extras are applied before the request, so
     * getOrderStatus replaces the status label they set once the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_history);
        ButterKnife.bind(this);
        context = OrderDetailsHistoryActivity.this;
        cancelListener = this;
        redirectFromOrder = getIntent().getBooleanExtra("come_from_order", false);
        redirectFromFcm = getIntent().getBooleanExtra("flag", false);
        // getExtras() must be non-null here; the list itself may be absent, which leaves
        // productList null.
        productList = getIntent().getExtras().getParcelableArrayList("productList");
        tvOrderStatus = findViewById(R.id.tv_order_status);
        tvTrack = findViewById(R.id.tv_track);
        tvTimer = findViewById(R.id.tv_timer);
        rlReport = findViewById(R.id.rl_report);
        swipeRefreshLayout = findViewById(R.id.refresh);
        tvTollTaxAmount = findViewById(R.id.tv_toll_tax_amount);
        tvCollectionPointAddress = findViewById(R.id.tv_collection_point__address);
        rlCollectionAddress = findViewById(R.id.rl_collection_point);
        btnPay = findViewById(R.id.btn_pay);
        tvCompareTrip = findViewById(R.id.tv_compare_trip);
        tvDropOffPin = findViewById(R.id.tv_drop_off_pin);
        // Consumes touches (blocking scrolling) while the countdown is shown
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the scroll view does not scroll; false
                // lets it handle the touch normally.
                return isScrolled;
            }
        });

        if (productList != null) {
            Log.e("productList", productList.toString());
        }
        msg = getIntent().getStringExtra("msg");
        shopId = getIntent().getStringExtra("shop_id");
        shopName = getIntent().getStringExtra("shop_name");
        notificationType = getIntent().getIntExtra("notification_type", 0);
        String html = text.replace("Details", "<font color='#000000'>Details</font>");
        tvTitle.setText(Html.fromHtml(html));
        // A fresh SharedPref supplies the user id for every request made from this screen.
        sharedPref = new SharedPref();
        orderId = getIntent().getStringExtra("order_id");
        orderDate = getIntent().getStringExtra("orderDate");
        deliveredDate = getIntent().getStringExtra("deliveredDate");
        // The dialog is shown here and again by getOrderDetailsHistory. The request's callbacks
        // dismiss it.
        progressDialog = new WhiteProgressDialog(context, 0);
        progressDialog.show();
        tvOrderId.setText("Order ID -  " + orderId);
        rvOrderItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Launch-time push handling runs once here, with dialogs; later pushes come through
        // mGoHomeReceiver without them.
        if (redirectFromFcm) {
            getNoticationStatusOnClick(notificationType);
        }
        getOrderDetailsHistory();

        // Reads the journey detail of the last reply, so it needs a loaded orderDetail with a
        // journey detail and its payment. The link is made visible only when the status is "5".
        tvCompareTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Both branches finish this screen. With at least one complaint on the order it opens the
        // ticket list, otherwise the query form with this order id and fromEat set. Requires
        // orderDetail to be loaded.
        rlReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDetail.getcomplaintsCount() > 0) {
                    Intent intent1 = new Intent(context, TicketListActivity.class);
                    startActivity(intent1);
                    finish();
                } else {
                    Intent intent = new Intent(context, PostQueriesActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("fromEat", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Relabels the status for a push delivered while the screen is open, via mGoHomeReceiver.
     * Unlike getNoticationStatusOnClick it shows no dialog and opens nothing. Each listed case
     * also shows the Track link, other codes change nothing, and any exception is printed and
     * swallowed.
     */
    private void getNoticationStatus(int status) {
        try {

            switch (status) {
                case Const.NOTI_ODR_DELIVERED:
                    tvOrderStatus.setText("Delivered");
                    tvTrack.setVisibility(View.VISIBLE);

                    break;
                case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                    tvOrderStatus.setText("Order cancelled by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_SHORTAGE_REPORT:
                    tvOrderStatus.setText("Vendor sends a shortage report");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;

                case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                    tvOrderStatus.setText("Confirmed by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                    tvOrderStatus.setText("Ready for shipment");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_ODR_IN_TRANSIT_STATE:
                    tvOrderStatus.setText("Dispatched");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the push the screen was launched from. Besides setting the label and showing Track,
     * some codes add a dialog with msg, delivered opens the feedback screen, and a shortage report
     * opens a confirmation dialog over productList. The label is provisional, because
     * getOrderStatus in the detail reply overwrites it for known statuses.
     */
    private void getNoticationStatusOnClick(int status) {

        try {
            switch (status) {
                case Const.ODR_STATUS_NO_RESPONSE_FROM_VENDOR:
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);
                    tvOrderStatus.setText("No NearDriverRes From Vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                    tvOrderStatus.setText("Confirmed by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);
                    break;
                case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);
                    tvOrderStatus.setText("Order cancelled by vendor");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                    tvOrderStatus.setText("Ready for shipment");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_ODR_IN_TRANSIT_STATE:
                    tvOrderStatus.setText("Dispatched");
                    tvTrack.setVisibility(View.VISIBLE);
                    break;
                case Const.NOTI_ODR_DELIVERED:
                    tvOrderStatus.setText("Delivered");
                    tvTrack.setVisibility(View.VISIBLE);
                    // This feedback launch carries no driver_id, because at this point in onCreate
                    // no reply has yet set driverId.
                    Intent intent1 = new Intent(context, FeedbackEatActivity.class);
                    intent1.putExtra("shop_id", shopId);
                    intent1.putExtra("shop_name", shopName);
                    startActivity(intent1);
                    break;
                case Const.NOTI_SHORTAGE_REPORT:
                    tvOrderStatus.setText("Vendor sends a shortage report");
                    tvTrack.setVisibility(View.VISIBLE);
                    DialogUtils dialogUtils = new DialogUtils();
                    // Accepting sets the label and sends status 21. The activity, which implements
                    // CancelListener, is passed as the last argument, and its onCancel sends 22.
                    // The accept handler expects the clicked view's tag to hold the Dialog it
                    // dismisses.
                    dialogUtils.showConfirmationDialog(context, msg, productList,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tvOrderStatus.setText("Confirmed By Customer");
                                    callApiAfterReportShortage(21);
                                    ((Dialog) view.getTag()).dismiss();
                                }
                            }, OrderDetailsHistoryActivity.this
                    );
                    break;
                default:
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the order detail and redraws the screen from it. It is called from onCreate,
     * onResume and onRefresh, so a first launch issues it twice. Each call shows the progress
     * dialog, and both callbacks dismiss it and stop the refresh spinner.
     */
    private void getOrderDetailsHistory() {
        progressDialog.show();
        RequestOrderDetail requestOrderDetail = new RequestOrderDetail();
        // Industry type 2 is sent as an int here, while the shortage confirmation sends it as the
        // string "2".
        requestOrderDetail.setIndustryType(2);
        requestOrderDetail.setOrderId(Integer.valueOf(orderId));
        requestOrderDetail.setUserId(sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getOrderDetailResposne(requestOrderDetail).enqueue(new Callback<ResponseOrderDetail>() {
            @Override
            public void onResponse(Call<ResponseOrderDetail> call, Response<ResponseOrderDetail> response) {
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());

                // A null body, as Retrofit gives for a non-success HTTP code, stops the spinner
                // and shows the HTTP status message; orderDetail keeps its earlier value.
                if (response.body() == null) {
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    DialogUtils.showOkDialogWithDismiss(context, response.message());
                    return;
                }
                // Stored before the status check, so a false status still replaces orderDetail
                // with whatever the reply carries.
                orderDetail = response.body().getOrderDetail();
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                if (response.body().getStatus()) {
                    tvNoResponse.setVisibility(View.GONE);
                    rlMain.setVisibility(View.VISIBLE);
                    // Only the first entry of the product groups is used, for shop name, id, item
                    // count and later the item list, so that list must hold at least one entry.
                    shopName = orderDetail.getOrderProducts().get(0).getShopName();
                    shopId = orderDetail.getOrderProducts().get(0).getShopId();

                    int itemCount = orderDetail.getOrderProducts().get(0).getItems();
                    // Amounts arrive as strings and must be whole numbers, because
                    // Integer.parseInt throws on decimals or null and that stops the rest of this
                    // redraw. For example, a final amount of "12500" is shown as "₦ 12,500".
                    int orderAmount = Integer.parseInt(orderDetail.getOrderPayment().getOrderAmount());
                    int totalAmount = Integer.parseInt(orderDetail.getFinalAmount());
                    orderStatus = orderDetail.getOrderStatus();
                    setPaymentMode(orderDetail);
                    tvShopName.setText(shopName + " (Item : " + itemCount + ")");
                    tvTotalAmountPrice.setText("\u20a6 " + addCommaInValue(totalAmount));
                    tvItemAmount.setText("\u20a6 " + addCommaInValue(orderAmount));
                    tvDropOffPin.setText("" + orderDetail.getDropOffPin());

                    industType = orderDetail.getOrderType();
                    tvDeliveryStatus.setText("\u20a6 " + orderDetail.getOrderPayment().getDeliveryCharges());
                    tvNightCharge.setText("\u20a6 " + orderDetail.getOrderPayment().getNightCharge());

                    getOrderStatus(orderDetail.getOrderStatus());

                    // The time count is in seconds, since showTimer multiplies it by 1000. A
                    // non-zero count shows the countdown block and locks scrolling. Zero hides the
                    // block and unlocks scrolling, which also clears a lock left by a previous
                    // reply.
                    if (orderDetail.getTimeCount() != 0) {
                        isScrolled = true;
                        rlCount.setVisibility(View.VISIBLE);
                        Log.e("countDown", "" + orderDetail.getTimeCount());
                        showTimer(orderDetail.getTimeCount());
                    } else {
                        isScrolled = false;
                        rlCount.setVisibility(View.GONE);
                    }

                    // Status "12" shows the collection point, so getCollectionPoint() must be
                    // non-null for that status; its journey id is what the collection-point Pay pays.
                    if(orderDetail.getOrderStatus().equalsIgnoreCase("12")){
                        rlCollectionAddress.setVisibility(View.VISIBLE);
                        // This status also needs getJourneyDetail() non-null, because its journey
                        // id is read here before the collection address.
                        new SharedPref().setJourneyId(orderDetail.getJourneyDetail().getJourneyId());

                        tvCollectionPointAddress.setText("" + orderDetail.getCollectionPoint().getAddress());
                    }else{
                        rlCollectionAddress.setVisibility(View.GONE);

                    }

                    if (!orderDetail.getPaymentStatus().equalsIgnoreCase("1") && !orderDetail.getPaymentStatus().equalsIgnoreCase("3")) {
                        btnPay.setVisibility(View.VISIBLE);
                    } else {
                        btnPay.setVisibility(View.VISIBLE);
                    }
                    tvAddressDetails.setText("" + orderDetail.getOrderDeliveryDetail().getDeliveryAddress());
                    ETA = orderDetail.getOrderDeliveryDetail().getEstimatedTime();
                    tvEta.setText("ETA : " + ETA);
                    Log.e("getEstimatedTime ", orderDetail.getOrderDeliveryDetail().getEstimatedTime());

                    // The label first shows the estimated time and is replaced by getEta when that
                    // is non-null, while the ETA field passed to tracking keeps the estimated
                    // time.
                    if (orderDetail.getOrderDeliveryDetail().getEta() != null) {
                        tvEta.setText("ETA : " + orderDetail.getOrderDeliveryDetail().getEta());

                        Log.e("getEta ", orderDetail.getOrderDeliveryDetail().getEta());
                    }

                    // Toll tax is written only when a journey detail exists, and that journey's
                    // payment must then be non-null. Otherwise the label keeps its previous text.
                    if (orderDetail.getJourneyDetail() != null)
                        tvTollTaxAmount.setText("\u20a6 " + orderDetail.getJourneyDetail().getPayment().getTolltaxAmount());
                    tvCouponName.setText("" + orderDetail.getOrderPayment().getDiscountName());
                    // Discount and wallet go through the eat Util formatter and are skipped when
                    // null, so those labels keep their prior text; non-null values must still be
                    // integer strings.
                    if (orderDetail.getOrderPayment().getDiscountAmount() != null)
                        tvDiscountAmount.setText("\u20a6 " + com.jalledex.customer.marketPlace.eat
                                .Utility.Util.addCommaInValue(Integer.parseInt(orderDetail.getOrderPayment().getDiscountAmount())));
                    if (orderDetail.getOrderPayment().getWallet() != null)
                        tvWalletAmount.setText("\u20a6 " + com.jalledex.customer.marketPlace.eat
                                .Utility.Util.addCommaInValue(Integer.parseInt(orderDetail.getOrderPayment().getWallet())));

                    // Any exception while reading the driver is swallowed, which leaves driverId
                    // and driver as they were. A found driver id is also saved to SharedPref.
                    try {
                        if (orderDetail.getJourneyDetail() != null) {
                            driverId = orderDetail.getJourneyDetail().getDriverId();
                            new SharedPref().setDriverId(driverId);
                            driver = orderDetail.getJourneyDetail().getDriver();
                        }
                    } catch (Exception e) {

                    }
                    // Status "5" switches to the delivered layout: ETA hidden, feedback and
                    // compare-trip shown, and the date taken from deliveredDate. Every other
                    // status shows the ETA, uses orderDate and hides both links.
                    if (orderDetail.getOrderStatus().equalsIgnoreCase("5")) {
                        tvEta.setVisibility(View.GONE);
                        tvFeedback.setVisibility(View.VISIBLE);
                        tvCompareTrip.setVisibility(View.VISIBLE);
                        if (deliveredDate != null && !deliveredDate.isEmpty()) {
                            date = DateUtil.getSplitDate(deliveredDate, 1);
                            time = DateUtil.getHRMin(deliveredDate);
                            tvOrderDate.setText(date + " " + time);
                        }
                    } else {
                        tvEta.setVisibility(View.VISIBLE);
                        if (orderDate != null && !orderDate.isEmpty()) {
                            date = DateUtil.getSplitDate(orderDate, 1);
                            time = DateUtil.getHRMin(orderDate);
                            tvOrderDate.setText(date + " " + time);
                        }
                        tvFeedback.setVisibility(View.GONE);
                        tvCompareTrip.setVisibility(View.GONE);
                    }

                    // A new adapter is built on each reply, so a refresh replaces the item list
                    // rather than appending to it.
                    orderHistoryDetailsAdapter = new OrderHistoryDetailsAdapter(context, orderDetail.getOrderProducts().get(0).getProducts());
                    rvOrderItem.setAdapter(orderHistoryDetailsAdapter);

                } else {
                    // A false status hides the whole detail block and shows the server's message
                    // in its place. The timer and the other labels are left as they were.
                    rlMain.setVisibility(View.GONE);
                    tvNoResponse.setVisibility(View.VISIBLE);
                    tvNoResponse.setText("" + response.body().getMessage());

                }

            }

            // Maps the numeric status to a label and shows Track for each known code. A
            // non-numeric string makes Integer.parseInt throw inside onResponse, and an unknown
            // code keeps whatever label was set before, such as one from a push.
            private void getOrderStatus(String orderStatus) {
                switch (Integer.parseInt(orderStatus)) {
                    case ODR_STATUS_PLACE_ORDER:
                        tvOrderStatus.setText("Order Placed");
                        tvTrack.setVisibility(View.VISIBLE);

                        break;
                    case Const.ODR_STATUS_CANCEL_BY_CUSTOMER:
                        tvOrderStatus.setText("Cancelled By Customer");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;

                    case Const.ODR_STATUS_CONFIRMED_BY_MERCHNAT:
                        tvOrderStatus.setText("Confirmed by vendor");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;

                    case Const.ODR_STATUS_CANCELLED_BY_MERCHANT:
                        tvOrderStatus.setText("Order cancelled by vendor");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;

                    case Const.ODR_STATUS_ORDER_IS_DELIVERED:
                        tvOrderStatus.setText("Order is delivered");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;

                    case Const.ODR_STATUS_TRANSIT_STATE:
                        tvOrderStatus.setText("Dispatched");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;

                    case Const.ODR_STATUS_READY_FOR_SHIPMENT:
                        tvOrderStatus.setText("Ready for shipment");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    case Const.ODR_STATUS_CONFIRMED_BY_CUSTOMER_ORDER_DETAIL:
                        tvOrderStatus.setText("Confirmed By Customer");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    case Const.ODR_STATUS_RETURN:
                        tvOrderStatus.setText("Returned");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    case Const.ODR_STATUS_REMOVED_QTY_FROM_ORDER:
                        tvOrderStatus.setText("Removed Quantity From Order");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    case Const.ODR_STATUS_SEND_SHORTAGE_REPORT:
                        tvOrderStatus.setText("Vendor sends a shortage report");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    case Const.ODR_STATUS_NO_RESPONSE_FROM_VENDOR:
                        tvOrderStatus.setText("No NearDriverRes From Vendor");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    // The literal 12 pairs with the collection-point branch in onResponse, which
                    // compares the same status as the string "12".
                    case 12:
                        tvOrderStatus.setText("Items at Collection Point");
                        tvTrack.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            // Only dismisses the progress dialog and stops the refresh indicator. The screen keeps
            // what was last shown.
            @Override
            public void onFailure(Call<ResponseOrderDetail> call, Throwable t) {
                progressDialog.dismiss();
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Sends a customer decision on the order with the given status code: 21 from the shortage
     * dialog's accept, 22 from onCancel. It shows the server's message but does not reload the
     * details, so only the label set by the caller changes until the next refresh.
     */
    private void callApiAfterReportShortage(int status) {
        progressDialog.show();
        RequestOrderConfirmation requestOrderConfirmation = new RequestOrderConfirmation();
        requestOrderConfirmation.setIndustryType("2");
        requestOrderConfirmation.setOrderId(Integer.valueOf(orderId));
        requestOrderConfirmation.setOrderStatus(status);
        requestOrderConfirmation.setUserId(sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getConfirmationRequest(requestOrderConfirmation).enqueue(new Callback<ResponseOrderConfirmation>() {
            @Override
            public void onResponse(Call<ResponseOrderConfirmation> call, Response<ResponseOrderConfirmation> response) {
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());

                // A null body shows the HTTP message; otherwise the server's message is shown
                // whether the status is true or false.
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(context, response.message());
                } else if (response.body().getStatus()) {
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
                } else
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());


            }

            @Override
            public void onFailure(Call<ResponseOrderConfirmation> call, Throwable t) {
                // A network failure is only logged, so the label set by the caller stays as it is.
                progressDialog.dismiss();
                Log.e("orderDetailEat", String.valueOf(t.getMessage()));
            }
        });
    }
    //from fcm



    public BroadcastReceiver mGoHomeReceiver = new BroadcastReceiver() {

        // Receives pushes while this screen is alive. Every broadcast replaces msg, productList
        // and notificationType. Only a broadcast with flag true relabels the status, through
        // getNoticationStatus, with no dialogs or new screens. getExtras() must be non-null.
        @Override
        public void onReceive(Context context, Intent intent) {
            Util.showLogE("broadcast eat", "callled");
            redirectFromFcm = intent.getBooleanExtra("flag", false);
            msg = intent.getStringExtra("msg");
            productList = intent.getExtras().getParcelableArrayList("productList");
            notificationType = intent.getIntExtra("notification_type", 0);
            if (redirectFromFcm) {
                getNoticationStatus(notificationType);
            }
        }
    };

    /**
     * Groups an integer with commas in threes: 1234567 becomes "1,234,567", 950 stays "950", and
     * negatives keep their minus sign.
     */
    public String addCommaInValue(int s) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        return formatter.format(s);
    }

    /**
     * Derives the payment label from the type and wallet-flag pair. Type 1 or 2 with 100 gives
     * Cash or Card, 4 with 101 gives Wallet, and 2 with 101 gives Card+Wallet. Any other pair
     * leaves the previous text. Both fields must be non-null for equalsIgnoreCase.
     */
    public void setPaymentMode(OrderDetail orderDetail) {
        if (orderDetail.getPaymentType().equalsIgnoreCase("1") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("100")) {
            tvPaymentModeStatus.setText("Cash");
        } else if (orderDetail.getPaymentType().equalsIgnoreCase("2") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("100")) {
            tvPaymentModeStatus.setText("Card");
        } else if (orderDetail.getPaymentType().equalsIgnoreCase("4") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("101")) {
            tvPaymentModeStatus.setText("Wallet");

        } else if (orderDetail.getPaymentType().equalsIgnoreCase("2") && orderDetail.getIsPaymentFromWallet().equalsIgnoreCase("101")) {
            tvPaymentModeStatus.setText("Card+Wallet");

        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity, so on the order-flow path the
        // history screen is started while this one is finishing.
        super.onBackPressed();
        if (redirectFromOrder) {
            Intent intent = new Intent(OrderDetailsHistoryActivity.this, OrderHistoryActivity.class);
            intent.putExtra("order_history", true);
            startActivity(intent);
        } else finish();
    }

    /**
     * CancelListener callback: marks the order cancelled in the label, sends status 22 and
     * dismisses the dialog it was given.
     */
    @Override
    public void onCancel(Dialog dialog) {
        tvOrderStatus.setText("Cancelled By Customer");

        callApiAfterReportShortage(22);
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("order history detail", " On Resume Called");

        // Reloading here refreshes the order after returning from tracking, feedback or payment.
        // If the reply still carries a time count, it also restarts the countdown that onPause
        // cancelled.
        getOrderDetailsHistory();
    }

    /**
     * Pull-to-refresh entry point; the callbacks of getOrderDetailsHistory turn the spinner off.
     */
    @Override
    public void onRefresh() {
        getOrderDetailsHistory();
    }

    /**
     * Counts down recevingTime seconds and updates the m:ss label on each tick. For example, 125
     * gives 125000 ms, and a tick at 62400 ms left rounds to 62 seconds and shows "1:02". When
     * time runs out the block hides, scrolling is unlocked and the retry dialog opens.
     */
    public void showTimer(int recevingTime) {
        // The one-element array is only written to the tick log.
        int[] time = {recevingTime};
        if (yourCountDownTimer != null) yourCountDownTimer.cancel();
        // recevingTime * 1000 is int arithmetic, so it overflows for counts above 2147483 seconds
        // before being widened to long.
        yourCountDownTimer = new CountDownTimer(recevingTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {


                // Rounding rather than truncating means a tick a few milliseconds short of a whole
                // second still shows that second, so the first tick shows the full count.
                int sec = Math.round(millisUntilFinished / (float) 1000);
                Log.e("time", millisUntilFinished + "=====" + time + "===" + sec);

                tvTimer.setText((sec / 60) + ":" + checkDigit(sec % 60));

            }

            public void onFinish() {
                isScrolled = false;
                rlCount.setVisibility(View.GONE);

                showRetryDialog();
            }
        }.start();
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 10 gives "10".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Offers to retry the order when the countdown ends. The confirm click dismisses the dialog
     * held in the view's tag and calls callRetryApi. Any exception while showing the dialog is
     * logged under the history screen's tag.
     */
    private void showRetryDialog() {
        try {

            DialogUtils.showRetryOrderDialog(this, orderId, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                    callRetryApi(orderId);
                }
            });

        } catch (Exception exception) {
            Log.e(OrderHistoryActivity.TAG, exception.toString());

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is hidden. It does not resume from where it
        // stopped; the reload in onResume restarts it from the server's time count.
        if (yourCountDownTimer != null) yourCountDownTimer.cancel();
    }

    /**
     * Sends orderId as a string here. Only a false status or an error reply produces a message,
     * and a successful retry does not refresh the details.
     */
    public void callRetryApi(String orderId) {
        progressDialog.show();
        RequestRetryOrder requestRetryOrder = new RequestRetryOrder();
        requestRetryOrder.setOrderId(orderId);
        requestRetryOrder.setUserId(new SharedPref().getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callRetryOrder(requestRetryOrder).enqueue(new Callback<RespOrderRetry>() {
            @Override
            public void onResponse(Call<RespOrderRetry> call, Response<RespOrderRetry> response) {
                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                progressDialog.dismiss();
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(OrderDetailsHistoryActivity.this, response.message());
                } else if (!response.body().getStatus()) {
                    DialogUtils.showOkDialogWithDismiss(OrderDetailsHistoryActivity.this, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<RespOrderRetry> call, Throwable t) {
                // A network failure only closes the progress dialog, with no message shown and no
                // further attempt made.
                progressDialog.dismiss();
            }
        });

    }

}
