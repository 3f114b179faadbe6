/*
 * Outer wrapper of the tracking reply, pairing a status flag with the OrderDetail body.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the order tracking request.
 */
public class ResponseOrderTrackingMarketPlace {

    /**
     * A boxed Boolean, so it is null when absent; check it before unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("order_detail")
    @Expose
    private OrderDetail orderDetail;

    public Boolean getStatus() {
        return status;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }
}
