/*
 * Gson target for the rate card reply: a status flag, a message and a list of VehicleData entries
 * under the response key.
 */
package com.jalledex.customer.model.rateListDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to the rate card list: one entry per vehicle type.
 */
public class RateListAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The getter returns this same ArrayList, not a copy, so callers share it with the reply.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<VehicleData> vehicleDataList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VehicleData> getVehicleDataList() {
        return vehicleDataList;
    }
}
