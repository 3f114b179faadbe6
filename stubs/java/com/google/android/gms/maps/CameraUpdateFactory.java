package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for Google Maps (play-services-maps, CameraUpdateFactory).
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom, 0, 0));
    }

    /** Centres the bounds and takes the largest zoom that shows them inside the padding (px). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            double[] sw = GoogleMap.world(bounds.southwest);
            double[] ne = GoogleMap.world(bounds.northeast);
            double dx = ne[0] - sw[0];
            if (dx < 0) {
                dx += 1;
            }
            double dy = sw[1] - ne[1];
            // Before layout the size falls back to the screen's, whereas Google Maps throws
            // because the map size is zero.
            if (map.width() <= 2 * padding || map.height() <= 2 * padding) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): View size is too small after padding is applied.");
            }
            double tile = GoogleMap.TILE_DP * map.density();
            double zoom = Math.min(Math.log((map.width() - 2.0 * padding) / (tile * dx)),
                    Math.log((map.height() - 2.0 * padding) / (tile * dy))) / Math.log(2);
            LatLng centre = GoogleMap.latLng(sw[0] + dx / 2, (sw[1] + ne[1]) / 2);
            return new CameraPosition(centre, (float) zoom, 0, 0);
        });
    }
}
