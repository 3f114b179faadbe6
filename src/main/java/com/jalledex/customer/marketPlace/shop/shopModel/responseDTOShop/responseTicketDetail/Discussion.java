package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of a ticket; the first is the ticket's description.
 */
public class Discussion {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
