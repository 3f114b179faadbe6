/*
 * Holds the saved card list reply; Gson fills status, message and the response array, and each
 * element becomes a SaveCardRes.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the saved card list.
 */
public class SaveCardInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<SaveCardRes> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null instead of an empty list when the response key is missing.
     */
    public List<SaveCardRes> getResponse() {
        return response;
    }
}
