/*
 * Body of the favourite shop list request.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestGetFavouriteShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a user's favourite shops, with distances from the given point.
 */
public class RequestGetFavouriteShopList {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * A field cannot be named long in Java, so it is called lng and mapped to the JSON key "long";
     * its setter keeps the key's name.
     */
    @SerializedName("long")
    @Expose
    private String lng;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLong(String lng) {
        this.lng = lng;
    }
}
