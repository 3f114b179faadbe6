/*
 * Outer wrapper of the trip id reply: a status flag and a ResponseTrips body.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the journey and order id request.
 */
public class ResponseTripId {

    /**
     * A boxed Boolean, so it is null if the reply omits status.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private ResponseTrips response;

    public Boolean getStatus() {
        return status;
    }

    public ResponseTrips getResponse() {
        return response;
    }
}
