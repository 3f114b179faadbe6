/*
 * Gson target for a ShapHub PIN check reply, holding just a status flag and a message and no
 * response payload.
 */
package com.jalledex.customer.model.hubPins.verifyPin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a ShapHub PIN check.
 */
public class VerifyPinRes {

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
