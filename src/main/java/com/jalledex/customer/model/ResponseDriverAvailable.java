/*
 * Gson target for the availability check reply, carrying only a status flag and a message with no
 * response body to read.
 */
package com.jalledex.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the intercity city and driver availability check.
 */
public class ResponseDriverAvailable {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
