/*
 * Body of the order detail request.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the details of one of the user's orders.
 */
public class RequestOrderDetail {

    /**
     * An int, so it is always sent, 0 when unset.
     */
    @SerializedName("industry_type")
    @Expose
    private int industryType;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * The user id goes as a string, while the order id is an integer.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
