/*
 * Gson model of the order retry reply, holding only the status flag and the message that Gson
 * fills; the class has no setters.
 */
package com.jalledex.customer.model.retryOrderDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the order retry request.
 */
public class RespOrderRetry {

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
