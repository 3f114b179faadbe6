/*
 * Gson target for the ShapHub address list reply: a status flag, a message and a list of
 * HubAddressRes entries from the response key.
 */
package com.jalledex.customer.model.hubAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the ShapHub address list.
 */
public class HubAddressInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the key is missing, which differs from an empty list.
     */
    @SerializedName("response")
    @Expose
    private List<HubAddressRes> hubAddressRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HubAddressRes> getHubAddressRes() {
        return hubAddressRes;
    }
}
