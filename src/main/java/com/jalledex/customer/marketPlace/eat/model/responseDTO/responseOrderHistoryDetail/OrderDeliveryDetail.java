/*
 * Gson reads the delivery address, an estimated time and an eta as three strings, each null when
 * its key is missing. No time format is enforced, so callers must parse whatever text arrives.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where an order goes and when it is expected.
 */
public class OrderDeliveryDetail {

    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    @SerializedName("estimated_time")
    @Expose
    private String estimatedTime;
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
