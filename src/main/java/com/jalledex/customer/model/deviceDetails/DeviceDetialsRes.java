/*
 * Gson target for the device details reply: status, message and an AppUpdateRes that tells whether
 * and how to show an update notice.
 */
package com.jalledex.customer.model.deviceDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the device details request: whether an app update is offered.
 */
public class DeviceDetialsRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Mapped from the response key despite the field name.
     */
    @SerializedName("response")
    @Expose
    private AppUpdateRes reponse;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AppUpdateRes getReponse() {
        return reponse;
    }
}
