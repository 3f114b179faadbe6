/*
 * Keeps only position, icon, anchor, flatness and rotation, and has no getters, unlike the real
 * options class.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps, model.MarkerOptions): how a marker is to be drawn.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    boolean flat;
    float rotation;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }
}
