/*
 * The start point of the errand request is filled through setters and written by Gson under
 * pickup_address, pickup_lat and pickup_lon. The coordinates are text, so they go out as JSON
 * strings rather than numbers, and unset fields stay null.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where the errand starts.
 */
public class Pickup implements Serializable {

    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }
}
