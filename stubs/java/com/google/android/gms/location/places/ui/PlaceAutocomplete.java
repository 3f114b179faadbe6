package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.Autocomplete;

/**
 * Stand-in for the old Google Places API (play-services-places, ui.PlaceAutocomplete): reads the
 * result of the search screen, which is the new SDK stand-in's AutocompleteActivity.
 */
public class PlaceAutocomplete {

    public static final int RESULT_ERROR = 2;

    public static Place getPlace(Context context, Intent intent) {
        final com.google.android.libraries.places.api.model.Place place = Autocomplete.getPlaceFromIntent(intent);
        if (place == null) {
            return null;
        }
        // The place returned carries only address, name and coordinates from the new SDK's place.
        return new Place() {
            @Override
            public CharSequence getAddress() {
                return place.getAddress();
            }

            @Override
            public CharSequence getName() {
                return place.getName();
            }

            @Override
            public LatLng getLatLng() {
                return place.getLatLng();
            }
        };
    }

    public static Status getStatus(Context context, Intent intent) {
        return Autocomplete.getStatusFromIntent(intent);
    }
}
