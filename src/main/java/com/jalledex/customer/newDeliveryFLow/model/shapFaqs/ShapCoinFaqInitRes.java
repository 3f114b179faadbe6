/*
 * Holds the FAQ list reply; Gson fills status, message and the response array, and each element
 * becomes a ShapCoinsRes with a question and its answer lines.
 */
package com.jalledex.customer.newDeliveryFLow.model.shapFaqs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the ShapCoin FAQ list.
 */
public class ShapCoinFaqInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ShapCoinsRes> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the response key is absent.
     */
    public List<ShapCoinsRes> getResponse() {
        return response;
    }
}
