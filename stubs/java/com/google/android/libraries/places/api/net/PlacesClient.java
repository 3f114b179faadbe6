package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Places SDK 2.x (api.net.PlacesClient); made by Places.createClient.
 */
public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
