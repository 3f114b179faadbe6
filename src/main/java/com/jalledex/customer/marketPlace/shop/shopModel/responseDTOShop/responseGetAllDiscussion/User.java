/*
 * Gson fills the picture string by reflection. There is no setter, and the string is null when the
 * key is absent.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sender's picture on a discussion message.
 */
public class User {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
