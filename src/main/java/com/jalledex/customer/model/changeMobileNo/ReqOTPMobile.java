/*
 * Request body for checking the OTP sent to a new number: the user id, the new contact and the
 * entered OTP are set, then Gson writes them under the annotated keys.
 */
package com.jalledex.customer.model.changeMobileNo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the OTP check for a new mobile number.
 */
public class ReqOTPMobile {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("new_contact")
    @Expose
    private String newContact;
    @SerializedName("otp")
    @Expose
    private String otp;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewContact(String newContact) {
        this.newContact = newContact;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
