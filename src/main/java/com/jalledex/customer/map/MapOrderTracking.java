/*
 * Opens a tracking map for one order from either of two sources: intent extras with coordinates,
 * or a getOrderTracking call when only order_id is given. Both paths fill pickupLatLng,
 * dropOffLatLngs, the driver position and the driver panel, then meet in showPoints. showPoints
 * draws only once the map is ready and at least one stop is known, so whichever comes last,
 * onMapReady or the network reply, draws the markers. showPoints subscribes once to the driver's
 * uuid, positions arrive through ShapHandler.hDriverHandler, and moveDriver places or animates the
 * marker. onDestroy unsubscribes and clears the handler.
 */
package com.jalledex.customer.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalledex.customer.R;
import com.jalledex.customer.handler.ShapHandler;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderTracking.RequestOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.DriverDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.JourneyDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseOrderTrackingMarketPlace;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.pubnub.PubNubNetwork;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live map of an order: pickup and drop-off markers and the driver, moved as the driver's
 * PubNub channel (dr_uuid) reports positions. Started with the journey's points and driver as
 * extras, or with only an order_id, whose tracking is then fetched.
 */
public class MapOrderTracking extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Top-view driver icons by vehicle_type_id 1 to 6.
     */
    private final int[] mVehicleImagesTop = {R.drawable.ic_cycle_top, R.drawable.ic_bike_top, R.drawable.ic_auto_top,
            R.drawable.ic_car_top, R.drawable.ic_van_top, R.drawable.ic_roller_top};
    /**
     * Drop-off icons by stop index: index 0 is the first drop-off. There are four icons, matching
     * the four key suffixes read in getDataFromIntent.
     */
    private final int[] mDropOffMarkers = {R.drawable.ic_marker_d1, R.drawable.ic_marker_d2, R.drawable.ic_marker_d3,
            R.drawable.ic_marker_d4};

    private Context mContext;
    private GoogleMap googleMap;
    private SyncedMapFragment mapFragment;
    /**
     * Null until the first driver position is drawn; it is then created and animated on later
     * updates.
     */
    private Marker driverMarker;
    /**
     * Spherical interpolation between two LatLngs, reused for every driver move.
     */
    private final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();
    private WhiteProgressDialog progressDialog;

    private TextView tvToolbarTitle, tvDriverName, tvLicence, tvDriverRating, tvEta;
    private ImageView ivCall, ivShare;
    private CircleImageView ivDriverImage;

    private LatLng pickupLatLng, driverLatLng;
    private final List<LatLng> dropOffLatLngs = new ArrayList<>();
    /**
     * These start empty. setDriverDetails keeps driverUuid non-null, so showPoints can test it
     * with isEmpty.
     */
    private String driverUuid = "", driverContact = "", journeyTrackLink = "";
    private int vehicleTypeId;
    /**
     * Set when the subscription to driverUuid is made, so repeated showPoints calls subscribe only
     * once and onDestroy unsubscribes only when needed.
     */
    private boolean isSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_order_tracking);
        mContext = this;
        progressDialog = new WhiteProgressDialog(mContext, 0);
        // Touching outside does not close the dialog while the tracking call is pending; only the
        // callbacks and onDestroy dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvDriverName = findViewById(R.id.tv_driver_name);
        tvLicence = findViewById(R.id.tv_licence);
        tvDriverRating = findViewById(R.id.tv_driver_rating);
        tvEta = findViewById(R.id.tv_eta);
        ivDriverImage = findViewById(R.id.driverImage);
        ivCall = findViewById(R.id.iv_call);
        ivShare = findViewById(R.id.iv_share);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivCall.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // Positions from the driver's channel, as JSON text with lat and lon.
        ShapHandler.hDriverHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    // message.obj must be a String. Text that is not JSON is logged and dropped. A
                    // missing or non-numeric lat or lon gives NaN from optDouble, which toLatLng
                    // in moveDriver turns into no move.
                    JSONObject jsonObject = new JSONObject((String) message.obj);
                    moveDriver(jsonObject.optDouble("lat"), jsonObject.optDouble("lon"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Returning true marks the message as handled.
                return true;
            }
        });

        // The layout's map fragment must be a SyncedMapFragment, since moveDriver uses its
        // animateMarkerToGB; the cast throws otherwise.
        mapFragment = (SyncedMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, before or after the points are known.
        mapFragment.getMapAsync(this);

        String orderId = getIntent().getStringExtra("order_id");
        // The order is fetched from the server only when no pickup_lat extra was passed and an
        // order_id was. Otherwise everything comes from extras, even if some are missing.
        if (!getIntent().hasExtra("pickup_lat") && orderId != null) {
            callOrderTracking(orderId);
        } else {
            getDataFromIntent();
        }
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        pickupLatLng = toLatLng(intent.getDoubleExtra("pickup_lat", 0), intent.getDoubleExtra("pickup_lon", 0));
        driverLatLng = toLatLng(intent.getDoubleExtra("driver_lat", 0), intent.getDoubleExtra("driver_lon", 0));
        // The suffixes give the keys drop_off_lat, drop_off_lat2, drop_off_lat3 and drop_off_lat4,
        // so there are at most four stops, one per drop-off icon.
        String[] suffixes = {"", "2", "3", "4"};
        for (String suffix : suffixes) {
            LatLng latLng = toLatLng(intent.getDoubleExtra("drop_off_lat" + suffix, 0), intent.getDoubleExtra("drop_off_lon" + suffix, 0));
            // Absent stops are skipped. If only stops 1 and 3 are present, the list holds two
            // entries, drawn with the d1 and d2 icons.
            if (latLng != null) {
                dropOffLatLngs.add(latLng);
            }
        }
        // Defaults to 0 when the extra is absent, which addDriverMarker turns into the bike icon.
        vehicleTypeId = intent.getIntExtra("vehicleTypeId", 0);
        setDriverDetails(intent.getStringExtra("refNumber"), intent.getStringExtra("driver_name"),
                intent.getStringExtra("driver_licence_no"), intent.getStringExtra("driver_rating"),
                intent.getStringExtra("driverImage"), intent.getStringExtra("driver_contact"),
                intent.getStringExtra("driveruuid"));
        journeyTrackLink = intent.getStringExtra("journeyTrackLink");
        // Share is offered only when a link was passed.
        ivShare.setVisibility(TextUtils.isEmpty(journeyTrackLink) ? View.GONE : View.VISIBLE);
        String eta = intent.getStringExtra("ETATIME");
        if (TextUtils.isEmpty(eta)) {
            tvEta.setVisibility(View.GONE);
        } else {
            tvEta.setVisibility(View.VISIBLE);
            tvEta.setText(eta);
        }
    }

    /**
     * A point is missing when its extra was absent (0) or its JSON value was not a number (NaN).
     */
    private LatLng toLatLng(double lat, double lon) {
        // For example, missing extras give (0, 0) and return null, while (6.5, 0) is kept, because
        // a point counts as missing only when both values are zero.
        if (Double.isNaN(lat) || Double.isNaN(lon) || (lat == 0 && lon == 0)) {
            return null;
        }
        return new LatLng(lat, lon);
    }

    private void setDriverDetails(String refNumber, String driverName, String licence, String rating,
                                  String driverImage, String contact, String uuid) {
        // With refNumber R12 the title reads "Track R12"; a null or empty refNumber gives "Track
        // order".
        tvToolbarTitle.setText(TextUtils.isEmpty(refNumber) ? "Track order" : "Track " + refNumber);
        tvDriverName.setText(driverName);
        tvLicence.setText(licence);
        tvDriverRating.setText(rating);
        if (!TextUtils.isEmpty(driverImage)) {
            // Picasso loads the image asynchronously into the view; with no URL the view keeps its
            // layout default.
            Picasso.get().load(driverImage).into(ivDriverImage);
        }
        driverContact = contact;
        ivCall.setVisibility(TextUtils.isEmpty(contact) ? View.GONE : View.VISIBLE);
        // Kept non-null because showPoints calls isEmpty on it.
        driverUuid = uuid == null ? "" : uuid;
    }

    /**
     * Tracking of a marketplace order: its pickup, drop-off and driver.
     */
    private void callOrderTracking(String orderId) {
        progressDialog.show();
        RequestOrderTrackingMarketPlace request = new RequestOrderTrackingMarketPlace();
        // Integer.valueOf throws NumberFormatException for a non-numeric order_id, before any
        // request is sent.
        request.setOrderId(Integer.valueOf(orderId));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getOrderTracking(request).enqueue(new Callback<ResponseOrderTrackingMarketPlace>() {
            @Override
            public void onResponse(Call<ResponseOrderTrackingMarketPlace> call, Response<ResponseOrderTrackingMarketPlace> response) {
                // The dialog is closed on every reply, including error statuses, before the body
                // is checked.
                progressDialog.dismiss();
                ResponseOrderTrackingMarketPlace body = response.body();
                // A missing body, a false status or no order detail leaves the screen as it is,
                // with no markers and no message.
                if (body == null || !body.getStatus() || body.getOrderDetail() == null) {
                    return;
                }
                JourneyDetail journey = body.getOrderDetail().getJourneyDetail();
                DriverDetail driver = body.getOrderDetail().getDriverDetail();
                if (journey != null) {
                    // parse turns null or non-numeric text into NaN, which toLatLng rejects, so a
                    // bad coordinate leaves that point out.
                    pickupLatLng = toLatLng(parse(journey.getPickupLat()), parse(journey.getPickupLon()));
                    LatLng dropOff = toLatLng(parse(journey.getDropOffLat()), parse(journey.getDropOffLon()));
                    if (dropOff != null) {
                        // This path adds at most one drop-off and never sets driverLatLng, so the
                        // driver marker appears only with the first position from the channel.
                        dropOffLatLngs.add(dropOff);
                    }
                }
                if (driver != null) {
                    // A missing vehicle type gives NaN, and casting NaN to int gives 0, so the
                    // default bike icon is used. A value of "3" gives 3, the auto icon.
                    vehicleTypeId = (int) parse(driver.getVehicleTypeId());
                    setDriverDetails(journey == null ? null : journey.getReferenceNumber(), driver.getDriverName(),
                            driver.getLicenceNumber(), driver.getRating(), driver.getDriverImage(), driver.getContact(),
                            driver.getDrUuid());
                }
                // This path reads no share link or ETA, so both are hidden.
                ivShare.setVisibility(View.GONE);
                tvEta.setVisibility(View.GONE);
                // Draws now if the map is already ready; otherwise onMapReady draws later.
                showPoints();
            }

            @Override
            public void onFailure(Call<ResponseOrderTrackingMarketPlace> call, Throwable t) {
                progressDialog.dismiss();
                // Any transport failure is reported as no connection.
                Util.showToast(mContext, "No internet connection");
            }
        });
    }

    /**
     * Double.parseDouble throws on null and on bad text, and both are caught. For example, "abc"
     * gives NaN and "6.52" gives 6.52.
     */
    private double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Draws if the extras or the tracking reply have already filled the points.
        showPoints();
    }

    /**
     * Draws the stops and the driver once both the map and the points are there, then follows
     * the driver's channel.
     */
    private void showPoints() {
        // Needs the map and at least one stop; the driver position alone is not used to bound the
        // camera.
        if (googleMap == null || (pickupLatLng == null && dropOffLatLngs.isEmpty())) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        if (pickupLatLng != null) {
            googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_from_map))
                    .anchor(0.45f, 1.0f).position(pickupLatLng));
            bounds.include(pickupLatLng);
        }
        for (int i = 0; i < dropOffLatLngs.size(); i++) {
            // Both fill paths add at most four stops, so i stays within the four drop-off icons.
            googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(mDropOffMarkers[i]))
                    .anchor(0.45f, 1.0f).position(dropOffLatLngs.get(i)));
            bounds.include(dropOffLatLngs.get(i));
        }
        if (driverLatLng != null) {
            addDriverMarker(driverLatLng);
            bounds.include(driverLatLng);
        }
        // The 100-pixel padding keeps the outermost markers away from the map's edges.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        // Subscribes at most once per screen, and only when a uuid is known; positions then come
        // back through hDriverHandler.
        if (!isSubscribed && !driverUuid.isEmpty()) {
            isSubscribed = true;
            PubNubNetwork.subscribeDriver(driverUuid);
        }
    }

    private void addDriverMarker(LatLng latLng) {
        // A vehicle_type_id from 1 to 6 picks its top-view icon, for example 4 gives the car. 0 or
        // any value outside that range falls back to the bike.
        int icon = vehicleTypeId >= 1 && vehicleTypeId <= mVehicleImagesTop.length
                ? mVehicleImagesTop[vehicleTypeId - 1] : R.drawable.ic_bike_top;
        // Flat and centre-anchored, so the icon lies on the map with its middle on the position.
        driverMarker = googleMap.addMarker(new MarkerOptions().position(latLng).flat(true).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    private void moveDriver(double lat, double lon) {
        LatLng latLng = toLatLng(lat, lon);
        // Positions that arrive before the map is ready, or with bad coordinates, are dropped, and
        // a later valid one places the driver.
        if (googleMap == null || latLng == null) {
            return;
        }
        if (driverMarker == null) {
            // The first valid position creates the marker where it lands; later ones move it.
            addDriverMarker(latLng);
        } else {
            // Glides from the current position over 1500 ms, so updates that arrive further apart
            // than that show as separate glides.
            mapFragment.animateMarkerToGB(driverMarker, latLng, latLngInterpolator, 1500);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                Util.callToNumber(mContext, driverContact);
                break;
            case R.id.iv_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Shares the link as plain text through the system chooser.
                share.putExtra(Intent.EXTRA_TEXT, journeyTrackLink);
                startActivity(Intent.createChooser(share, "Share tracking link"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only if showPoints subscribed, using the same uuid.
        if (isSubscribed) {
            PubNubNetwork.unSubscribeDriver(driverUuid);
        }
        // Clearing the shared handler stops later positions from reaching this finished screen.
        ShapHandler.hDriverHandler = null;
        // Closes a dialog still open from a pending tracking call, so it does not outlive the
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
