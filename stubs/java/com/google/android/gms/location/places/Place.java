package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the old Google Places API (play-services-places, location.places.Place).
 */
public interface Place {
    CharSequence getAddress();

    CharSequence getName();

    LatLng getLatLng();
}
