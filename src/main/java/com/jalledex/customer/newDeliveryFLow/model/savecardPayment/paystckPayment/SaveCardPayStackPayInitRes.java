package com.jalledex.customer.newDeliveryFLow.model.savecardPayment.paystckPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card service to a customer fetch or an OTP submission (its status is a boolean).
 */
public class SaveCardPayStackPayInitRes {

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
