/*
 * Body set from Java that asks for one page of a user's tickets.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestTicketList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the user's ticket page request.
 */
public class RequestTicketList {

    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Paging values are strings, as in RequestGetAllDiscussion, so callers format the numbers
     * themselves; unset ones stay null.
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("offset")
    @Expose
    private String offset;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
