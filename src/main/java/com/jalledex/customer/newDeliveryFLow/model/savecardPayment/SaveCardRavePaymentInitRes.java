package com.jalledex.customer.newDeliveryFLow.model.savecardPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card service to a charge validation or verification (its status is text).
 */
public class SaveCardRavePaymentInitRes {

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
