/*
 * Gson reads the order placement reply into a status, a message and the new order's id. The id is
 * a string and is null when the reply has no "order_id" key, so callers should check both status
 * and id before using the id.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderAddEat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to placing an order, with the new order's id.
 */
public class ResponseOrderAddEat {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_id")
    @Expose
    private String orderId;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }
}
