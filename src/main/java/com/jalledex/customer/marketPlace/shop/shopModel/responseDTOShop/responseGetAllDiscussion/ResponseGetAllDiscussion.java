/*
 * Wraps a discussion page as Gson reads it: a status flag, a message and the list of
 * ResponseDiscussion entries.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a ticket's discussion.
 */
public class ResponseGetAllDiscussion {

    /**
     * status is a boxed Boolean, so it is null when absent, and unboxing it directly would then
     * throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ResponseDiscussion> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDiscussion> getResponse() {
        return response;
    }
}
