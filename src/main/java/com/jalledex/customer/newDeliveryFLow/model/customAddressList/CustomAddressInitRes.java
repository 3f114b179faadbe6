/*
 * Holds the reply that lists the user's saved addresses; Gson fills status, message and the
 * response array, and each element becomes a CustomAddressRes.
 */
package com.jalledex.customer.newDeliveryFLow.model.customAddressList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the user's custom address list.
 */
public class CustomAddressInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<CustomAddressRes> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null rather than an empty list when the response key is missing.
     */
    public List<CustomAddressRes> getResponse() {
        return response;
    }
}
