/*
 * Read-only Gson model of one message in a ticket's discussion: sender, receiver, text, timestamp
 * string, optional picture and the sender's User.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One discussion message; a sender or receiver id of "0" is the admin.
 */
public class ResponseDiscussion {

    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The timestamp is kept as the raw string from the server; nothing here parses it.
     */
    @SerializedName("discussion_dt")
    @Expose
    private String discussionDt;
    @SerializedName("msg_image")
    @Expose
    private String msgImage;
    /**
     * user is a nested object and may be null, so reading its image needs a null check first.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getMessage() {
        return message;
    }

    public String getDiscussionDt() {
        return discussionDt;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public User getUser() {
        return user;
    }
}
