/*
 * Request body for parcel tracking, carrying only the journey id as text under journey_id; set it
 * before sending.
 */
package com.jalledex.customer.model.parcelTrackingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the parcel tracking request.
 */
public class RequestParcelTracking {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }
}
