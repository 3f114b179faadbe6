/*
 * Loads one journey from the server by the journeyId intent extra and fills a detail screen with
 * its route, receivers, parcels, payment, driver and status. onCreate binds views through init,
 * initPayment and initDriver, then getJourneyDetials posts request 11; onResume and the swipe
 * refresh send it again. onResponse branches on the request id: 11 writes the view and stores
 * coordinates, pins, fares and status in fields, while 33 (retry) and 24 (cancel) show the result
 * and may close the screen. onClick and onViewClicked build intents from those stored fields, so
 * they rely on a details response having already arrived. Journeys whose "isIntercity" equals
 * "101" take setParcelStatus and a leg-based payment layout; the rest take changeView plus
 * setStatus.
 */
package com.jalledex.customer.navigationDrawer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.ParcelTrackingActivity;
import com.jalledex.customer.activity.TravelDistanceActivity;
import com.jalledex.customer.adapter.OrderDetailHistoryImageAdapter;
import com.jalledex.customer.interfaces.OrderListener;
import com.jalledex.customer.map.MapOrderTracking;
import com.jalledex.customer.map.model.JourneyImages;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.activity.CollectionPointPaymentActivity;
import com.jalledex.customer.marketPlace.shop.activity.PostQueriesActivity;
import com.jalledex.customer.marketPlace.shop.activity.TicketListActivity;
import com.jalledex.customer.model.LocationDto;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTrackingActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    TextView tvIsComplaint;

    /**
     * Copied from "complaint_count" on each details response; the report row opens the ticket list
     * when it is above zero and a new query screen otherwise.
     */
    private int complaintCount = 0;
    LinearLayout llTransferToDrop;
    TextView tvPickupToTransfer;
    TextView tvTransferToDropOff;
    LinearLayout llPickupToTranfer;
    TextView tvPaymntFrm;
    TextView tvInvcAmt;
    private TextView tvTripAmt;
    LinearLayout llInvoiceStatus;
    private TextView tv1stLeg;
    private TextView tv2ndLeg;
    TextView tvInvcStatus;
    TextView tvInvoiceStatus;
    TextView tvCollectionPointAddress;
    TextView tvD2InvoiceAmount;
    TextView tvD3InvoiceAmount;
    TextView tvD4InvoiceAmount;

    /**
     * super.onBackPressed runs first and finishes the activity; the track button is hidden
     * afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        btnTrack.setVisibility(View.GONE);
    }

    LinearLayout llOutStandingView;
    private TextView tvOutStandingAmount;
    private TextView tvLongDistanceCharge;
    LinearLayout llLongDistance;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvPaymentDetails;
    /**
     * Indexed by vehicle_type_id minus one, so ids 1 to 6 map to the six icons in this order; for
     * example id 4 gives index 3, the car icon. An id outside 1 to 6 would index past the array.
     */
    private int[] mVehicleImages = {
            R.drawable.ic_cycle,
            R.drawable.ic_scooter,
            R.drawable.ic_auto,
            R.drawable.ic_car,
            R.drawable.ic_truck,
            R.drawable.ic_roller};
    private TextView tvNightSurge;
    private TextView tvTollTaxAmount;
    TextView tvSenderName;
    TextView tvD4ReceiverContact;
    /**
     * Holds the "isIntercity" string from the last details response. Both onResponse and
     * onViewClicked compare it with "101"; tvDetails stays hidden until a response arrives, so the
     * click handler does not run while this is still null.
     */
    private String isIntercity;
    private LinearLayout llSmallBox;
    private LinearLayout llBag;
    private LinearLayout llBigBox;
    private LinearLayout llLauggage;
    private LinearLayout llEnvelop;
    /**
     * Payment figures from the "payment" object, kept so the pay button can hand them to
     * CollectionPointPaymentActivity.
     */
    private double demurageCharge;
    private int paymentStatus;
    private int deliveryCharge;
    private int invoiceAmount;

    private ImageView ivVehicleImage;
    TextView tvETATIME;
    private TextView tvDate;
    private TextView tvShapCoin;
    /**
     * Hub pickup values per stop, read from each receiver and the root object; a hub row is shown
     * only when the journey is from a hub and its pin is non-empty.
     */
    String mPickupCollectionPin, mDropOff1CollectionPin, mDropOff2CollectionPin, mDropOff3CollectionPin,
            mDropOff4CollectionPin;
    String mPickupHubName, mPickupHubContact;
    String mDropOff1HubName, mDropOff1HubContact;
    String mDropOff2HubName, mDropOff2HubContact;
    String mDropOff3HubName, mDropOff3HubContact;
    String mDropOff4HubName, mDropOff4HubContact;
    LinearLayout llTrackingNo;
    TextView tvTrackingNo;
    TextView tvLauggage;
    TextView tvSmallbox;
    TextView tvBigBox;
    TextView tvBag;
    TextView tvEnvelop;
    TextView tvTypeOfDelivery;
    String isFromHub;
    String mTrackingNo;
    String ShapCoinEarned = "";

    /**
     * Cancelled in onPause only when it has been set.
     */
    CountDownTimer yourCountDownTimer;
    /**
     * Bound by ButterKnife.bind in onCreate, unlike the other views, which are looked up with
     * findViewById.
     */
    @BindView(R.id.tv_details)
    ShapTextView tvDetails;
    @BindView(R.id.tv_discount_amount)
    ShapTextView tvDiscountAmount;
    LinearLayout llDiscount;
    TextView tvPaymentFrom;
    TextView tvInvoiceAmount;
    TextView tvPaymentType;
    TextView tvPaymentStatus;
    /**
     * Rebuilt from "journey_path" on each details response and passed whole to
     * TravelDistanceActivity.
     */
    ArrayList<LocationDto> locationList;
    /**
     * The "final_fare" value kept as text, while deliveryCharge holds the same key parsed as an
     * int.
     */
    String travelFare;
    String estimateFare;
    TextView tvStatus;
    private TextView tvInstruction;
    private TextView tvInstructionLabel;
    private TextView tvDiscription;
    private TextView tvDescriptionLabel;
    TextView tvCommision;
    TextView tvDistance;
    TextView tvDriverJuice;
    TextView tvTotalAmount;
    TextView tvSenderContact;
    TextView tvPickupWC;
    TextView tvDropOfWC;
    LinearLayout llPickupWC;
    LinearLayout llDropOfWC;
    TextView tvPickupAddress, tvPickupPin;
    LinearLayout llD1, llD2, llD3, llD4;
    TextView tvD1Adress;
    TextView tvD1DropPin;
    TextView tvD1InvoiceAmount;
    TextView tvD1ReceiverName;
    TextView tvD1ReceiverContact;
    TextView tvD2Adress;
    TextView tvD2DropPin;
    TextView tvD2ReceiverName;
    TextView tvD2ReceiverContact;
    TextView tvD3Adress;
    TextView tvD3DropPin;
    TextView tvD3ReceiverName;
    TextView tvD3ReceiverContact;
    TextView tvD4Adress;
    TextView tvD4DropPin;
    TextView tvD4ReceiverName,tvPickupHubName,tvPickupHubContact;
    LinearLayout llPickupHubLayout;
    LinearLayout llDropoff3HubLayout;
    TextView tvDropOff3HubName;
    TextView tvDropOff3HubContact;
    TextView tvDropOff1CollectionPin;
    TextView tvDropOff1HubName;
    TextView tvDropOff1HubContact;
    TextView tvDropOff2CollectionPin;
    TextView tvDropOff2HubName;
    TextView tvDropOff2HubContact;
    LinearLayout llDropoff1HubLayout;
    LinearLayout llDropoff2HubLayout;
    LinearLayout llDropoff4HubLayout;
    TextView tvDropOff3CollectionPin;
    TextView tvDropOff4CollectionPin;
    TextView tvDropOff4HubName;
    TextView tvDropOff4HubContact;
    TextView tvPickupCollectionPin;
    String estimatedDistance;
    TextView tvEstimateFare;
    private ImageView ivDriverImage;
    private String refNumber;
    LinearLayout llCall;
    RelativeLayout rlReport;
    Button btnCancel;
    private RelativeLayout rlDriverLayout;
    private TextView tvDriverName;
    private TextView tvDriverLicence;
    private TextView tvDriverVehicleName;
    TextView tvRefNumber;
    private TextView tvDriverRating;
    /**
     * Driver image URL and rating, filled only when the response carries a driver and forwarded to
     * the map screen.
     */
    String driverImage, rating;
    RelativeLayout rlParent;
    LinearLayout llParent;
    private TextView tvEstimatepickupTimeLabel;
    private TextView tvEstimatePickupTime;
    private String instructions;
    private String description;
    private String estimatePickupTime;
    private TextView tvStatusTime;
    private RelativeLayout rlEstimatePickupTime;
    Button btnTrack;
    /**
     * Boxed coordinates stay null until a response fills them; optDouble stores NaN when a
     * receiver lacks the key, and receivers beyond those returned leave their pair untouched.
     */
    private Double mDropOffLat, mDropOffLon;
    private Double mDropOffLat2, mDropOffLon2;
    private Double mDropOffLat3, mDropOffLon3;
    private Double mDropOffLat4, mDropOffLon4;
    private Double driverLat;
    private Double driverLon;
    private Double mPickupLon;
    private Double mPickupLat;
    private String driverNumber;
    String driverName;
    String licence;
    String travelDistance;

    Button btnPay;

    private TextView toolbar;
    ImageView btnBack;
    private int isComplaint;
    /**
     * Set to this in onCreate after the views are bound; dialogs, toasts and the image adapter use
     * it as their context.
     */
    private OrderTrackingActivity mContext;

    private String estimateDeliveryTime;
    String journeyId;
    String userId;
    String typeofDelivery = "";
    /**
     * Read from the "journey_status" extra in init and only used there to choose the starting
     * visibility of the track button, so callers must pass it.
     */
    private String journeyStatus = "";
    String journeyTrackLink = "";
    private String mDriverUuid;
    private int mVehicleTypeId;
    /**
     * The "journey_status" of the last details response, empty until one arrives; the track button
     * uses it to choose between retrying and opening the map.
     */
    private String mStatus = "";

    /**
     * One list shared with the image adapter; it is cleared and refilled on each details response.
     */
    private ArrayList<JourneyImages> mRecyclerImageList = new ArrayList<>();
    private RecyclerView mAddImage_rv;
    private OrderDetailHistoryImageAdapter mImageRecyclerAapter;
    /**
     * Kept in a field so the cancel response can dismiss the dialog that sent it.
     */
    private Dialog dialogCancelTrip;

    /**
     * setContentView must come before ButterKnife.bind and every findViewById, or the lookups find
     * nothing. The views are all bound before the first request, since onResponse writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        init();
        initPayment();
        // Kept invisible, so it takes no touches, until the details response decides whether to
        // show it.
        tvDetails.setVisibility(View.INVISIBLE);
        mContext = this;

        // This is only the starting id; the details response overwrites it with the server's
        // "journey_id".
        journeyId = getIntent().getStringExtra("journeyId");
        Util.showLogE("journeyId", journeyId + "==");

        // swipeRefreshLayout is bound in initPayment, so this has to follow that call.
        swipeRefreshLayout.setOnRefreshListener(this);

        // onResume also runs right after onCreate on first start, so a launch sends this request
        // from both places.
        getJourneyDetials();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so changes made in screens opened from here
        // show up without a manual refresh.
        getJourneyDetials();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //Cancel CountDownTime on Activity/App Close
        if (null != yourCountDownTimer) {
            yourCountDownTimer.cancel();
        }
    }

    /**
     * Looks up the payment, summary and refresh views that onResponse fills, and sets the pay
     * button's listener.
     */
    private void initPayment() {
        tvETATIME = findViewById(R.id.tv_eta_time);
        tvDate = findViewById(R.id.tv_date);
        tvShapCoin = findViewById(R.id.tv_shap_coins_earned);
        tvTollTaxAmount = findViewById(R.id.tv_toll_tax_amount);
        tvLongDistanceCharge = findViewById(R.id.tv_long_distance_charge);
        tvOutStandingAmount = findViewById(R.id.tv_outstanding_amount);
        llOutStandingView = findViewById(R.id.ll_outstanding_view);
        llLongDistance = findViewById(R.id.ll_long_distance);
        tvNightSurge = findViewById(R.id.tv_night_surge);
        tvTotalAmount = findViewById(R.id.tv_total_amount);
        tvCommision = findViewById(R.id.tv_commission);
        tvDistance = findViewById(R.id.tv_distance);
        tvDriverJuice = findViewById(R.id.tv_driver_juice);
        llDiscount = findViewById(R.id.ll_discount);
        tvPaymentFrom = findViewById(R.id.tv_payment_from);
        tvPaymentType = findViewById(R.id.tv_payment_type);
        swipeRefreshLayout = findViewById(R.id.refresh);
        tvPaymentStatus = findViewById(R.id.tv_payment_status);
        tvInvoiceAmount = findViewById(R.id.tv_invoice_amount);
        tvInvoiceStatus = findViewById(R.id.tv_invoice_status);
        tvCollectionPointAddress = findViewById(R.id.tv_collection_point__address);
        // rlCollectionAddress is declared further down but bound here; both status methods change
        // its visibility.
        rlCollectionAddress = findViewById(R.id.rl_collection_point);

        tvInvcStatus = findViewById(R.id.tv_invc_status);
        tv1stLeg = findViewById(R.id.tv_1st_leg);
        tv2ndLeg = findViewById(R.id.tv_2nd_leg);
        tvInvcAmt = findViewById(R.id.tv_invc_amt);
        tvPaymntFrm = findViewById(R.id.tv_paymnt_frm);

        tvPickupToTransfer = findViewById(R.id.tv_pickup_to_tranfer);
        tvTransferToDropOff = findViewById(R.id.tv_transfer_to_drop_off);
        tvPaymentDetails = findViewById(R.id.tv_payment_details);
        llTransferToDrop = findViewById(R.id.ll_transfer_to_drop);
        llPickupToTranfer = findViewById(R.id.ll_pick_up_to_transfer);
        llInvoiceStatus = findViewById(R.id.ll_invoice_status);

        tvTripAmt = findViewById(R.id.tv_trip_amt);

        // The pay click is handled in onClick, which passes the stored fare, invoice, demurrage
        // and status to the payment screen.
        btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
    }

    /**
     * Binds the route, receiver, parcel, pin and hub views, sets their click listeners, and sets
     * the starting state of the root, track button and parcel rows.
     */
    private void init() {
        // A missing "journey_status" extra leaves this null, and the equalsIgnoreCase call below
        // would then throw.
        journeyStatus = getIntent().getStringExtra("journey_status");
        tvTypeOfDelivery = findViewById(R.id.tv_type_of_delivery);
        tvSenderName = findViewById(R.id.tv_sender_name);
        tvSenderContact = findViewById(R.id.tv_sender_contact);
        llPickupWC = findViewById(R.id.ll_pickup_wc);
        llDropOfWC = findViewById(R.id.ll_drop_of_wc);
        tvPickupWC = findViewById(R.id.tv_pickup_wc);
        tvDropOfWC = findViewById(R.id.tv_drop_of_wc);

        llD1 = findViewById(R.id.ll_d1);
        tvD1Adress = findViewById(R.id.tv_d1_address);
        tvD1DropPin = findViewById(R.id.tv_d1_drop_pin);
        tvD1InvoiceAmount = findViewById(R.id.tv_d1_invoice_amount);
        tvD1ReceiverName = findViewById(R.id.tv_d1_receiver_name);
        tvD1ReceiverContact = findViewById(R.id.tv_d1_receiver_contact);

        // Receiver contacts are clickable; onClick dials whatever text each one shows, filled
        // later from "receiver_contact".
        tvD1ReceiverContact.setOnClickListener(this);

        llD2 = findViewById(R.id.ll_d2);
        tvD2Adress = findViewById(R.id.tv_d2_address);
        tvD2DropPin = findViewById(R.id.tv_d2_drop_pin);
        tvD2InvoiceAmount = findViewById(R.id.tv_d2_invoice_amount);
        tvD2ReceiverName = findViewById(R.id.tv_d2_receiver_name);
        tvD2ReceiverContact = findViewById(R.id.tv_d2_receiver_contact);

        tvD2ReceiverContact.setOnClickListener(this);

        llD3 = findViewById(R.id.ll_d3);
        tvD3Adress = findViewById(R.id.tv_d3_address);
        tvD3DropPin = findViewById(R.id.tv_d3_drop_pin);
        tvD3InvoiceAmount = findViewById(R.id.tv_d3_invoice_amount);
        tvD3ReceiverName = findViewById(R.id.tv_d3_receiver_name);
        tvD3ReceiverContact = findViewById(R.id.tv_d3_receiver_contact);

        tvD3ReceiverContact.setOnClickListener(this);

        llD4 = findViewById(R.id.ll_d4);
        tvD4Adress = findViewById(R.id.tv_d4_address);
        tvD4DropPin = findViewById(R.id.tv_d4_drop_pin);
        tvD4InvoiceAmount = findViewById(R.id.tv_d4_invoice_amount);
        tvD4ReceiverName = findViewById(R.id.tv_d4_receiver_name);
        tvD4ReceiverContact = findViewById(R.id.tv_d4_receiver_contact);

        tvD4ReceiverContact.setOnClickListener(this);

        llCall = findViewById(R.id.ll_customer_calling);
        llCall.setOnClickListener(this);

        rlParent = findViewById(R.id.rlParent);
        // The root stays invisible until a details response passes checkStatus.
        rlParent.setVisibility(View.INVISIBLE);

        tvIsComplaint = findViewById(R.id.tv_is_complaint);
        rlReport = findViewById(R.id.rl_report);
        rlReport.setOnClickListener(this);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        ivVehicleImage = findViewById(R.id.iv_vehicleImage);

        tvInstruction = findViewById(R.id.tv_instructions);
        tvInstructionLabel = findViewById(R.id.instruction);
        tvStatusTime = findViewById(R.id.tv_status_time);
        tvEstimatepickupTimeLabel = findViewById(R.id.tv_estimate_pickup_delivery_label);
        tvEstimatePickupTime = findViewById(R.id.tv_estimateDeleiveryTime_order);
        rlEstimatePickupTime = findViewById(R.id.rl_estimatepickup_time);
        tvDescriptionLabel = findViewById(R.id.description);
        tvDiscription = findViewById(R.id.tv_description_order);
        toolbar = findViewById(R.id.toolbar_title_tv);
        btnTrack = findViewById(R.id.btn_track);
        btnTrack.setVisibility(View.GONE);
        // The track button starts visible for any status other than "5"; setStatus and
        // setParcelStatus later set its final state from the server's status.
        if (!journeyStatus.equalsIgnoreCase("5")) {
            btnTrack.setVisibility(View.VISIBLE);
        }

        toolbar.setText("ORDER HISTORY");
        btnBack = findViewById(R.id.back_btn_iv);
        llParent = findViewById(R.id.llParent);

        tvRefNumber = findViewById(R.id.tv_orderReference);
        tvPickupAddress = findViewById(R.id.tv_source);

        tvStatus = findViewById(R.id.tv_status);
        tvEstimateFare = findViewById(R.id.tv_estimateAmount);
        tvPickupPin = findViewById(R.id.tv_pickup_pin);

        tvPickupCollectionPin = findViewById(R.id.tv_pickup_collection_pin);
        tvPickupHubName = findViewById(R.id.tv_pickup_hub_name);
        tvPickupHubContact = findViewById(R.id.tv_pickup_hub_contact);

        tvDropOff1CollectionPin = findViewById(R.id.tv_dropoff1_collection_pin);
        tvDropOff1HubName = findViewById(R.id.tv_dropoff1_hub_name);
        tvDropOff1HubContact = findViewById(R.id.tv_dropoff1_hub_contact);

        tvDropOff2CollectionPin = findViewById(R.id.tv_dropoff2_collection_pin);
        tvDropOff2HubName = findViewById(R.id.tv_dropoff2_hub_name);
        tvDropOff2HubContact = findViewById(R.id.tv_dropoff2_hub_contact);

        tvDropOff3CollectionPin = findViewById(R.id.tv_dropoff3_collection_pin);
        tvDropOff3HubName = findViewById(R.id.tv_dropoff3_hub_name);
        tvDropOff3HubContact = findViewById(R.id.tv_dropoff3_hub_contact);

        tvDropOff4CollectionPin = findViewById(R.id.tv_dropoff4_collection_pin);
        tvDropOff4HubName = findViewById(R.id.tv_dropoff4_hub_name);
        tvDropOff4HubContact = findViewById(R.id.tv_dropoff4_hub_contact);

        llPickupHubLayout = findViewById(R.id.ll_pickup_hub_layout);
        llDropoff1HubLayout = findViewById(R.id.ll_dropoff1_hub_layout);
        llDropoff2HubLayout = findViewById(R.id.ll_dropoff2_hub_layout);
        llDropoff3HubLayout = findViewById(R.id.ll_dropoff3_hub_layout);
        llDropoff4HubLayout = findViewById(R.id.ll_dropoff4_hub_layout);

        llTrackingNo = findViewById(R.id.ll_tracking_no);
        tvTrackingNo = findViewById(R.id.tv_tracking_no);
        tvBag = findViewById(R.id.tv_bag);
        tvBigBox = findViewById(R.id.tv_big_box);
        tvEnvelop = findViewById(R.id.tv_envelop);
        tvSmallbox = findViewById(R.id.tv_small_box);
        tvLauggage = findViewById(R.id.tv_luggage);

        llSmallBox = findViewById(R.id.ll_small_box);
        llBag = findViewById(R.id.ll_bag);
        llBigBox = findViewById(R.id.ll_big_box);
        llLauggage = findViewById(R.id.ll_luggage);
        llEnvelop = findViewById(R.id.ll_envelop);

        // Every parcel row starts hidden; setParcelData shows only the kinds listed in the
        // response's "parcels" array.
        llEnvelop.setVisibility(View.GONE);
        llLauggage.setVisibility(View.GONE);
        llSmallBox.setVisibility(View.GONE);
        llBigBox.setVisibility(View.GONE);
        llBag.setVisibility(View.GONE);


        mAddImage_rv = findViewById(R.id.image_recycler_view);
        // Journey images scroll horizontally in a single row.
        mAddImage_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        btnBack.setOnClickListener(this);
        btnTrack.setOnClickListener(this);

        // Driver views are bound here too, so the whole of init has to run before any response is
        // handled.
        initDriver();
    }

    private void initDriver() {
        rlDriverLayout = findViewById(R.id.rl_driver_detail_layout);
        tvDriverName = findViewById(R.id.tv_driver_name);
        tvDriverLicence = findViewById(R.id.tv_licence);
        // The view is cast to CircleImageView, so the layout must use that class for this id.
        ivDriverImage = (CircleImageView) findViewById(R.id.driverImage);
        tvDriverRating = findViewById(R.id.tv_customer_ratting);
        tvDriverVehicleName = findViewById(R.id.tv_vehicleName_driver_layout);
    }


    /**
     * Posts a retry of a journey that found no vehicle. Request id 33 routes the reply to the
     * retry case in onResponse, and the body carries the stored user id and the current journeyId.
     */
    protected void retryRequest() {
        HttpConnector con = new HttpConnector(
                this,
                null,
                DialogUtils.createProgressDialog(this, 0));

        con.setHttpResponseListener(this);
        con.executeAsyncTask(
                "User/Journey/retryRequestJourney",
                33,
                "post",
                false,
                HTTPRequest.retryRequest(new SharedPref().getUserId(),
                        journeyId), null, 1, true);
    }


    /**
     * Posts a cancellation built from the reason text and reason id chosen in cancelDialog (1 to 3
     * for the radio options, 4 for typed text). Request id 24 routes the reply to the cancel case.
     */
    protected void cancelJourney(String cancellationText, int id) {

        HttpConnector con = new HttpConnector(
                this,
                null,
                DialogUtils.createProgressDialog(this, 0));

        con.setHttpResponseListener(this);
        con.executeAsyncTask(
                "User/Journey/cancel",
                24,
                "post",
                false,
                HTTPRequest.cancelRequest(new SharedPref().getUserId(), journeyId, cancellationText, id), null, 1, true);
    }

    /**
     * Posts the journey lookup with request id 11. After the first response, journeyId holds the
     * server's "journey_id", so later calls use that value.
     */
    protected void getJourneyDetials() {
        HttpConnector con = new HttpConnector(
                this,
                null,
                DialogUtils.createProgressDialog(this, 0));

        con.setHttpResponseListener(this);
        con.executeAsyncTask(
                "User/Journey/getJourneyNew",
                11,
                "post",
                false,
                HTTPRequest.getJourney(journeyId), null, 1, true);
    }

    /**
     * Collection point row: shown for status "6" by setStatus and hidden for statuses "5" to "7"
     * by setParcelStatus.
     */
    RelativeLayout rlCollectionAddress;

    /**
     * Dispatches on the request id each call was sent with: 11 for details, 33 for retry and 24
     * for cancel; any other id is ignored. A JSONException from a strict getter propagates to the
     * caller.
     */
    @Override
    public void onResponse(int requestId, int statusCode, String response) throws JSONException {
        switch (requestId) {
            case 11:
                Log.e("Response", "Order Detail History : " + response.toString());
                JsonParser parser = new JsonParser(OrderTrackingActivity.this);
                // The refresh spinner is stopped whenever the details response arrives.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure only llParent is shown further down; the other views keep their
                // previous values.
                if (parser.checkStatus(response)) {
                    rlParent.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = parser.getResponseJson();

                    // optString gives "" for a missing key, so these comparisons never meet null.
                    // A value of "101" enables the tracking number and the hub rows.
                    isFromHub = jsonObject.optString("isHub");
                    mTrackingNo = jsonObject.optString("tracking_number");
                    if(isFromHub.equalsIgnoreCase("101")) {
                        llTrackingNo.setVisibility(View.VISIBLE);
                        tvTrackingNo.setText(mTrackingNo);
                    }

                    journeyTrackLink = jsonObject.optString("journey_track_link");

                    typeofDelivery = jsonObject.optString("type_delivery_id");
                    // Only "1", "2" and "3" have labels; any other value leaves the delivery type
                    // text unchanged.
                    setTypeOfDelivery(typeofDelivery);

                    ShapCoinEarned = jsonObject.optString("shap_coins");

                    // A missing value shows " Earned" with nothing before it.
                    tvShapCoin.setText(ShapCoinEarned + " Earned");

                    estimateFare = jsonObject.optString("estimated_fare");
                    travelDistance = jsonObject.optString("distance");
                    estimatedDistance = jsonObject.optString("estimated_distance");

                    String utcformat = jsonObject.optString("created_at");
                    // The raw "created_at" value is converted by DateUtil.getSplitDate before
                    // display.
                    String localTime = DateUtil.getSplitDate(utcformat, 0);
                    tvDate.setText(localTime);

                    // The collection point is optional; without it, the address text keeps its
                    // layout default.
                    if (jsonObject.optJSONObject("collectionPoint") != null) {
                        String address = jsonObject.optJSONObject("collectionPoint").optString("address");
                        Log.e("collection", address + "===");
                        tvCollectionPointAddress.setText(address + "");
                    }

                    try {
                        // The list is replaced rather than cleared, so an intent already built
                        // with the old list keeps it.
                        locationList = new ArrayList<>();
                        JSONArray pathArray = jsonObject.optJSONArray("journey_path");
                        if (pathArray != null) {
                            for (int index = 0; index < pathArray.length(); index++) {
                                JSONObject path = pathArray.getJSONObject(index);
                                LocationDto locationDto = new LocationDto();
                                // isNull is true both for JSON null and for a missing key, so a
                                // point uses "travel_lat"/"travel_long" only when travel_lat is
                                // present, and otherwise falls back to "lat"/"long". For example
                                // {"lat":6.5,"long":3.3,"travel_lat":null} becomes 6.5, 3.3.
                                if (path.isNull("travel_lat")) {
                                    locationDto.setLat(path.getDouble("lat"));
                                    locationDto.setLng(path.getDouble("long"));
                                } else {
                                    locationDto.setLat(path.getDouble("travel_lat"));
                                    locationDto.setLng(path.getDouble("travel_long"));
                                }
                                locationList.add(locationDto);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("error", e.getMessage());
                    }

                    // The charge row shows only for a positive value, and parsing as a double
                    // prints a decimal: "150" displays as the currency sign followed by "150.0".
                    // When the key is missing the row's visibility is left unchanged, and
                    // non-numeric text would throw NumberFormatException.
                    if (!TextUtils.isEmpty(jsonObject.optString("long_distance_charge"))) {
                        double longDistanceCharge = Double.parseDouble(jsonObject.optString("long_distance_charge"));
                        if (longDistanceCharge > 0) {
                            llLongDistance.setVisibility(View.VISIBLE);
                            tvLongDistanceCharge.setText("\u20a6 " + longDistanceCharge);
                        } else {
                            llLongDistance.setVisibility(View.GONE);
                        }
                    }
                    // Same rule as the long distance charge: a positive value shows the row, zero
                    // or less hides it, and a missing key leaves it unchanged.
                    if (!TextUtils.isEmpty(jsonObject.optString("outstanding_amount"))) {
                        double outstandingAmount = Double.parseDouble(jsonObject.optString("outstanding_amount"));
                        if (outstandingAmount > 0) {
                            llOutStandingView.setVisibility(View.VISIBLE);
                            tvOutStandingAmount.setText("\u20a6 " + outstandingAmount);
                        } else {
                            llOutStandingView.setVisibility(View.GONE);
                        }
                    }

                    // Both objects are dereferenced directly, so the response has to include
                    // "sender" and "WC_for_user_at_pickup". optInt gives 0 when the amount is
                    // missing.
                    JSONObject sender = jsonObject.optJSONObject("sender");
                    tvSenderName.setText(sender.optString("sender_name"));
                    tvSenderContact.setText(sender.optString("sender_contact"));
                    JSONObject senderWC = jsonObject.optJSONObject("WC_for_user_at_pickup");
                    int amount = senderWC.optInt("amount");
                    tvPickupWC.setText("\u20a6 " + amount);

                    // Entry 0 replaces the text and entries 1 to 3 append to it, so charges of 200
                    // and 300 read "D1 ₦200,D2 ₦300". Because entry 0 resets the text, a reload
                    // does not pile up old values. Entries past the fourth are skipped, and an
                    // empty array keeps the previous text.
                    JSONArray WCDropOff = jsonObject.optJSONArray("WC_for_user_at_dropoff");
                    if (WCDropOff.length() > 0) {
                        for (int index = 0; index < WCDropOff.length(); index++) {
                            JSONObject data = WCDropOff.optJSONObject(index);
                            int charge = data.optInt("amount");
                            switch (index) {
                                case 0:
                                    tvDropOfWC.setText("D1" + " " + "\u20a6" + charge);
                                    break;
                                case 1:
                                    tvDropOfWC.setText(tvDropOfWC.getText().toString() + "," + "D2" + " " + "\u20a6" + charge);
                                    break;
                                case 2:
                                    tvDropOfWC.setText(tvDropOfWC.getText().toString() + "," + "D3" + " " + "\u20a6" + charge);
                                    break;
                                case 3:
                                    tvDropOfWC.setText(tvDropOfWC.getText().toString() + "," + "D4" + " " + "\u20a6" + charge);
                                    break;
                            }
                        }
                    }


                    // Receivers fill rows D1 to D4 by position; a fifth or later receiver is not
                    // shown, and rows for absent receivers keep their layout visibility. Each
                    // element must be a JSON object, or the cast throws.
                    JSONArray receiverList = jsonObject.optJSONArray("receiverList");
                    for (int index = 0; index < receiverList.length(); index++) {
                        JSONObject receiver = (JSONObject) receiverList.get(index);
                        switch (index) {
                            case 0:
                                llD1.setVisibility(View.VISIBLE);
                                tvD1Adress.setText(receiver.optString("drop_off_address"));
                                tvD1ReceiverName.setText(receiver.optString("receiver_name"));
                                tvD1ReceiverContact.setText(receiver.optString("receiver_contact"));
                                // The underline marks the contact as tappable; onClick dials this
                                // text.
                                tvD1ReceiverContact.setPaintFlags(tvD1ReceiverContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                tvD1DropPin.setText("Drop-off pin "+receiver.optString("drop_off_pin"));

                                String isInvoice = receiver.optString("isInvoice");
                                // The invoice line shows only when this receiver's "isInvoice" is
                                // "101", and is cleared otherwise, so a reload can remove it.
                                if (isInvoice.equalsIgnoreCase("101")) {
                                    tvD1InvoiceAmount.setText("Invoice Amount" + " " + "\u20a6" + receiver.optString("invoice_amount"));
                                } else
                                    tvD1InvoiceAmount.setText("");

                                // Stored for the map and travel distance intents; optDouble yields
                                // NaN when the key is missing.
                                mDropOffLat = receiver.optDouble("drop_off_lat");
                                mDropOffLon = receiver.optDouble("drop_off_lon");

                                mDropOff1CollectionPin = receiver.optString("drop_off_collection_pin");
                                mDropOff1HubName = receiver.optString("hub_receiver_name");
                                mDropOff1HubContact = receiver.optString("hub_receiver_contact");

                                // The hub row is shown only for hub journeys whose drop-off pin is
                                // non-empty. Nothing here hides it again on a later reload.
                                if(isFromHub.equalsIgnoreCase("101") && !mDropOff1CollectionPin.equalsIgnoreCase("")) {
                                    llDropoff1HubLayout.setVisibility(View.VISIBLE);
                                    tvDropOff1CollectionPin.setText("Collection Pin "+mDropOff1CollectionPin);
                                    tvDropOff1HubName.setText(mDropOff1HubName);
                                    tvDropOff1HubContact.setText(mDropOff1HubContact);
                                }

                                break;
                            case 1:
                                // Second receiver, handled as D1 but with the D2 views and the
                                // second coordinate and hub fields.
                                llD2.setVisibility(View.VISIBLE);
                                tvD2Adress.setText(receiver.optString("drop_off_address"));
                                tvD2ReceiverName.setText(receiver.optString("receiver_name"));
                                tvD2ReceiverContact.setText(receiver.optString("receiver_contact"));
                                tvD2ReceiverContact.setPaintFlags(tvD1ReceiverContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                tvD2DropPin.setText("Drop-off pin "+receiver.optString("drop_off_pin"));

                                String isInvoice1 = receiver.optString("isInvoice");
                                if (isInvoice1.equalsIgnoreCase("101")) {
                                    tvD2InvoiceAmount.setText("Invoice Amount" + " " + "\u20a6" + receiver.optString("invoice_amount"));
                                } else
                                    tvD2InvoiceAmount.setText("");

                                mDropOffLat2 = receiver.optDouble("drop_off_lat");
                                mDropOffLon2 = receiver.optDouble("drop_off_lon");

                                mDropOff2CollectionPin = receiver.optString("drop_off_collection_pin");
                                mDropOff2HubName = receiver.optString("hub_receiver_name");
                                mDropOff2HubContact = receiver.optString("hub_receiver_contact");

                                if(isFromHub.equalsIgnoreCase("101") && !mDropOff2CollectionPin.equalsIgnoreCase("")) {
                                    llDropoff2HubLayout.setVisibility(View.VISIBLE);
                                    tvDropOff2CollectionPin.setText("Collection Pin "+mDropOff2CollectionPin);
                                    tvDropOff2HubName.setText(mDropOff2HubName);
                                    tvDropOff2HubContact.setText(mDropOff2HubContact);
                                }

                                break;
                            case 2:
                                // Third receiver, stored in the D3 views and the third set of
                                // coordinate and hub fields.
                                llD3.setVisibility(View.VISIBLE);
                                tvD3Adress.setText(receiver.optString("drop_off_address"));
                                tvD3ReceiverName.setText(receiver.optString("receiver_name"));
                                tvD3ReceiverContact.setText(receiver.optString("receiver_contact"));
                                tvD3ReceiverContact.setPaintFlags(tvD1ReceiverContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                tvD3DropPin.setText("Drop-off pin " + receiver.optString("drop_off_pin"));
                                String isInvoice2 = receiver.optString("isInvoice");
                                if (isInvoice2.equalsIgnoreCase("101")) {
                                    tvD3InvoiceAmount.setText("Invoice Amount" + " " + "\u20a6" + receiver.optString("invoice_amount"));
                                } else
                                    tvD3InvoiceAmount.setText("");

                                mDropOffLat3 = receiver.optDouble("drop_off_lat");
                                mDropOffLon3 = receiver.optDouble("drop_off_lon");

                                mDropOff3CollectionPin = receiver.optString("drop_off_collection_pin");
                                mDropOff3HubName = receiver.optString("hub_receiver_name");
                                mDropOff3HubContact =receiver.optString("hub_receiver_contact");

                                if(isFromHub.equalsIgnoreCase("101") && !mDropOff3CollectionPin.equalsIgnoreCase("")) {
                                    llDropoff3HubLayout.setVisibility(View.VISIBLE);
                                    tvDropOff3CollectionPin.setText("Collection Pin "+mDropOff3CollectionPin);
                                    tvDropOff3HubName.setText(mDropOff3HubName);
                                    tvDropOff3HubContact.setText(mDropOff3HubContact);
                                }
                                break;
                            case 3:
                                // Fourth receiver, the last one the screen can show.
                                llD4.setVisibility(View.VISIBLE);
                                tvD4Adress.setText(receiver.optString("drop_off_address"));
                                tvD4ReceiverName.setText(receiver.optString("receiver_name"));
                                tvD4ReceiverContact.setText(receiver.optString("receiver_contact"));
                                tvD4ReceiverContact.setPaintFlags(tvD1ReceiverContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                tvD4DropPin.setText("Drop-off pin " + receiver.optString("drop_off_pin"));
                                String isInvoice3 = receiver.optString("isInvoice");
                                if (isInvoice3.equalsIgnoreCase("101")) {
                                    tvD4InvoiceAmount.setText("Invoice Amount" + " " + "\u20a6" + receiver.optString("invoice_amount"));
                                } else
                                    tvD4InvoiceAmount.setText("");

                                mDropOffLat4 = receiver.optDouble("drop_off_lat");
                                mDropOffLon4 = receiver.optDouble("drop_off_lon");

                                mDropOff4CollectionPin = receiver.optString("drop_off_collection_pin");
                                mDropOff4HubName =receiver.optString("hub_receiver_name");
                                mDropOff4HubContact = receiver.optString("hub_receiver_contact");

                                if(isFromHub.equalsIgnoreCase("101") && !mDropOff4CollectionPin.equalsIgnoreCase("")) {
                                    llDropoff4HubLayout.setVisibility(View.VISIBLE);
                                    tvDropOff4CollectionPin.setText("Collection Pin "+mDropOff4CollectionPin);
                                    tvDropOff4HubName.setText(mDropOff4HubName);
                                    tvDropOff4HubContact.setText(mDropOff4HubContact);
                                }
                                break;
                        }
                    }

                    tvPickupPin.setText("Pickup pin "+jsonObject.optString("pickup_pin"));

                    mPickupCollectionPin = jsonObject.optString("pickup_collection_pin");
                    mPickupHubName = jsonObject.optString("hub_pickup_name");
                    mPickupHubContact = jsonObject.optString("hub_pickup_contact");

                    // Uses the same rule as the drop-off hub rows: the journey must be from a hub
                    // and the pickup collection pin must be non-empty.
                    if(isFromHub.equalsIgnoreCase("101") && !mPickupCollectionPin.equalsIgnoreCase("")) {
                        llPickupHubLayout.setVisibility(View.VISIBLE);
                        tvPickupCollectionPin.setText("Collection Pin " + mPickupCollectionPin);
                        tvPickupHubName.setText(mPickupHubName);
                        tvPickupHubContact.setText(mPickupHubContact);
                    }

                    // Pickup coordinates go to both the map intent and the travel distance intent;
                    // missing keys give NaN.
                    mPickupLat = jsonObject.optDouble("pickup_lat");
                    mPickupLon = jsonObject.optDouble("pickup_lon");
                    tvPickupAddress.setText(jsonObject.optString("pickup_address"));
                    // refNumber is only forwarded to the map screen; the reference row on this
                    // screen shows the journey id.
                    refNumber = jsonObject.optString("reference_number");
                    isComplaint = jsonObject.optInt("isComplaint");

                    complaintCount = jsonObject.optInt("complaint_count");

                    description = jsonObject.optString("description");
                    instructions = jsonObject.optString("instructions");
                    estimatePickupTime = jsonObject.optString("estimated_pickup_time");
                    estimateDeliveryTime = jsonObject.optString("estimated_delivery_time");
                    // journeyId is overwritten here and also saved to SharedPref. Later requests,
                    // the report screen and the parcel tracking screen all use this value.
                    journeyId = jsonObject.optString("journey_id");
                    isIntercity = jsonObject.optString("isIntercity");
                    tvRefNumber.setText("#" + journeyId);
                    SharedPref sp = new SharedPref();
                    sp.setJourneyId(journeyId);

                    userId = jsonObject.optString("user_id");
                    mVehicleTypeId = jsonObject.optInt("vehicle_type_id");
                    // Intercity journeys show the details link labelled "Tracking" unless the
                    // status is "-3". Both branches pick the vehicle icon by vehicle_type_id minus
                    // one and then apply their own status method.
                    if (isIntercity.equalsIgnoreCase("101")) {
                        if (jsonObject.optString("journey_status").equalsIgnoreCase("-3")) {
                            tvDetails.setVisibility(View.GONE);
                        } else {
                            tvDetails.setVisibility(View.VISIBLE);
                            tvDetails.setText("Tracking");
                        }
                        ivVehicleImage.setVisibility(View.VISIBLE);
                        ivVehicleImage.setImageResource(mVehicleImages[mVehicleTypeId - 1]);
                        setParcelStatus(jsonObject.optString("journey_status"), String.valueOf(mVehicleTypeId));
                    } else {
                        ivVehicleImage.setVisibility(View.VISIBLE);
                        ivVehicleImage.setImageResource(mVehicleImages[mVehicleTypeId - 1]);
                        // estimatePickupTime and estimateDeliveryTime are set above this call, so
                        // changeView inside setStatus already has them. A missing
                        // "total_diff_second" gives 0, which reads as Accepted, not Pending, for
                        // status "1".
                        setStatus(jsonObject.optString("pickup_actual_minutes"), jsonObject.optString("dropoff_actual_minutes"), jsonObject.optInt("total_diff_second"), jsonObject.optString("journey_status"), String.valueOf(mVehicleTypeId));
                    }

                    // The payment object is dereferenced directly, so the response has to include
                    // it. An empty commission shows " - ".
                    JSONObject payment = jsonObject.optJSONObject("payment");
                    if (!payment.optString("driver_commisssion").equalsIgnoreCase("")) {
                        tvCommision.setText("\u20a6 " + payment.optString("driver_commisssion"));
                    } else {
                        tvCommision.setText(" - ");
                    }

                    // The discount row is shown only when "discount_amount" is non-empty;
                    // otherwise it is hidden.
                    if (!payment.optString("discount_amount").equalsIgnoreCase("")) {
                        llDiscount.setVisibility(View.VISIBLE);
                        tvDiscountAmount.setText("\u20a6 " + payment.optString("discount_amount"));
                    } else {
                        llDiscount.setVisibility(View.GONE);
                    }
                    if (jsonObject.optString("distance").equalsIgnoreCase("")) {
                        tvDistance.setText("-");
                    } else {
                        tvDistance.setText(jsonObject.optString("distance"));
                    }
                    // optInt gives 0 when the value is missing, shown as "0 minute".
                    tvDriverJuice.setText(jsonObject.optInt("driverJuice") + " minute");
                    // Surge and toll are shown as raw strings, so a missing key leaves just the
                    // currency sign.
                    String surgeCharge = payment.optString("surge_charge");

                    tvNightSurge.setText("\u20a6" + " " + surgeCharge);
                    String tollTaxAmount = payment.optString("tolltax_amount");

                    tvTollTaxAmount.setText("\u20a6 " + tollTaxAmount);

                    // optInt parses numeric text and drops any fraction, so "150.5" gives 150,
                    // while travelFare keeps the text "150.5". The int values go to the payment
                    // screen.
                    deliveryCharge = payment.optInt("final_fare");
                    invoiceAmount = payment.optInt("invoice_amount");
                    paymentStatus = payment.optInt("payment_status");
                    Log.e("payment status", paymentStatus + "==");
                    travelFare = payment.optString("final_fare");
                    // optDouble gives NaN when "demurrage_charge" is missing.
                    demurageCharge = payment.optDouble("demurrage_charge");

                    if (paymentStatus == Const.UNPAID || paymentStatus == Const.DELIVERY_PAID) {
                        btnPay.setVisibility(View.VISIBLE);
                    } else
                        btnPay.setVisibility(View.VISIBLE);

                    tvPaymentType.setText(Util.getPaymentType(payment.optInt("payment_type")));
                    tvPaymentStatus.setText(Util.getPaymentStatus(payment.optInt("payment_status")));

                    // The intercity layout relabels the shared rows: the invoice row becomes base
                    // fare, the payment-from row becomes delivery type, and the total row shows
                    // "transfer_cost". The two leg costs come from optInt, so a missing one shows
                    // 0.
                    if (isIntercity.equalsIgnoreCase("101")) {
                        tvPaymentDetails.setText("Intercity Payment Details");
                        llTransferToDrop.setVisibility(View.VISIBLE);
                        llPickupToTranfer.setVisibility(View.VISIBLE);
                        llInvoiceStatus.setVisibility(View.GONE);
                        rlEstimatePickupTime.setVisibility(View.GONE);
                        tvInvcAmt.setText("Base Fare");
                        tvPaymntFrm.setText("Delivery Type");
                        tvTripAmt.setText("Transfer Cost");

                        if (!payment.optString("transfer_cost").equalsIgnoreCase("")) {
                            tvTotalAmount.setText("\u20a6 " + payment.optString("transfer_cost"));
                        } else {
                            tvTotalAmount.setText(" - ");
                        }

                        tvPaymentFrom.setText("" + jsonObject.optString("delivery_type_name"));
                        // Html.fromHtml renders the ordinal suffix as small superscript text.
                        tv1stLeg.setText(Html.fromHtml("1<sup> <small> st </small></sup> Leg Cost"));
                        tv2ndLeg.setText(Html.fromHtml("2<sup> <small> nd </small></sup> Leg Cost"));

                        tvTransferToDropOff.setText("\u20a6 " + payment.optInt("station_to_dropoff_cost"));

                        tvPickupToTransfer.setText("\u20a6 " + payment.optInt("pickup_to_station_cost"));

                        // A base fare of 0, which includes a missing key, shows "-" instead of an
                        // amount.
                        if (payment.optInt("base_fare") == 0) {
                            tvInvoiceAmount.setText("-");
                        } else {
                            tvInvoiceAmount.setText("\u20a6" + payment.optString("base_fare"));
                        }

                    } else {
                        // Regular journeys hide the leg cost amounts and show the invoice status
                        // row, with "final_fare" as the total.
                        tvTransferToDropOff.setVisibility(View.GONE);
                        tvPickupToTransfer.setVisibility(View.GONE);
                        llInvoiceStatus.setVisibility(View.VISIBLE);
                        tvTotalAmount.setText("\u20a6 " + payment.optString("final_fare"));

                        tvInvoiceStatus.setText(Util.getPaymentStatusForInvoice(payment.optInt("payment_status")));

                        tvPaymentFrom.setText(Util.paymentFrom(jsonObject.optInt("paymentFrom")));
                        // This runs after the invoice status has been set from the payment status,
                        // so an "isInvoice" of "100" replaces that text with "-".
                        if (jsonObject.optString("isInvoice").equalsIgnoreCase("100")) {
                            tvInvoiceStatus.setText("-");
                        }

                        // An invoice amount of 0, which includes a missing key, shows "-".
                        if (payment.optInt("invoice_amount") == 0) {
                            tvInvoiceAmount.setText("-");
                        } else {
                            tvInvoiceAmount.setText("\u20a6" + payment.optString("invoice_amount"));
                        }
                    }
                    Util.showLogE("delivery time", estimateDeliveryTime + "===" + estimatePickupTime);
                    tvStatusTime.setText(jsonObject.optString("status_time"));

                    // The track button reads this status: "-3" sends a retry, and any other value
                    // opens the map.
                    mStatus = jsonObject.optString("journey_status");

                    JSONObject driver = jsonObject.optJSONObject("driver");
                    // Driver fields are read only when "driver" is non-empty. Otherwise the fields
                    // keep earlier values, which are null on the first load, and the call row then
                    // dials a null number.
                    if (!jsonObject.optString("driver").equalsIgnoreCase("")) {
                        tvDriverName.setText(driver.optString("driver_name"));
                        tvDriverVehicleName.setText(driver.optString("vehicle_type"));
                        tvDriverLicence.setText(driver.optString("licence_number"));
                        tvDriverRating.setText(driver.optString("rating"));
                        driverNumber = driver.optString("contact");
                        mDriverUuid = driver.optString("dr_uuid");
                        driverName = driver.optString("driver_name");
                        driverLat = driver.optDouble("driver_lat");
                        driverLon = driver.optDouble("driver_lon");
                        licence = driver.optString("licence_number");
                        driverImage = driver.optString("driver_image");
                        rating = driver.optString("rating");

                        // Picasso is asked to load the image only when a URL is present, so the
                        // placeholder in the layout stays otherwise.
                        if (driverImage != null && !driverImage.isEmpty()) {
                            Picasso.get().load(driverImage).into(ivDriverImage);
                        }
                    }
                    // These views are only hidden here and never made visible again, so a later
                    // response with instructions keeps them hidden.
                    if (instructions.equalsIgnoreCase("")) {
                        tvInstructionLabel.setVisibility(View.GONE);
                        tvInstruction.setVisibility(View.GONE);
                    }
                    tvInstruction.setText(instructions);
                    // A literal "null" string is treated like an empty description, and the whole
                    // description block is hidden.
                    if (description.equalsIgnoreCase("") || description.equalsIgnoreCase("null")) {
                        findViewById(R.id.ll_description).setVisibility(View.GONE);
                        tvDescriptionLabel.setVisibility(View.GONE);
                        tvDiscription.setVisibility(View.GONE);
                    }
                    tvDiscription.setText(description);

                    JSONArray parcels = jsonObject.optJSONArray("parcels");
                    // Each parcel kind present in the response turns on its own row; kinds that
                    // are not listed stay hidden from init.
                    if (parcels != null) {
                        for (int index = 0; index < parcels.length(); index++) {
                            JSONObject json = parcels.optJSONObject(index);
                            String parcel = json.optString("parcel");
                            String quantity = json.optString("quantity");
                            Log.e("parcelName", parcel + "==");

                            setParcelData(parcel, quantity);
                        }
                    }

                    // the details are loaded again on every resume and refresh
                    mRecyclerImageList.clear();
                    // A present but empty array still takes the true path, which gives an empty
                    // list. Only a missing key adds the placeholder entry.
                    JSONArray jsonArray = jsonObject.optJSONArray("journeyImages");
                    if (jsonArray != null) {
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject json = jsonArray.optJSONObject(index);
                            JourneyImages images = new JourneyImages();
                            images.setImages(json.optString("image"));
                            images.setCheck(true);
                            mRecyclerImageList.add(images);
                        }
                        setRecyclerViewAdapter(true);
                    } else {
                        setRecyclerViewAdapter(false);
                    }

                }
                // Shown whether or not the status check passed.
                llParent.setVisibility(View.VISIBLE);
                break;

            // A successful retry shows a dialog whose OK button closes this screen; a failure
            // shows a dialog that only dismisses.
            case 33:
                Log.e("response", response.toString());
                parser = new JsonParser(OrderTrackingActivity.this);
                if (parser.checkStatus(response)) {
                    DialogUtils.showOkDialog(mContext, parser.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    DialogUtils.showOkDialogWithDismiss(mContext, parser.getMessage());
                }
                break;

            case 24:
                Log.e("response", response.toString());
                parser = new JsonParser(OrderTrackingActivity.this);
                // The reason dialog is closed before the result toast, whether or not the cancel
                // succeeded; only success closes the screen.
                if (null != dialogCancelTrip) {
                    dialogCancelTrip.dismiss();
                }
                if (parser.checkStatus(response)) {
                    Util.showToast(mContext, parser.getMessage());
                    finish();
                } else {
                    Util.showToast(mContext, parser.getMessage());
                }
                break;
        }


    }

    /**
     * Maps the delivery type id to its label; values other than "1", "2" and "3" leave the
     * existing text.
     */
    private void setTypeOfDelivery(String deliveryType) {
        switch (deliveryType) {
            case "1":
                tvTypeOfDelivery.setText("JalleDex");
                break;
            case "2":
                tvTypeOfDelivery.setText("ShapDelivery");
                break;
            case "3":
                tvTypeOfDelivery.setText("ShapLite");
                break;
        }
    }

    /**
     * A String switch uses exact, case-sensitive equals, so "Big box" matches but "Big Box" would
     * be ignored. Rows are only shown here and are never hidden again.
     */
    private void setParcelData(String parcel, String quantity) {
        switch (parcel) {
            case "Bag":
                tvBag.setText(quantity);
                llBag.setVisibility(View.VISIBLE);
                break;
            case "Envelope":
                tvEnvelop.setText(quantity);
                llEnvelop.setVisibility(View.VISIBLE);
                break;
            case "Small Box":
                tvSmallbox.setText(quantity);
                llSmallBox.setVisibility(View.VISIBLE);
                break;
            case "Big box":
                tvBigBox.setText(quantity);
                llBigBox.setVisibility(View.VISIBLE);
                break;
            case "Luggage":
                tvLauggage.setText(quantity);
                llLauggage.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Shows the status of a regular journey and whether it can still be cancelled.
     **/
    private void setStatus(String pickupTime, String deliveryTime, int diffTime, String status, String vehicleType) {
        // changeView runs first and sets the track button from the status; the "-3" and "-4" cases
        // below then override it. Cancel is INVISIBLE, not GONE, so its space stays in the layout.
        changeView(status);
        if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("2")) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.INVISIBLE);
        }

        // The ETA line starts hidden and is shown only for statuses "2", "3" and "4"; the map
        // intent forwards it only while it is visible.
        tvETATIME.setVisibility(View.GONE);
        switch (status) {

            case "1":
                Log.e("timeDiffrence", " " + diffTime);
                // total_diff_second equal to 1 reads as Pending; any other value, including a
                // missing key that gives 0, reads as Accepted.
                if (diffTime == 1) {
                    tvStatus.setText("Pending");
                    tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                } else {
                    tvStatus.setText("Accepted");
                    tvStatus.setTextColor(getResources().getColor(R.color.green));
                }


                break;
            case "2":
                tvStatus.setText("Assigned");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                tvETATIME.setVisibility(View.VISIBLE);
                tvETATIME.setText("Pickup ETA: " + pickupTime);
                break;
            case "3":
                tvStatus.setText("Arrived");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                tvETATIME.setVisibility(View.VISIBLE);
                tvETATIME.setText("Pickup ETA: " + pickupTime);
                break;
            case "4":
                tvStatus.setText("On Transit");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                tvETATIME.setVisibility(View.VISIBLE);
                tvETATIME.setText("Delivery ETA: " + deliveryTime);
                break;
            case "5":
                tvStatus.setText("Delivered");
                tvDetails.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                break;
            // The label depends on the vehicle type: "6" gives the rollers text, "1" or "2" gives
            // the rider text, and others give the driver text. Showing the button as Retry pairs
            // with onClick, which sends retryRequest while mStatus is "-3".
            case "-3":
                if (vehicleType.equalsIgnoreCase("6")) {
                    tvStatus.setText("No Rollers Found");
                } else if (vehicleType.equalsIgnoreCase("1") || vehicleType.equalsIgnoreCase("2")) {
                    tvStatus.setText("No Rider Available");
                } else {
                    tvStatus.setText("No Driver Available");
                }

                tvStatus.setTextColor(getResources().getColor(R.color.red));
                btnTrack.setVisibility(View.VISIBLE);
                btnTrack.setText("Retry");
                break;
            case "-4":
                tvStatus.setText("Amount Refunded");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                btnTrack.setVisibility(View.GONE);
                break;
            // Status "6" hides the driver card and shows the collection point address filled from
            // "collectionPoint".
            case "6":
                rlDriverLayout.setVisibility(View.GONE);
                rlCollectionAddress.setVisibility(View.VISIBLE);
                tvStatus.setText("Collection Point");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                break;
            // Any status not listed, "0" included, is shown as Cancelled in red.
            default:
                tvStatus.setText("Cancelled");
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * parcel status
     **/
    private void setParcelStatus(String status, String vehicleType) {

        // The track button starts hidden; only status "-3" shows it again, as Retry.
        if (isIntercity.equalsIgnoreCase("101")) {
            btnTrack.setVisibility(View.GONE);
        } else {
            btnTrack.setVisibility(View.GONE);
        }

        // Cases "1" and "2" below hide the cancel button again, so only status "0" leaves it
        // visible.
        if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("2") || status.equalsIgnoreCase("0")) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.INVISIBLE);
        }

        switch (status) {

            case "0":
                tvStatus.setText("Parcel requested");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                break;
            case "1":
                tvStatus.setText("Parcel collected by driver");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                btnCancel.setVisibility(View.GONE);
                break;
            case "2":
                tvStatus.setText("Received at pickup station");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                btnCancel.setVisibility(View.GONE);
                break;
            case "3":
                tvStatus.setText("Dispatch to dropoff station");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                btnCancel.setVisibility(View.GONE);
                break;
            case "4":
                tvStatus.setText("Parcel collected by dropoff station");
                tvDetails.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                btnCancel.setVisibility(View.GONE);
                break;
            // Statuses "5" to "7" hide both the driver card and the collection point row.
            case "5":
                rlDriverLayout.setVisibility(View.GONE);
                rlCollectionAddress.setVisibility(View.GONE);
                tvStatus.setText("Requested for delivery");
                btnCancel.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                break;
            case "6":
                rlDriverLayout.setVisibility(View.GONE);
                rlCollectionAddress.setVisibility(View.GONE);
                tvStatus.setText("Parcel collected by driver from station");
                btnCancel.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                break;
            case "7":
                rlDriverLayout.setVisibility(View.GONE);
                rlCollectionAddress.setVisibility(View.GONE);
                tvStatus.setText("Delivered");
                btnCancel.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                break;
            case "-3":
                if (vehicleType.equalsIgnoreCase("6")) {
                    tvStatus.setText("No Rollers Found");
                } else if (vehicleType.equalsIgnoreCase("1") || vehicleType.equalsIgnoreCase("2")) {
                    tvStatus.setText("No Rider Available");
                } else {
                    tvStatus.setText("No Driver Available");
                }
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                btnTrack.setVisibility(View.VISIBLE);
                btnTrack.setText("Retry");
                break;
            case "-4":
                tvStatus.setText("Amount Refunded");
                tvStatus.setTextColor(getResources().getColor(R.color.skyBlue));
                btnTrack.setVisibility(View.GONE);
                break;
            // Statuses "8" and "9" name who cancelled; any other unknown status falls to a plain
            // Cancelled.
            case "8":
                tvStatus.setText("Cancelled by customer");
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                btnTrack.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
            case "9":
                tvStatus.setText("Cancelled by driver");
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                btnTrack.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
            default:
                tvStatus.setText("Cancelled");
                btnTrack.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * Sets the driver card, the estimate row and the track button for a regular journey's status,
     * before setStatus applies its own overrides. The estimate strings it shows come from fields
     * filled earlier in the same response.
     */
    private void changeView(String status) {
        switch (status) {
            case "1":
                rlDriverLayout.setVisibility(View.GONE);
                rlEstimatePickupTime.setVisibility(View.GONE);
                btnTrack.setVisibility(View.GONE);
                break;
            case "2":
                rlDriverLayout.setVisibility(View.VISIBLE);
                // Status "2" shows the pickup estimate under the label the layout already has.
                tvEstimatePickupTime.setText(estimatePickupTime + " Min");
                btnTrack.setVisibility(View.VISIBLE);
                btnTrack.setText("track");
                break;
            case "3":
                rlDriverLayout.setVisibility(View.VISIBLE);
                // Statuses "3" and "4" switch the label to delivery time and show
                // "estimated_delivery_time" in minutes.
                tvEstimatepickupTimeLabel.setText(getResources().getString(R.string.estimate_delivery_time));
                tvEstimatePickupTime.setText(estimateDeliveryTime + " Min");
                btnTrack.setVisibility(View.VISIBLE);
                btnTrack.setText("track");
                break;
            case "4":
                tvEstimatepickupTimeLabel.setText(getResources().getString(R.string.estimate_delivery_time));
                tvEstimatePickupTime.setText(estimateDeliveryTime + " Min");
                btnTrack.setVisibility(View.VISIBLE);
                btnTrack.setText("track");
                break;
            case "5":
                rlEstimatePickupTime.setVisibility(View.GONE);
                btnTrack.setVisibility(View.GONE);
                break;
            case "6":
                btnTrack.setVisibility(View.GONE);
                break;
            // Any status not listed, including "-3" and "-4", hides the driver card, the estimate
            // row and the track button; setStatus then turns the button back on for "-3".
            default:
                rlDriverLayout.setVisibility(View.GONE);
                rlEstimatePickupTime.setVisibility(View.GONE);
                btnTrack.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Routes clicks by view id. Every action reads fields from the last details response, so
     * values are null or empty before one arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.btn_cancel:
                cancelDialog();
                break;
            case R.id.btn_pay:
                // The payment screen gets fare and invoice as ints, demurrage as a double and the
                // payment status as a string.
                Intent intent = new Intent(this, CollectionPointPaymentActivity.class);
                intent.putExtra("final_fare", deliveryCharge);
                intent.putExtra("invoice_amount", invoiceAmount);
                intent.putExtra("demurage", demurageCharge);
                intent.putExtra("paymentStatus", paymentStatus + "");
                startActivity(intent);
                break;
            case R.id.btn_track:
                if (mStatus.equalsIgnoreCase("-3")) {
                    retryRequest();
                } else {
                    // Passes the pickup point, up to four drop-off points, the driver details and
                    // the track link. Drop-offs with no receiver are passed as null.
                    Intent I = new Intent(this, MapOrderTracking.class);
                    I.putExtra("pickup_lat", mPickupLat);
                    I.putExtra("pickup_lon", mPickupLon);
                    I.putExtra("driveruuid", mDriverUuid);
                    I.putExtra("refNumber", refNumber);
                    I.putExtra("vehicleTypeId", mVehicleTypeId);
                    I.putExtra("driver_name", driverName);
                    I.putExtra("driver_lat", driverLat);
                    I.putExtra("driver_lon", driverLon);
                    I.putExtra("driver_licence_no", licence);
                    I.putExtra("driver_rating", rating);
                    I.putExtra("driverImage", driverImage);
                    I.putExtra("driver_contact", driverNumber);
                    I.putExtra("journeyTrackLink", journeyTrackLink);
                    I.putExtra("drop_off_lat", mDropOffLat);
                    I.putExtra("drop_off_lon", mDropOffLon);
                    I.putExtra("drop_off_lat2", mDropOffLat2);
                    I.putExtra("drop_off_lon2", mDropOffLon2);
                    I.putExtra("drop_off_lat3", mDropOffLat3);
                    I.putExtra("drop_off_lon3", mDropOffLon3);
                    I.putExtra("drop_off_lat4", mDropOffLat4);
                    I.putExtra("drop_off_lon4", mDropOffLon4);
                    // The ETA text is forwarded only while setStatus has it visible, so the map
                    // screen gets no ETA extra for other statuses.
                    if (tvETATIME.getVisibility() == View.VISIBLE) {
                        I.putExtra("ETATIME", tvETATIME.getText().toString());
                    }
                    startActivity(I);
                }
                break;
            case R.id.ll_customer_calling:
                // driverNumber stays null until a response includes a driver.
                Util.callToNumber(this, driverNumber);
                break;
            case R.id.rl_report:

                // Both paths close this screen after opening the next one. With no complaints, the
                // new query is tied to the current journeyId.
                if (complaintCount > 0) {
                    startActivity(new Intent(this, TicketListActivity.class));
                    finish();
                } else {
                    Intent i = new Intent(this, PostQueriesActivity.class);
                    i.putExtra("order_id", journeyId);
                    startActivity(i);
                    finish();
                }
                break;
            // Each receiver contact dials the text shown in its view, filled from
            // "receiver_contact".
            case R.id.tv_d1_receiver_contact:
                Util.callToNumber(mContext, tvD1ReceiverContact.getText().toString());
                break;
            case R.id.tv_d2_receiver_contact:
                Util.callToNumber(mContext, tvD2ReceiverContact.getText().toString());
                break;
            case R.id.tv_d3_receiver_contact:
                Util.callToNumber(mContext, tvD3ReceiverContact.getText().toString());
                break;
            case R.id.tv_d4_receiver_contact:
                Util.callToNumber(mContext, tvD4ReceiverContact.getText().toString());
                break;

        }
    }

    /**
     * A new adapter is built each time over the shared image list. When false, one entry with a
     * null image and check false is added, so the list shows a single empty slot; the clear in
     * onResponse stops these entries from piling up across reloads.
     */
    public void setRecyclerViewAdapter(boolean b) {
        if(b){
            mImageRecyclerAapter = new OrderDetailHistoryImageAdapter(mContext, mRecyclerImageList, orderListener);
            mImageRecyclerAapter.setData(mRecyclerImageList);
            mAddImage_rv.setAdapter(mImageRecyclerAapter);
            mImageRecyclerAapter.notifyDataSetChanged();
        } else {
            JourneyImages images = new JourneyImages();
            images.setImages(null);
            images.setCheck(false);
            mRecyclerImageList.add(images);
            mImageRecyclerAapter = new OrderDetailHistoryImageAdapter(mContext, mRecyclerImageList, orderListener);
            mAddImage_rv.setAdapter(mImageRecyclerAapter);
            mImageRecyclerAapter.notifyDataSetChanged();
        }

    }

    /**
     * Clicking an image opens it in a detail dialog; the dialog's click listener does nothing.
     */
    OrderListener orderListener = new OrderListener() {
        @Override
        public void showImage(int status, JourneyImages images) {
            DialogUtils.showImageOrderDetail(mContext, images.getImages(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
    };

    /**
     * Builds the cancel reason dialog. One-element arrays hold the reason, id and typed-text flag
     * so the anonymous listeners can change them while the captured locals stay effectively final.
     * The defaults are "Personal Reason" with id 1.
     */
    private void cancelDialog() {
        dialogCancelTrip = new Dialog(this, R.style.AlertDialogCustom);
        dialogCancelTrip.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCancelTrip.setContentView(R.layout.cancel_trip_dialog);
        dialogCancelTrip.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close the dialog, so it closes only when the cancel response
        // arrives or through the dialog's own controls.
        dialogCancelTrip.setCanceledOnTouchOutside(false);
        final RadioGroup radioGroup = dialogCancelTrip.findViewById(R.id.rg_cancel_trip);
        final String[] reason = {"Personal Reason"};
        final int[] cancelId = {1};
        TextView submit = dialogCancelTrip.findViewById(R.id.tv_submit);

        final EditText etOther = dialogCancelTrip.findViewById(R.id.et_other);


        final boolean[] checked = {false};
        // Any edit to the text, even deleting it all, selects typed-text mode with id 4 and clears
        // the radio buttons. If the field is then empty, submit shows the enter-text toast.
        etOther.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cancelId[0] = 4;
                checked[0] = true;
                // clearCheck fires onCheckedChanged with id -1; findViewById(-1) returns null, so
                // the rb null check below keeps that call from resetting the typed-text mode.
                radioGroup.clearCheck();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Picking a radio button sets its fixed reason and id 1, 2 or 3 and leaves
                // typed-text mode, so any typed text is then ignored on submit.
                RadioButton rb = group.findViewById(checkedId);
                if (null != rb) {
                    switch (rb.getId()) {
                        case R.id.rb_personal_reason:
                            reason[0] = "Personal Reason";
                            Log.e("called", reason[0]);
                            cancelId[0] = 1;
                            checked[0] = false;
                            break;
                        case R.id.rb_long_pickup:
                            reason[0] = "Long Pick-Up Time";
                            cancelId[0] = 2;
                            checked[0] = false;
                            break;
                        case R.id.rb_driver_not_responding:
                            reason[0] = "Driver Not Responding";
                            cancelId[0] = 3;
                            checked[0] = false;
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In typed-text mode the text is sent with id 4 and must be non-empty. Otherwise
                // the selected reason and its id are sent, for example "Long Pick-Up Time" with id
                // 2.
                if (checked[0]) {
                    String text = etOther.getText().toString();
                    if (etOther.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter The Text", Toast.LENGTH_LONG).show();
                    } else {
                        cancelJourney(text, cancelId[0]);
                    }

                } else {
                    if (reason[0].equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Select The Reason", Toast.LENGTH_LONG).show();
                    } else {
                        cancelJourney(reason[0], cancelId[0]);
                    }
                }
            }
        });

        dialogCancelTrip.show();

    }

    /**
     * Part of HttpConnector.HttpResponseListener; this screen takes no action on it.
     */
    @Override
    public void onCancel(boolean cancel) {

    }

    /**
     * Intercity journeys open parcel tracking by journeyId. Others open the travel distance screen
     * with the path points, the estimated and final fare and distance, and the pickup and four
     * drop-off coordinates from the last response.
     */
    @OnClick(R.id.tv_details)
    public void onViewClicked() {
        if (isIntercity.equalsIgnoreCase("101")) {
            Intent I = new Intent(this, ParcelTrackingActivity.class);
            I.putExtra("journeyId", journeyId);
            startActivity(I);

        } else {
            // locationList is set on each successful details response, and this link is shown only
            // after one, so the list is not null here.
            Log.e("size", locationList.size() + "==");
            Intent intent = new Intent(this, TravelDistanceActivity.class);
            intent.putExtra("list", locationList);
            intent.putExtra("estimateFare", estimateFare);
            intent.putExtra("travelFare", travelFare);
            intent.putExtra("estimatedDistance", estimatedDistance);
            intent.putExtra("finalDistance", travelDistance);
            intent.putExtra("pickupLat", mPickupLat);
            intent.putExtra("pickupLon", mPickupLon);
            intent.putExtra("dropLat", mDropOffLat);
            intent.putExtra("dropLon", mDropOffLon);
            intent.putExtra("dropLat2", mDropOffLat2);
            intent.putExtra("dropLon2", mDropOffLon2);
            intent.putExtra("dropLat3", mDropOffLat3);
            intent.putExtra("dropLon3", mDropOffLon3);
            intent.putExtra("dropLat4", mDropOffLat4);
            intent.putExtra("dropLon4", mDropOffLon4);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Same request as onResume. onResponse stops the spinner when the response arrives.
        getJourneyDetials();
    }
}
