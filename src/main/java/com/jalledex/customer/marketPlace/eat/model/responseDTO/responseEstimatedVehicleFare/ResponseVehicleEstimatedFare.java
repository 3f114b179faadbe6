/*
 * Gson reads the vehicle fare reply into a status, a message and the VehicleResponse entries.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the vehicle fare request: one entry per vehicle type.
 */
public class ResponseVehicleEstimatedFare {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList and callers can pass it
     * where an ArrayList is required without copying. It stays null when the key is missing.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<VehicleResponse> response = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VehicleResponse> getResponse() {
        return response;
    }
}
