/*
 * Carries the whole fare-calculation body: the caller fills it through setters and Gson writes it
 * out under the snake_case keys given. There are no getters, so from Java the object can only be
 * set.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the shop charge calculation: the cart by shop, the customer's and the delivery position.
 */
public class RequestCalculateFareShop {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    /**
     * The current position is a primitive double, so if it is never set it is sent as 0.0 rather
     * than left out.
     */
    @SerializedName("current_lat")
    @Expose
    private double currentLat;
    @SerializedName("current_long")
    @Expose
    private double currentLong;
    /**
     * The delivery coordinates are boxed Double, so unlike the current position they can stay null
     * when no delivery point is set.
     */
    @SerializedName("delivery_lat")
    @Expose
    private Double deliveryLat;
    @SerializedName("delivery_long")
    @Expose
    private Double deliveryLong;
    @SerializedName("orders")
    @Expose
    private List<Order> orders;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLong(double currentLong) {
        this.currentLong = currentLong;
    }

    public void setDeliveryLat(Double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public void setDeliveryLong(Double deliveryLong) {
        this.deliveryLong = deliveryLong;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
