/*
 * Body of the cart pricing request. The user and order type go with a list of per-shop orders and
 * two points: where the user is and where the delivery goes. All four coordinates are primitive
 * doubles, so any that is never set is sent as 0.0 rather than left out.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks the server to price a cart: the orders per shop with their products, and the points the
 * delivery goes from and to.
 */
public class CalculateFareRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    @SerializedName("current_lat")
    @Expose
    private double currentLat;
    @SerializedName("current_long")
    @Expose
    private double currentLong;
    @SerializedName("delivery_lat")
    @Expose
    private double deliveryLat;
    @SerializedName("delivery_long")
    @Expose
    private double deliveryLong;
    /**
     * Holds orders of the fare calculation package, not the same-named class of the order
     * placement package. With Gson's default settings, it is omitted from the JSON if left null.
     */
    @SerializedName("orders")
    @Expose
    private List<Order> orders = null;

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

    public void setDeliveryLat(double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public void setDeliveryLong(double deliveryLong) {
        this.deliveryLong = deliveryLong;
    }

    /**
     * Stored by reference, so later edits to the caller's list before serialization are sent too.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
