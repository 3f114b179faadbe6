/*
 * Runs the delivery booking map: the user fixes a pickup point and up to four drop-off points,
 * either by panning a Google map or by choosing places in SearchPlaceActivity, and the screen then
 * requests a quotation and opens MoreDetailActivity. Each time the camera stops, the map centre
 * becomes the stored pickup while no pickup is fixed. The server is then asked for nearest drivers
 * with request code 8, and the centre is reverse-geocoded so uiHandler can write the address and a
 * what3words label into the first open row. The nearest-driver reply fills slot-indexed vehicle
 * arrays and maps, and loadVehicleOnMap then redraws the stop markers and the driver markers. It
 * also subscribes to that vehicle's channel group, whose live positions arrive through
 * carUIHandler into getDrivers. Fixed coordinates live in the shared LocationDao singleton, and
 * addresses, leg distances and contacts live in SharedPref, where later screens read them.
 */
package com.jalledex.customer.map;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidquery.AQuery;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.material.snackbar.Snackbar;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.activity.FeedbackDeliveryActivity;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.adapter.CategoryHorizontalAdpter;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.handler.ShapHandler;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.moreDetail.MoreDetailActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.NightCharge;
import com.jalledex.customer.model.Rate;
import com.jalledex.customer.model.quataionDto.quatationReq.DropOffAddress;
import com.jalledex.customer.model.quataionDto.quatationReq.QuatationReq;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationAllRes;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.network.FetchLocation;
import com.jalledex.customer.pubnub.PubNubNetwork;
import com.jalledex.customer.utils.BounceAnimation;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.MapUtils;
import com.jalledex.customer.utils.JalleDexHandler;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TypefaceUtil;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;
import com.what3words.javawrapper.request.BoundingBox;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;
import com.what3words.javawrapper.response.ConvertToCoordinates;
import com.what3words.javawrapper.response.GridSection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, VehicleSelectListener, View.OnClickListener, HttpConnector.HttpResponseListener {
    /**
     * Fused location updates are requested every 40 000 ms and accepted at most every 20 000 ms.
     * onLocationChanged stops them after the first usable fix, so in practice they only seed the
     * initial camera position.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 40000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code for the pickup search. onActivityResult matches it and the four drop-off codes
     * (101 to 104) to know which row a returned place fills, so these values must stay distinct.
     */
    private static final int REQUEST_SELECT_PLACE_PICKUP = 99;
    /**
     * Holds details of a finished ride that are set outside this screen. onStart forwards them to
     * FeedbackDeliveryActivity and clears the field, so the feedback screen opens once per stored
     * ride even across restarts of this screen.
     */
    public static Bundle completeRide;
    /**
     * Rate card per vehicle slot, filled by addRateCard from the nearest-driver reply in the same
     * slot order as the vehicle arrays. Slot 0 comes from the reply's last element. The list is
     * static, so it outlives this screen while the process runs.
     */
    public static ArrayList<Rate> ratesCard = new ArrayList<>();
    public static String TAG = "MapActivity";
    public static int vehiclePoss = 2;
    /**
     * Unit, max load and max trip distance per vehicle slot. Each non-empty nearest-driver reply
     * rebuilds them at the reply's length: index 0 comes from the last element and index i + 1
     * from element i.
     */
    public static String[] vehicleUnit;
    public static int[] mMaxLoad, mMaxDistance;
    boolean isDrivers;
    ImageView ivEcoFriendly, ivPickArrow;
    Button btnNext;
    Marker marker;
    private boolean canFinishActivity;
    private View content;
    private LinearLayout mPickLayoutLl;
    private TextView mPickUpLocationTv;
    private TextView tvEstimateDeliveryTime;
    private TextView tvMaxLoad, tvMaxDistance, tvEstDistance;
    private TextView dropOffLocation1, pickLabel;
    private ImageView currentLoc;
    AQuery aQuery;
    RateList rateListModel;
    /**
     * Running route distance in whole units over the fixed legs. setPolylinesNew sets it from the
     * stored leg values and manageDistanceIfRemove subtracts from it; each change is redisplayed
     * through showVehicleMaximumDistanceNew.
     */
    int totalDis = 0;
    SharedPref sharedPref;
    LocationDao locationDao;
    AutocompleteSupportFragment autocompleteSupportFragment;
    /**
     * Pickup coordinates captured when the pickup is fixed in showDropOffLocation; the same value
     * is written into LocationDao.
     */
    private LatLng pickupLatLng;
    private GoogleMap googleMap;
    private Handler carUIHandler;
    private Handler uiHandler;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Camera target from the last idle event. Pick-layout taps, the plus icons and the what3words
     * lookup all read it, so each acts on wherever the map last came to rest, not on where the
     * user tapped.
     */
    private LatLng latLngCenter;
    private SyncedMapFragment mapFragment;
    private RecyclerView horizontal_recycler_view;
    /**
     * Last device fix, used by the current-location button. Both values stay 0 until onConnected
     * or onLocationChanged sets them.
     */
    private double cLat, cLong;
    private WhiteProgressDialog wPialog;
    private Place place;

    private Context mContext;
    /**
     * Stop indices shared by the marker, polyline, label, distance and what3words code.
     * ADD_PACKAGE is not a stop: it only selects the package-details label in setPickLableTitle.
     */
    private final int PICK_UP = 0;
    private final int DROP_OFF1 = 1;
    private final int DROP_OFF2 = 2;
    private final int DROP_OFF3 = 3;
    private final int DROP_OFF4 = 4;
    private final int ADD_PACKAGE = 5;

    /**
     * Request codes for the four drop-off searches, one per row, so onActivityResult writes the
     * returned place into the matching row.
     */
    private int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION1 = 101;
    private int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION2 = 102;
    private int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION3 = 103;
    private int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION4 = 104;

    LinearLayout llNightCharge;
    private int mVehicleImages[] = new int[]{
            R.drawable.ic_cycle, R.drawable.ic_scooter, R.drawable.ic_auto, R.drawable.ic_car, R.drawable.ic_truck};
    /**
     * Top-view driver icons indexed by Const.vehiclePoss. With six entries, the slot must lie
     * between 0 and 5 whenever driver markers are drawn in loadVehicleOnMap or getDrivers.
     */
    private int mVehicleImagesTop[] = new int[]{
            R.drawable.ic_roller_top, R.drawable.ic_cycle_top, R.drawable.ic_bike_top, R.drawable.ic_auto_top, R.drawable.ic_car_top, R.drawable.ic_van_top};
    /**
     * One marker per stop. setMarker replaces the reference, and removeMarker removes the map
     * object behind it.
     */
    public static Marker pickUpMarker, dropOffMarker, dropOffMarker2, dropOffMarker3, dropOffMarker4;
    /**
     * Route line per leg. Leg 1 runs from pickup to drop 1 and leg n from drop n-1 to drop n.
     * Removing a drop's marker also removes its leg.
     */
    Polyline dropPolyline1, dropPolyline2, dropPolyline3, dropPolyline4, pickupPolyline;
    LatLng mapSouthWest, mapNorthEast;
    float zoomLevel = 0;
    private int PERMISSION_REQUEST_CODE_LOCATION = 100;
    /**
     * Vehicle data keyed by slot + 1 as a string, so key "1" holds slot 0, which is the reply's
     * last element.
     */
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap = new HashMap<>();
    /**
     * Driver markers keyed by driver uuid. getDrivers uses it to decide whether a live update
     * adds, moves or removes a driver.
     */
    private HashMap<String, Marker> driverMarkers = new HashMap<>();
    private HashMap<Integer, BitmapDescriptor> driverVehicleImages = new HashMap<>();
    /**
     * Uses the same keys as driverVehiclesHashMap; calculateMinTime reads each driver's distance
     * from here.
     */
    private HashMap<String, Driver> drivers = new HashMap<>();
    /**
     * Created on the first live update for a driver already on the map. Until it exists,
     * getDrivers adds markers but does not animate any.
     */
    private LatLngInterpolator mLatLngInterpolator;
    /**
     * Each flag is set when a stop's marker first bounces and cleared by removeMarker. Redraws
     * after googleMap.clear therefore stay still, while a stop that was removed and added again
     * bounces.
     */
    private boolean isDropOffMarkerSet1, isPickupMarkerSet, isDropOffMarkerSet2,
            isDropOffMarkerSet3, isDropOffMarkerSet4;
    private View vehicleOverlay;
    private ImageView vehicleOverlayImage;
    /**
     * Stays false until the first nearest-driver reply is processed. Before that, selectVehicle
     * leaves channels and markers alone because the slot maps are still empty.
     */
    private boolean isNearestDriverRes;

    private TextView tvSelectDropOffLocation, tvW3WPickupAddress, tvW3WAddressD1, tvW3WAddressD2, tvW3WAddressD3, tvW3WAddressD4;
    private TextView tvSelectPickupLocation;
    /**
     * Selects which what3words label ConvertW3WCoordinateIntoAddress fills. uiHandler sets it just
     * before starting the task, and the task reads it only when it posts its result back.
     */
    private int w3wCurrentAddressFocus;

    private CardView dropDownCardView1;

    /**
     * Empty until the rating bar changes in rattingDialog. The dialog refuses OK while it is
     * empty.
     */
    private String mRate = "";
    private String mReview;
    /**
     * Becomes true once the camera has been moved on purpose, after which location fixes no longer
     * recentre the map. onCreate and onPause reset it.
     */
    private boolean searchLocation;
    String w3wAddress = "";
    /**
     * Length of the last fetched leg after integer division by 1000.
     */
    private int estDistance;

    Polygon polygon;
    PolygonOptions polygonOptions1;
    PolygonOptions polygonOptions2;
    PolygonOptions polygonOptions3;
    PolygonOptions polygonOptions4;

    /**
     * what3words bounds of the last place picked in SearchPlaceActivity, read by
     * HighlitedSelectedBox.
     */
    LatLng selectedSouthWest;
    LatLng selectedNorthEast;
    private PlacesClient placesClient;

    /**
     * Vehicle limits passed in the intent. They are shown as text and compared in
     * showVehicleMaximumDistanceNew, so the distance must parse as an int when present.
     */
    String maxDistanceVehicle = "";
    String maxWeightVehicle = "";

    @BindView(R.id.drop_down_cardView2)
    CardView dropDownCardView2;
    @BindView(R.id.drop_down_cardView3)
    CardView dropDownCardView3;
    @BindView(R.id.drop_down_cardView4)
    CardView dropDownCardView4;

    @BindView(R.id.drop_off_location2)
    in.raveesh.customtype.TextView dropOffLocation2;
    @BindView(R.id.drop_off_location3)
    in.raveesh.customtype.TextView dropOffLocation3;
    @BindView(R.id.drop_off_location4)
    in.raveesh.customtype.TextView dropOffLocation4;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.iv_dp2_minus)
    ImageView ivDp2Minus;
    @BindView(R.id.iv_dp3_minus)
    ImageView ivDp3Minus;
    @BindView(R.id.iv_dp4_minus)
    ImageView ivDp4Minus;

    @BindView(R.id.iv_dp1_plus)
    ImageView ivDp1Plus;
    @BindView(R.id.iv_dp1_minus)
    ImageView ivDp1Minus;
    @BindView(R.id.iv_dp2_plus)
    ImageView ivDp2Plus;
    @BindView(R.id.iv_dp3_plus)
    ImageView ivDp3Plus;
    @BindView(R.id.iv_dp4_plus)
    ImageView ivDp4Plus;

    in.raveesh.customtype.TextView tvNightCharge;
    in.raveesh.customtype.TextView tvLongDistanceMsg;
    LinearLayout llLongDistanceMsg;

    boolean isFromPicker = false;

    Button orderTrackingHis_btn;
    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG
    );
    /**
     * Night surcharge banner and long-distance message per vehicle slot, keyed in the same slot
     * order as the vehicle arrays.
     */
    HashMap<Integer, NightCharge> nightChargeHashMap = new HashMap<>();
    HashMap<Integer, String> longDistanceMap = new HashMap<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is inflated into the base activity's frameLayout instead of being set as the
        // content view. ButterKnife binds against this inflated view, and findViewById works once
        // it is attached.
        View view = getLayoutInflater().inflate(R.layout.map_screen, null, false);
        ButterKnife.bind(this, view);
        frameLayout.addView(view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setActivityName(getResources().getString(R.string.select_pickup_location));

        // Leg distances are zeroed before anything is drawn, because setPolylinesNew adds stored
        // legs together and a value left from a previous booking would inflate the total.
        sharedPref = new SharedPref();
        clearNameContact();
        sharedPref.setEstimateDistance(0);
        sharedPref.setEstimateDistance1(0);
        sharedPref.setEstimateDistance2(0);
        sharedPref.setEstimateDistance3(0);
        sharedPref.setEstimateDistance4(0);
        searchLocation = false;
        // init reads the intent extras (rate list and vehicle limits) that the vehicle switch
        // below and showVehicleMaximumDistanceNew depend on, so it has to run before them.
        init();
        wPialog = new WhiteProgressDialog(MapActivity.this, 0);
        // initMap only starts the asynchronous map load. googleMap stays null until onMapReady,
        // and until then loadLatLngMap just logs a failure.
        initMap();
        locationDao = LocationDao.getInstance();
        // Asks for fine location if it is missing. onConnected still returns without requesting
        // updates until one location permission is granted.
        checkLocationPermision();
        TypefaceUtil.SetFontToButton(mContext, orderTrackingHis_btn, TypefaceUtil.REGULAR);

        // Initialize the Places SDK.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
            placesClient = Places.createClient(this);
        }
        // The receiver opens the feedback screen when this local broadcast arrives; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mGoHomeReceiver,
                new IntentFilter("custom-event-name"));
        Util.showLogE("channel name", sharedPref.getChannelName());
        int rateId = 0;
        // getVehicleTypeId must hold an integer string, otherwise parseInt throws and onCreate
        // fails.
        if (rateListModel != null)
            rateId = Integer.parseInt(rateListModel.getVehicleTypeId());
        // Maps the vehicle type id to a slot. Ids 1 to 5 keep their number, and id 6 becomes slot
        // 0, the slot filled from the last element of the nearest-driver reply. Any other id,
        // including 0 when no rate list was passed, leaves Const.vehiclePoss unchanged.
        switch (rateId) {
            case 1:
                Const.vehiclePoss = 1;

                break;
            case 2:
                Const.vehiclePoss = 2;
                break;
            case 3:
                Const.vehiclePoss = 3;

                break;
            case 4:
                Const.vehiclePoss = 4;
                break;

            case 5:
                Const.vehiclePoss = 5;
                break;

            case 6:
                Const.vehiclePoss = 0;
                break;


        }
        // The eco badge shows for slots 0 and 1, the same rule selectVehicle applies when the user
        // changes vehicle.
        if (Const.vehiclePoss == 0 || Const.vehiclePoss == 1) {
            ivEcoFriendly.setVisibility(View.VISIBLE);
        } else {
            ivEcoFriendly.setVisibility(View.GONE);
        }

        // Shows 0 km as the estimate and colours it against maxDistanceVehicle before any route
        // exists.
        showVehicleMaximumDistanceNew(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Const.totalValue = 0;
        Util.showLog("onstart","called");
        // Builds and connects a new GoogleApiClient on each start; onStop disconnects it.
        startTracking();
        Log.e("onstart", sharedPref.getContactNumber() + "==");
        // completeRide is static, so a ride finished while this screen was stopped is handled at
        // the next start. Clearing it after launching feedback keeps the feedback screen from
        // opening again.
        if (completeRide != null) {
            Log.e("notification", completeRide.getString("driverName"));
            String driverName = completeRide.getString("driverName");
            completeRide.getString("driverContact");
            completeRide.getString("refNumber");
            String journeyId = completeRide.getString(Const.JOURNEY_ID);

            Intent intent = new Intent(MapActivity.this, FeedbackDeliveryActivity.class);
            intent.putExtra("driverName", driverName);
            intent.putExtra(Const.JOURNEY_ID, journeyId);
            intent.putExtra("driver_id", completeRide.getString("driver_id"));
            startActivity(intent);
            completeRide = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("pickup address ", sharedPref.getPickUpAddress() + "dropoff  address" +
                sharedPref.getDropOffAddress());

        // The stored wallet amount is shown with thousands separators first. parseDouble throws if
        // the stored value is empty or not numeric. getWalletAmount then refreshes the amount
        // through request code 26.
        if (tvWallet!=null) {
            tvWallet.setText("₦ " + com.jalledex.customer.marketPlace.eat.Utility.Util
                    .addCommaInValue(Double.parseDouble(sharedPref.getWalletAmount())));
        }
        getWalletAmount();
        Util.showLog("on resume","called");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnecting ends location updates for this client; onStart builds a fresh one next
        // time.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing searchLocation lets onConnected recentre the map on the last known fix when the
        // screen starts again.
        searchLocation = false;
        Util.showLog("on pause","called");
    }

    @Override
    public void onBackPressed() {
        // After the details screen, back leaves for LandingPageActivity. Otherwise back undoes the
        // most recently fixed stop through enableLocation(true), and the screen finishes only once
        // nothing is fixed.
        if (sharedPref.isFromMoreDetail()) {
            Log.e("OrderTracking", "isFromMoreDetail");
            Intent intent = new Intent(MapActivity.this, LandingPageActivity.class);
            startActivity(intent);
            finish();
        } else {
            enableLocation(true);
            Log.e("OrderTracking", "isFromMoreDetail--not");
        }

    }

    private void initMap() {
        mapFragment = (SyncedMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady later, on the main thread; the count call records the map
        // load.
        mapFragment.getMapAsync(this);
        callGoogleCountApi("GOOGLE_MAP_DYNAMIC_LOAD", "Map screen from delivery");
    }

    private void init() {
        // The rate list may be absent here. onCreate checks it for null, but getNearestDrivers and
        // callQuotationApi dereference it, so both need it present.
        rateListModel = (RateList) getIntent().getSerializableExtra("rate_list");
        maxDistanceVehicle = getIntent().getStringExtra("maxDistance");
        maxWeightVehicle = getIntent().getStringExtra("maxWeight");
        llNightCharge = (LinearLayout) findViewById(R.id.ll_night_charge);
        llLongDistanceMsg = (LinearLayout) findViewById(R.id.ll_long_distance_view);
        tvLongDistanceMsg = (in.raveesh.customtype.TextView) findViewById(R.id.tv_long_distance_msg);
        tvNightCharge = (in.raveesh.customtype.TextView) findViewById(R.id.tv_night_charge);
        sharedPref.setIsFromMoreDetail2(false);
        btnNext = (Button) findViewById(R.id.btn_track);
        btnNext.setText("NEXT");
        btnNext.setOnClickListener(this);
        tvSelectDropOffLocation = (TextView) findViewById(R.id.tv_select_drop_off_label);
        tvSelectDropOffLocation.setVisibility(View.GONE);
        tvSelectPickupLocation = (TextView) findViewById(R.id.tv_select_pickup_location);
        tvSelectPickupLocation.setVisibility(View.GONE);
        tvMaxLoad = (TextView) findViewById(R.id.tv_max_load);
        ivEcoFriendly = (ImageView) findViewById(R.id.iv_eco_friendly);
        vehicleOverlay = findViewById(R.id.vehicle_overlay_image_rl);
        vehicleOverlayImage = (ImageView) findViewById(R.id.vehicle_overlay_image);
        mPickUpLocationTv = (TextView) findViewById(R.id.pick_up_location);
        mPickLayoutLl = (LinearLayout) findViewById(R.id.pick_layout);
        dropOffLocation1 = findViewById(R.id.drop_off_location);
        dropDownCardView1 = findViewById(R.id.drop_down_cardView);
        horizontal_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        horizontal_recycler_view.setVisibility(View.GONE);
        tvEstimateDeliveryTime = (TextView) findViewById(R.id.tv_estimateDeleiveryTime);
        pickLabel = (TextView) findViewById(R.id.pickLabel);
        ivPickArrow = (ImageView) findViewById(R.id.pickArrow);

        tvW3WPickupAddress = (TextView) findViewById(R.id.tv_w3w_pickup_address);
        tvW3WAddressD1 = (TextView) findViewById(R.id.tv_w3w_d1_address);
        tvW3WAddressD2 = (TextView) findViewById(R.id.tv_w3w_d2_address);
        tvW3WAddressD3 = (TextView) findViewById(R.id.tv_w3w_d3_address);
        tvW3WAddressD4 = (TextView) findViewById(R.id.tv_w3w_d4_address);
        currentLoc = (ImageView) findViewById(R.id.loc_ic);
        backBtn = (ImageView) findViewById(R.id.back_btn_iv);

        tvMaxDistance = (TextView) findViewById(R.id.tv_max_distance);
        tvEstDistance = (TextView) findViewById(R.id.tv_est_distance);
        aQuery = new AQuery(MapActivity.this);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        content = findViewById(R.id.bottomLayout);
        mPickUpLocationTv.setOnClickListener(this);
        dropOffLocation1.setOnClickListener(this);
        dropOffLocation2.setOnClickListener(this);
        dropOffLocation3.setOnClickListener(this);
        dropOffLocation4.setOnClickListener(this);

        currentLoc.setOnClickListener(this);
        mPickLayoutLl.setOnClickListener(this);
        mPickUpLocationTv.setEnabled(true);
        // The layout is disabled and then enabled again, so it ends up clickable. The
        // nearest-driver reply and callQuotationApi toggle it later.
        mPickLayoutLl.setEnabled(false);
        backBtn.setOnClickListener(this);
        mPickLayoutLl.setEnabled(true);
        // The label starts at the pickup step. showDropOffLocation and onClick compare this text
        // to tell which step is active, so the label doubles as the flow state.
        setPickLableTitle(PICK_UP);
        // shows the geocoded address in the location field currently being set
        JalleDexHandler.UIHandler = uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Util.showLogE("fetchLocation", msg.obj + "===");
                // Rows are tried in order: pickup, then drop 1 to 4. The first row without
                // coordinates whose card is visible gets the address. Drops 2 to 4 also match
                // while their minus icon is visible, even if they are already fixed.
                if (LocationDao.getInstance().getPickLatLng() == null) {
                    mPickUpLocationTv.setText((String) msg.obj);
                    // Focus is set before the task starts so the what3words words land in the same
                    // row as the address.
                    w3wCurrentAddressFocus = PICK_UP;
                    new ConvertW3WCoordinateIntoAddress().execute();
                } else if (locationDao.getDropLatLng() == null && dropDownCardView1.getVisibility() == View.VISIBLE) {
                    dropOffLocation1.setText((String) msg.obj);
                    w3wCurrentAddressFocus = DROP_OFF1;
                    new ConvertW3WCoordinateIntoAddress().execute();
                } else if ((locationDao.getDropLatLng2() == null && dropDownCardView2.getVisibility() == View.VISIBLE)
                        || ivDp2Minus.getVisibility() == View.VISIBLE) {
                    dropOffLocation2.setText((String) msg.obj);
                    w3wCurrentAddressFocus = DROP_OFF2;
                    new ConvertW3WCoordinateIntoAddress().execute();
                } else if ((locationDao.getDropLatLng3() == null && dropDownCardView3.getVisibility() == View.VISIBLE)
                        || ivDp3Minus.getVisibility() == View.VISIBLE) {
                    dropOffLocation3.setText((String) msg.obj);
                    w3wCurrentAddressFocus = DROP_OFF3;
                    new ConvertW3WCoordinateIntoAddress().execute();
                } else if ((locationDao.getDropLatLng4() == null && dropDownCardView4.getVisibility() == View.VISIBLE)
                        || ivDp4Minus.getVisibility() == View.VISIBLE) {
                    dropOffLocation4.setText((String) msg.obj);
                    w3wCurrentAddressFocus = DROP_OFF4;
                    new ConvertW3WCoordinateIntoAddress().execute();
                }
                return true;
            }
        });
        // live driver position updates
        ShapHandler.CarUIHandler = carUIHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                message.getData();
                // obj is a JSON string carrying dr_uuid, state, lat and lon. A malformed string is
                // logged and dropped, and no marker changes.
                String responseCar = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(responseCar);
                    getDrivers(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // This first adapter uses whatever Const already holds; onResponse case 8 swaps in a new
        // adapter built from the server list.
        horizontal_recycler_view.setAdapter(new CategoryHorizontalAdpter(mContext, Const.mVehicleImages, Const.VEHICLENAME));

        // Each animation is attached while its view is hidden and runs when the view is made
        // visible, so the panels slide in on entry.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.map);
        View view = findViewById(R.id.include);
        view.setAnimation(anim);
        view.setVisibility(View.GONE);

        FrameLayout frameLayout = findViewById(R.id.fl_pickup_dropoff);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_down);
        frameLayout.setVisibility(View.GONE);
        frameLayout.setAnimation(animation);
        frameLayout.setVisibility(View.VISIBLE);


        ablBaseActivity.setVisibility(View.GONE);
        ablBaseActivity.setAnimation(animation);
        ablBaseActivity.setVisibility(View.VISIBLE);

        //to show toolbar transition
        pickUpToolbar.setVisibility(View.GONE);

        View v = findViewById(R.id.pickup_layout_view);
        // Scales from 0 to full size around the view's centre over 1000 ms and keeps the final
        // state.
        ScaleAnimation fade_in = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fade_in.setDuration(1000);
        fade_in.setFillAfter(true);
        v.startAnimation(fade_in);
    }

    private void getNearestDrivers() {
        Util.showLogE("pickup", sharedPref.getPickupLat() + "==");
        // Posts the stored pickup coordinates and delivery type with request code 8, and the reply
        // arrives in onResponse. Because the coordinates come from SharedPref, they follow the
        // camera centre before the pickup is fixed and stay put afterwards.
        HttpConnector httpConnector = new HttpConnector(MapActivity.this,
                null, DialogUtils.createProgressDialog(MapActivity.this, 0));
        httpConnector.setHttpResponseListener(MapActivity.this);
        httpConnector.executeAsyncTask("User/Journey/nearestDriver",
                8, "post", true,
                HTTPRequest.getNearestDrivers(sharedPref.getPickupLat(), sharedPref.getPickupLon(), rateListModel.getTypeDeliveryId()), null, 1, true);

    }

    @Override
    public void onMapReady(final GoogleMap map) {
        googleMap = map;
        Log.e("onMpaReady", "called");
        // Panning is how the user picks a point. Each time the camera stops, drivers and the
        // address are refreshed for the new centre.
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                Log.e("camera_listner: ", "called");
                /*to get address of lan and long*/
                latLngCenter = map.getCameraPosition().target;
                // Once LocationDao holds a fixed pickup, the stored pickup no longer follows the
                // camera.
                if (locationDao.getPickLatLng() == null) {
                    sharedPref.setPickupLat((float) latLngCenter.latitude);
                    sharedPref.setPickupLon((float) latLngCenter.longitude);
                }
                // after the pickup point is stored, so the drivers are those near it
                getNearestDrivers();
                callGoogleCountApi("GOOGLE_MAP_ADDRESS_UPDATE_ON_DRAG", "Map screen from delivery");
                // The reverse geocode runs 150 ms later; its address comes back through
                // JalleDexHandler.UIHandler.
                mPickLayoutLl.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        FetchLocation.convertLocation(getApplicationContext(),
                                latLngCenter.latitude,
                                latLngCenter.longitude);
                        callGoogleCountApi("GOOGLE_GEOCODING_API", "Map screen from delivery");
                    }
                }), 150);
            }
        });
    }

    /**
     * The grid is drawn only when zoom exceeds 19: loadLatLngMapByW3W zooms to 19.1 and passes,
     * while loadLatLngMap zooms to 16 and does not. The bounds go into fields before
     * CreateGridOnMap reads them on its worker thread.
     */
    void makeGridOverLay() {
        zoomLevel = googleMap.getCameraPosition().zoom;
        Log.e("zoomLevel ", "" + zoomLevel);
        if (zoomLevel > 19.0f) {
            LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
            mapNorthEast = latLngBounds.northeast;
            mapSouthWest = latLngBounds.southwest;
            Log.e("south_west_latlng ", mapSouthWest.latitude + " " + mapSouthWest.longitude);
            Log.e("north_east_latlng ", mapNorthEast.latitude + " " + mapNorthEast.longitude);
            new CreateGridOnMap().execute();
        }
    }

    /*to load current location on map*/
    private void loadLatLngMap(LatLng latlng) {
        // Animates to zoom 16 over 150 ms and sets searchLocation, so later location fixes leave
        // the camera alone. The idle event that follows refreshes drivers and the address.
        if (googleMap != null && latlng != null) {
            Log.e("loadLatLngMap ", "called" + " " + searchLocation + " " + latlng.longitude);
            googleMap.animateCamera
                    (CameraUpdateFactory.newLatLngZoom(latlng, 16.0f), 150, null);
            searchLocation = true;
        } else {
            Log.e("loadLatLngMap ", "failed");
        }
    }

    /* Load latLng map by w3w address*/
    private void loadLatLngMapByW3W(LatLng latlng) {
        if (googleMap != null && latlng != null) {
            Log.e("loadLatLngMap ", "called" + " " + searchLocation + " " + latlng.longitude);
            // Same as loadLatLngMap, but at zoom 19.1, above makeGridOverLay's threshold of 19, so
            // the grid appears after the next nearest-driver reply.
            googleMap.animateCamera
                    (CameraUpdateFactory.newLatLngZoom(latlng, 19.1f), 150, null);
            searchLocation = true;
        } else {
            Log.e("loadLatLngMap ", "failed");
        }
    }

    //check location permission for app
    private void checkLocationPermision() {
        // A refused check leads to a request under PERMISSION_REQUEST_CODE_LOCATION, or only to a
        // toast when a rationale is due.
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext(), MapActivity.this)) {
            Util.showLog("Location", "checkPermissiontrue");
        } else {
            Util.showLog("Location:", "checkPermission false");

            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_REQUEST_CODE_LOCATION, getApplicationContext(), MapActivity.this);
        }

    }

    //check permision granted or not
    public static boolean checkPermission(final String permission, Context context, Activity activity) {
        // Returns true only for PERMISSION_GRANTED; a denied permission gives false.
        int result = ContextCompat.checkSelfPermission(context, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            return true;
        } else {
            Util.showLog("Location:", "checkPermission false");

            return false;
        }
    }


    // ask for permission when it asked for user
    public static void requestPermission(final String permission, int requestCode, Context context, Activity activity) {
        // When the system reports that a rationale is due (the user declined before), only a toast
        // is shown and no request is made. Otherwise the system permission dialog is requested
        // with requestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Util.showLog("requestPermission:", "requestPermission true");

            Util.showToast(context, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
        } else {
            Util.showLog("requestPermission:", "requestPermission false");

            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Builds the request with a 40 000 ms interval, a 20 000 ms fastest interval and high
        // accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Without either location permission it returns before requesting updates, so no fix
        // arrives until a later connect, such as the next onStart, finds permission granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, MapActivity.this);
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        // The last known fix seeds cLat and cLong for the location button, and it centres the map
        // unless the user already moved the camera.
        if (location != null) {
            Util.showLogE("lastLocation", location.getLatitude() + "==");
            cLat = location.getLatitude();
            cLong = location.getLongitude();
            if (!searchLocation)
                loadLatLngMap(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }


    private void startTracking() {
        Util.showLog("startTracking", "call");
        // A result of 0 is ConnectionResult.SUCCESS; otherwise only a log line is written and no
        // client is built.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == 0) {
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            // A freshly built client is neither connected nor connecting, so connect runs.
            if (!googleApiClient.isConnected() || !googleApiClient.isConnecting())
                googleApiClient.connect();
        } else {
            Util.showLogE("location", "unable to connect to google play services.");
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix updates cLat/cLong and the shared Const.LAT/LON, even after the camera stopped
        // following the device.
        cLat = location.getLatitude();
        cLong = location.getLongitude();
        Const.LAT = cLat;
        Const.LON = cLong;
        Log.e("onLocationChanged ", "called");

        // The first fix with a non-zero latitude, while searchLocation is false, centres the map
        // and stops updates. Because loadLatLngMap sets searchLocation, later fixes cannot
        // recentre. Each fix is also reported to callGoogleCountApi.
        if (!searchLocation && location.getLatitude() != 0) {
            loadLatLngMap(new LatLng(location.getLatitude(),
                    location.getLongitude()));
            stopLocationUpdates();
        }
        callGoogleCountApi("GOOGLE FUSED LOCATION API", "Map screen from delivery");
    }


    private void stopLocationUpdates() {
        // Without either permission it asks for both with request code 100 instead of removing
        // updates. Otherwise updates are removed only on a connected client.
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        } else {
            if (googleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    /*For handle andrid back button*/
    private void handleBackPress() {
        canFinishActivity = true;
        final Snackbar sb = Snackbar.make(content, R.string.press_again, Snackbar.LENGTH_LONG).setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                canFinishActivity = false;
            }
        });
        sb.setActionTextColor(ContextCompat.getColor(this, R.color.white));
        View sbView = sb.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light_x));
        TextView sbText = (TextView) sbView.findViewById(R.id.snackbar_text);
        sbText.setTextColor(ContextCompat.getColor(this, R.color.white));
        sbText.setTextSize(getResources().getDimension(R.dimen.text_size_small_sss));
        sb.show();
    }

    /*This method called when user selects any vehicle*/
    @Override
    public void selectVehicle(final int pos) {
        Util.showLogE("vehicle", pos + "-");
        // pos is the vehicle slot. The eco badge shows for slots 0 and 1, matching onCreate.
        if (pos == 1 || pos == 0) {
            ivEcoFriendly.setVisibility(View.VISIBLE);
        } else {
            ivEcoFriendly.setVisibility(View.GONE);
        }

        // Driver maps are keyed by slot + 1, so for example slot 2 uses key "3".
        final int id = pos + 1;
        if (isNearestDriverRes) {
            // The previous vehicle's channel group is left before loadVehicleOnMap subscribes to
            // the new one, so live driver updates arrive only for the selected vehicle.
            if (!Const.UN_SUBSCIBE.equalsIgnoreCase("")) {
                PubNubNetwork.unSubscribeChannelGroup(Const.UN_SUBSCIBE);
            }
            loadVehicleOnMap(id, pos);
        }


        // The night banner follows the selected slot. If the slot has no entry yet, the banner is
        // left as it was.
        NightCharge nightCharge = nightChargeHashMap.get(pos);
        if (nightCharge != null) {
            if (nightCharge.isShow()) {
                llNightCharge.setVisibility(View.VISIBLE);
                tvNightCharge.setText(nightCharge.getMessage());
            } else {
                llNightCharge.setVisibility(View.GONE);
                tvNightCharge.setText("");
            }

        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pick_layout:
                // A Const.vehiclePoss of -1 means no vehicle is chosen. With no drivers (isDrivers
                // false) the tap does nothing. Otherwise the label text decides whether the centre
                // becomes the pickup or goes through the drop-off flow.
                if (Const.vehiclePoss == -1) {
                    Util.showToast(mContext, getResources().getString(R.string.please_select_vehicle));
                } else if (isDrivers) {
                    if (pickLabel.getText().toString().equalsIgnoreCase(getString(R.string.set_pickup_location))) {
                        showDropOffLocation(latLngCenter, PICK_UP);
                    } else {
                        showDropOffLocation(latLngCenter, DROP_OFF1);
                    }
                }
                break;
            case R.id.loc_ic:
                // Moves to the last device fix recorded by onConnected or onLocationChanged.
                loadLatLngMap(new LatLng(cLat, cLong));
                break;
            case R.id.pick_up_location:
                // Each row opens SearchPlaceActivity under its own request code; guests are sent
                // to the guest screen instead.
                moveToAddressSelection(PICK_UP);
                break;
            case R.id.drop_off_location:
                moveToAddressSelection(DROP_OFF1);
                break;
            case R.id.drop_off_location2:
                moveToAddressSelection(DROP_OFF2);
                break;
            case R.id.drop_off_location3:
                moveToAddressSelection(DROP_OFF3);
                break;
            case R.id.drop_off_location4:
                moveToAddressSelection(DROP_OFF4);
                break;
            case R.id.back_btn_iv:
                // enableLocation(false) undoes the latest stop like system back, but it never
                // finishes the screen.
                enableLocation(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        hideSoftKeyboard();

        // Each request code fills one row. On RESULT_OK the "placeModel" extra must be present.
        // The address, what3words label, selected bounds and stored address are written, and the
        // camera then moves to zoom 19.1. That move fires the idle listener, which refreshes
        // drivers and geocodes the new centre.
        if (requestCode == REQUEST_SELECT_PLACE_PICKUP) {

            Util.hideSoftKeyboard(this);
            if (resultCode == Activity.RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModel");

                LatLng latLng = new LatLng(placeModel.getLat(), placeModel.getLon());
                mPickUpLocationTv.setText(placeModel.getAddress());

                w3wAddress = placeModel.getW3wAddress();
                tvW3WPickupAddress.setText(w3wAddress);

                selectedNorthEast = placeModel.getNorthEast();
                selectedSouthWest = placeModel.getSouthWest();
                sharedPref.setPickUpAddress(mPickUpLocationTv.getText().toString());

                // A contact is stored only when the picked place has a name, so a plain address
                // keeps the contact cleared by clearNameContact.
                if (!TextUtils.isEmpty(placeModel.getName())) {
                    sharedPref.setPickUserName(placeModel.getName());
                    sharedPref.setPickUserContact(placeModel.getContactNo());
                }
                // to animate marker to destination location
                loadLatLngMapByW3W(latLng);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // RESULT_ERROR reads the status from the intent and only logs it. A cancel matches
                // neither branch and changes nothing.
                Status status = Autocomplete.getStatusFromIntent(data);
                Util.showLog("GOOGLE", status.getStatusMessage());

            }
        } else if (requestCode == REQUEST_SELECT_PLACE_DROP_OFF_LOCATION1) {

            // Drop-off rows repeat the pickup handling with their own SharedPref address and
            // contact keys. The stop is not fixed here, only by a later pick-layout or plus tap.
            Util.hideSoftKeyboard(this);
            if (resultCode == Activity.RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModel");

                LatLng latLng = new LatLng(placeModel.getLat(), placeModel.getLon());
                dropOffLocation1.setText(placeModel.getAddress());
                tvW3WAddressD1.setText(placeModel.getW3wAddress());
                selectedNorthEast = placeModel.getNorthEast();
                selectedSouthWest = placeModel.getSouthWest();
                sharedPref.setDropOffAddress(dropOffLocation1.getText().toString());

                if (!TextUtils.isEmpty(placeModel.getName())) {
                    sharedPref.setDrop1UserName(placeModel.getName());
                    sharedPref.setDrop1UserContact(placeModel.getContactNo());
                }
                loadLatLngMapByW3W(latLng);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Util.showLog("GOOGLE", status.getStatusMessage());

            }
        } else if (requestCode == REQUEST_SELECT_PLACE_DROP_OFF_LOCATION2) {
            Util.hideSoftKeyboard(this);
            if (resultCode == Activity.RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModel");

                LatLng latLng = new LatLng(placeModel.getLat(), placeModel.getLon());
                dropOffLocation2.setText(placeModel.getAddress());
                tvW3WAddressD2.setText(placeModel.getW3wAddress());

                selectedNorthEast = placeModel.getNorthEast();
                selectedSouthWest = placeModel.getSouthWest();
                sharedPref.setDropOffAddress2(dropOffLocation2.getText().toString());

                if (!TextUtils.isEmpty(placeModel.getName())) {
                    sharedPref.setDrop2UserName(placeModel.getName());
                    sharedPref.setDrop2UserContact(placeModel.getContactNo());
                }
                loadLatLngMapByW3W(latLng);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Util.showLog("GOOGLE", status.getStatusMessage());

            }
        } else if (requestCode == REQUEST_SELECT_PLACE_DROP_OFF_LOCATION3) {
            Util.hideSoftKeyboard(this);
            if (resultCode == Activity.RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModel");

                LatLng latLng = new LatLng(placeModel.getLat(), placeModel.getLon());
                dropOffLocation3.setText(placeModel.getAddress());
                tvW3WAddressD3.setText(placeModel.getW3wAddress());
                selectedNorthEast = placeModel.getNorthEast();
                selectedSouthWest = placeModel.getSouthWest();
                sharedPref.setDropOffAddress3(dropOffLocation3.getText().toString());

                if (!TextUtils.isEmpty(placeModel.getName())) {
                    sharedPref.setDrop3UserName(placeModel.getName());
                    sharedPref.setDrop3UserContact(placeModel.getContactNo());
                }
                loadLatLngMapByW3W(latLng);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Util.showLog("GOOGLE", status.getStatusMessage());

            }
        } else if (requestCode == REQUEST_SELECT_PLACE_DROP_OFF_LOCATION4) {
            Util.hideSoftKeyboard(this);
            if (resultCode == Activity.RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModel");

                LatLng latLng = new LatLng(placeModel.getLat(), placeModel.getLon());
                dropOffLocation4.setText(placeModel.getAddress());
                tvW3WAddressD4.setText(placeModel.getW3wAddress());
                selectedNorthEast = placeModel.getNorthEast();
                selectedSouthWest = placeModel.getSouthWest();
                sharedPref.setDropOffAddress4(dropOffLocation4.getText().toString());

                if (!TextUtils.isEmpty(placeModel.getName())) {
                    sharedPref.setDrop4UserName(placeModel.getName());
                    sharedPref.setDrop4UserContact(placeModel.getContactNo());
                }
                loadLatLngMapByW3W(latLng);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Util.showLog("GOOGLE", status.getStatusMessage());

            }
        }

    }

    /*Drop off Location address*/
    private void showDropOffLocation(LatLng latLng, int pos) {
        // With Java precedence, this means (card 1 visible and the call is not for the pickup) or
        // (the label already reads package details). Any other call takes the pickup branch at the
        // bottom.
        if (dropDownCardView1.getVisibility() != View.GONE && pos != PICK_UP
                || pickLabel.getText().toString().equalsIgnoreCase(getString(R.string.add_package_details))) {

            // Drop 1 is fixed only while it is unset and the label is not package details. Its
            // text must hold an address: "unknown" or empty shows the hint and stops here.
            if (locationDao.getDropLatLng() == null &&
                    !pickLabel.getText().toString().equalsIgnoreCase(getString(R.string.add_package_details))) {
                Log.e("address", dropOffLocation1.getText().toString() + "==");
                if (dropOffLocation1.getText().toString().equalsIgnoreCase("unknown") ||
                        dropOffLocation1.getText().toString().equalsIgnoreCase("")) {

                    tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Only drop 1 takes the passed latLng. Drops 2 to 4 below read the
                    // latLngCenter field, which onClick passes in anyway, so both agree.
                    latLngCenter = latLng;
                    locationDao.setDropLatLng(latLngCenter);
                    setPickLableTitle(ADD_PACKAGE);
                    sharedPref.setDropOffAddress(dropOffLocation1.getText().toString());
                }


                // Fixing drop 1 does not request a quotation. The next tap finds the
                // package-details label and falls to the drop 2 to 4 branches or to the final
                // callQuotationApi.
                dropOffLocation1.setClickable(false);
                titleToolbar.setText(R.string.add_package_details);
                removeMarker(DROP_OFF1);
                // setMarker for drop 1 also fetches the route from the pickup and updates the
                // distance.
                setMarker(locationDao.getDropLatLng(), DROP_OFF1);
                btnNext.setVisibility(View.GONE);
                tvSelectDropOffLocation.setVisibility(View.GONE);


            } else if (locationDao.getDropLatLng2() == null && dropDownCardView2.getVisibility() == View.VISIBLE) {

                // Drop 2 is considered only while its card is visible, which happens after a plus
                // tap revealed it. Fixing drop 2, 3 or 4 here sends the quotation right away.
                if (dropOffLocation2.getText().toString().equalsIgnoreCase("unknown") ||
                        dropOffLocation2.getText().toString().equalsIgnoreCase("")) {
                    // An empty or "unknown" address shows the drop-off hint and leaves every stop
                    // as it was.
                    tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    return;
                } else {
                    locationDao.setDropLatLng2(latLngCenter);
                    setPickLableTitle(ADD_PACKAGE);
                    sharedPref.setDropOffAddress2(dropOffLocation2.getText().toString());
                }

                dropOffLocation2.setClickable(false);
                titleToolbar.setText(R.string.add_package_details);
                removeMarker(DROP_OFF2);
                setMarker(locationDao.getDropLatLng2(), DROP_OFF2);
                tvSelectDropOffLocation.setVisibility(View.GONE);
                callQuotationApi();
            } else if (locationDao.getDropLatLng3() == null && dropDownCardView3.getVisibility() == View.VISIBLE) {

                if (dropOffLocation3.getText().toString().equalsIgnoreCase("unknown") ||
                        dropOffLocation3.getText().toString().equalsIgnoreCase("")) {
                    tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    return;
                } else {
                    locationDao.setDropLatLng3(latLngCenter);
                    setPickLableTitle(ADD_PACKAGE);
                    sharedPref.setDropOffAddress3(dropOffLocation3.getText().toString());

                }
                dropOffLocation3.setClickable(false);
                titleToolbar.setText(R.string.add_package_details);
                removeMarker(DROP_OFF3);
                setMarker(locationDao.getDropLatLng3(), DROP_OFF3);
                tvSelectDropOffLocation.setVisibility(View.GONE);
                callQuotationApi();
            } else if (locationDao.getDropLatLng4() == null && dropDownCardView4.getVisibility() == View.VISIBLE) {

                if (dropOffLocation4.getText().toString().equalsIgnoreCase("unknown") ||
                        dropOffLocation4.getText().toString().equalsIgnoreCase("")) {
                    tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    return;
                } else {
                    locationDao.setDropLatLng4(latLngCenter);
                    setPickLableTitle(ADD_PACKAGE);
                    sharedPref.setDropOffAddress4(dropOffLocation4.getText().toString());
                }

                dropOffLocation4.setClickable(false);
                titleToolbar.setText(R.string.add_package_details);
                removeMarker(DROP_OFF4);
                setMarker(locationDao.getDropLatLng4(), DROP_OFF4);
                tvSelectDropOffLocation.setVisibility(View.GONE);
                // After the fourth stop the row-1 plus icon hides and a toast states the limit.
                ivDp4Minus.setVisibility(View.VISIBLE);
                ivDp1Plus.setVisibility(View.GONE);
                Toast.makeText(mContext, "Can't exceed four dropoff locations", Toast.LENGTH_SHORT).show();
                callQuotationApi();

            } else {
                // Every visible row is already fixed, so this tap submits the quotation.
                callQuotationApi();
            }

        } else {


            Log.e("address_pickup", mPickUpLocationTv.getText().toString());
            // The pickup requires a geocoded address; "unknown" or empty shows the pickup hint
            // instead.
            if (!mPickUpLocationTv.getText().toString().equalsIgnoreCase("unknown") && !mPickUpLocationTv.getText().toString().equalsIgnoreCase("")) {
                // Flip effect: the card rotates to 90°, jumps to -90°, becomes visible and rotates
                // back to 0, so card 1 appears to turn into view.
                dropDownCardView1.animate().rotationX(90).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dropDownCardView1.setRotationX(-90);
                        dropDownCardView1.setVisibility(View.VISIBLE);
                        dropDownCardView1.animate().rotationX(0).setDuration(200).setListener
                                (null);
                    }
                });


                // Switches to drop-off mode: the toolbar changes, the pickup is written to
                // SharedPref and LocationDao, and the pickup field locks.
                changeToolbar(true);
                sharedPref.setPickUpAddress(mPickUpLocationTv.getText().toString());
                pickupLatLng = latLng;
                pickLabel.setText(R.string.set_drop_off_location);
                locationDao.setPickLatLng(pickupLatLng);
                mPickUpLocationTv.setClickable(false);
                removeMarker(PICK_UP);
                setMarker(pickupLatLng, PICK_UP);
                setVehicleOverlay(false);
                btnNext.setVisibility(View.GONE);
                showHidePickupDropOffLabel(false);


            } else {
                showHidePickupDropOffLabel(true);
            }
        }


    }


    /*Show hide menu of toolbar*/
    private void changeToolbar(boolean showPickUpToolbar) {
        if (showPickUpToolbar) {
            toolbar.setVisibility(View.GONE);
            pickUpToolbar.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn)
                    .duration(1000)
                    .playOn(pickUpToolbar);
            titleToolbar.setText(R.string.set_drop_off_location);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            pickUpToolbar.setVisibility(View.GONE);
            YoYo.with(Techniques.FadeIn)
                    .duration(1000)
                    .playOn(toolbar);
            setActivityName(getResources().getString(R.string.set_pickup_location));
        }
    }

    /*For enable pickup and drop off location pickup location picker view
    * on back button click*/
    private void enableLocation(boolean isBackPressed) {
        // Stops are undone newest first, one per call: drop 4, drop 3, drop 2, drop 1, then the
        // pickup. Each step clears the stop's coordinates, marker, leg line, texts and, for drops,
        // its leg distance, and it makes the row tappable again.
        if (isBackPressed) {
            if (locationDao.getDropLatLng4() != null) {
                dropOffLocation4.setClickable(true);
                locationDao.setDropLatLng4(null);
                removeMarker(DROP_OFF4);
                dropOffLocation4.setText("");
                tvW3WAddressD4.setText("");
                manageDistanceIfRemove(DROP_OFF4);
                // Drop 4 keeps its row open, shows its minus icon and brings back the row-1 plus
                // icon that was hidden when the fourth stop was fixed.
                ivDp4Minus.setVisibility(View.VISIBLE);
                ivDp1Plus.setVisibility(View.VISIBLE);
            } else if (locationDao.getDropLatLng3() != null) {
                dropOffLocation3.setClickable(true);
                // Undoing drop 3 also hides card 4, so the next undo reaches drop 2.
                dropDownCardView4.setVisibility(View.GONE);
                locationDao.setDropLatLng3(null);
                removeMarker(DROP_OFF3);
                manageDistanceIfRemove(DROP_OFF3);
                dropOffLocation3.setText("");
                tvW3WAddressD3.setText("");
                ivDp4Minus.setVisibility(View.GONE);
                ivDp3Minus.setVisibility(View.VISIBLE);

            } else if (locationDao.getDropLatLng2() != null) {
                dropOffLocation2.setClickable(true);
                dropDownCardView3.setVisibility(View.GONE);
                locationDao.setDropLatLng2(null);
                removeMarker(DROP_OFF2);
                manageDistanceIfRemove(DROP_OFF2);
                dropOffLocation2.setText("");
                tvW3WAddressD2.setText("");
                ivDp3Minus.setVisibility(View.GONE);
                ivDp2Minus.setVisibility(View.VISIBLE);

            } else if (locationDao.getDropLatLng() != null) {
                titleToolbar.setText(R.string.set_drop_off_location);
                dropOffLocation1.setClickable(true);
                dropDownCardView2.setVisibility(View.GONE);
                dropOffLocation1.setText("");
                tvW3WAddressD1.setText("");
                locationDao.setDropLatLng(null);
                setPickLableTitle(DROP_OFF1);
                // erase drop marker
                removeMarker(DROP_OFF1);
                manageDistanceIfRemove(DROP_OFF1);
                btnNext.setVisibility(View.GONE);
            } else if (locationDao.getPickLatLng() != null) {
                // Undoing the pickup hides card 1 and returns the toolbar and label to pickup
                // mode. No leg distance is touched because the pickup has none of its own.
                setActivityName(getResources().getString(R.string.set_pickup_location));
                mPickUpLocationTv.setClickable(true);
                dropDownCardView1.setVisibility(View.GONE);
                mPickUpLocationTv.setText("");
                tvW3WPickupAddress.setText("");
                locationDao.setPickLatLng(null);
                // set pickup title
                setPickLableTitle(PICK_UP);
                // enable pickup layout
                changeToolbar(false);
                // erase pickup marker
                removeMarker(PICK_UP);
                btnNext.setVisibility(View.GONE);
            } else {
                // With nothing fixed, a system back clears all stops and markers and finishes the
                // screen.
                changeToolbar(false);
                locationDao.setDropLatLng(null);
                locationDao.setDropLatLng2(null);
                locationDao.setDropLatLng4(null);
                locationDao.setDropLatLng4(null);
                locationDao.setPickLatLng(null);
                setPickLableTitle(PICK_UP);
                // erase pickup marker
                removeMarker(PICK_UP);
                removeMarker(DROP_OFF1);
                removeMarker(DROP_OFF2);
                removeMarker(DROP_OFF3);
                removeMarker(DROP_OFF4);
                btnNext.setVisibility(View.GONE);
                finish();
            }
        } else {
            // The toolbar back button follows the same newest-first order. When nothing is fixed
            // it resets the map state and keeps the screen open.
            if (locationDao.getDropLatLng4() != null) {
                dropOffLocation4.setClickable(true);
                locationDao.setDropLatLng4(null);
                removeMarker(DROP_OFF4);
                manageDistanceIfRemove(DROP_OFF4);
                ivDp4Minus.setVisibility(View.VISIBLE);
                ivDp1Plus.setVisibility(View.VISIBLE);
                dropOffLocation4.setText("");
                tvW3WAddressD4.setText("");
            } else if (locationDao.getDropLatLng3() != null) {
                dropOffLocation3.setClickable(true);
                dropDownCardView4.setVisibility(View.GONE);
                locationDao.setDropLatLng3(null);
                removeMarker(DROP_OFF3);
                manageDistanceIfRemove(DROP_OFF3);
                ivDp3Minus.setVisibility(View.VISIBLE);
                ivDp4Minus.setVisibility(View.GONE);
                dropOffLocation3.setText("");
                tvW3WAddressD3.setText("");
            } else if (locationDao.getDropLatLng2() != null) {
                dropOffLocation2.setClickable(true);
                dropDownCardView3.setVisibility(View.GONE);
                locationDao.setDropLatLng2(null);
                removeMarker(DROP_OFF2);
                manageDistanceIfRemove(DROP_OFF2);
                ivDp3Minus.setVisibility(View.GONE);
                ivDp2Minus.setVisibility(View.VISIBLE);
                dropOffLocation2.setText("");
                tvW3WAddressD2.setText("");
            } else if (locationDao.getDropLatLng() != null) {
                titleToolbar.setText(R.string.set_drop_off_location);
                dropOffLocation1.setClickable(true);
                dropDownCardView2.setVisibility(View.GONE);
                dropOffLocation1.setText("");
                tvW3WAddressD1.setText("");
                locationDao.setDropLatLng(null);
                setPickLableTitle(DROP_OFF1);
                // erase drop marker
                removeMarker(DROP_OFF1);
                manageDistanceIfRemove(DROP_OFF1);
                btnNext.setVisibility(View.GONE);
            } else if (locationDao.getPickLatLng() != null) {
                setActivityName(getResources().getString(R.string.set_pickup_location));
                mPickUpLocationTv.setClickable(true);
                dropDownCardView1.setVisibility(View.GONE);
                mPickUpLocationTv.setText("");
                tvW3WPickupAddress.setText("");
                locationDao.setPickLatLng(null);
                // set pickup title
                setPickLableTitle(PICK_UP);
                // enable pickup layout
                changeToolbar(false);
                // erase pickup marker
                removeMarker(PICK_UP);
                btnNext.setVisibility(View.GONE);
            } else {
                changeToolbar(false);
                locationDao.setDropLatLng(null);
                locationDao.setPickLatLng(null);
                setPickLableTitle(PICK_UP);

                // erase pickup marker
                removeMarker(PICK_UP);
                removeMarker(DROP_OFF1);
                removeMarker(DROP_OFF2);
                removeMarker(DROP_OFF3);
                removeMarker(DROP_OFF4);
                btnNext.setVisibility(View.GONE);
            }

        }

    }

    /*This method is for set pickup drop off label title*/
    private void setPickLableTitle(int addPackage) {
        // Any drop index gives the drop-off label. Any other value, such as ADD_PACKAGE, gives the
        // package-details label. The text is also the step state that onClick and
        // showDropOffLocation read.
        if (addPackage == PICK_UP) {
            pickLabel.setText(R.string.set_pickup_location);
            ivPickArrow.setVisibility(View.VISIBLE);
        } else if (addPackage == DROP_OFF1) {
            pickLabel.setText(R.string.set_drop_off_location);
            ivPickArrow.setVisibility(View.VISIBLE);
        } else if (addPackage == DROP_OFF2) {
            pickLabel.setText(R.string.set_drop_off_location);
            ivPickArrow.setVisibility(View.VISIBLE);
        } else if (addPackage == DROP_OFF3) {
            pickLabel.setText(R.string.set_drop_off_location);
            ivPickArrow.setVisibility(View.VISIBLE);
        } else if (addPackage == DROP_OFF4) {
            pickLabel.setText(R.string.set_drop_off_location);
            ivPickArrow.setVisibility(View.VISIBLE);
        } else {
            pickLabel.setText(R.string.add_package_details);
            ivPickArrow.setVisibility(View.VISIBLE);
        }
    }

    /*For set marker on Map*/
    private void setMarker(LatLng latLng, int header) {
        // Each call adds a new marker and replaces the field reference. The old map object remains
        // unless removeMarker or googleMap.clear already removed it.
        if (header == PICK_UP) {
            pickUpMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_marker_d3)).anchor(0.45f, 1.0f).position(latLng));

            // The marker bounces only the first time since the last removeMarker, so
            // loadVehicleOnMap's redraws stay still.
            if (!isPickupMarkerSet) {
                bounceMarker(pickUpMarker);
                isPickupMarkerSet = true;
            }

        } else if (header == DROP_OFF1) {
            dropOffMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_marker_d1)).anchor(0.45f, 1.0f).position(latLng));

            if (!isDropOffMarkerSet1) {
                bounceMarker(dropOffMarker);
                isDropOffMarkerSet1 = true;

            }
            // Each drop fetches its leg from the stop before it (pickup to drop 1, drop 1 to drop
            // 2, and so on), reading both ends from LocationDao at call time.
            getDirectionPathNew(locationDao.getPickLatLng(), locationDao.getDropLatLng(), DROP_OFF1);
        } else if (header == DROP_OFF2) {
            dropOffMarker2 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_marker_d2)).anchor(0.45f, 1.0f).position(latLng));

            if (!isDropOffMarkerSet2) {
                bounceMarker(dropOffMarker2);
                isDropOffMarkerSet2 = true;
            }
            getDirectionPathNew(locationDao.getDropLatLng(), locationDao.getDropLatLng2(), DROP_OFF2);
        } else if (header == DROP_OFF3) {

            dropOffMarker3 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_marker_d3)).anchor(0.45f, 1.0f).position(latLng));
            if (!isDropOffMarkerSet3) {
                bounceMarker(dropOffMarker3);
                isDropOffMarkerSet3 = true;
            }
            getDirectionPathNew(locationDao.getDropLatLng2(), locationDao.getDropLatLng3(), DROP_OFF3);
        } else if (header == DROP_OFF4) {
            dropOffMarker4 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_marker_d4)).anchor(0.45f, 1.0f).position(latLng));

            if (!isDropOffMarkerSet4) {
                bounceMarker(dropOffMarker4);
                isDropOffMarkerSet4 = true;
            }
            getDirectionPathNew(locationDao.getDropLatLng3(), locationDao.getDropLatLng4(), DROP_OFF4);
        }
    }

    private void bounceMarker(final Marker mMarker) {
        // BounceAnimation gets the start time from uptimeMillis, a 1500 ms duration and a handler
        // on the calling thread's looper.
        final Handler handler = new Handler();
        long start = SystemClock.uptimeMillis();
        long duration = 1500L;
        handler.post(new BounceAnimation(start, duration, mMarker, handler));
    }

    /*For remove marker from Map*/
    private void removeMarker(int header) {
        // Removing a stop clears its bounce flag, so the next setMarker bounces. For drops it also
        // removes that leg's line. Null markers are skipped, and the pickup has no line of its own
        // here.
        if (header == PICK_UP) {
            if (pickUpMarker != null) {
                pickUpMarker.remove();
                isPickupMarkerSet = false;
            }
        } else if (header == DROP_OFF1) {
            if (dropOffMarker != null) {
                dropOffMarker.remove();
                isDropOffMarkerSet1 = false;
            }
            if (dropPolyline1 != null)
                dropPolyline1.remove();
        } else if (header == DROP_OFF2) {
            if (dropOffMarker2 != null) {
                dropOffMarker2.remove();
                isDropOffMarkerSet2 = false;
            }
            if (dropPolyline2 != null)
                dropPolyline2.remove();
        } else if (header == DROP_OFF3) {
            if (dropOffMarker3 != null) {
                dropOffMarker3.remove();
                isDropOffMarkerSet3 = false;
            }
            if (dropPolyline3 != null)
                dropPolyline3.remove();
        } else if (header == DROP_OFF4) {
            if (dropOffMarker4 != null) {
                dropOffMarker4.remove();
                isDropOffMarkerSet4 = false;
            }
            if (dropPolyline4 != null)
                dropPolyline4.remove();

        }
    }

    @Override
    public void onCancel(boolean isCancel) {

    }


    /*Return response which comes from server */
    @Override
    public void onResponse(int requestCode, int responseCode, String response) {
        switch (requestCode) {
            case 8: // nearest drivers
                Util.showLogE("responseNearest", response.toString());
                JsonParser jsonParser = new JsonParser(MapActivity.this);
                try {
                    // getJsonArray is read only after checkStatus succeeds. An empty array leaves
                    // the previous arrays and maps in place, and the code below reuses them.
                    if (jsonParser.checkStatus(response)) {
                        JSONArray jsonArray = jsonParser.getJsonArray();
                        if (jsonArray != null && jsonArray.length() != 0) {
                            // Arrays are sized to the reply length. The last element becomes slot
                            // 0, and element i becomes slot i + 1. For three elements: element 2
                            // goes to slot 0 (key "1"), element 0 to slot 1 (key "2"), element 1
                            // to slot 2 (key "3").
                            Const.mVehicleImages = new String[jsonArray.length()];
                            Const.VEHICLENAME = new String[jsonArray.length()];
                            vehicleUnit = new String[jsonArray.length()];
                            mMaxLoad = new int[jsonArray.length()];
                            mMaxDistance = new int[jsonArray.length()];

                            // adding latest options
                            JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1);
                            // Slot 0 is stored under key "1" in the vehicle, type and driver maps,
                            // matching the slot + 1 keys that loadVehicleOnMap and
                            // calculateMinTime use.
                            driverVehiclesHashMap.put("1", new DriverVehiclesTypes(jsonObject));
                            Const.vehicleTypeMap.put("1", jsonObject.optString("vehicle_type_id"));
                            addRateCard(0, jsonObject);
                            drivers.put("1", new Driver(jsonObject));
                            Const.mVehicleImages[0] = jsonObject.optString("vehicle_type_image");
                            Const.VEHICLENAME[0] = jsonObject.optString("vehicle_type");
                            mMaxLoad[0] = jsonObject.optInt("max_load");
                            mMaxDistance[0] = jsonObject.optInt("maximum_trip_distance");
                            vehicleUnit[0] = jsonObject.optString("unit");

                            // night charge
                            NightCharge nightCharge = new NightCharge();
                            // A missing message reads as an empty string and a missing flag as
                            // false, so the banner then stays hidden.
                            nightCharge.setMessage(jsonObject.optString("night_surge_message"));
                            nightCharge.setShow(jsonObject.optBoolean("isShowNightSurgeMsg"));
                            nightChargeHashMap.put(0, nightCharge);

                            // long distance
                            longDistanceMap.put(0, jsonObject.optString("long_distance_charge"));


                            //adding other options
                            for (int i = 0; i < jsonArray.length() - 1; i++) {
                                JSONObject tempJsonObject = jsonArray.getJSONObject(i);

                                // Night charge and long-distance text for the other elements,
                                // keyed by slot i + 1 to line up with the arrays.
                                NightCharge nightChargeTemp = new NightCharge();
                                nightChargeTemp.setMessage(tempJsonObject.optString("night_surge_message"));
                                nightChargeTemp.setShow(tempJsonObject.optBoolean("isShowNightSurgeMsg"));
                                nightChargeHashMap.put(i + 1, nightChargeTemp);

                                // long distance
                                longDistanceMap.put(i + 1, tempJsonObject.optString("long_distance_charge"));
                            }

                            // The second pass fills vehicle data, rate cards and driver lists for
                            // element i at slot i + 1 and string key i + 2.
                            for (int i = 0; i < jsonArray.length() - 1; i++) {
                                JSONObject tempJsonObject = jsonArray.getJSONObject(i);
                                driverVehiclesHashMap.put("" + (i + 2), new DriverVehiclesTypes(tempJsonObject));
                                Const.vehicleTypeMap.put("" + (i + 2), tempJsonObject.optString("vehicle_type_id"));
                                addRateCard((i + 1), tempJsonObject);
                                drivers.put("" + (i + 2), new Driver(tempJsonObject));
                                Const.mVehicleImages[i + 1] = tempJsonObject.optString("vehicle_type_image");
                                Const.VEHICLENAME[i + 1] = tempJsonObject.optString("vehicle_type");
                                mMaxLoad[i + 1] = tempJsonObject.optInt("max_load");
                                mMaxDistance[i + 1] = tempJsonObject.optInt("maximum_trip_distance");
                                vehicleUnit[i + 1] = tempJsonObject.optString("unit");
                            }
                        }

                        // Banners follow Const.vehiclePoss, set from the rate list in onCreate. A
                        // missing entry hides the night banner, and an empty long-distance text
                        // hides that one.
                        NightCharge nightCharge = nightChargeHashMap.get(Const.vehiclePoss);
                        if (nightCharge != null) {
                            Log.e("isShowNightCharge ", nightCharge.isShow() + "");
                        }

                        if (nightCharge != null && nightCharge.isShow()) {
                            llNightCharge.setVisibility(View.VISIBLE);
                            tvNightCharge.setText(nightCharge.getMessage());
                        } else {
                            llNightCharge.setVisibility(View.GONE);
                            tvNightCharge.setText("");
                        }
                        String lDMeg = longDistanceMap.get(Const.vehiclePoss);
                        if (!TextUtils.isEmpty(lDMeg)) {
                            llLongDistanceMsg.setVisibility(View.VISIBLE);
                            tvLongDistanceMsg.setText(lDMeg);
                        } else {
                            llLongDistanceMsg.setVisibility(View.GONE);
                        }
                        horizontal_recycler_view.setAdapter(new CategoryHorizontalAdpter(mContext, Const.mVehicleImages, Const.VEHICLENAME));
                        // Draws the current vehicle's drivers (key slot + 1), then the what3words
                        // grid if zoomed in past 19, then marks the reply as received so
                        // selectVehicle may switch vehicles.
                        loadVehicleOnMap(Const.vehiclePoss + 1, Const.vehiclePoss);
                        makeGridOverLay();
                        isNearestDriverRes = true;
                        mPickLayoutLl.setEnabled(true);
                    } else {
                        // On a failed status the server message is shown; the OK view's tag holds
                        // the Dialog that is dismissed.
                        DialogUtils.showOkDialog(MapActivity.this, jsonParser.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // For the rating reply, the server message is toasted whether or not the status
            // succeeded.
            case 21: // rating to driver
                Log.e("response", response.toString());
                JsonParser json = new JsonParser(MapActivity.this);
                try {
                    if (json.checkStatus(response)) {
                        Util.showToast(MapActivity.this, json.getMessage());
                    } else {
                        Util.showToast(MapActivity.this, json.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 26: // wallet
                Log.e("wallet", response);
                JsonParser jsonParser2 = new JsonParser(this);
                try {
                    // The wallet amount is stored only when non-empty. It is shown exactly as
                    // received, without the comma formatting onResume applies.
                    if (jsonParser2.checkStatus(response)) {
                        String walletAmount = jsonParser2.getResponseJson().optString("wallet_amount");
                        Log.e("walletAmount", walletAmount);
                        if (!walletAmount.isEmpty()) {
                            sharedPref.setWalletAmount(walletAmount);
                        }
                        if (tvWallet!=null) {
                            tvWallet.setText("₦ " + walletAmount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void showVehicleMaximumDistance(int pos, int posT, int totalDistance) {

        if (totalDistance > mMaxDistance[posT]) {
            tvMaxDistance.setText(mMaxDistance[posT] + "" + "Km");
            tvEstDistance.setTextColor(Color.parseColor("#dd4b39"));

        } else {
            tvMaxDistance.setText(mMaxDistance[posT] + "" + "Km");
            tvEstDistance.setTextColor(Color.parseColor("#4ab4cd"));
        }
        Log.e("maxDist", mMaxDistance[posT] + "km");
    }

    /**
     * pos is slot + 1 (the map key) and posT is the slot (the array index). For slot 3 no channel
     * group is joined, and Const.UN_SUBSCIBE keeps its previous value. The reply must have
     * produced key pos, or the lookups below throw.
     */
    private void loadVehicleOnMap(int pos, int posT) {
        if (driverVehiclesHashMap != null && posT != 3) {
            Log.e("uuidvehicle", driverVehiclesHashMap.get("" + pos).vtUUid + "");
            PubNubNetwork.subscribeChannelGroup(driverVehiclesHashMap.get("" + pos).vtUUid);
            Const.UN_SUBSCIBE = driverVehiclesHashMap.get("" + pos).vtUUid;
        }
        // The slot's max load goes into Const here and into SharedPref below, for later screens.
        Const.vehicleMaxWeight = mMaxLoad[posT];
        ArrayList<DriverVehiclesTypes> driver = driverVehiclesHashMap.get("" + pos).driver;
        int count = 0;
        // With a driver list, calculateMinTime sets the ETA and the pickup label. Without one,
        // count stays 0, no driver markers are added, and both keep their old values.
        if (driver != null) {
            count = driverVehiclesHashMap.get("" + pos).driver.size();
            calculateMinTime(count, pos);
        }
        if (googleMap != null) {
            // clear removes every marker and polyline, so the fixed stop markers are added back.
            // For drops, setMarker also refetches each leg and recomputes the distances.
            googleMap.clear();
            if (locationDao.getPickLatLng() != null) {
                setMarker(locationDao.getPickLatLng(), PICK_UP);
            }
            if (locationDao.getDropLatLng() != null) {
                setMarker(locationDao.getDropLatLng(), DROP_OFF1);
            }
            if (locationDao.getDropLatLng2() != null) {
                setMarker(locationDao.getDropLatLng2(), DROP_OFF2);
            }
            if (locationDao.getDropLatLng3() != null) {
                setMarker(locationDao.getDropLatLng3(), DROP_OFF3);
            }
            if (locationDao.getDropLatLng4() != null) {
                setMarker(locationDao.getDropLatLng4(), DROP_OFF4);
            }
            sharedPref.setVehicleWeight(mMaxLoad[posT]);
            // One marker per listed driver, with the icon chosen by Const.vehiclePoss. Each is
            // registered by uuid so live updates in getDrivers can move it.
            for (int i = 0; i < count; i++) {
                marker = googleMap.addMarker(new MarkerOptions().position(driverVehiclesHashMap.get
                        ("" + pos).getLatlng(i)).rotation(0).icon(BitmapDescriptorFactory.fromResource(mVehicleImagesTop[Const.vehiclePoss])));
                driverMarkers.put(driverVehiclesHashMap.get("" + pos).getDriversUuid(i), marker);
            }
        }
    }


    private void setVehicleOverlay(boolean status) {
        if (status) {
            vehicleOverlay.setVisibility(View.VISIBLE);
            vehicleOverlay.setOnClickListener(null);
            aQuery.id(vehicleOverlayImage).image(Const.mVehicleImages[Const.vehiclePoss]);
        } else {
            vehicleOverlay.setVisibility(View.GONE);
        }
    }

    /* This method is for calculate nearest location from all vehicle */
    private void calculateMinTime(int total, int pos) {
        // total is the driver count and pos the map key. The nearest distance is the minimum over
        // the drivers, starting from the first, converted to minutes at 50 distance units per
        // hour. For example, 10 gives 12 minutes, while 0.5 gives 0.6, which truncates to 0 and is
        // raised to 1.
        double distance = 0;
        if (total != 0) {
            distance = drivers.get("" + pos).driver.get(0).getDistance();
            // Availability sets the label: listed drivers let the flow continue, and an empty list
            // shows a no-driver label.
            changePickupTitle(false, pos);
        } else {
            Log.e("vehicle Id", pos + "===");
            changePickupTitle(true, pos);
        }
        for (int j = 0; j < total; j++) {
            if (drivers.get("" + pos).driver != null)
                if (distance > drivers.get("" + pos).driver.get(j).getDistance())
                    distance = drivers.get("" + pos).driver.get(j).getDistance();
        }

        double time = distance / 50.0 * 60.0;
        int timeInMinute = (int) time;
        if (timeInMinute != 0) {
            Const.estimateTime = timeInMinute;
        } else {
            Const.estimateTime = 1;
            timeInMinute = 1;
        }
        Log.e("time", "==" + time + "== convert min into hr  " + Util.convertMinutesIntoHours(timeInMinute));
        // The minutes are shown after conversion by Util.convertMinutesIntoHours.
        tvEstimateDeliveryTime.setText(Util.convertMinutesIntoHours(timeInMinute));
    }


    /*Haversine distance in metres between two coordinates*/
    public static float distFrom(float lat1, float lng1, float lat2, float lng2) {
        // Haversine formula with a mean Earth radius of 6 371 000 m. Two points one degree of
        // latitude apart on the same meridian give about 111 195 m.
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        float distance = (float) (earthRadius * c);
        return distance;
    }

    private void calculateDistance() {
        Location pickup = new Location("");
        pickup.setLatitude(pickupLatLng.latitude);
        pickup.setLongitude(pickupLatLng.longitude);
        Location destLocation = new Location("");
        destLocation.setLatitude(LocationDao.getInstance().getDropLatLng().latitude);
        destLocation.setLongitude(LocationDao.getInstance().getDropLatLng().longitude);
        float distanceInMeters = pickup.distanceTo(destLocation);
        Const.distance = (double) distanceInMeters / 1000.0;
        Log.e("Distance", distanceInMeters + "==");
    }

    /* this method is for store
    * Rate card information*/
    private void addRateCard(int pos, JSONObject jsonObject) {
        // An object without a "rate" object adds nothing, and missing numbers read as 0 through
        // optInt. add(pos, ...) inserts and shifts later entries, so pos must not exceed the
        // list's current size, or ArrayList throws IndexOutOfBoundsException.
        JSONObject rateJson = jsonObject.optJSONObject("rate");
        if (rateJson != null) {
            Rate rate = new Rate();
            rate.setBaseKm(rateJson.optInt("base_km"));
            rate.setFreeWaiting(rateJson.optInt("free_waiting"));
            rate.setWaitingCharge(rateJson.optInt("waiting_charge"));
            rate.setBaseFare(rateJson.optInt("base_fare"));
            rate.setRatePerKm(rateJson.optInt("rate_per_km"));
            ratesCard.add(pos, rate);
        }
    }


    /*Sets the pickup label depending on driver availability*/
    private void changePickupTitle(boolean isTrue, int pos) {
        // pos is the map key (slot + 1). With no drivers, isDrivers turns false, the arrow hides,
        // and the label depends on the key: 4, 5 or 6 give one text, 1 gives another, and the rest
        // give a third. With drivers, the label follows the LocationDao step: pickup, drop-off or
        // package details.
        Log.e("vehicle id", pos + "==");
        if (isTrue) {
            isDrivers = false;
            if (pos == 4 || pos == 5 || pos == 6) {
                pickLabel.setText("No Driver Available");
                ivPickArrow.setVisibility(View.INVISIBLE);
            } else if (pos == 1) {
                pickLabel.setText("No Rollers Found");
                ivPickArrow.setVisibility(View.INVISIBLE);
            } else {
                pickLabel.setText("No Rider Found");
                ivPickArrow.setVisibility(View.INVISIBLE);
            }

            // The pickup field stays tappable so the user can search a different place.
            mPickUpLocationTv.setClickable(true);
        } else {
            isDrivers = true;

            if (locationDao.getPickLatLng() == null) {
                mPickUpLocationTv.setClickable(true);
                pickLabel.setText(R.string.set_pickup_location);
                ivPickArrow.setVisibility(View.VISIBLE);
            } else if (locationDao.getDropLatLng() == null && locationDao.getDropLatLng2() == null && locationDao.getDropLatLng3() == null && locationDao.getDropLatLng4() == null) {
                pickLabel.setText(R.string.set_drop_off_location);
                ivPickArrow.setVisibility(View.VISIBLE);
            } else {
                Log.e("address", dropOffLocation1.getText().toString() + "==");
                pickLabel.setText(R.string.add_package_details);
                ivPickArrow.setVisibility(View.VISIBLE);
            }
        }
    }


    /*This method is for get drivers*/
    private void getDrivers(JSONObject jsonObject) {
        // optDouble gives NaN for a missing lat or lon, and optString gives an empty state, which
        // counts as not ONLINE.
        final String uuId = jsonObject.optString("dr_uuid");
        String driverStatus = jsonObject.optString("state");
        double lat = jsonObject.optDouble("lat");
        double lon = jsonObject.optDouble("lon");
        Util.showLog(TAG, "drivers_count" + driverMarkers.size() + "===" + lat + "==" + lon);
        // An ONLINE driver is added once and later animated over 1500 ms by mapFragment. Any other
        // state removes the marker and its entry. The first update for an existing marker only
        // creates the interpolator, so that update does not move it.
        if (driverStatus.equalsIgnoreCase("ONLINE")) {
            marker = driverMarkers.get(uuId);
            if (marker == null) {
                // New markers use the icon of the current vehicle slot, not the driver's own type.
                Marker driverMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon))
                        .rotation(0).icon(BitmapDescriptorFactory.fromResource(mVehicleImagesTop[Const.vehiclePoss])));
                driverMarkers.put(uuId, driverMarker);
            } else {
                if (null != marker &&
                        null != mLatLngInterpolator) {
                    mapFragment.animateMarkerToGB(marker, new LatLng(lat,
                                    lon),
                            mLatLngInterpolator, 1500);
                } else {
                    mLatLngInterpolator = new LatLngInterpolator.Linear();
                }

            }

        } else {
            Marker marker = driverMarkers.get(uuId);
            if (marker != null) {
                driverMarkers.remove(uuId);
                marker.remove();
            }


        }


    }

    public BroadcastReceiver mGoHomeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in onCreate for "custom-event-name". It opens feedback with the driver
            // name, journey id and driver id, and does nothing while the activity is finishing.
            Log.e(TAG, "broadcast" + intent.getStringExtra("driverName"));
            String driverName = intent.getStringExtra("driverName");
            intent.getStringExtra("driverContact");
            intent.getStringExtra("refNumber");
            String journeyId = intent.getStringExtra(Const.JOURNEY_ID);

            if (!isFinishing()) {
                Intent intent1 = new Intent(MapActivity.this, FeedbackDeliveryActivity.class);
                intent1.putExtra("driverName", driverName);
                intent1.putExtra(Const.JOURNEY_ID, journeyId);
                intent1.putExtra("driver_id", intent.getStringExtra("driver_id"));
                startActivity(intent1);
            }

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver and the selected vehicle's channel group are released before the shared
        // handlers are reset.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mGoHomeReceiver);
        if (!Const.UN_SUBSCIBE.equalsIgnoreCase("")) {
            PubNubNetwork.unSubscribeChannelGroup(Const.UN_SUBSCIBE);
        }
        // PubNubNetwork sends to CarUIHandler without a null check, so it gets a fresh handler.
        if (ShapHandler.CarUIHandler == carUIHandler) {
            ShapHandler.CarUIHandler = new Handler();
        }
        // UIHandler is cleared only while it still points to this screen's handler, so a handler
        // installed by a newer instance survives.
        if (JalleDexHandler.UIHandler == uiHandler) {
            JalleDexHandler.UIHandler = null;
        }
    }


    /*Dialog For showing rating to driver after complete request*/
    public void rattingDialog(Context context, String driverName, String driverContact, String
            referenceNo, final String journeyId) {
        // The dialog cannot be cancelled by back or an outside touch, so the only exit is OK with
        // a rating.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ratting_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        final EditText etReview = dialog.findViewById(R.id.et_review);
        final TextView tvDriverName = dialog.findViewById(R.id.tv_driver_name);
        final TextView tvDriverContact = dialog.findViewById(R.id.tv_driver_contact);
        final TextView tvTripNumber = dialog.findViewById(R.id.tv_trip_number);
        tvDriverName.setText(driverName);
        tvDriverContact.setText(driverContact);
        tvTripNumber.setText(referenceNo);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.e("rating", v + "==");
                mRate = String.valueOf(v);
            }
        });
        TextView okButton = dialog.findViewById(R.id.ok_btn);
        okButton.setText("Ok");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReview = etReview.getText().toString();
                // The rating text is empty until the bar changes. OK then clears completeRide and
                // posts the rating with request code 21, whose reply onResponse toasts.
                if (mRate.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please Give Rating", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    completeRide = null;
                    rateToCustomer(journeyId);
                }
            }
        });
        dialog.show();
    }

    //For send Rating to server
    private void rateToCustomer(String journeyId) {
        // Sends the user id, the stored driver id, the journey id, the rating and the review.
        HttpConnector httpConnector = new HttpConnector(MapActivity.this,
                null, DialogUtils.createProgressDialog(MapActivity.this, 0));
        httpConnector.setHttpResponseListener(MapActivity.this);
        httpConnector.executeAsyncTask("User/Journey/ratingToDriver",
                21, "post", false,
                HTTPRequest.ratingToCustomer(sharedPref.getUserId(), sharedPref
                        .getDriverId(), journeyId, mRate, mReview
                ), null, 1, true);

    }

    /*Method for get custiomer wallet amount*/

    private void getWalletAmount() {
        // Posts the user id to the wallet endpoint with request code 26; onResponse stores and
        // shows the amount.
        HttpConnector httpConnector = new HttpConnector(MapActivity.this,
                null, DialogUtils.createProgressDialog(MapActivity.this, 0));
        httpConnector.setHttpResponseListener(MapActivity.this);
        httpConnector.executeAsyncTask("User/Wallet/getWallet",
                26, "post", true, HTTPRequest
                        .userLogout(sharedPref.getUserId()), null, 1, true);

    }


    private void demoForAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng,
                    // get just a single address.
                    1);

            if (addresses != null && addresses.size() > 0) {
                // We have a point, so get just the first point
                Address address = addresses.get(0);

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    if (i != address.getMaxAddressLineIndex())
                        sb.append(String.format(Locale.getDefault(), "%s,", address.getAddressLine(i)));
                    else
                        sb.append(String.format(Locale.getDefault(), "%s", address.getAddressLine(i)));
                }
                Log.e("Demo", sb.toString());
                Util.showToast(this, sb.toString().trim());
            } else {
                Util.showToast(this, "else=====" + loadFromURL(lat, lng));
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                Util.showToast(this, "try-catch=====" + loadFromURL(lat, lng));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    private String loadFromURL(double lat, double lng) throws IOException {
        String add = "Unknown";
        URL url = new URL(String.format(Locale.ENGLISH, "http://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f", lat, lng));
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            JSONObject jsonObject = new JSONObject(result.toString());

            String formattedAddress;
            if (jsonObject.getString("status").equals("OK")) {
                formattedAddress = jsonObject.getJSONArray("results").getJSONObject(0)
                        .getString("formatted_address");
                add = formattedAddress;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        return add;
    }

    private void moveToAddressSelection(int pos) {
        // Guests cannot search places and are sent to GuestDemoActivity instead.
        if (Util.isFromGuest(MapActivity.this)) {
            callGuestLogin();
        } else {
            switch (pos) {
                case PICK_UP:
                    Intent intent = new Intent(this, SearchPlaceActivity.class);
                    // Only the pickup search gets isForPickup, and every search gets the same
                    // is_from_pickup_or_drop_off value. The request code is what routes the result
                    // to its row.
                    intent.putExtra("isForPickup", 1);
                    intent.putExtra("is_from_pickup_or_drop_off", 20);
                    startActivityForResult(intent, REQUEST_SELECT_PLACE_PICKUP);
                    break;
                case DROP_OFF1:
                    Intent intentD1 = new Intent(this, SearchPlaceActivity.class);
                    intentD1.putExtra("is_from_pickup_or_drop_off", 20);
                    startActivityForResult(intentD1, REQUEST_SELECT_PLACE_DROP_OFF_LOCATION1);
                    break;
                case DROP_OFF2:
                    Intent intentD2 = new Intent(this, SearchPlaceActivity.class);
                    intentD2.putExtra("is_from_pickup_or_drop_off", 20);
                    startActivityForResult(intentD2, REQUEST_SELECT_PLACE_DROP_OFF_LOCATION2);
                    break;
                case DROP_OFF3:
                    Intent intentD3 = new Intent(this, SearchPlaceActivity.class);
                    intentD3.putExtra("is_from_pickup_or_drop_off", 20);
                    startActivityForResult(intentD3, REQUEST_SELECT_PLACE_DROP_OFF_LOCATION3);
                    break;
                case DROP_OFF4:
                    Intent intentD4 = new Intent(this, SearchPlaceActivity.class);
                    intentD4.putExtra("is_from_pickup_or_drop_off", 20);
                    startActivityForResult(intentD4, REQUEST_SELECT_PLACE_DROP_OFF_LOCATION4);
                    break;
            }
        }

    }

    private void fixAddress(LatLng latLngCenter) {
        if (Const.vehiclePoss == -1) {
            Util.showToast(mContext, getResources().getString(R.string.please_select_vehicle));
        } else if (isDrivers) {
            showDropOffLocation(latLngCenter, PICK_UP);
        }
    }

    private void showHidePickupDropOffLabel(boolean isDisplay) {
        if (isDisplay) {
            tvSelectPickupLocation.setVisibility(View.VISIBLE);

        } else {
            tvSelectPickupLocation.setVisibility(View.GONE);
        }
    }

    private void getDirectionPath(LatLng originLatLng, LatLng destLatLnf, int lBL) {
        wPialog.show();
        AndroidNetworking.get(MapUtils.getDirectionsUrl(originLatLng, destLatLnf))
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        wPialog.dismiss();
                        Log.e("response", response.toString() + "====");
                        if (response != null) {
                            try {


                                MapUtils parser = new MapUtils();
                                List<List<HashMap<String, String>>> routes = parser.parse(response);
                                setPolylines(routes, lBL);

                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        wPialog.dismiss();
                        // handle error
                        Log.e("response", error.toString() + "====");
                    }
                });
    }


    private void BoundMarkers(LatLng startPointLatlng, LatLng endPointLatLng) {
        //Bounding of the source and destination Marker on map
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPointLatlng);
        builder.include(endPointLatLng);
        LatLngBounds bounds = builder.build();

        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {

        }

    }


    private void setPolylines(List<List<HashMap<String, String>>> result, int lBL) {
        ArrayList points;
        PolylineOptions polylineOptions = null;

        for (int i = 0; i < result.size(); i++) {
            points = new ArrayList();
            polylineOptions = new PolylineOptions();

            List<HashMap<String, String>> path = result.get(i);

            for (int j = 0; j < path.size(); j++) {

                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);

                points.add(position);
            }

            polylineOptions.addAll(points);
            polylineOptions.width(8);
            polylineOptions.color(getResources().getColor(R.color.skyBlue));

        }

        //drop_off_pickUp distance
        Log.e("estimateDistance", sharedPref.getEstimateDistance() + "===");
        estDistance = sharedPref.getEstimateDistance() / 1000;
        Log.e("Tow_point_dis  ", estDistance + "");
        if (lBL == DROP_OFF1) {
            totalDis = estDistance;
            sharedPref.setEstimateDistance1(totalDis);
            Log.e("DROP_OFF1_dis " + lBL + "   ", totalDis + "");
        } else if (lBL == DROP_OFF2) {
            totalDis = estDistance + sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance2(estDistance);
            Log.e("DROP_OFF2_dis " + lBL + "   ", totalDis + "");
        } else if (lBL == DROP_OFF3) {
            totalDis = estDistance + sharedPref.getEstimateDistance2() + sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance3(estDistance);
            Log.e("DROP_OFF3_dis " + lBL + "   ", totalDis + "");
        } else if (lBL == DROP_OFF4) {
            totalDis = estDistance + sharedPref.getEstimateDistance3() + sharedPref.getEstimateDistance2() + sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance4(estDistance);
            Log.e("DROP_OFF4_dis " + lBL + "   ", totalDis + "");
        }
        showVehicleMaximumDistanceNew(totalDis);

        wPialog.dismiss();
    }

    /*Restores the saved pickup and drop-off addresses and markers*/
    private void updateAddress() {
        if (LocationDao.getInstance().getPickLatLng() != null && LocationDao.getInstance().getDropLatLng() != null) {
            mPickUpLocationTv.setText(sharedPref.getPickUpAddress());
            dropOffLocation1.setText(sharedPref.getDropOffAddress());
            setMarker(LocationDao.getInstance().getPickLatLng(), PICK_UP);
            setMarker(LocationDao.getInstance().getDropLatLng(), DROP_OFF1);
            pickupLatLng = LocationDao.getInstance().getPickLatLng();

            getDirectionPath(LocationDao.getInstance().getPickLatLng(), LocationDao.getInstance().getDropLatLng(), DROP_OFF1);
        }

    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token, and nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @OnClick({R.id.iv_dp1_minus, R.id.iv_dp2_minus, R.id.iv_dp3_minus, R.id.iv_dp4_minus,
            R.id.iv_dp2_plus, R.id.iv_dp3_plus, R.id.iv_dp4_plus, R.id.iv_dp1_plus})
    public void onViewClicked(View view) {
        // The plus and minus icons add, fix or close the drop-off rows.
        switch (view.getId()) {
            case R.id.iv_dp1_plus:
                // Row 1's plus fixes the first unset stop in order and reveals the card after it.
                // With drop 1 unset and an address in its text, card 2 flips in and drop 1 is
                // fixed at latLngCenter. Tapped again with drop 1 set and card 2 showing, drop 2's
                // text is checked, card 3 flips in and drop 2 is fixed.
                if (locationDao.getDropLatLng() != null &&
                        dropDownCardView2.getVisibility() != View.GONE) {
                    if (locationDao.getDropLatLng2() != null &&
                            dropDownCardView3.getVisibility() != View.GONE) {

                        if (locationDao.getDropLatLng3() != null && dropDownCardView4.getVisibility() != View.GONE) {

                            if (locationDao.getDropLatLng4() != null && dropDownCardView4.getVisibility() != View.GONE) {
                                // all four drop-offs are already set
                            } else if (dropOffLocation4.getText().toString().equalsIgnoreCase("unknown") ||
                                    dropOffLocation4.getText().toString().equalsIgnoreCase("")) {
                                // The fourth row needs an address before it can be fixed;
                                // otherwise the hint shows.
                                tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                            } else {
                                // The fourth stop is fixed without a new card. The row-1 plus
                                // hides and a toast states the limit.
                                locationDao.setDropLatLng4(latLngCenter);
                                setPickLableTitle(ADD_PACKAGE);
                                sharedPref.setDropOffAddress4(dropOffLocation4.getText().toString());

                                dropOffLocation4.setClickable(false);
                                titleToolbar.setText(R.string.add_package_details);
                                removeMarker(DROP_OFF4);
                                setMarker(locationDao.getDropLatLng4(), DROP_OFF4);
                                tvSelectDropOffLocation.setVisibility(View.GONE);
                                ivDp4Minus.setVisibility(View.VISIBLE);
                                ivDp1Plus.setVisibility(View.GONE);
                                Toast.makeText(mContext, "Can't exceed four dropoff locations", Toast.LENGTH_SHORT).show();
                            }

                        } else if (dropOffLocation3.getText().toString().equalsIgnoreCase("unknown") ||
                                dropOffLocation3.getText().toString().equalsIgnoreCase("")) {
                            tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                        } else {

                            // Card 4 flips in the same way as card 1 in showDropOffLocation, and
                            // its minus icon appears when the flip ends.
                            dropDownCardView4.animate().rotationX(90).setDuration(200)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            dropDownCardView4.setRotationX(-90);
                                            dropDownCardView4.setVisibility(View.VISIBLE);
                                            ivDp4Minus.setVisibility(View.VISIBLE);
                                            // animating view to default
                                            dropDownCardView4.animate().rotationX(0).
                                                    setDuration(200).setListener
                                                    (null);
                                        }
                                    });
                            locationDao.setDropLatLng3(latLngCenter);
                            setPickLableTitle(ADD_PACKAGE);
                            sharedPref.setDropOffAddress3(dropOffLocation3.getText().toString());

                            dropOffLocation3.setClickable(false);
                            titleToolbar.setText(R.string.add_package_details);
                            removeMarker(DROP_OFF3);
                            setMarker(locationDao.getDropLatLng3(), DROP_OFF3);
                            tvSelectDropOffLocation.setVisibility(View.GONE);
                            // Row 3's minus hides while row 4 is open, so rows close from the last
                            // one back.
                            ivDp3Minus.setVisibility(View.GONE);
                            // The scroll is posted so it runs after layout; the card height is
                            // read when the runnable runs.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.smoothScrollTo(0, dropDownCardView4.getHeight());
                                }
                            });

                        }

                    } else if (dropOffLocation2.getText().toString().equalsIgnoreCase("unknown") ||
                            dropOffLocation2.getText().toString().equalsIgnoreCase("")) {
                        tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    } else {

                        dropDownCardView3.animate().rotationX(90).setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        dropDownCardView3.setRotationX(-90);
                                        dropDownCardView3.setVisibility(View.VISIBLE);
                                        ivDp3Minus.setVisibility(View.VISIBLE);
                                        // animating view to default
                                        dropDownCardView3.animate().rotationX(0).
                                                setDuration(200).setListener
                                                (null);
                                    }
                                });

                        locationDao.setDropLatLng2(latLngCenter);
                        setPickLableTitle(ADD_PACKAGE);
                        sharedPref.setDropOffAddress2(dropOffLocation2.getText().toString());
                        dropOffLocation2.setClickable(false);
                        titleToolbar.setText(R.string.add_package_details);
                        removeMarker(DROP_OFF2);
                        setMarker(locationDao.getDropLatLng2(), DROP_OFF2);
                        tvSelectDropOffLocation.setVisibility(View.GONE);
                        ivDp2Minus.setVisibility(View.GONE);
                    }


                } else if (dropOffLocation1.getText().toString().equalsIgnoreCase("unknown") ||
                        dropOffLocation1.getText().toString().equalsIgnoreCase("")) {
                    tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                } else {

                    dropDownCardView2.animate().rotationX(90).setDuration(200)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    dropDownCardView2.setRotationX(-90);
                                    dropDownCardView2.setVisibility(View.VISIBLE);
                                    ivDp2Minus.setVisibility(View.VISIBLE);
                                    // animating view to default
                                    dropDownCardView2.animate().rotationX(0).
                                            setDuration(200).setListener
                                            (null);
                                }
                            });
                    // Drop 1 is fixed only if unset. If drop 1 was set but card 2 hidden, this tap
                    // only shows card 2 again.
                    if (locationDao.getDropLatLng() == null) {
                        locationDao.setDropLatLng(latLngCenter);
                        setPickLableTitle(ADD_PACKAGE);
                        sharedPref.setDropOffAddress(dropOffLocation1.getText().toString());
                        dropOffLocation1.setClickable(false);
                        titleToolbar.setText(R.string.add_package_details);
                        removeMarker(DROP_OFF1);
                        setMarker(locationDao.getDropLatLng(), DROP_OFF1);
                        btnNext.setVisibility(View.GONE);
                        tvSelectDropOffLocation.setVisibility(View.GONE);
                    }


                }
                break;
            case R.id.iv_dp1_minus:
                // Clears drop 1 and hides card 1. The label returns to drop-off mode only when no
                // later drop is set.
                if (locationDao.getDropLatLng() != null) {
                    dropOffLocation1.setClickable(true);
                    dropOffLocation1.setText("");
                    tvW3WAddressD1.setText("");
                    removeMarker(DROP_OFF1);
                    locationDao.setDropLatLng(null);
                    if (locationDao.getDropLatLng2() == null && locationDao.getDropLatLng3() == null
                            && locationDao.getDropLatLng4() == null) {
                        setPickLableTitle(DROP_OFF1);
                    }
                    dropDownCardView1.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_dp2_minus:
                // The leg distance is subtracted only when the stop had been fixed; the row is
                // then cleared and hidden either way.
                if (locationDao.getDropLatLng2()!=null){
                    manageDistanceIfRemove(DROP_OFF2);
                }
                dropOffLocation2.setClickable(true);
                dropOffLocation2.setText("");
                tvW3WAddressD2.setText("");
                locationDao.setDropLatLng2(null);
                removeMarker(DROP_OFF2);
                dropDownCardView2.setVisibility(View.GONE);
                ivDp2Minus.setVisibility(View.GONE);


                break;
            case R.id.iv_dp3_minus:
                if (locationDao.getDropLatLng3()!=null){
                    manageDistanceIfRemove(DROP_OFF3);
                }
                dropOffLocation3.setClickable(true);
                dropOffLocation3.setText("");
                tvW3WAddressD3.setText("");
                locationDao.setDropLatLng3(null);
                removeMarker(DROP_OFF3);
                dropDownCardView3.setVisibility(View.GONE);
                ivDp3Minus.setVisibility(View.GONE);
                // Closing row 3 makes row 2's minus the active one again.
                ivDp2Minus.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_dp4_minus:
                if (locationDao.getDropLatLng4()!=null){
                    manageDistanceIfRemove(DROP_OFF4);
                }
                dropOffLocation4.setClickable(true);
                dropOffLocation4.setText("");
                tvW3WAddressD4.setText("");
                locationDao.setDropLatLng4(null);
                removeMarker(DROP_OFF4);
                dropDownCardView4.setVisibility(View.GONE);
                ivDp4Minus.setVisibility(View.GONE);
                // Closing row 4 brings back row 3's minus and row 1's plus.
                ivDp3Minus.setVisibility(View.VISIBLE);
                ivDp1Plus.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_dp2_plus:
                // Row 2's plus needs a fixed pickup first. It then checks drop 2's text, flips
                // card 3 in, fixes drop 2 at latLngCenter and shows row 2's minus.
                if (locationDao.getPickLatLng() != null) {
                    if (dropOffLocation2.getText().toString().equalsIgnoreCase("unknown") ||
                            dropOffLocation2.getText().toString().equalsIgnoreCase("")) {

                        tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    } else {

                        dropDownCardView3.animate().rotationX(90).setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        dropDownCardView3.setRotationX(-90);
                                        dropDownCardView3.setVisibility(View.VISIBLE);
                                        // animating view to default
                                        dropDownCardView3.animate().rotationX(0).
                                                setDuration(200).setListener
                                                (null);
                                    }
                                });
                        locationDao.setDropLatLng2(latLngCenter);
                        setPickLableTitle(ADD_PACKAGE);
                        sharedPref.setDropOffAddress2(dropOffLocation2.getText().toString());

                        titleToolbar.setText(R.string.add_package_details);
                        setMarker(locationDao.getDropLatLng2(), DROP_OFF2);
                        tvSelectDropOffLocation.setVisibility(View.GONE);
                        ivDp2Minus.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(mContext, "Please select pickup location first.", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_dp3_plus:
                // Row 3's plus works like row 2's, revealing card 4 and scrolling it into view.
                if (locationDao.getPickLatLng() != null) {
                    if (dropOffLocation3.getText().toString().equalsIgnoreCase("unknown") ||
                            dropOffLocation3.getText().toString().equalsIgnoreCase("")) {

                        tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    } else {

                        dropDownCardView4.animate().rotationX(90).setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        dropDownCardView4.setRotationX(-90);
                                        dropDownCardView4.setVisibility(View.VISIBLE);
                                        // animating view to default
                                        dropDownCardView4.animate().rotationX(0).
                                                setDuration(200).setListener
                                                (null);
                                    }
                                });
                        locationDao.setDropLatLng3(latLngCenter);
                        setPickLableTitle(ADD_PACKAGE);
                        sharedPref.setDropOffAddress3(dropOffLocation3.getText().toString());

                        titleToolbar.setText(R.string.add_package_details);
                        setMarker(locationDao.getDropLatLng3(), DROP_OFF3);
                        tvSelectDropOffLocation.setVisibility(View.GONE);
                        ivDp3Minus.setVisibility(View.VISIBLE);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, dropDownCardView4.getHeight());
                            }
                        });
                    }
                } else {
                    Toast.makeText(mContext, "Please select pickup location first.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_dp4_plus:
                // Row 4's plus has no further card to reveal; it only fixes drop 4 once the text
                // holds an address.
                if (locationDao.getPickLatLng() != null) {
                    if (dropOffLocation4.getText().toString().equalsIgnoreCase("unknown") ||
                            dropOffLocation4.getText().toString().equalsIgnoreCase("")) {

                        tvSelectDropOffLocation.setVisibility(View.VISIBLE);
                    } else {


                        locationDao.setDropLatLng4(latLngCenter);
                        setPickLableTitle(ADD_PACKAGE);
                        sharedPref.setDropOffAddress4(dropOffLocation4.getText().toString());
                        titleToolbar.setText(R.string.add_package_details);
                        setMarker(locationDao.getDropLatLng4(), DROP_OFF4);
                        tvSelectDropOffLocation.setVisibility(View.GONE);
                        ivDp4Minus.setVisibility(View.VISIBLE);

                    }
                } else {
                    Toast.makeText(mContext, "Please select pickup location first.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    public void scrollToView(final NestedScrollView scrollView, final View view) {

        // View needs a focus
        view.requestFocus();

        // Determine if scroll needs to happen
        final Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // getLocalVisibleRect returns false only when no part of the view is on screen. The scroll
        // therefore happens just for fully hidden views, to the view's bottom edge, on the next
        // message-loop pass.
        if (!view.getLocalVisibleRect(scrollBounds)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, view.getBottom());
                }
            });
        }
    }


    void callQuotationApi() {

        // The pick layout is disabled for 10 000 ms so repeated taps cannot send more quotations.
        // It re-enables on the timer, not on the reply.
        mPickLayoutLl.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPickLayoutLl.setEnabled(true);
            }
        }, 10000);

        wPialog.show();
        QuatationReq req = new QuatationReq();
        // rateListModel must be present. Its vehicle type is sent only when non-null.
        if (rateListModel.getVehicleTypeId() != null) {
            req.setVehicleTypeId(rateListModel.getVehicleTypeId());
        }
        req.setPickupLat(locationDao.getPickLatLng().latitude + "");
        req.setPickupLon(locationDao.getPickLatLng().longitude + "");
        req.setIsInsured("100");
        req.setParcelEstimatedValue("");
        req.setUserId(sharedPref.getUserId());
        req.setTypeDeliveryId(rateListModel.getTypeDeliveryId());

        /*for pickup address*/
        sharedPref.setPickUpAddress(tvW3WPickupAddress.getText().toString() + "  "
                + mPickUpLocationTv.getText().toString());
        // Stored addresses become the what3words text, two spaces, then the address, for the next
        // screens. Drop-offs enter the list in row order and unset rows are skipped, so rows 1 and
        // 3 alone give a two-item list.
        ArrayList<DropOffAddress> list = new ArrayList<>();
        if (locationDao.getDropLatLng() != null) {
            DropOffAddress d = new DropOffAddress();
            d.setDropOffLat(locationDao.getDropLatLng().latitude + "");
            d.setDropOffLon(locationDao.getDropLatLng().longitude + "");
            list.add(d);
            sharedPref.setDropOffAddress(tvW3WAddressD1.getText().toString() + "  "
                    + dropOffLocation1.getText().toString());
        }


        if (locationDao.getDropLatLng2() != null) {
            DropOffAddress d = new DropOffAddress();
            d.setDropOffLat(locationDao.getDropLatLng2().latitude + "");
            d.setDropOffLon(locationDao.getDropLatLng2().longitude + "");
            list.add(d);
            sharedPref.setDropOffAddress2(tvW3WAddressD2.getText().toString() + "  "
                    + dropOffLocation2.getText().toString());
        }

        if (locationDao.getDropLatLng3() != null) {
            DropOffAddress d = new DropOffAddress();
            d.setDropOffLat(locationDao.getDropLatLng3().latitude + "");
            d.setDropOffLon(locationDao.getDropLatLng3().longitude + "");
            list.add(d);
            sharedPref.setDropOffAddress3(tvW3WAddressD3.getText().toString() + "  "
                    + dropOffLocation3.getText().toString());
        }

        if (locationDao.getDropLatLng4() != null) {
            DropOffAddress d = new DropOffAddress();
            d.setDropOffLat(locationDao.getDropLatLng4().latitude + "");
            d.setDropOffLon(locationDao.getDropLatLng4().longitude + "");
            list.add(d);
            sharedPref.setDropOffAddress4(tvW3WAddressD4.getText().toString() + "  "
                    + dropOffLocation4.getText().toString());
        }
        req.setDropOffAddressList(list);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<QuatationAllRes> call = apiInterface.getQuationRes(req);
        // Retrofit delivers this on the main thread. Success with status true goes on to the next
        // screen, status false shows the server message, a non-2xx reply only closes the progress
        // dialog, and a network failure toasts its message.
        call.enqueue(new Callback<QuatationAllRes>() {
            @Override
            public void onResponse(Call<QuatationAllRes> call, Response<QuatationAllRes> response) {
                wPialog.dismiss();

                if (response.isSuccessful()) {

                    QuatationAllRes quatationAllRes = response.body();
                    if (quatationAllRes.getStatus()) {
                        checkDistanceAndGoToNextScreen(quatationAllRes);
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, quatationAllRes.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<QuatationAllRes> call, Throwable t) {
                wPialog.dismiss();
                Toast.makeText(MapActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    void checkDistanceAndGoToNextScreen(QuatationAllRes quatationAllRes) {
        /*set quationRes here*/
        QuatationRes quatationRes = quatationAllRes.getQuatationRes();

        // parseFloat throws NumberFormatException when the distance, with "km" removed and
        // trimmed, is not a number, so the next screen opens only for text such as "12.5 km".
        Float.parseFloat(quatationRes.getDistance().replace("km", "").trim());
        Intent intent = new Intent(this, MoreDetailActivity.class);
        // Passes the night-charge text, the quotation and the rate list; startActivityWithAnim
        // comes from BaseActivity.
        intent.putExtra("nightChargeMsg", tvNightCharge.getText().toString());
        intent.putExtra("quatationRes", quatationRes);
        intent.putExtra("rate_list", rateListModel);

        startActivityWithAnim(intent);

    }

    private void showVehicleMaximumDistanceNew(int totalDistance) {
        // The estimate is red when it exceeds the max and blue otherwise: with a max of "20", 25
        // is red and 20 is blue. A non-null max must be an integer string, or parseInt throws.
        tvMaxLoad.setText(maxWeightVehicle + "" + "kg");
        tvMaxDistance.setText(maxDistanceVehicle + "" + "km");
        tvEstDistance.setText(totalDistance + "km");
        if (maxDistanceVehicle != null) {
            if (totalDistance > Integer.parseInt(maxDistanceVehicle)) {
                tvEstDistance.setTextColor(Color.parseColor("#dd4b39"));
            } else {
                tvEstDistance.setTextColor(Color.parseColor("#4ab4cd"));
            }
        }
    }

    void manageDistanceIfRemove(int type) {
        // Takes the removed leg off the total and zeroes its stored value. With legs 5, 3 and 2
        // the total is 10, and removing drop 3 gives 8. Removing drop 1 sets the total to zero
        // outright.
        if (type == DROP_OFF1) {
            totalDis = totalDis - sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance1(0);
            totalDis=0;
            Log.e("remove_estDistance_1  ", totalDis + "");
        } else if (type == DROP_OFF2) {
            totalDis = totalDis - sharedPref.getEstimateDistance2();
            sharedPref.setEstimateDistance2(0);
            Log.e("remove_estDistance_2  ", totalDis + "");
        } else if (type == DROP_OFF3) {
            totalDis = totalDis - sharedPref.getEstimateDistance3();
            Log.e("remove_estDistance_3  ", totalDis + "");
            sharedPref.setEstimateDistance3(0);
        } else if (type == DROP_OFF4) {
            totalDis = totalDis - sharedPref.getEstimateDistance4();
            Log.e("remove_estDistance_4  ", totalDis + "");
            sharedPref.setEstimateDistance4(0);
        }

        showVehicleMaximumDistanceNew(totalDis);
    }

    void managePickupDropOffChangeByPicker(int type) {
        // Reopens one stop by clearing its coordinates, marker and label state. The pickup acts
        // only when it is set, and a drop acts only while its minus icon is visible.
        if (type == PICK_UP) {
            if (locationDao.getPickLatLng() != null) {
                setActivityName(getResources().getString(R.string.set_pickup_location));
                mPickUpLocationTv.setClickable(true);
                locationDao.setPickLatLng(null);
                setPickLableTitle(PICK_UP);
                changeToolbar(false);
                removeMarker(PICK_UP);
            }
        } else if (type == DROP_OFF1) {


            if (ivDp1Minus.getVisibility() == View.VISIBLE) {
                ivDp1Minus.setVisibility(View.GONE);
                locationDao.setDropLatLng(null);
                titleToolbar.setText(R.string.set_drop_off_location);
                dropOffLocation1.setClickable(true);
                setPickLableTitle(DROP_OFF1);
                removeMarker(DROP_OFF1);
            }

        } else if (type == DROP_OFF2) {
            if (ivDp2Minus.getVisibility() == View.VISIBLE) {
                ivDp2Minus.setVisibility(View.GONE);
                locationDao.setDropLatLng2(null);
                titleToolbar.setText(R.string.set_drop_off_location);
                dropOffLocation2.setClickable(true);
                setPickLableTitle(DROP_OFF2);
                removeMarker(DROP_OFF2);
            }

        } else if (type == DROP_OFF3) {
            if (ivDp3Minus.getVisibility() == View.VISIBLE) {
                ivDp3Minus.setVisibility(View.GONE);
                locationDao.setDropLatLng3(null);
                titleToolbar.setText(R.string.set_drop_off_location);
                dropOffLocation3.setClickable(true);
                setPickLableTitle(DROP_OFF3);
                removeMarker(DROP_OFF3);
            }

        } else if (type == DROP_OFF4) {
            if (ivDp4Minus.getVisibility() == View.VISIBLE) {
                ivDp4Minus.setVisibility(View.GONE);
                locationDao.setDropLatLng4(null);
                titleToolbar.setText(R.string.set_drop_off_location);
                dropOffLocation4.setClickable(true);
                setPickLableTitle(DROP_OFF4);
                removeMarker(DROP_OFF4);
            }

        }
    }


    void callW3WApi() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    ConvertToCoordinates coordinates =
                            JalledexApplication.w3wApi.convertToCoordinates("filled.count.soap").execute();
                    System.out.println("Coordinates  " + coordinates);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private void getDirectionPathNew(LatLng originLatLng, LatLng destLatLnf, int lBL) {
        // Counts the call, fetches directions and hands the parsed routes and the leg index to
        // setPolylinesNew. Parse or network errors only log, leaving the leg's old line and the
        // distances untouched.
        callGoogleCountApi("GOOGLE_MAP_ADD_POLYLINES_ON_EACH_DROP_POINT", "Map screen from delivery");
        AndroidNetworking.get(MapUtils.getDirectionsUrl(originLatLng, destLatLnf))
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("response", response.toString() + "====");
                        if (response != null) {
                            try {


                                MapUtils parser = new MapUtils();
                                List<List<HashMap<String, String>>> routes = parser.parse(response);
                                setPolylinesNew(routes, lBL);

                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Log.e("response", error.toString() + "====");
                    }
                });
    }

    private void setPolylinesNew(List<List<HashMap<String, String>>> result, int lBL) {
        // The leg's old line is removed first so repeated redraws do not stack lines.
        if (lBL == PICK_UP) {
            if (pickupPolyline != null)
                pickupPolyline.remove();
        } else if (lBL == DROP_OFF1) {
            if (dropPolyline1 != null)
                dropPolyline1.remove();
        } else if (lBL == DROP_OFF2) {
            if (dropPolyline2 != null)
                dropPolyline2.remove();
        } else if (lBL == DROP_OFF3) {
            if (dropPolyline3 != null)
                dropPolyline3.remove();
        } else if (lBL == DROP_OFF4) {
            if (dropPolyline4 != null)
                dropPolyline4.remove();
        }

        ArrayList points;
        PolylineOptions polylineOptions = null;

        // Each route's points are collected, but each pass replaces polylineOptions, so only the
        // last route reaches the map.
        for (int i = 0; i < result.size(); i++) {
            points = new ArrayList();
            polylineOptions = new PolylineOptions();

            List<HashMap<String, String>> path = result.get(i);

            for (int j = 0; j < path.size(); j++) {

                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);

                points.add(position);
            }

            polylineOptions.addAll(points);
            polylineOptions.width(8);
            polylineOptions.color(getResources().getColor(R.color.skyBlue));

        }
        //Add the polyline to map
        if (lBL == PICK_UP) {
            // The leg index picks the field, which lets removeMarker remove this leg later.
            pickupPolyline = googleMap.addPolyline(polylineOptions);
        } else if (lBL == DROP_OFF1) {
            dropPolyline1 = googleMap.addPolyline(polylineOptions);
        } else if (lBL == DROP_OFF2) {
            dropPolyline2 = googleMap.addPolyline(polylineOptions);
        } else if (lBL == DROP_OFF3) {
            dropPolyline3 = googleMap.addPolyline(polylineOptions);
        } else if (lBL == DROP_OFF4) {
            dropPolyline4 = googleMap.addPolyline(polylineOptions);
        }

        //drop_off_pickUp distance
        Log.e("estimate Distance", new SharedPref().getEstimateDistance() + "===");
        // The stored estimate is divided by 1000 in integer math, so 4999 becomes 4.
        estDistance = sharedPref.getEstimateDistance() / 1000;
        Log.e("Tow_point_dis  ", estDistance + "");

        // Drop 1 sets the total to its own leg. Drop n adds its leg to legs 1 to n-1 read from
        // SharedPref. With legs 5 and 3, drop 2 gives 8, and a third leg of 2 gives 10. Each leg
        // is kept under its own key so manageDistanceIfRemove can subtract it.
        if (lBL == DROP_OFF1) {
            totalDis = estDistance;
            sharedPref.setEstimateDistance1(totalDis);
            Log.e("DROP_OFF1_dis " + lBL + "   ", totalDis + "");
        } else if (lBL == DROP_OFF2) {
            totalDis = estDistance + sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance2(estDistance);
            Log.e("DROP_OFF2_dis " + lBL + "   ", totalDis + "");
        } else if (lBL == DROP_OFF3) {
            totalDis = estDistance + sharedPref.getEstimateDistance2() + sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance3(estDistance);
            Log.e("DROP_OFF3_dis " + lBL + "   ", totalDis + "");
        } else if (lBL == DROP_OFF4) {
            totalDis = estDistance + sharedPref.getEstimateDistance3() + sharedPref.getEstimateDistance2() + sharedPref.getEstimateDistance1();
            sharedPref.setEstimateDistance4(estDistance);
            Log.e("DROP_OFF4_dis " + lBL + "   ", totalDis + "");
        }
        showVehicleMaximumDistanceNew(totalDis);

        wPialog.dismiss();
    }

    class CreateGridOnMap extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The grid call blocks on the worker thread. The polygons are posted to the main
            // looper because the map accepts changes only on the main thread.
            try {
                final GridSection gridSection =
                        JalledexApplication.w3wApi.gridSection(
                                new BoundingBox(
                                        new Coordinates(
                                                mapSouthWest.latitude,
                                                mapSouthWest.longitude),
                                        new Coordinates(
                                                mapNorthEast.latitude,
                                                mapNorthEast.longitude))).execute();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        // Each grid line is drawn as a two-point gray polygon. A null section or
                        // line list draws nothing, and any exception is only logged.
                        if (gridSection != null && gridSection.getLines() != null) {
                            for (int i = 0; i < gridSection.getLines().size(); i++) {
                                googleMap.addPolygon(new PolygonOptions()
                                        .add(new LatLng(gridSection.getLines().get(i).getStart().getLat(),
                                                        gridSection.getLines().get(i).getStart().getLng()),
                                                new LatLng(gridSection.getLines().get(i).getEnd().getLat(),
                                                        gridSection.getLines().get(i).getEnd().getLng())
                                        ).strokeColor(ContextCompat.getColor(MapActivity.this, R.color.gray)).strokeWidth(1).fillColor(ContextCompat.getColor(MapActivity.this, R.color.gray)));
                            }
                        }
                    }
                });

                Log.e("gridSection ", "" + gridSection);
            } catch (Exception e) {
                Log.e("grid_exp ", "" + e.getMessage());
            }
            return null;
        }
    }

    class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // latLngCenter is read on the worker thread, so a camera stop just before this call
            // changes which point is converted.
            try {
                final ConvertTo3WA convertTo3WA =
                        JalledexApplication.w3wApi.convertTo3wa(
                                new Coordinates(
                                        latLngCenter.latitude,
                                        latLngCenter.longitude)).execute();
                Log.e("words", convertTo3WA + "");
                if (convertTo3WA != null) {
                    // The words are wrapped in font tags, red slashes followed by black words, and
                    // rendered by Html.fromHtml.
                    final String w3wAddress = "<font color=#ff0000>/// </font>" +
                            "<font color=#000>" +
                            convertTo3WA.getWords()
                            + "</font>";
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                    // The row is chosen by w3wCurrentAddressFocus at posting time.
                    switch (w3wCurrentAddressFocus) {
                        case PICK_UP:

                            tvW3WPickupAddress.setText(Html.fromHtml(w3wAddress));
                            break;
                        case DROP_OFF1:

                            tvW3WAddressD1.setText(Html.fromHtml(w3wAddress));
                            break;
                        case DROP_OFF2:

                            tvW3WAddressD2.setText(Html.fromHtml(w3wAddress));
                            break;
                        case DROP_OFF3:

                            tvW3WAddressD3.setText(Html.fromHtml(w3wAddress));
                            break;
                        case DROP_OFF4:

                            tvW3WAddressD4.setText(Html.fromHtml(w3wAddress));
                            break;
                    }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    class HighlitedSelectedBox extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Fetches the grid inside the last picked place's bounds and draws its lines thicker,
            // in dark sky blue, on the main looper.
            try {
                final GridSection gridSection =
                        JalledexApplication.w3wApi.gridSection(
                                new BoundingBox(
                                        new Coordinates(
                                                selectedSouthWest.latitude,
                                                selectedSouthWest.longitude),
                                        new Coordinates(
                                                selectedNorthEast.latitude,
                                                selectedNorthEast.longitude))).execute();
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {

                        for (int i = 0; i < gridSection.getLines().size(); i++) {
                            polygonOptions1 = new PolygonOptions();

                            polygonOptions1.add(new LatLng(gridSection.getLines().get(i).getStart().getLat(),
                                            gridSection.getLines().get(i).getStart().getLng()),
                                    new LatLng(gridSection.getLines().get(i).getEnd().getLat(),
                                            gridSection.getLines().get(i).getEnd().getLng())).strokeColor(ContextCompat.getColor(MapActivity.this, R.color.skyBlue_dark)).strokeWidth(8).fillColor(ContextCompat.getColor(MapActivity.this, R.color.skyBlue_dark));

                            googleMap.addPolygon(polygonOptions1);

                        }
                    }
                });
                polygon.setTag(polygon);
                Log.e("gridSection ", "" + gridSection);
            } catch (Exception e) {
                Log.e("grid_exp ", "" + e.getMessage());
            }
            return null;
        }

    }

    void setScrollViewHeightOnRunTime() {
    }

    private GoogleMap.OnMapClickListener mMapClickListener = new GoogleMap.OnMapClickListener() {
        private LatLngInterpolator mLatLngInterpolator;

        @Override
        public void onMapClick(LatLng latLng) {
            if (null != marker &&
                    null != mLatLngInterpolator) {
                mapFragment.animateMarkerToGB(marker, latLng,
                        mLatLngInterpolator, 1500);
            } else {
                mLatLngInterpolator = new LatLngInterpolator.Linear();
            }

        }
    };

    void callGoogleCountApi(String api_name, String screen_name) {
        // Reports one API use with an empty user id, os type "1", the API label and the screen
        // name. The reply is only logged, so a failure never affects the screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", "");
        map.put("os_type", "1");
        map.put("api_work", api_name);
        map.put("screen_name", screen_name);


        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.callGoogleCountApi(map);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    Log.e("google_count", " pushed");

                } else {
                    Log.e("google_count", response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("google_count", "" + t.getMessage());

            }
        });
    }

    /**
     * Called from onCreate. onActivityResult refills a row's contact only when the picked place
     * has a name.
     */
    void clearNameContact() {
        // reset stored contact names and numbers
        sharedPref.setPickUserName("");
        sharedPref.setPickUserContact("");
        sharedPref.setDrop1UserName("");
        sharedPref.setDrop1UserContact("");
        sharedPref.setDrop2UserName("");
        sharedPref.setDrop2UserContact("");
        sharedPref.setDrop3UserName("");
        sharedPref.setDrop3UserContact("");
        sharedPref.setDrop4UserName("");
        sharedPref.setDrop4UserContact("");
    }

    private void callGuestLogin() {
        startActivity(new Intent(MapActivity.this, GuestDemoActivity.class));
    }


}
