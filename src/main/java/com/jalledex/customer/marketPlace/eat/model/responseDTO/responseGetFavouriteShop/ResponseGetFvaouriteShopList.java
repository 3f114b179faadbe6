/*
 * Gson reads the favourite shop list reply into a status, a message and ResponseGetFavouriteShop
 * entries under "response", one entry per shop.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the favourite shop list request.
 */
public class ResponseGetFvaouriteShopList {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the key is missing. Each favourite is a separate entry carrying its own distance and
     * open state, so callers must check the list before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<ResponseGetFavouriteShop> response = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseGetFavouriteShop> getResponse() {
        return response;
    }
}
