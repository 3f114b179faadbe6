/*
 * Body of the request for one page of a user's orders of one industry type.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for one page of a user's orders of one industry type.
 */
public class RequestGetAllOrderEat {

    /**
     * An int, so it is always sent, even when unset as 0.
     */
    @SerializedName("industry_type")
    @Expose
    private int industryType;
    /**
     * Sent as a JSON string, unlike the integer user ids of the shop requests.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * limit and offset are sent as given; no paging arithmetic happens here, so the caller
     * advances offset itself.
     */
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
