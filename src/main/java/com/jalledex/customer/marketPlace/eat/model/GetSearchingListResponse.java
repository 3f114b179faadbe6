/*
 * Holds the shop search reply read from JSON; the fields have no setters and are filled only by
 * Gson.
 */
package com.jalledex.customer.marketPlace.eat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the shop search request, shaped like the shop list reply.
 */
public class GetSearchingListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("shopList")
    @Expose
    private List<ShopList> shopList = null;

    /**
     * Boolean rather than boolean, so a reply without "status" leaves null, and unboxing it
     * directly would throw.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * null when the reply has no "shopList" key, so callers must check before iterating.
     */
    public List<ShopList> getShopList() {
        return shopList;
    }
}
