package com.jalledex.customer.newDeliveryFLow.model.savecardPayment.ravepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card service to a tokenized charge (its status is text, "success").
 */
public class RaveInitRes {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
