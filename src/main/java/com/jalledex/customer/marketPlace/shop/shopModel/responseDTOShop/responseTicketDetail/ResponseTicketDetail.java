/*
 * Wraps a ticket detail reply. Gson sets the status flag and the ResponseDetail body.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket's detail.
 */
public class ResponseTicketDetail {

    /**
     * A boxed Boolean, so it stays null when the key is missing. Unboxing it without a check
     * throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private ResponseDetail response;

    public Boolean getStatus() {
        return status;
    }

    public ResponseDetail getResponse() {
        return response;
    }
}
