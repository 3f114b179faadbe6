/*
 * Describes one product line of an order detail reply: its quantity, unit price and line total,
 * plus a list of Addon rows, all read through @SerializedName keys.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ordered product with its add-ons.
 */
public class Product {

    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The quantity and both prices are strings, so any sum over them needs parsing first;
     * totalProductPrice is taken from the reply, not computed here.
     */
    @SerializedName("product_quantity")
    @Expose
    private String productQuantity;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total_product_price")
    @Expose
    private String totalProductPrice;
    /**
     * This is null, not an empty list, when the reply omits addons.
     */
    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;

    public String getProductName() {
        return productName;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public List<Addon> getAddons() {
        return addons;
    }
}
