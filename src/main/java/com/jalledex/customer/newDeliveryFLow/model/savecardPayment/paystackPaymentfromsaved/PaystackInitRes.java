package com.jalledex.customer.newDeliveryFLow.model.savecardPayment.paystackPaymentfromsaved;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card service to a charge of a saved card (its status is a boolean).
 */
public class PaystackInitRes {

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
