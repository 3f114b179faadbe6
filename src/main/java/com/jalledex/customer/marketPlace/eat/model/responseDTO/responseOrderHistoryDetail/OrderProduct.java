/*
 * Groups one shop's part of an order detail reply: the shop's id and name, a count, and the list
 * of Product rows parsed from products.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products an order holds from one shop.
 */
public class OrderProduct {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    /**
     * A primitive int, so it reads 0 when the key is missing; it comes from the reply and is not
     * computed from the size of products.
     */
    @SerializedName("items")
    @Expose
    private int items;
    /**
     * Starts as null and stays null if the reply has no products key, so callers must check it
     * before iterating.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getItems() {
        return items;
    }

    public List<Product> getProducts() {
        return products;
    }
}
