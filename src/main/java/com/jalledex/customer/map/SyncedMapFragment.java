package com.jalledex.customer.map;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * The map fragment of the map screens, declared in their layouts with the id map. Besides the map
 * it moves markers smoothly, as driver positions arrive.
 */
public class SyncedMapFragment extends SupportMapFragment {

    private static final long FRAME_MS = 16;

    /**
     * Moves the marker from where it is to finalPosition over durationMs, along the path the
     * interpolator gives, easing in and out.
     */
    public void animateMarkerToGB(final Marker marker, final LatLng finalPosition,
                                  final LatLngInterpolator latLngInterpolator, final int durationMs) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                float elapsed = (SystemClock.uptimeMillis() - start) / (float) durationMs;
                float v = interpolator.getInterpolation(Math.min(elapsed, 1f));
                marker.setPosition(latLngInterpolator.interpolate(v, startPosition, finalPosition));
                if (elapsed < 1f) {
                    handler.postDelayed(this, FRAME_MS);
                }
            }
        });
    }
}
