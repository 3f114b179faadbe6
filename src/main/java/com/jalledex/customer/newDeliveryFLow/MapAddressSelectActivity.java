/*
 * Lets the user choose a point by panning a Google map. At each camera idle the camera target
 * becomes the candidate point and is passed to FetchLocation.convertLocation. Text that arrives on
 * JalleDexHandler.UIHandler is shown as the address, and a what3words lookup then fills the
 * three-word label. Intent codes choose the titles, which saved LocationDao points and routes are
 * drawn, and whether confirming returns a PlaceModel as the result or opens another screen. Fused
 * location fixes center the map first, nearby drivers come from a REST call and then from JSON
 * messages on ShapHandler.CarUIHandler, and a what3words grid is drawn above zoom 19.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.handler.ShapHandler;
import com.jalledex.customer.map.SyncedMapFragment;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.model.nearDriverRes.Driver;
import com.jalledex.customer.model.nearDriverRes.NearDriverRes;
import com.jalledex.customer.model.nearDriverRes.NearDriversAllRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.network.FetchLocation;
import com.jalledex.customer.pubnub.PubNubNetwork;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.MapUtils;
import com.jalledex.customer.utils.JalleDexHandler;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.view.ShapTextViewBold;
import com.what3words.javawrapper.request.BoundingBox;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;
import com.what3words.javawrapper.response.GridSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapAddressSelectActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Tapping this row opens the what3words info dialog from onViewClicked.
     */
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Shows the address text delivered by uiHandler; its trimmed text becomes the PlaceModel
     * address when the user confirms.
     */
    @BindView(R.id.tv_select_location_from_map)
    ShapTextViewBold tvSelectLocation;
    @BindView(R.id.iv_center_marker)
    ImageView ivCenterMarker;
    /**
     * Confirm button; the polling runnable in init enables or disables it depending on the
     * permission flag and on whether tvAddressW3W has text yet.
     */
    @BindView(R.id.tv_add_address_from_map)
    ShapTextViewBold tvAddAddress;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.tv_location_type_from_map)
    ShapTextViewBold tvLocationTypeLabel;
    /**
     * Tapping this re-centers the map on currentLat/currentLon through loadLatLngOnMap.
     */
    @BindView(R.id.iv_current_location)
    ImageView ivCurrentLocation;

    /**
     * Filled by ConvertW3WCoordinateIntoAddress after each address message; its trimmed text
     * becomes the PlaceModel's what3words value.
     */
    @BindView(R.id.tv_map_address_W3W)
    ShapTextViewBold tvAddressW3W;


    /**
     * Screen-mode code read from the "is_from_pickup_or_drop_off" extra, in the same value space
     * as the map codes 1 to 5 and the custom-address codes 20 and 50 below; setTypeOfLocation,
     * ifLocationExist and addLocation all switch on that one extra.
     */
    public final int PICKUP_SCREEN = 10;

    /**
     * Static, so the references are shared by every instance of this activity; setMarker assigns
     * them and removeMarkerAndPolyLines calls remove on them before each redraw.
     */
    public static Marker pickUpMarker;
    public static Marker dropOffMarker;
    Polyline pickupPolyline;
    /**
     * Route into the first drop-off, set by setPolylinesNew when a directions response for
     * DROP_OFF_ONE_FOR_MAP arrives.
     */
    Polyline dropPolyline1;
    public static Marker dropOffMarker2;
    public static Marker dropOffMarker3;
    public static Marker dropOffMarker4;

    Polyline dropPolyline2;
    Polyline dropPolyline3;
    Polyline dropPolyline4;

    /**
     * Static holder for the last driver marker touched by getDrivers or setVehicleOnMap; the
     * per-driver record is driverMarkers.
     */
    public static Marker driverMarker;

    /**
     * Slot codes for saved points: setMarker maps each to an icon and marker field, and
     * setPolylinesNew maps each to a polyline field; 1 to 5 are also valid values of the
     * screen-mode extra.
     */
    public final int PICKUP_FOR_MAP = 1;
    public final int DROP_OFF_ONE_FOR_MAP = 2;
    public final int DROP_OFF_TWO_FOR_MAP = 3;
    public final int DROP_OFF_THREE_FOR_MAP = 4;
    public final int DROP_OFF_FOUR_FOR_MAP = 5;


    /**
     * Custom-address modes; in moveToPickupDropOff both return the chosen point as the activity
     * result instead of opening another screen.
     */
    public final int PICKUP_SCREEN_CUSTOM_ADDRESS = 20;
    public final int DROPOFF_SCREEN_CUSTOM_ADDRESS = 50;

    /**
     * Order-detail codes read from "is_from_order_detail_address"; any non-zero value makes the
     * confirm button go through addLocationForOrderDetail, and each of these codes returns the
     * point as the activity result.
     */
    public final int PICKUP_ADDRESS = 100;
    public final int DROP_OFF_ONE_ADDRESS = 200;
    public final int DROP_OFF_TWO_ADDRESS = 300;
    public final int DROP_OFF_THREE_ADDRESS = 400;
    public final int DROP_OFF_FOUR_ADDRESS = 500;

    /**
     * Singleton from LocationDao.getInstance() holding the saved pickup, four drop-offs and two
     * custom points; this activity only reads it.
     */
    LocationDao locationDao;
    /**
     * Receives the current address text and, while no pickup is saved, the camera center as pickup
     * coordinates.
     */
    SharedPref sharedPref;

    /**
     * Defaults to 0 when the extra is missing; 0 matches no case, so no label is set,
     * ifLocationExist only clears the map and the confirm button does nothing.
     */
    public int isFromPickupOrDropOff = 0;

    private GoogleMap googleMap;

    /**
     * 40000 ms between fused updates; the fastest interval is half of it, 20000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 40000;

    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Device position, 0 until the first fix; tapping the current-location button before a fix
     * animates the camera to (0, 0).
     */
    private double currentLat;
    private double currentLon;

    private SyncedMapFragment mapFragment;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Snapshot of the two labels taken at the moment the confirm button is pressed.
     */
    public String sSelectedAddress;
    public String sSelectedW3W;

    /**
     * Becomes true on the first camera move done by loadLatLngOnMap or loadPickupDropOffOnMap;
     * after that, location fixes only update currentLat/currentLon and no longer re-center the
     * map.
     */
    private boolean searchLocation;

    /**
     * Last address text received by uiHandler.
     */
    String address = "";
    /**
     * Static flag the polling runnable in init branches on: checkPermission sets it to "true" when
     * fine location is granted, and checkHandler empties it when the rationale toast is shown.
     */
    private static String permission = "";

    /**
     * Camera zoom read by makeGridOverLay; the grid is requested only when it exceeds 19.
     */
    float zoomLevel = 0;
    ArrayList<NearDriverRes> nearDriverList;


    /**
     * Visible-region corners set on the main thread by makeGridOverLay just before CreateGridOnMap
     * reads them on its background thread.
     */
    LatLng mapNorthEast;
    LatLng mapSouthWest;
    /**
     * HTML built in the background by ConvertW3WCoordinateIntoAddress and read in its
     * onPostExecute; when a lookup throws, the previous value stays, so the label keeps the
     * earlier words (or stays empty).
     */
    String text = "";
    String sW3WAddress = null;

    WhiteProgressDialog progressDialog;

    Context mContext;
    /**
     * Camera target from the last onCameraIdle, null before the first one; the PlaceModel
     * coordinates, the what3words lookup and the nearest-driver query all read it.
     */
    private LatLng latLngCenter;
    /**
     * Custom-address flag from the intent; the code compares it with 101 for pickup modes and 102
     * for drop-off modes.
     */
    private int isForCustomAddress = 0;
    private int isFromOrderDetail = 0;
    /**
     * Vehicle-type id of the first group returned by the nearest-driver API; its channel group is
     * subscribed and also stored in Const.UN_SUBSCIBE so onDestroy can unsubscribe it.
     */
    private String vtUUid = "";
    /**
     * Driver uuid to map marker; setVehicleOnMap and getDrivers add entries, and getDrivers drops
     * an entry when that driver's state is anything other than ONLINE.
     */
    private final HashMap<String, Marker> driverMarkers = new HashMap<>();
    private final HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap = new HashMap<>();
    /**
     * Installed as ShapHandler.CarUIHandler; each message carries one driver's JSON string in
     * msg.obj.
     */
    private Handler carUIHandler;
    /**
     * Installed as JalleDexHandler.UIHandler; each message carries an address string in msg.obj.
     */
    private Handler uiHandler;
    /**
     * Request code passed to ActivityCompat.requestPermissions for fine location.
     */
    private int PERMISSION_REQUEST_CODE_LOCATION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_address_select);
        // Views must be bound before init and getDataFromIntent, since both write to bound views
        // and init's runnable reads tvAddressW3W.
        ButterKnife.bind(this);
        init();
        // Runs after init so the labels set here are written into views that already exist; the
        // order between the two intent switches inside it is set there.
        getDataFromIntent();
    }

    /**
     * Redraws every saved point from LocationDao and requests the route legs pickup to drop 1,
     * drop 1 to drop 2, drop 2 to drop 3 and drop 3 to drop 4; the polylines appear later, when
     * each asynchronous directions response arrives. Called from onMapReady and from
     * setVehicleOnMap.
     */
    private void setLocationsMarker()
    {
        if (googleMap != null)
        {
            // clear() also wipes driver and grid overlays; removeMarkerAndPolyLines then calls
            // remove on the stored references.
            googleMap.clear();
            removeMarkerAndPolyLines();
        }

        if (locationDao.getPickLatLng() != null)
            setMarker(locationDao.getPickLatLng(), PICKUP_FOR_MAP);

        if (locationDao.getDropLatLng() != null) {
            setMarker(locationDao.getDropLatLng(), DROP_OFF_ONE_FOR_MAP);
            // A leg is requested only when its end point exists; its start is whatever the
            // previous getter returns.
            getDirectionPathNew(locationDao.getPickLatLng(), locationDao.getDropLatLng(), DROP_OFF_ONE_FOR_MAP);
        }

        if (locationDao.getDropLatLng2() != null) {
            setMarker(locationDao.getDropLatLng2(), DROP_OFF_TWO_FOR_MAP);
            getDirectionPathNew(locationDao.getDropLatLng(), locationDao.getDropLatLng2(), DROP_OFF_TWO_FOR_MAP);
        }

        if (locationDao.getDropLatLng3() != null) {
            setMarker(locationDao.getDropLatLng3(), DROP_OFF_THREE_FOR_MAP);
            getDirectionPathNew(locationDao.getDropLatLng2(), locationDao.getDropLatLng3(), DROP_OFF_THREE_FOR_MAP);
        }

        if (locationDao.getDropLatLng4() != null) {
            setMarker(locationDao.getDropLatLng4(), DROP_OFF_FOUR_FOR_MAP);
            getDirectionPathNew(locationDao.getDropLatLng3(), locationDao.getDropLatLng4(), DROP_OFF_FOUR_FOR_MAP);
        }

        // Both custom points are stored through setMarker into dropOffMarker4, so when both exist
        // that field ends up referring to the custom drop-off marker.
        if (locationDao.getPickupCustomLatLng() != null) {
            setMarker(locationDao.getPickupCustomLatLng(), PICKUP_SCREEN_CUSTOM_ADDRESS);
        }

        if (locationDao.getDropOffCustomLatLng() != null) {
            setMarker(locationDao.getDropOffCustomLatLng(), DROPOFF_SCREEN_CUSTOM_ADDRESS);
        }
    }

    /**
     * Adds one marker for a slot code and stores it in the static field for that code; the icon is
     * chosen per code and the anchor (0.45, 1.0) puts the icon's bottom edge, slightly left of its
     * center, on the coordinate. Codes not listed, such as the order-detail codes 100 to 500, add
     * nothing, so callers pass slot codes instead. Needs googleMap to be set.
     */
    private void setMarker(LatLng latLng, int from) {

        switch (from) {
            case PICKUP_SCREEN:
                pickUpMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d3)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;
            case PICKUP_SCREEN_CUSTOM_ADDRESS:
                dropOffMarker4 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d3)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;


            case DROPOFF_SCREEN_CUSTOM_ADDRESS:
                dropOffMarker4 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d1)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;
            case PICKUP_FOR_MAP:
                pickUpMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d3)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;

            case DROP_OFF_ONE_FOR_MAP:
                dropOffMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d1)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;

            case DROP_OFF_TWO_FOR_MAP:
                dropOffMarker2 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d2)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;

            case DROP_OFF_THREE_FOR_MAP:
                dropOffMarker3 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d3)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;

            case DROP_OFF_FOUR_FOR_MAP:
                dropOffMarker4 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d4)).anchor(0.45f, 1.0f).
                        position(latLng));
                break;



        }
    }

    private void init() {
        mContext = this;
        locationDao = LocationDao.getInstance();
        sharedPref = new SharedPref();
        // Dialog shown by the polling runnable below while the what3words label is still empty and
        // permission is "true".
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Re-checks every second until the what3words address is shown, toggling the add button and progress dialog.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                String address = tvAddressW3W.getText().toString().trim();
                // With the flag empty, the dialog is dismissed and the button is enabled only once
                // the words are present, polling every 1000 ms until then. With "true", the button
                // is enabled at once while the dialog stays up and polling continues until the
                // words appear; polling stops as soon as the label has text.
                if (TextUtils.isEmpty(permission)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (!TextUtils.isEmpty(address)) {
                        tvAddAddress.setClickable(true);
                        tvAddAddress.setEnabled(true);
                    } else {
                        handler.postDelayed(this, 1000);
                        tvAddAddress.setClickable(false);
                        tvAddAddress.setEnabled(false);
                    }
                } else {
                    tvAddAddress.setClickable(true);
                    tvAddAddress.setEnabled(true);
                    if (!TextUtils.isEmpty(address)) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } else {
                        handler.postDelayed(this, 1000);
                        progressDialog.show();
                    }
                }
            }
        });



        // Runs before the posted runnable first executes, because post queues it behind onCreate,
        // so the first poll already sees the flag set by checkPermission.
        checkLocationPermision();

        // The map arrives later through onMapReady; googleMap stays null until then.
        initMap();

        getLocationFromHandler();

        // The handler is also stored in a static slot so code outside this activity can send
        // driver updates to it; a JSON parse failure only prints the stack trace, and the message
        // is still reported as handled.
        ShapHandler.CarUIHandler = carUIHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                msg.getData();
                String driversJson = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(driversJson);
                    getDrivers(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

    }

    /**
     * Only logs when the permission is already granted; otherwise requestPermission either shows
     * the rationale toast or the system dialog.
     */
    private void checkLocationPermision() {
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext(), this)) {
            Util.showLog("Location", "checkPermissiontrue");
        } else {
            Util.showLog("Location:", "checkPermission false");
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_REQUEST_CODE_LOCATION, getApplicationContext(), this);
        }
    }

    /**
     * Returns whether the permission is granted and, as a side effect, sets the static flag to
     * "true" on grant; a denial leaves the flag unchanged.
     */
    public static boolean checkPermission(String strPermission, Context
            _c, Activity _a) {
        if (ContextCompat.checkSelfPermission(_c, strPermission) == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            permission = "true";
            return true;
        } else {
            Util.showLog("Location:", "checkPermission false");
            return false;
        }
    }

    /**
     * When Android reports that a rationale should be shown, the code shows a toast and empties
     * the flag instead of asking again; otherwise it opens the system permission dialog with the
     * given request code.
     */
    public static void requestPermission(String permission, int PERMISSION_REQUEST_CODE_LOCATION, Context _c, Activity _a) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(_a, permission)) {
            Util.showLog("requestPermission:", "requestPermission true");
            Util.showToast(_c, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
            checkHandler();
        } else {
            Util.showLog("requestPermission:", "requestPermission false");
            ActivityCompat.requestPermissions(_a, new String[]{permission}, PERMISSION_REQUEST_CODE_LOCATION);
        }
    }

    private static void checkHandler() {
        permission = "";
    }

    /**
     * The fragment must exist in activity_map_address_select under R.id.map; getMapAsync then
     * calls onMapReady on this activity.
     */
    private void initMap() {
        mapFragment = (SyncedMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Each address message is stored in the field and in SharedPref, shown, and then starts a new
     * what3words lookup; that lookup reads latLngCenter when its background work runs, not when
     * the message arrived.
     */
    private void getLocationFromHandler() {
        JalleDexHandler.UIHandler = uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Util.showLogE("fetchLocation", msg.obj + "===");
                address = (String) msg.obj;
                new SharedPref().setCurrentAddress(address);
                tvSelectLocation.setText(address);
                ConvertW3WCoordinateIntoAddress tvDrop = new ConvertW3WCoordinateIntoAddress();
                tvDrop.execute();
                return true;
            }
        });
    }

    /**
     * Applies one live driver update: the fields dr_uuid, state, lat and lon are read with
     * optString/optDouble, so a missing uuid becomes "" and a missing coordinate becomes NaN. For
     * example, state "online" (the comparison ignores case) for uuid "a" replaces a's marker with
     * a truck icon at the new position, while state "OFFLINE" removes a's marker and its map
     * entry.
     */
    private void getDrivers(JSONObject jsonObject) {

        String dr_uuid = jsonObject.optString("dr_uuid");
        String state = jsonObject.optString("state");
        double lat = jsonObject.optDouble("lat");
        double lon = jsonObject.optDouble("lon");
        Util.showLog(TAG, "drivers_count : " + driverMarkers.size() + "===" + lat + "==" + lon);
        if (state.equalsIgnoreCase("ONLINE"))
        {
            driverMarker = driverMarkers.get(dr_uuid);
            // A driver already stored is drawn again at the new position, which also restores a
            // marker taken off by googleMap.clear().
            if (driverMarker != null) {
                driverMarker.remove();
            }
            LatLng latLng = new LatLng(lat, lon);
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_truck)));
            driverMarkers.put(dr_uuid, marker);
        }
        else {
            // A non-online update for an unknown uuid does nothing.
            Marker markr = driverMarkers.get(dr_uuid);
            if (markr != null) {
                driverMarkers.remove(dr_uuid);
                markr.remove();
            }
        }
    }

    /**
     * All three extras default to 0; isForCustomAddress is read before setTypeOfLocation because
     * that switch compares it with 101 and 102, and the order-detail switch runs second so its
     * titles win when its code is non-zero.
     */
    private void getDataFromIntent() {
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        isForCustomAddress = getIntent().getIntExtra("is_for_custom_address", 0);
        isFromOrderDetail = getIntent().getIntExtra("is_from_order_detail_address", 0);
        setTypeOfLocation(isFromPickupOrDropOff);
        setTypeOfLocationForOrderDetails(isFromOrderDetail);
    }

    /**
     * Sets both title views for an order-detail code; 0 or any other value leaves the titles from
     * setTypeOfLocation in place.
     */
    private void setTypeOfLocationForOrderDetails(int isFromOrderDetail) {
        switch (isFromOrderDetail) {
            case PICKUP_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.select_pickup_address));
                tvToolbarTitle.setText(getString(R.string.select_pickup_address));
                break;
            case DROP_OFF_ONE_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.select_drop_off_one_address));
                tvToolbarTitle.setText(getString(R.string.select_drop_off_one_address));
                break;
            case DROP_OFF_TWO_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.select_drop_off_two_address));
                tvToolbarTitle.setText(getString(R.string.select_drop_off_two_address));
                break;
            case DROP_OFF_THREE_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.select_drop_off_three_address));
                tvToolbarTitle.setText(getString(R.string.select_drop_off_three_address));
                break;
            case DROP_OFF_FOUR_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.select_drop_off_four_address));
                tvToolbarTitle.setText(getString(R.string.select_drop_off_four_address));
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new location client is built and connected on every start, paired with the disconnect
        // in onStop.
        startTracking();
    }

    @Override
    protected void onStop() {
        // Updates can only be removed from a connected client, so that call is guarded; disconnect
        // runs whenever a client exists.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Sets both title views for a screen-mode code. For PICKUP_FOR_MAP the flag 101 switches to
     * the save-address title; for the drop-off codes 2 to 5 the flag 102 does. PICKUP_SCREEN
     * ignores the flag here, although moveToPickupDropOff checks 101 for it.
     */
    private void setTypeOfLocation(int type) {

        switch (type) {
            case PICKUP_SCREEN:
                tvLocationTypeLabel.setText(getString(R.string.select_pickup_address));
                tvToolbarTitle.setText(getString(R.string.select_pickup_address));
                break;
            case PICKUP_FOR_MAP:
                if (isForCustomAddress == 101) {
                    tvLocationTypeLabel.setText(getString(R.string.save_address));
                    tvToolbarTitle.setText(getString(R.string.save_address));
                } else {
                    tvLocationTypeLabel.setText(getString(R.string.select_pickup_address));
                    tvToolbarTitle.setText(getString(R.string.select_pickup_address));
                }
                break;
            case DROP_OFF_ONE_FOR_MAP:
                if (isForCustomAddress == 102) {
                    tvLocationTypeLabel.setText(getString(R.string.save_address));
                    tvToolbarTitle.setText(getString(R.string.save_address));
                } else {
                    tvLocationTypeLabel.setText(getString(R.string.select_drop_off_one_address));
                    tvToolbarTitle.setText(getString(R.string.select_drop_off_one_address));
                }
                break;
            case DROP_OFF_TWO_FOR_MAP:
                if (isForCustomAddress == 102) {
                    tvLocationTypeLabel.setText(getString(R.string.save_address));
                    tvToolbarTitle.setText(getString(R.string.save_address));
                } else {
                    tvLocationTypeLabel.setText(getString(R.string.select_drop_off_two_address));
                    tvToolbarTitle.setText(getString(R.string.select_drop_off_two_address));
                }
                break;
            case DROP_OFF_THREE_FOR_MAP:
                if (isForCustomAddress == 102) {
                    tvLocationTypeLabel.setText(getString(R.string.save_address));
                    tvToolbarTitle.setText(getString(R.string.save_address));
                } else {
                    tvLocationTypeLabel.setText(getString(R.string.select_drop_off_three_address));
                    tvToolbarTitle.setText(getString(R.string.select_drop_off_three_address));
                }
                break;

            case DROP_OFF_FOUR_FOR_MAP:
                if (isForCustomAddress == 102) {
                    tvLocationTypeLabel.setText(getString(R.string.save_address));
                    tvToolbarTitle.setText(getString(R.string.save_address));
                } else {
                    tvLocationTypeLabel.setText(getString(R.string.select_drop_off_four_address));
                    tvToolbarTitle.setText(getString(R.string.select_drop_off_four_address));
                }
                break;

            case PICKUP_SCREEN_CUSTOM_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.save_address));
                tvToolbarTitle.setText(getString(R.string.save_address));
                break;

            case DROPOFF_SCREEN_CUSTOM_ADDRESS:
                tvLocationTypeLabel.setText(getString(R.string.save_address));
                tvToolbarTitle.setText(getString(R.string.save_address));
                break;

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address_from_map, R.id.rl_info, R.id.iv_current_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address_from_map:
                // An order-detail code takes precedence over the screen-mode code when both are
                // set.
                if (isFromOrderDetail != 0) {
                    addLocationForOrderDetail(isFromOrderDetail);
                } else {
                    addLocation(isFromPickupOrDropOff);
                }
                break;
            case R.id.rl_info:

                // The dialog's action opens the what3words link from resources with ACTION_VIEW.
                DialogUtils.showW3WDialogWithDismiss(mContext, getResources().getString(R.string.w3w_link), getResources().getString(R.string.w3w_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.w3w_link)));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.iv_current_location:
                // Uses the last stored device position, which also marks searchLocation and may
                // request the grid through loadLatLngOnMap.
                loadLatLngOnMap(new LatLng(currentLat, currentLon));
                break;
        }
    }

    /**
     * Takes the two label texts at the moment of the tap and forwards them with the screen-mode
     * code; each case passes its own code through, so the switch only filters out unknown values
     * such as 0, which do nothing.
     */
    private void addLocation(int from) {
        sSelectedAddress = tvSelectLocation.getText().toString().trim();


        sSelectedW3W = tvAddressW3W.getText().toString().trim();

        switch (from) {
            case PICKUP_FOR_MAP:
                moveToPickupDropOff(PICKUP_FOR_MAP, sSelectedAddress, sSelectedW3W);
                break;
            case PICKUP_SCREEN_CUSTOM_ADDRESS:
                moveToPickupDropOff(PICKUP_SCREEN_CUSTOM_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
            case DROPOFF_SCREEN_CUSTOM_ADDRESS:
                moveToPickupDropOff(DROPOFF_SCREEN_CUSTOM_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
            case PICKUP_SCREEN:
                moveToPickupDropOff(PICKUP_SCREEN, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_ONE_FOR_MAP:
                moveToPickupDropOff(DROP_OFF_ONE_FOR_MAP, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_TWO_FOR_MAP:
                moveToPickupDropOff(DROP_OFF_TWO_FOR_MAP, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_THREE_FOR_MAP:
                moveToPickupDropOff(DROP_OFF_THREE_FOR_MAP, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_FOUR_FOR_MAP:
                moveToPickupDropOff(DROP_OFF_FOUR_FOR_MAP, sSelectedAddress, sSelectedW3W);
                break;
        }
    }

    /**
     * Same as addLocation, for the order-detail codes 100 to 500; any other value does nothing.
     */
    private void addLocationForOrderDetail(int isFromOrderDetail) {
        sSelectedAddress = tvSelectLocation.getText().toString().trim();
        sSelectedW3W = tvAddressW3W.getText().toString().trim();

        switch (isFromOrderDetail) {
            case PICKUP_ADDRESS:
                moveToPickupDropOff(PICKUP_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_ONE_ADDRESS:
                moveToPickupDropOff(DROP_OFF_ONE_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_TWO_ADDRESS:
                moveToPickupDropOff(DROP_OFF_TWO_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_THREE_ADDRESS:
                moveToPickupDropOff(DROP_OFF_THREE_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
            case DROP_OFF_FOUR_ADDRESS:
                moveToPickupDropOff(DROP_OFF_FOUR_ADDRESS, sSelectedAddress, sSelectedW3W);
                break;
        }
    }

    /**
     * Packs the address, the what3words text and latLngCenter into a PlaceModel and routes it by
     * code. The custom-address and order-detail codes return it as the result and finish.
     * PICKUP_SCREEN returns it with the mode when the flag is 101, else opens
     * SelectDropOffActivity and stays open. Codes 1 to 5 send guests to GuestDemoActivity, return
     * the result with the mode when the flag is 101 or 102, and otherwise open
     * DeliveryTypeActivity. For example, code 2 with flag 0 for a signed-in user opens
     * DeliveryTypeActivity with mode 2.
     */
    void moveToPickupDropOff(int viewType, String address, String w3w) {

        if (viewType == PICKUP_SCREEN) {

            if (isForCustomAddress == 101) {
                PlaceModel placeModel = new PlaceModel();
                placeModel.setAddress(address);
                placeModel.setW3wAddress(w3w);
                placeModel.setLat(latLngCenter.latitude);
                placeModel.setLon(latLngCenter.longitude);
                Intent intent = new Intent();
                intent.putExtra("is_from_pickup_or_drop_off", viewType);
                intent.putExtra("placeModelFromMap", placeModel);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                PlaceModel placeModel = new PlaceModel();
                placeModel.setAddress(address);
                placeModel.setW3wAddress(w3w);
                placeModel.setLat(latLngCenter.latitude);
                placeModel.setLon(latLngCenter.longitude);
                Intent intent = new Intent(mContext, SelectDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", viewType);
                intent.putExtra("placeModelFromMap", placeModel);
                startActivity(intent);
            }

        } else if (viewType == PICKUP_SCREEN_CUSTOM_ADDRESS) {
            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();

        } else if (viewType == DROPOFF_SCREEN_CUSTOM_ADDRESS) {

            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewType == PICKUP_ADDRESS) {
            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewType == DROP_OFF_ONE_ADDRESS) {
            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewType == DROP_OFF_TWO_ADDRESS) {
            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewType == DROP_OFF_THREE_ADDRESS) {
            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewType == DROP_OFF_FOUR_ADDRESS) {
            PlaceModel placeModel = new PlaceModel();
            placeModel.setAddress(address);
            placeModel.setW3wAddress(w3w);
            placeModel.setLat(latLngCenter.latitude);
            placeModel.setLon(latLngCenter.longitude);
            Intent intent = new Intent();
            intent.putExtra("placeModelFromMap", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else {

            // The guest check applies only in this branch; the other codes return or open screens
            // without it.
            if (Util.isFromGuest(this)) {
                callGuestLogin();
            } else {
                if (isForCustomAddress == 101) {
                    PlaceModel placeModel = new PlaceModel();
                    placeModel.setAddress(address);
                    placeModel.setW3wAddress(w3w);
                    placeModel.setLat(latLngCenter.latitude);
                    placeModel.setLon(latLngCenter.longitude);
                    Intent intent = new Intent();
                    intent.putExtra("placeModelFromMap", placeModel);
                    intent.putExtra("is_from_pickup_or_drop_off", viewType);
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (isForCustomAddress == 102) {
                    PlaceModel placeModel = new PlaceModel();
                    placeModel.setAddress(address);
                    placeModel.setW3wAddress(w3w);
                    placeModel.setLat(latLngCenter.latitude);
                    placeModel.setLon(latLngCenter.longitude);
                    Intent intent = new Intent();
                    intent.putExtra("placeModelFromMap", placeModel);
                    intent.putExtra("is_from_pickup_or_drop_off", viewType);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    Log.e("moveToPickupDropOff", "Address is : " + address);
                    PlaceModel placeModel = new PlaceModel();
                    placeModel.setAddress(address);
                    placeModel.setW3wAddress(w3w);
                    placeModel.setLat(latLngCenter.latitude);
                    placeModel.setLon(latLngCenter.longitude);
                    Intent intent = new Intent(mContext, DeliveryTypeActivity.class);
                    intent.putExtra("is_from_pickup_or_drop_off", viewType);
                    intent.putExtra("placeModelFromMap", placeModel);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored first because setLocationsMarker and the listeners below draw on this map.
        this.googleMap = googleMap;
        setLocationsMarker();
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                Log.e("camera_listners: ", "called" + googleMap.getCameraPosition().target);
                // Recorded on every idle, so the confirmed point is wherever the camera came to
                // rest last.
                latLngCenter = googleMap.getCameraPosition().target;
                // Each idle re-queries nearby drivers, whose response redraws the saved points and
                // may add the grid.
                callNearestDriverApi();
                // While no pickup is saved, the center is stored as the pickup coordinates. They
                // are stored as floats, which keep about seven significant digits, so 12.3456789
                // is kept as roughly 12.34568.
                if (locationDao.getPickLatLng() == null) {
                    sharedPref.setPickupLat((float) latLngCenter.latitude);
                    sharedPref.setPickupLon((float) latLngCenter.longitude);
                }
                // The conversion runs 150 ms after the idle and reads latLngCenter then, so if the
                // camera idles again within that time, both runs use the newer center.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FetchLocation.convertLocation(mContext, latLngCenter.latitude, latLngCenter.longitude);
                    }
                }, 150);
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Sends lat, lon and a fixed type_delivery_id of "2", with the coordinates as decimal strings
     * from String.valueOf; Retrofit's enqueue delivers the callbacks on the Android main thread,
     * so the map can be touched in them.
     */
    void callNearestDriverApi() {
        HashMap<String, String> param = new HashMap<>();
        // the drivers near the pickup the flow has chosen, or near the point being chosen
        LatLng pickup = locationDao.getPickLatLng() != null ? locationDao.getPickLatLng() : latLngCenter;
        param.put("lat", String.valueOf(pickup.latitude));
        param.put("lon", String.valueOf(pickup.longitude));
        param.put("type_delivery_id", "2");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<NearDriversAllRes> call = apiInterface.getNearDrivers(param);
        call.enqueue(new Callback<NearDriversAllRes>() {
            @Override
            public void onResponse(Call<NearDriversAllRes> call, Response<NearDriversAllRes> response) {
                NearDriversAllRes neardriverRes = response.body();
                // Only the first vehicle group in the list is drawn; an empty list draws nothing.
                if (neardriverRes != null && neardriverRes.getStatus()) {
                    nearDriverList = neardriverRes.getNearDriverRes();
                    if (nearDriverList.size() > 0) {
                        setVehicleOnMap(nearDriverList.get(0));
                    }
                }
                // Runs after any response, successful or not, but not after a network failure.
                makeGridOverLay();
            }

            @Override
            public void onFailure(Call<NearDriversAllRes> call, Throwable t) {
                Log.e("neardriverRes", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Subscribes to the live channel group for this vehicle type and remembers it for onDestroy,
     * then redraws the saved points, which clears the map and with it any older driver markers.
     * Every listed driver then gets a bike marker stored under its uuid, overwriting older entries
     * with the same uuid. A lat or lon string that is not a number makes Double.parseDouble throw
     * out of the callback.
     */
    private void setVehicleOnMap(NearDriverRes aVehicle) {
        ArrayList<DriverVehiclesTypes> driversTypes;
        vtUUid = aVehicle.getVtUuid();
        Log.e("vtUUid_vehicle : ", vtUUid);
        PubNubNetwork.subscribeChannelGroup(vtUUid);
        Const.UN_SUBSCIBE = vtUUid;
        setLocationsMarker();
        driversTypes = new ArrayList<>();
        ArrayList<Driver> driverArrayList = aVehicle.getDrivers();
        for (int i = 0; i < driverArrayList.size(); i++) {
            LatLng loc = new LatLng(Double.parseDouble(driverArrayList.get(i).getLat()), Double.parseDouble(driverArrayList.get(i).getLon()));
            driverMarker = googleMap.addMarker(new MarkerOptions().position(loc).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bike_top)));
            driverMarkers.put(driverArrayList.get(i).getDrUuid(), driverMarker);

        }
    }


    /**
     * Builds a high-accuracy request at 40 s / 20 s and returns without requesting updates when
     * neither fine nor coarse location is granted. Otherwise updates start, and a cached last
     * location, if any, centers the map before any camera move has happened.
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            Util.showLogE("lastLocation", location.getLatitude() + "==");
            currentLat = location.getLatitude();
            currentLon = location.getLongitude();
            if (!searchLocation) {
                ifLocationExist(isFromPickupOrDropOff);
                // The order-detail call runs second, so when its code is non-zero it clears the
                // drawing just made by ifLocationExist and draws its own point.
                ifLocationExistForOrderDetail(isFromOrderDetail);
            }
        }
    }


    /**
     * Builds a new client each time it is called; without Google Play services only an error is
     * logged and no location arrives.
     */
    private void startTracking() {
        Util.showLog("startTracking", "call");
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            if (!googleApiClient.isConnected() || !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        } else {
            Util.showLogE("location", "unable to connect to google play services.");
        }
    }

    /**
     * Animates to zoom 16 over 150 ms and marks the first move done. makeGridOverLay reads the
     * camera right away, while the animation is only starting, so the grid depends on the zoom
     * before the move, not the zoom-16 target.
     */
    private void loadLatLngOnMap(LatLng latLng) {
        if (googleMap != null && latLng != null) {
            Log.e("loadLatLngMap ", "called " + searchLocation + " " + latLng.longitude);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng, 16), 150, null);
            searchLocation = true;
            makeGridOverLay();
        } else {
            Log.e("loadLatLngMap ", "failed");
        }
    }

    /**
     * Same camera move as loadLatLngOnMap but without requesting the grid; used when a saved point
     * is shown.
     */
    private void loadPickupDropOffOnMap(LatLng latLng) {
        if (googleMap != null && latLng != null) {
            Log.e("loadLatLngMap ", "called " + searchLocation + " " + latLng.longitude);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng, 16), 150, null);
            searchLocation = true;
        } else {
            Log.e("loadLatLngMap ", "failed");
        }
    }

    /**
     * Publishes every fix to the static Const.LAT/Const.LON. Before the first camera move, a fix
     * with a non-zero latitude centers the map for the current codes and then stops updates; a fix
     * with latitude exactly 0 is skipped.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        Const.LAT = currentLat;
        Const.LON = currentLon;

        Log.e("onLocationChanged ", "called");
        if (!searchLocation) {
            if (location.getLatitude() != 0) {
                ifLocationExist(isFromPickupOrDropOff);
                ifLocationExistForOrderDetail(isFromOrderDetail);
                stopLocationUpdates();
            }
        }
    }

    /**
     * Without fine or coarse permission this asks for both again with Const.PERMISSION_CODE
     * instead of removing updates; with permission, updates are removed only from a connected
     * client.
     */
    private void stopLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Const.PERMISSION_CODE);
            return;
        } else {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
        }
    }

    /**
     * Requests directions between two points from the URL built by MapUtils.getDirectionsUrl and
     * parses the JSON into routes, each a list of points with "lat" and "lng" strings. The slot
     * code is carried through to setPolylinesNew; a parse error is only printed and no line is
     * drawn.
     */
    private void getDirectionPathNew(LatLng startLocation, LatLng endLocation, final int fromWhickPoint) {

        AndroidNetworking.get(MapUtils.getDirectionsUrl(startLocation, endLocation))
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("DirectionPathResponse", "On Success " + response.toString() + "====");
                        if (response != null) {
                            try {
                                List<List<HashMap<String, String>>> routes = new MapUtils().parse(response);
                                setPolylinesNew(routes, fromWhickPoint);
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
                        Log.e("DirectionPathResponse", "On Error" + error.toString() + "====");
                    }
                });
    }

    /**
     * First removes this slot's previous polyline so that repeated requests replace it instead of
     * stacking, then builds options for each route at width 8 in skyBlue. lineOptions is
     * reassigned on each pass, so only the last route is added: with two routes, the second one is
     * drawn.
     */
    private void setPolylinesNew(List<List<HashMap<String, String>>> lResult, int fromWhichPoint) {

        switch (fromWhichPoint) {
            case PICKUP_FOR_MAP:
                if (pickupPolyline != null) {
                    pickupPolyline.remove();
                }
                break;
            case DROP_OFF_ONE_FOR_MAP:
                if (dropPolyline1 != null) {
                    dropPolyline1.remove();
                }
                break;
            case DROP_OFF_TWO_FOR_MAP:
                if (dropPolyline2 != null) {
                    dropPolyline2.remove();
                }
                break;
            case DROP_OFF_THREE_FOR_MAP:
                if (dropPolyline3 != null) {
                    dropPolyline3.remove();
                }
                break;
            case DROP_OFF_FOUR_FOR_MAP:
                if (dropPolyline4 != null) {
                    dropPolyline4.remove();
                }
                break;
        }

        ArrayList<LatLng> points;
        PolylineOptions lineOptions = null;
        for (int i = 0; i < lResult.size(); i++) {
            points = new ArrayList<>();
            lineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = lResult.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            lineOptions.addAll(points);
            lineOptions.width(8);
            lineOptions.color(getResources().getColor(R.color.skyBlue));
        }

        switch (fromWhichPoint) {
            case PICKUP_FOR_MAP:
                pickupPolyline = googleMap.addPolyline(lineOptions);
                break;
            case DROP_OFF_ONE_FOR_MAP:
                dropPolyline1 = googleMap.addPolyline(lineOptions);
                break;
            case DROP_OFF_TWO_FOR_MAP:
                dropPolyline2 = googleMap.addPolyline(lineOptions);
                break;
            case DROP_OFF_THREE_FOR_MAP:
                dropPolyline3 = googleMap.addPolyline(lineOptions);
                break;
            case DROP_OFF_FOUR_FOR_MAP:
                dropPolyline4 = googleMap.addPolyline(lineOptions);
                break;
        }
    }

    /**
     * Handles only PICKUP_FOR_MAP; any other code does nothing.
     */
    private void removeMarker(int isFromPickupOrOne) {
        switch (isFromPickupOrOne) {
            case PICKUP_FOR_MAP:
                if (pickUpMarker != null)
                    pickUpMarker.remove();
                break;

        }
    }

    /**
     * Removes the stored markers and drop-off polylines but does not null the fields, so they keep
     * pointing at removed objects until setMarker or setPolylinesNew replaces them; pickupPolyline
     * is not removed here.
     */
    private void removeMarkerAndPolyLines() {
        if (pickUpMarker != null) {
            pickUpMarker.remove();
        }
        if (dropOffMarker != null) {
            dropOffMarker.remove();
        }

        if (dropPolyline1 != null) {
            dropPolyline1.remove();
        }

        if (dropOffMarker2 != null) {
            dropOffMarker2.remove();
        }

        if (dropPolyline2 != null) {
            dropPolyline2.remove();
        }

        if (dropOffMarker3 != null) {
            dropOffMarker3.remove();
        }

        if (dropPolyline3 != null) {
            dropPolyline3.remove();
        }

        if (dropOffMarker4 != null) {
            dropOffMarker4.remove();
        }

        if (dropPolyline4 != null) {
            dropPolyline4.remove();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Const.UN_SUBSCIBE is static, so it holds the last vehicle-type channel subscribed by any
        // code that writes it; an empty value skips the unsubscribe.
        if (!Const.UN_SUBSCIBE.equalsIgnoreCase("")) {
            PubNubNetwork.unSubscribeChannelGroup(Const.UN_SUBSCIBE);
        }
        // Pending driver and address messages are dropped so none reach this destroyed activity's
        // views.
        carUIHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        // PubNubNetwork sends to CarUIHandler without a null check, so it gets a fresh handler.
        if (ShapHandler.CarUIHandler == carUIHandler) {
            ShapHandler.CarUIHandler = new Handler();
        }
        // Cleared only when the slot still holds this activity's handler, so a handler installed
        // by a newer screen is left alone.
        if (JalleDexHandler.UIHandler == uiHandler) {
            JalleDexHandler.UIHandler = null;
        }
    }

    /**
     * Clears the map, then for the screen mode shows the saved point and moves the camera to it,
     * or falls back to the device position. Pickup modes use the custom pickup point when the flag
     * is 101; drop-off modes use the custom drop-off point, drawn with the pickup icon, when the
     * flag is 102, and otherwise also request the route from the previous stop. For example, mode
     * 3 with flag 0 and drop 2 saved draws the d2 marker, requests drop 1 to drop 2 and centers on
     * drop 2.
     */
    public void ifLocationExist(int isFromPickupOrDropOff) {

        if (googleMap != null) {
            googleMap.clear();
            removeMarkerAndPolyLines();
        }
        switch (isFromPickupOrDropOff) {

            case PICKUP_SCREEN:
                if (isForCustomAddress == 101) {
                    if (locationDao.getPickupCustomLatLng() != null) {
                        setMarker(locationDao.getPickupCustomLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getPickupCustomLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                } else {
                    if (locationDao.getPickLatLng() != null) {
                        setMarker(locationDao.getPickLatLng(), PICKUP_SCREEN);
                        loadPickupDropOffOnMap(locationDao.getPickLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                }
                break;
            case PICKUP_SCREEN_CUSTOM_ADDRESS:
                if (locationDao.getPickupCustomLatLng() != null) {
                    setMarker(locationDao.getPickupCustomLatLng(), PICKUP_SCREEN_CUSTOM_ADDRESS);
                    loadPickupDropOffOnMap(locationDao.getPickupCustomLatLng());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;

            case DROPOFF_SCREEN_CUSTOM_ADDRESS:
                if (locationDao.getDropOffCustomLatLng() != null) {
                    setMarker(locationDao.getDropOffCustomLatLng(), DROPOFF_SCREEN_CUSTOM_ADDRESS);
                    loadPickupDropOffOnMap(locationDao.getDropOffCustomLatLng());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;

            case PICKUP_FOR_MAP:
                if (isForCustomAddress == 101) {
                    if (locationDao.getPickupCustomLatLng() != null) {
                        setMarker(locationDao.getPickupCustomLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getPickupCustomLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                } else {
                    if (locationDao.getPickLatLng() != null) {
                        setMarker(locationDao.getPickLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getPickLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                }
                break;

            case DROP_OFF_ONE_FOR_MAP:
                if (isForCustomAddress == 102) {
                    if (locationDao.getDropOffCustomLatLng() != null) {
                        setMarker(locationDao.getDropOffCustomLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropOffCustomLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                } else {
                    if (locationDao.getDropLatLng() != null) {
                        setMarker(locationDao.getDropLatLng(), DROP_OFF_ONE_FOR_MAP);
                        getDirectionPathNew(locationDao.getPickLatLng(), locationDao.getDropLatLng(), DROP_OFF_ONE_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                }
                break;

            case DROP_OFF_TWO_FOR_MAP:
                if (isForCustomAddress == 102) {
                    if (locationDao.getDropOffCustomLatLng() != null) {
                        setMarker(locationDao.getDropOffCustomLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropOffCustomLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                } else {
                    if (locationDao.getDropLatLng2() != null) {
                        setMarker(locationDao.getDropLatLng2(), DROP_OFF_TWO_FOR_MAP);
                        getDirectionPathNew(locationDao.getDropLatLng(), locationDao.getDropLatLng2(), DROP_OFF_TWO_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropLatLng2());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                }
                break;
            case DROP_OFF_THREE_FOR_MAP:
                if (isForCustomAddress == 102) {
                    if (locationDao.getDropOffCustomLatLng() != null) {
                        setMarker(locationDao.getDropOffCustomLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropOffCustomLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                } else {
                    if (locationDao.getDropLatLng3() != null) {
                        setMarker(locationDao.getDropLatLng3(), DROP_OFF_THREE_FOR_MAP);
                        getDirectionPathNew(locationDao.getDropLatLng2(), locationDao.getDropLatLng3(), DROP_OFF_THREE_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropLatLng3());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                }
                break;

            case DROP_OFF_FOUR_FOR_MAP:
                if (isForCustomAddress == 102) {
                    if (locationDao.getDropOffCustomLatLng() != null) {
                        setMarker(locationDao.getDropOffCustomLatLng(), PICKUP_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropOffCustomLatLng());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                } else {
                    if (locationDao.getDropLatLng4() != null) {
                        setMarker(locationDao.getDropLatLng4(), DROP_OFF_FOUR_FOR_MAP);
                        getDirectionPathNew(locationDao.getDropLatLng3(), locationDao.getDropLatLng4(), DROP_OFF_FOUR_FOR_MAP);
                        loadPickupDropOffOnMap(locationDao.getDropLatLng4());
                    } else {
                        loadLatLngOnMap(new LatLng(currentLat, currentLon));
                    }
                }
                break;

        }
    }


    /**
     * Runs right after ifLocationExist and, when an order-detail code is set, clears the map
     * before drawing.
     */
    public void ifLocationExistForOrderDetail(int isFromOrderDetail) {

        // With code 0 the map is left as ifLocationExist drew it and no case matches.
        if (googleMap != null && isFromOrderDetail != 0) {
            googleMap.clear();
            removeMarkerAndPolyLines();
        }

        // Each case shows the saved point for that stop, with the route from the previous stop for
        // drop-offs, or falls back to the device position; the pickup point is drawn through the
        // PICKUP_SCREEN slot.
        switch (isFromOrderDetail) {
            case PICKUP_ADDRESS:
                if (locationDao.getPickLatLng() != null) {
                    setMarker(locationDao.getPickLatLng(), PICKUP_SCREEN);
                    loadPickupDropOffOnMap(locationDao.getPickLatLng());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;
            case DROP_OFF_ONE_ADDRESS:
                if (locationDao.getDropLatLng() != null) {
                    setMarker(locationDao.getDropLatLng(), DROP_OFF_ONE_FOR_MAP);
                    getDirectionPathNew(locationDao.getPickLatLng(), locationDao.getDropLatLng(), DROP_OFF_ONE_FOR_MAP);
                    loadPickupDropOffOnMap(locationDao.getDropLatLng());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;
            case DROP_OFF_TWO_ADDRESS:
                if (locationDao.getDropLatLng2() != null) {
                    setMarker(locationDao.getDropLatLng2(), DROP_OFF_TWO_FOR_MAP);
                    getDirectionPathNew(locationDao.getDropLatLng(), locationDao.getDropLatLng2(), DROP_OFF_TWO_FOR_MAP);
                    loadPickupDropOffOnMap(locationDao.getDropLatLng2());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;
            case DROP_OFF_THREE_ADDRESS:
                if (locationDao.getDropLatLng3() != null) {
                    setMarker(locationDao.getDropLatLng3(), DROP_OFF_THREE_FOR_MAP);
                    getDirectionPathNew(locationDao.getDropLatLng2(), locationDao.getDropLatLng3(), DROP_OFF_THREE_FOR_MAP);
                    loadPickupDropOffOnMap(locationDao.getDropLatLng3());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;
            case DROP_OFF_FOUR_ADDRESS:
                if (locationDao.getDropLatLng4() != null) {
                    setMarker(locationDao.getDropLatLng4(), DROP_OFF_FOUR_FOR_MAP);
                    getDirectionPathNew(locationDao.getDropLatLng3(), locationDao.getDropLatLng4(), DROP_OFF_FOUR_FOR_MAP);
                    loadPickupDropOffOnMap(locationDao.getDropLatLng4());
                } else {
                    loadLatLngOnMap(new LatLng(currentLat, currentLon));
                }
                break;
        }
    }

    /**
     * Looks up the three words for latLngCenter on a background thread and shows them; the result
     * travels through the text field, not through the returned value, which is always null.
     */
    class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String dropLocationAddress) {
            super.onPostExecute(dropLocationAddress);
            // Html.fromHtml turns the two font spans into styled text and String.valueOf keeps
            // only its characters, so words "a.b.c" are shown as "/// a.b.c" without the colors.
            sW3WAddress = String.valueOf(Html.fromHtml(text));
            tvAddressW3W.setText(sW3WAddress);
        }

        @Override
        protected String doInBackground(String... params) {
            ConvertTo3WA convertTo3WA = null;
            try {
                // execute() blocks this background thread until the what3words API replies; any
                // exception is printed and leaves text unchanged.
                convertTo3WA = JalledexApplication.w3wApi.convertTo3wa(new Coordinates(latLngCenter.latitude, latLngCenter.longitude)).execute();
                Log.e("words", "" + convertTo3WA);
                if (convertTo3WA != null) {
                    text = "<font color=#556981>/// </font><font color=#4ab4cd>" + convertTo3WA.getWords() + "</font>";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Requests a what3words grid for the visible area only when the zoom exceeds 19; for example,
     * at zoom 20 the visible bounds are stored and CreateGridOnMap starts, while at 19 or less
     * nothing happens. Needs googleMap to be set.
     */
    void makeGridOverLay() {

        zoomLevel = googleMap.getCameraPosition().zoom;
        Log.e("zoomLevel ", "" + zoomLevel);

        if (zoomLevel > 19) {
            LatLngBounds outOfBoundsMap = googleMap.getProjection().getVisibleRegion().latLngBounds;
            mapNorthEast = outOfBoundsMap.northeast;
            mapSouthWest = outOfBoundsMap.southwest;
            Log.e("south_west_latlng ", mapSouthWest.latitude + " " + mapSouthWest.longitude);
            Log.e("north_east_latlng ", mapNorthEast.latitude + " " + mapNorthEast.longitude);
            new CreateGridOnMap().execute();
        }

    }


    /**
     * Fetches the grid lines for the stored bounding box on a background thread and draws each
     * line as a two-point gray polygon with a 1 px stroke. Drawing is posted to the main looper
     * because map objects are changed only on the main thread, and the polygons stay until the
     * next clear().
     */
    class CreateGridOnMap extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                GridSection gridSection = JalledexApplication.w3wApi.gridSection(new BoundingBox(new Coordinates(mapSouthWest.latitude, mapSouthWest.longitude), new Coordinates(mapNorthEast.latitude, mapNorthEast.longitude))).execute();

                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gridSection != null && gridSection.getLines() != null) {
                            for (int i = 0; i < gridSection.getLines().size(); i++) {
                                googleMap.addPolygon(new PolygonOptions()
                                        .add(new LatLng(gridSection.getLines().get(i).getStart().getLat(), gridSection.getLines().get(i).getStart().getLng()),
                                                new LatLng(gridSection.getLines().get(i).getEnd().getLat(), gridSection.getLines().get(i).getEnd().getLng()))
                                        .strokeColor(getResources().getColor(R.color.gray))
                                        .strokeWidth(1f)
                                        .fillColor(getResources().getColor(R.color.gray)));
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

    /**
     * Opens the guest screen through BaseActivity's startActivityWithAnim; this activity is not
     * finished.
     */
    private void callGuestLogin() {
        Intent intentGuest = new Intent(this, GuestDemoActivity.class);
        startActivityWithAnim(intentGuest);
    }
}
