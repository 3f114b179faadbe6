/*
 * Read-only Gson model holding the delivery address and two time fields, estimated_time and eta,
 * each kept as a raw string.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where and when the order is delivered.
 */
public class OrderDeliveryDetail {

    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    @SerializedName("estimated_time")
    @Expose
    private String estimatedTime;
    /**
     * eta and estimatedTime come from separate keys; nothing here derives one from the other.
     */
    @SerializedName("eta")
    @Expose
    private String eta;

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getEta() {
        return eta;
    }
}
