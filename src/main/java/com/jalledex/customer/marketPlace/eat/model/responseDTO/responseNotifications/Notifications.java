/*
 * Gson maps one notification into five strings: its type, industry type, order id, creation time
 * and message text, all read through getters.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of a user about an order.
 */
public class Notifications {

    @SerializedName("notification_type")
    @Expose
    private String notificationType;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    /**
     * The order id arrives as a string here, while RequestOrderTrackingMarketPlace sends an
     * Integer. Reusing this id there needs Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("message")
    @Expose
    private String message;

    public String getNotificationType() {
        return notificationType;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }
}
