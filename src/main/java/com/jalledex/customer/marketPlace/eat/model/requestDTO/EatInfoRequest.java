package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the details of one shop on behalf of a user.
 */
public class EatInfoRequest {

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
