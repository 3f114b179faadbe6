/*
 * Gson target for the change-number reply: a status flag, a message and a MobileNoDetails payload
 * read from the response key.
 */
package com.jalledex.customer.model.changeMobileNo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the change-number request.
 */
public class ResponseChangeNumber {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply carries no response object, so check it before reading the OTP.
     */
    @SerializedName("response")
    @Expose
    private MobileNoDetails response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MobileNoDetails getResponse() {
        return response;
    }
}
