/*
 * Top-level answer for one order: a boxed status flag, a message and the OrderDetail, which is
 * null when its key is absent.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shop order's detail.
 */
public class ResponseGetShopOrder {

    /**
     * Unboxing a null status would throw, so check it for null first.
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
