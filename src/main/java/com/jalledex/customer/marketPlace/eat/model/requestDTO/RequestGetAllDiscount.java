package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the discounts of a shop; an empty shop id asks for all of them.
 */
public class RequestGetAllDiscount {

    @SerializedName("shop_id")
    @Expose
    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
