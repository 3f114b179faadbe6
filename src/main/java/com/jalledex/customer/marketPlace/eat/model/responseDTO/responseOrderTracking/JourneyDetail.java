/*
 * Holds the pickup and drop-off coordinates and the reference number of a tracked order's journey,
 * as nested in OrderDetail.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The end points and reference of a tracked order's journey.
 */
public class JourneyDetail {

    /**
     * Coordinates arrive as strings, so a map caller has to parse each one, for example with
     * Double.parseDouble, and must handle null when a key is missing.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("reference_number")
    @Expose
    private String referenceNumber;

    public String getPickupLat() {
        return pickupLat;
    }

    public String getPickupLon() {
        return pickupLon;
    }

    public String getDropOffLat() {
        return dropOffLat;
    }

    public String getDropOffLon() {
        return dropOffLon;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }
}
