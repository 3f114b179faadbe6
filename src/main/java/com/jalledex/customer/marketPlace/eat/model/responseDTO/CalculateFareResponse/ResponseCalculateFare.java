/*
 * Gson maps one shop entry of the fare reply onto these read-only fields. Each entry ties a shop
 * id and name to its final amount, a list of EstimatedFare items and the ProductList items priced
 * for that shop.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.model.ProductList;

import java.util.List;

/**
 * The priced order of one shop: the final amount, the delivery fare estimate and the products.
 */
public class ResponseCalculateFare {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    /**
     * Integer rather than int, so an absent amount reads back as null. Auto-unboxing that null,
     * for example into an int running total, throws NullPointerException.
     */
    @SerializedName("final_amount")
    @Expose
    private Integer finalAmount;
    @SerializedName("estimated_fare")
    @Expose
    private List<EstimatedFare> estimatedFare = null;
    @SerializedName("product_lists")
    @Expose
    private List<ProductList> productLists = null;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getFinalAmount() {
        return finalAmount;
    }

    public List<EstimatedFare> getEstimatedFare() {
        return estimatedFare;
    }

    public List<ProductList> getProductLists() {
        return productLists;
    }
}
