/*
 * Body of the order status request. The order id is an integer, while the status, industry type
 * and user id are sent as strings.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestCancelOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sets the status of an order, as when the user cancels it.
 */
public class RequestCancelOrder {

    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * The status text is sent as given; this class does not restrict it to a cancel value.
     */
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    /**
     * A string here, while other requests send the industry type as an int.
     */
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
