/*
 * Gson reads only a status flag and a message from the reply. Both are object types, so either is
 * null when its key is missing.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseCancelOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an order status change.
 */
public class ResponseCancelOrder {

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
