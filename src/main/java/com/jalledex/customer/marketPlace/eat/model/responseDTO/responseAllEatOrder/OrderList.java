/*
 * Gson maps one entry of the order history reply into seven string fields, which callers read
 * through getters.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order in the order history list. Amounts and status codes are strings as sent; dates are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class OrderList {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * The amount is a string, so summing or comparing amounts needs parsing first. As text, "100"
     * sorts before "20".
     */
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;

    public String getOrderId() {
        return orderId;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The only setter, so the status is the only field callers can overwrite after parsing. The
     * other six fields keep what the server sent.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }
}
