package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps (play-services-maps, GoogleMap), which needs Google Play services and
 * Google's tiles. It keeps the markers, lines, areas and the camera, in Web Mercator like the real
 * map (a 256 dp world at zoom 0, zoom 2 to 21). When the camera has moved (animateCamera, or a drag
 * on the map view) the camera-idle listener is called.
 */
public class GoogleMap {

    static final double TILE_DP = 256;
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private OnCameraIdleListener onCameraIdleListener;
    private boolean myLocationEnabled;
    private Runnable pendingIdle;
    private CancelableCallback pendingCallback;

    GoogleMap(View view) {
        this.view = view;
    }

    void setView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        double[] centre = world(camera.target);
        double scale = scale(camera.zoom);
        double halfWidth = width() / 2.0 / scale;
        double halfHeight = height() / 2.0 / scale;
        LatLng southwest = latLng(centre[0] - halfWidth, Math.min(1, centre[1] + halfHeight));
        LatLng northeast = latLng(centre[0] + halfWidth, Math.max(0, centre[1] - halfHeight));
        return new Projection(new VisibleRegion(new LatLngBounds(southwest, northeast)));
    }

    /** Like the real map, showing the user's location needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /**
     * Moves the camera; after durationMs the callback finishes and the idle listener runs. A new
     * move cancels one still under way.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (pendingIdle != null) {
            handler.removeCallbacks(pendingIdle);
            pendingIdle = null;
            if (pendingCallback != null) {
                pendingCallback.onCancel();
            }
        }
        CameraPosition next = update.move.apply(this);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        pendingCallback = callback;
        pendingIdle = () -> {
            pendingIdle = null;
            pendingCallback = null;
            if (callback != null) {
                callback.onFinish();
            }
            cameraIdle();
        };
        handler.postDelayed(pendingIdle, durationMs);
    }

    /** A drag on the map view: the camera follows the finger by (dx, dy) pixels. */
    void dragBy(float dx, float dy) {
        double[] centre = world(camera.target);
        double scale = scale(camera.zoom);
        double y = Math.max(0, Math.min(1, centre[1] - dy / scale));
        camera = new CameraPosition(latLng(centre[0] - dx / scale, y), camera.zoom, camera.tilt, camera.bearing);
    }

    void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** The map's size in pixels; the screen's while the view is not laid out yet. */
    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private double scale(float zoom) {
        return TILE_DP * density() * Math.pow(2, zoom);
    }

    /** Web Mercator: the point as x and y in [0, 1], y growing southwards. */
    static double[] world(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return new double[]{(point.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
