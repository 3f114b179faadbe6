/*
 * Holds one journey_id string; the setter lets code build or change an instance outside Gson
 * parsing.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id of one journey.
 */
public class JourneyId {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }
}
