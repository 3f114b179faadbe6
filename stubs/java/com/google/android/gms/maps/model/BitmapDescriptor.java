package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps, model.BitmapDescriptor): a marker image, here a
 * drawable resource.
 */
public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
