/*
 * Wraps the discount reply: a status, a message for the user and a ResponseDiscount body.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to applying a discount.
 */
public class ResponseProcessDiscount {

    /**
     * A boxed value, so it is null when absent; the body is likewise null when the reply sends no
     * response key.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private ResponseDiscount response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDiscount getResponse() {
        return response;
    }
}
