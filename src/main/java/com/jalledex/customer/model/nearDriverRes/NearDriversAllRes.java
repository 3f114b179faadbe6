/*
 * Gson target for the nearest-driver reply: a status flag, a message and one NearDriverRes per
 * vehicle type from the response key.
 */
package com.jalledex.customer.model.nearDriverRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to the nearest-driver request: the vehicle types with their drivers.
 */
public class NearDriversAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as ArrayList; the getter returns this same list rather than a copy.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<NearDriverRes> nearDriverRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NearDriverRes> getNearDriverRes() {
        return nearDriverRes;
    }
}
