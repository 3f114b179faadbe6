/*
 * Gson target for the parcel tracking reply: a status flag, a message and a ResponseParcel read
 * from the response key.
 */
package com.jalledex.customer.model.parcelTrackingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the parcel tracking request.
 */
public class ResponseParcelTracking {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no response object.
     */
    @SerializedName("response")
    @Expose
    private ResponseParcel response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseParcel getResponse() {
        return response;
    }
}
