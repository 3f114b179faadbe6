/*
 * Clients answer from PlaceSearch's local list with tasks that are already complete, instead of
 * asking Google's servers.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for Google Places SDK 2.x (api.Places), which needs Google's servers. Clients search
 * the place list of PlaceSearch; an unknown place id fails with status NOT_FOUND (9011).
 */
public final class Places {

    private static final int NOT_FOUND = 9011;

    private static String apiKey;

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                // The request's query, country and type filter are used, and no session token or
                // other setting reaches the search.
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                        PlaceSearch.find(request.getQuery(), request.getCountry(), request.getTypeFilter())));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                Place place = PlaceSearch.get(request.getPlaceId(), request.getPlaceFields());
                if (place == null) {
                    return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND")));
                }
                return Tasks.forResult(FetchPlaceResponse.newInstance(place));
            }
        };
    }
}
