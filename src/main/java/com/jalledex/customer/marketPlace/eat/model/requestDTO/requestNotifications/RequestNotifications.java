/*
 * Body of the request for one page of a user's notifications.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for one page of a user's notifications.
 */
public class RequestNotifications {

    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;
    /**
     * Integer, so with Gson's default settings a null user id is left out.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * A primitive boolean, so it is always sent, as false when never set.
     */
    @SerializedName("read")
    @Expose
    private boolean read;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
