/*
 * Body set from Java naming one ticket and the user who asks for it. Both ids are strings, stored
 * as given with no checks.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.rquestTicketDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of one ticket's detail request.
 */
public class RequestTicketDetail {

    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
