/*
 * Read-only Gson model of one ordered line: its name, quantity, unit price, line total, and the
 * chosen variants and options, all as the server sends them.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ordered product line; quantity and prices are numeric strings.
 */
public class Product {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_quantity")
    @Expose
    private String productQuantity;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * The line total comes from the server; this class does not multiply quantity by price.
     */
    @SerializedName("total_product_price")
    @Expose
    private String totalProductPrice;
    /**
     * Variant has no fields, so a list of them tells only how many variants were chosen.
     */
    @SerializedName("variants")
    @Expose
    private List<Variant> variants;
    @SerializedName("variant_options")
    @Expose
    private List<VariantOption> variantOptions;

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

    public List<Variant> getVariants() {
        return variants;
    }

    public List<VariantOption> getVariantOptions() {
        return variantOptions;
    }
}
