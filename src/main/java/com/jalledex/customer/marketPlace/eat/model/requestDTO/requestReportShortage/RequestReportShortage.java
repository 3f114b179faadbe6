/*
 * Holds three string keys that Gson writes into the body of a shortage lookup: user, industry type
 * and order. All three are strings, so a numeric order id must be turned into text before
 * setOrderId. Unset fields stay null and are left out by default Gson.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestReportShortage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the shortage a vendor reported on an order.
 */
public class RequestReportShortage {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("order_id")
    @Expose
    private String orderId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
