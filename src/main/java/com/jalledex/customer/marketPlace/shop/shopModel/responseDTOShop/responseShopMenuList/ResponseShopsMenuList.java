/*
 * Top-level body of the shop menu request: Gson maps the "response" array into ShopMenuList
 * entries, one for each menu tab.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shop's menus.
 */
public class ResponseShopsMenuList {

    /**
     * The list stays null if the key is missing, so check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<ShopMenuList> response;

    public List<ShopMenuList> getResponse() {
        return response;
    }
}
