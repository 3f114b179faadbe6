/*
 * Top-level wrapper of the order detail reply: a status flag, a message and the OrderDetail body.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the order details request.
 */
public class ResponseOrderDetail {

    /**
     * A boxed Boolean, so it is null when the key is absent, and unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_detail")
    @Expose
    private OrderDetail orderDetail;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }
}
