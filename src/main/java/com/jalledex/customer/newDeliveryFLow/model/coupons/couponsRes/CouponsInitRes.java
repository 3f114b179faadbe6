/*
 * Holds the coupon check reply; Gson maps status and message directly and reads the nested
 * response object into a CouponsResponse.
 */
package com.jalledex.customer.newDeliveryFLow.model.coupons.couponsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a coupon check: the discounted fare.
 */
public class CouponsInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private CouponsResponse response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the response key is absent, so check it before reading the fare.
     */
    public CouponsResponse getResponse() {
        return response;
    }
}
