package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (play-services-maps, model.BitmapDescriptorFactory).
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
