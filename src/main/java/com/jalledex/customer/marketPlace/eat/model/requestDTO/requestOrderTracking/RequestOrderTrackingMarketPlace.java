package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the tracking events of an order.
 */
public class RequestOrderTrackingMarketPlace {

    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
