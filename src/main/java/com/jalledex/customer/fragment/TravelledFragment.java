/*
 * Draws a trip on a map: pickup and drop-off markers, a camera fitted to both, and a sky-blue
 * polyline through a list of LocationDto points. pickup and dropOff are static, so the values from
 * newInstance or setData are shared by every instance and the last caller wins. The point list
 * reaches the fragment only through setData. onCreateView finds the child SyncedMapFragment and
 * requests the map; onMapReady then adds the markers, moves the camera and draws the line. setData
 * must therefore run before the map is ready for the route to appear.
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
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.PaidAdapter;
import com.jalledex.customer.map.SyncedMapFragment;
import com.jalledex.customer.model.LocationDto;
import com.jalledex.customer.utils.LocationManager;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class TravelledFragment extends Fragment implements OnMapReadyCallback {


    TextView tvDistance;
    ArrayList<LocationDto> arrayList;
    PaidAdapter adapter;
    ListView lvPaymentCollected;
    static Context mContext;
    private SyncedMapFragment mapFragment;
    public Marker pickUpMarker,dropOffMarker;
    static LatLng pickup,dropOff;
    /**
     * Kept so that a redraw can remove the previous line first.
     */
    private Polyline polyline;
    private Double mPickupLat, mPickupLon, mDropOffLat, mDropOffLon;
    /**
     * Sets the endpoints for all instances and the point list for this one; it does not redraw
     * anything by itself.
     */
    public void setData(LatLng pickup, LatLng dropOff, ArrayList<LocationDto> arrayList) {
        TravelledFragment.pickup = pickup;
        TravelledFragment.dropOff = dropOff;this.arrayList = arrayList;
        TravelledFragment.this.tvDistance = tvDistance;
    }
    private WhiteProgressDialog wPialog;
    private GoogleMap googleMap;

    public static TravelledFragment newInstance(LatLng pickup,LatLng dropOff) {
        TravelledFragment fragment = new TravelledFragment();
        TravelledFragment.pickup = pickup;
        TravelledFragment.dropOff = dropOff;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Complete", "initView");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_travelled_map, viewGroup, false);
        initViews(view);
        initMap(view);
        return view;
    }
    /**
     * Inititalizing Map fragment
     *
     * @param view is used to make connection with layout
     */
    private void initMap(View view) {
        // Expects a SyncedMapFragment child with id map in the inflated layout; getMapAsync then
        // calls onMapReady on this fragment.
        mapFragment = (SyncedMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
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
        // Markers come first, then a zoom-15 move to pickup; setPolylines then starts a second
        // animation that fits both points.
        setMarker();
        loadLatLngMap(pickup);
        setPolylines();
    }
    /**
     * @param latLng
     * @description Updating The Map Camera with Specified LatLng
     **/
    private void loadLatLngMap(LatLng latLng) {
        // Skips the move when the map or the point is null; otherwise animates over 150 ms to zoom
        // level 15, centred on the point.
        if (googleMap != null && latLng != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15), 150, null);
        }
    }

    /**
     * Builds the smallest bounds that hold both points and animates to them with 100 px of padding
     * on each side.
     */
    private void boundMarkers(LatLng first, LatLng second) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(first);
        builder.include(second);

        LatLngBounds bounds = builder.build();
        // newLatLngBounds throws if the map view has not been laid out yet. That exception is
        // dropped, which leaves the camera where the earlier move put it.
        try {

            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {

        }
    }

    private void setPolylines() {
        boundMarkers(pickup, dropOff);
        // Removing the old line stops a second call from stacking two routes.
        if (polyline != null) {
            polyline.remove();
        }

        if (arrayList !=null){
            Log.e("arraylist",arrayList.size()+"==");
        }


        PolylineOptions polyOptions = new PolylineOptions();
        List<LatLng> latLng = new ArrayList<>();
        // Points are joined in list order; with a null list the polyline is still added, but with
        // no points, so nothing is drawn.
        if (arrayList !=null){
            for (int i=0; i< arrayList.size(); i++){
                double lat = arrayList.get(i).getLat();
                double lng = arrayList.get(i).getLng();

                latLng.add(new LatLng(lat,lng));
            }
        }

        polyOptions.addAll(latLng);
        // Line width is 8 pixels.
        polyOptions.width(8);
        polyOptions.color(getResources().getColor(R.color.skyBlue));

        polyline = googleMap.addPolyline(polyOptions);
    }

    private void setMarker() {
        // The anchor (0.45, 1.0) puts the icon's bottom edge, slightly left of centre, on the
        // given position.
        pickUpMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_from_map)).anchor(0.45f, 1.0f).position(pickup));
        dropOffMarker = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_to_map)).anchor(0.45f, 1.0f).position(dropOff));
    }
}
