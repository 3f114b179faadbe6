/*
 * Gson fills status, message and response from the reply to a new errand. Because status is a
 * Boolean, a reply without that key leaves it null instead of false.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a new errand.
 */
public class ErrandOrderInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private ErrandOrderResponse response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ErrandOrderResponse getResponse() {
        return response;
    }
}
