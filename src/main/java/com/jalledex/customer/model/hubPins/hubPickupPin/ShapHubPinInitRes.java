/*
 * Gson target for the pickup PIN list reply, wrapping a status flag, a message and the HubPinRes
 * entries found under the response key.
 */
package com.jalledex.customer.model.hubPins.hubPickupPin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the ShapHub pickup PIN list.
 */
public class ShapHubPinInitRes {

    /**
     * Boxed, so an absent status reads as null rather than false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<HubPinRes> hubPinResList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HubPinRes> getHubPinResList() {
        return hubPinResList;
    }
}
