/*
 * Sends one shop's id and products to the charge calculation as JSON through Gson, under shop_id
 * and products. Unlike the add-order Order, it carries no document list.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shop's products in the charge calculation.
 */
public class Order {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("products")
    @Expose
    private List<Product> products;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
