/*
 * Body of the favourite toggle request.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks a shop as a user's favourite, or unmarks it.
 */
public class AddFavouriteShopRequest {

    /**
     * A primitive int, so it is always sent, as 0 if unset.
     */
    @SerializedName("shop_id")
    @Expose
    private int shopId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
