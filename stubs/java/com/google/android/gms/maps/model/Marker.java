package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps (play-services-maps, model.Marker): a marker on a GoogleMap.
 */
public final class Marker {

    private final List<Marker> map;
    private LatLng position;
    private float anchorU;
    private float anchorV;

    /** Made by GoogleMap.addMarker; map is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        position = options.position;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void remove() {
        map.remove(this);
    }
}
