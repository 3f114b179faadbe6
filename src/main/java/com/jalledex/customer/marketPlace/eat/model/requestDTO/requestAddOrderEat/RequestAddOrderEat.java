/*
 * Body of the order placement request. It carries the user, the order type, a free comment, the
 * per-shop orders and two nested detail objects. Every field is a reference type, so with Gson's
 * default settings any that is left null is left out of the JSON.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Places an eat order: the orders per shop, the delivery details and the payment details.
 */
public class RequestAddOrderEat {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Holds orders of the order placement package, not the same-named class of the fare
     * calculation package.
     */
    @SerializedName("orders")
    @Expose
    private List<Order> orders = null;
    @SerializedName("delivery_details")
    @Expose
    private DeliveryDetails deliveryDetails;
    @SerializedName("payment_details")
    @Expose
    private PaymentDetails paymentDetails;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The caller's list is stored by reference.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }
}
