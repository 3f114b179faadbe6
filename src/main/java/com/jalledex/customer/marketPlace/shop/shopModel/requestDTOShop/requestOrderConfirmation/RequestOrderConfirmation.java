/*
 * Body set from Java when the user answers a shortage report, naming the order, the chosen status
 * and the user.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's answer to a vendor's shortage report.
 */
public class RequestOrderConfirmation {

    @SerializedName("industry_type")
    @Expose
    private String industryType;
    /**
     * orderId is a boxed Integer and may stay null, while orderStatus is a primitive int that goes
     * out as 0 if never set.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    @SerializedName("order_status")
    @Expose
    private int orderStatus;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
