/*
 * The end point of the errand request is built through setters and written by Gson as
 * drop_off_address, drop_off_lat, drop_off_lon and drop_off_w3w. A field left unset stays null
 * and, with Gson's default settings, is left out of the JSON.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where the errand ends.
 */
public class DropOff implements Serializable {

    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    /**
     * Latitude and longitude are held as text, so Gson writes them as JSON strings, for example
     * "6.45" rather than the number 6.45, and the caller does the formatting.
     */
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("drop_off_w3w")
    @Expose
    private String dropOffW3w;

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public void setDropOffW3w(String dropOffW3w) {
        this.dropOffW3w = dropOffW3w;
    }
}
