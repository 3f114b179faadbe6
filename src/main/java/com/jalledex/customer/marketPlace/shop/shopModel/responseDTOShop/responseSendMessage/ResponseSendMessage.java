/*
 * Read-only Gson model of the send result: a boxed status, null if absent, and the server's
 * message text.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseSendMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a discussion message.
 */
public class ResponseSendMessage {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
