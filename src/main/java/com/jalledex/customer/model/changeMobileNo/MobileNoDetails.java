package com.jalledex.customer.model.changeMobileNo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the change-number request: the OTP sent to the new number.
 */
public class MobileNoDetails {

    @SerializedName("otp")
    @Expose
    private String otp;

    public String getOtp() {
        return otp;
    }
}
