/*
 * Body set from Java for posting one message to a ticket discussion from the given user.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestSendMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a user's message in a ticket discussion.
 */
public class RequestSendMessageDiscussion {

    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The picture travels as a string beside the text in the same body. No setter checks either
     * field, so one may be set without the other.
     */
    @SerializedName("msg_image")
    @Expose
    private String msgImage;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }
}
