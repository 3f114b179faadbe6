package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestTripId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the ids of a user's journeys and orders.
 */
public class RequestTripId {

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
