/*
 * Wraps a ticket list reply. Gson maps the status flag and a ResponseList body.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page of the user's tickets.
 */
public class ResponseTicketList {

    /**
     * Null when the key is absent, so compare it with Boolean.TRUE rather than unboxing it.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private ResponseList response;

    public Boolean getStatus() {
        return status;
    }

    public ResponseList getResponse() {
        return response;
    }
}
