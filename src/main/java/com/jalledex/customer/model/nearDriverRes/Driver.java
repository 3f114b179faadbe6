package com.jalledex.customer.model.nearDriverRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One nearby driver of a vehicle type; lat and lon are text.
 */
public class Driver {

    @SerializedName("dr_uuid")
    @Expose
    private String drUuid;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;

    public String getDrUuid() {
        return drUuid;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
