/*
 * Holds one order_id string and, unlike the reply wrappers here, has a setter, so callers can fill
 * or change it after parsing.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id of one eat order.
 */
public class EatOrdersId {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
