/*
 * Gson fills status, message and response from the reply's keys of the same names. Callers read
 * the flag and message first, then the list of DriverSelectRes entries, which stays null when the
 * response key is absent.
 */
package com.jalledex.customer.errand.models.driverSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The drivers near the user for a direct order.
 */
public class DriverSelectInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<DriverSelectRes> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DriverSelectRes> getResponse() {
        return response;
    }
}
