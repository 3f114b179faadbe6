package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestEstimatedVehicleFare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the vehicle fares from a shop to a drop-off point. The delivery flow sends it empty.
 */
public class RequestEstimatedFare {

    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("shop_id")
    @Expose
    private String shopId;

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
