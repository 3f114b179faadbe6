/*
 * Gson target for the drop-off PIN list reply: status and message plus the HubDropOffPinRes
 * entries under response, read through getters only.
 */
package com.jalledex.customer.model.hubPins.hubPickupPin.hubDropOffPin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the ShapHub drop-off PIN list.
 */
public class HubDropOffPinInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The response key feeds this list, which is null if the key is absent and empty if the list
     * is empty.
     */
    @SerializedName("response")
    @Expose
    private List<HubDropOffPinRes> hubDropOffPinResList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HubDropOffPinRes> getHubDropOffPinResList() {
        return hubDropOffPinResList;
    }
}
