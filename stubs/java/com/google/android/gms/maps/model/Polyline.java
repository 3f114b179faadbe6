package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps (play-services-maps, model.Polyline): a line on a GoogleMap.
 */
public final class Polyline {

    private final List<Polyline> map;
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolyline; map is the map's line list. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        points = new ArrayList<>(options.points);
    }

    public void remove() {
        map.remove(this);
    }
}
