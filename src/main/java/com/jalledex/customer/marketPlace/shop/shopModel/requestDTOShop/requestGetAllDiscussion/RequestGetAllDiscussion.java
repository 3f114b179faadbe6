/*
 * Body set from Java that asks for one ticket's messages for a user, one page at a time.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestGetAllDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a ticket discussion page request.
 */
public class RequestGetAllDiscussion {

    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Limit and offset are strings here, unlike the int paging in RequestFAQList, so callers
     * convert numbers before setting them; an unset one stays null.
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("offset")
    @Expose
    private String offset;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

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
