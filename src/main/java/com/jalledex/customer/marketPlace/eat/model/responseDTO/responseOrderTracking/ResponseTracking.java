/*
 * One row of the tracking list: the order it belongs to, when it happened, the message to show, a
 * numeric status, the active flag and a notification type.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking event of an order. is_active 101 means the order has reached this step.
 */
public class ResponseTracking {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Kept as the raw string; any date parsing is left to the caller.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * orderStatus and isActive are primitive ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("order_status")
    @Expose
    private int orderStatus;
    @SerializedName("is_active")
    @Expose
    private int isActive;
    @SerializedName("notification_type")
    @Expose
    private String notificationType;

    public String getOrderId() {
        return orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
