/*
 * Draws a delivery route on a map: a pickup marker plus up to four drop-off markers, with a
 * driving-directions polyline fetched for each consecutive leg. setData must run before the map
 * becomes ready, because onMapReady reads those points once the child map fragment delivers the
 * GoogleMap. Each leg request goes through AndroidNetworking, and its JSON reply is parsed by
 * MapUtils into routes of lat/lng string maps that setPolylines draws. The class also acts as an
 * HttpConnector listener, whose onResponse parses and draws the same way.
 */
package com.jalledex.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.PaidAdapter;
import com.jalledex.customer.map.SyncedMapFragment;
import com.jalledex.customer.model.Wallet;
import com.jalledex.customer.utils.LocationManager;
import com.jalledex.customer.utils.MapUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EstimatedFragment extends Fragment implements OnMapReadyCallback, HttpConnector.HttpResponseListener {

    static Context mContext;

    static ArrayList<Wallet> arrayList;
    PaidAdapter adapter;

    ListView lvPaymentCollected;

    /**
     * Handles to the markers added in setMarker; a drop-off marker stays null when its stop is not
     * drawn.
     */
    public Marker pickUpMarker;
    public Marker dropOffMarker1;
    public Marker dropOffMarker2;
    public Marker dropOffMarker3;
    public Marker dropOffMarker4;
    private GoogleMap googleMap;
    private SyncedMapFragment mapFragment;
    private Polyline polyline1;
    private Polyline polyline2;
    private Polyline polyline3;
    private Polyline polyline4;

    LatLng pickup;
    LatLng dropOff1;
    LatLng dropOff2;
    LatLng dropOff3;
    LatLng dropOff4;

    TextView tvDistance;
    String estimateDistance = "";
    String travelDistance = "";
    private Double mPickupLat, mPickupLon;
    private Double mDropOffLat, mDropOffLon;
    private WhiteProgressDialog dialog;

    /**
     * Only stores the stops and distance strings; nothing is drawn here. onMapReady reads these
     * fields later, so this call has to come first.
     */
    public void setData(LatLng pickup, LatLng dropOff1, LatLng dropOff2, LatLng dropOff3, LatLng dropOff4,
                        String estimateDistance,String travelDistance, TextView tvDistance) {
        this.pickup = pickup;
        this.dropOff1 = dropOff1;
        this.dropOff2 = dropOff2;
        this.dropOff3 = dropOff3;
        this.dropOff4 = dropOff4;
        this.estimateDistance = estimateDistance;
        this.travelDistance = travelDistance;
        Log.e("dista ", estimateDistance + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Complete", "initView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_estimated_map, container, false);
        initViews(view);
        initMap(view);
        return view;
    }


    private void initMap(View view) {
        // The map is a child fragment declared in the inflated layout under R.id.map, so it is
        // looked up through the child fragment manager, and the cast requires it to be a
        // SyncedMapFragment.
        mapFragment = (SyncedMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // getMapAsync calls onMapReady later on the main thread, once the map has loaded.
        mapFragment.getMapAsync(this);
    }

    private void initViews(View view) {
    }


    private void loadMoreListener() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("CompleteFragment", "onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("CompleteFragment", "ondetroy view");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("CompleteFragment", "on detach ");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The my-location layer needs location permission; without it the map shows the route
        // alone, since GoogleMap would throw a SecurityException.
        if (LocationManager.permitted(getActivity())) {
            googleMap.setMyLocationEnabled(true);
        }

        // Centres on pickup first; each drawn leg then re-animates the camera to fit its two ends,
        // so the last leg drawn decides the final view.
        loadLatLngMap(pickup);

        setMarker();

    }


    private void loadLatLngMap(LatLng pickupLoc) {

        // Skipped when the map or the pickup point is missing; zoom 15 shows street level, and the
        // animation lasts 150 ms.
        if (googleMap != null && pickupLoc != null) {

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    pickupLoc, 15f), 150, null);
        }


    }

    private void BoundMarkers(LatLng pickup, LatLng dropoff) {
        // The bounds span the two ends of one leg, and the 100 px padding keeps both markers away
        // from the map edges.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(pickup);                //LatLng of Location 1
        builder.include(dropoff);            //LatLng of Location 2

        LatLngBounds bounds = builder.build();

        // newLatLngBounds without a size throws if the map has not been laid out yet; the catch
        // drops that case and leaves the camera where it was.
        try {
            int padding = 100;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } catch (Exception e) {

        }
    }

    /**
     * Each route becomes a list of LatLng parsed from its "lat" and "lng" strings, set into a
     * fresh PolylineOptions 8 px wide in skyBlue; the options built for the final route are the
     * ones added to the map. For example, a result holding one route of three points yields one
     * line through those three points. A missing or non-numeric coordinate makes parseDouble
     * throw, and both callers catch and print that exception.
     */
    private void setPolylines(final List<List<HashMap<String, String>>> result) {


        ArrayList<LatLng> points = null;
        PolylineOptions lineOptions = null;
        for (int i = 0; i < result.size(); i++) {
            points = new ArrayList<>();
            lineOptions = new PolylineOptions();

            // Fetching i-th route
            List<HashMap<String, String>> path = result.get(i);
            // Fetching all the points in i-th route
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }

            lineOptions.addAll(points);
            lineOptions.width(8f);
            lineOptions.color(getResources().getColor(R.color.skyBlue));
        }

        googleMap.addPolyline(lineOptions);
        // The stored estimate is read here only to be logged.
        SharedPref sharedPref=new SharedPref();
        Log.e("estimate Distance", sharedPref.getEstimateDistance()+"===");

        dialog.dismiss();

    }


    @Override
    public void onCancel(boolean isCancel) {

    }

    /**
     * Handles replies delivered by HttpConnector: a non-null body is turned into a JSONObject and
     * drawn through the same parse path as the direct requests. requestCode and responseCode are
     * not checked, and any parse or draw error is only printed.
     */
    @Override
    public void onResponse(int requestCode, int responseCode, String response) throws JSONException {
        JSONObject jsonObject;
        if (response != null) {
            try {
                jsonObject = new JSONObject(response.toString());
                // Starts parsing data
                List<List<HashMap<String, String>>> routes = new MapUtils().parse(jsonObject);
                setPolylines(routes);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pickup always gets a marker. A drop-off is drawn only when its longitude is above zero, and
     * its leg is routed from the previous drop-off, or from pickup for the first one. Example:
     * stops 1 and 2 with positive longitudes and stops 3 and 4 at longitude 0 give markers for
     * pickup, 1 and 2, with legs from pickup to 1 and from 1 to 2. Each leg starts at the previous
     * stop's point whether or not that stop was drawn.
     */
    private void setMarker() {

        // init marker
        pickUpMarker = googleMap.addMarker(new MarkerOptions()
                .flat(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d3))
                .anchor(0.45f, 1f)
                .position(pickup));

        if (dropOff1.longitude > 0 && dropOff1.longitude > 0) {
            dropOffMarker1 = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d1))
                    .anchor(0.45f, 1f)
                    .position(dropOff1));
            getDirectionPath(pickup, dropOff1);

        }
        if (dropOff2.longitude > 0 && dropOff2.longitude > 0) {

            dropOffMarker2 = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d2))
                    .anchor(0.45f, 1f)
                    .position(dropOff2));

            getDirectionPath(dropOff1, dropOff2);
        }

        if (dropOff3.longitude > 0 && dropOff3.longitude > 0) {

            dropOffMarker3 = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d3))
                    .anchor(0.45f, 1f)
                    .position(dropOff3));

            getDirectionPath(dropOff2, dropOff3);
        }

        if (dropOff4.longitude > 0 && dropOff4.longitude > 0) {

            dropOffMarker4 = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_d4))
                    .anchor(0.45f, 1f)
                    .position(dropOff4));

            getDirectionPath(dropOff3, dropOff4);
        }


    }

    /**
     * Fits the camera to the leg right away, then requests the directions URL that MapUtils
     * builds. The reply arrives later on the listener, so each leg is parsed and drawn separately
     * when it comes back. Every request carries the tag "test", which AndroidNetworking can use to
     * cancel them as a group.
     */
    private void getDirectionPath(LatLng pickup, LatLng dropOff) {
        BoundMarkers(pickup, dropOff);

        String url = MapUtils.getDirectionsUrl(pickup, dropOff);
        AndroidNetworking.get(url)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("response", response.toString() + "====");
                        if (response != null) {
                            try {
                                // Uses the same parse-and-draw path as onResponse above; any
                                // exception from parsing or drawing is printed and not rethrown.
                                List<List<HashMap<String, String>>> routes = new MapUtils().parse(response);
                                setPolylines(routes);
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        Log.e("response", anError.toString() + "====");
                    }
                });


    }

}
