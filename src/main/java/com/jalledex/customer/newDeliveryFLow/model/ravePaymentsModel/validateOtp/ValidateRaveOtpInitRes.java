package com.jalledex.customer.newDeliveryFLow.model.ravePaymentsModel.validateOtp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card service to an OTP check (its status is text, "success").
 */
public class ValidateRaveOtpInitRes {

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
