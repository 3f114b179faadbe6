/*
 * One shop's part of the fare calculation body; the shop id is a string, and the products list is
 * sent as given.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products of one shop in a fare calculation.
 */
public class Order {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Stored by reference; with Gson's default settings, null leaves out "products".
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
