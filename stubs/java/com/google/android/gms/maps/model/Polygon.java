package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps (play-services-maps, model.Polygon): an area on a GoogleMap.
 */
public final class Polygon {

    private final List<LatLng> points;
    private Object tag;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.points);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
