package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The collection point an undelivered order waits at.
 */
public class CollectionPoint {

    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }
}
