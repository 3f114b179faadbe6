/*
 * Read-only Gson model with the journey's final fare and toll amount as strings. Either is null
 * when its key is missing, and neither is converted here.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery journey's fare.
 */
public class JourneyPayment {

    @SerializedName("final_fare")
    @Expose
    private String finalFare;
    @SerializedName("tolltax_amount")
    @Expose
    private String tolltaxAmount;

    public String getFinalFare() {
        return finalFare;
    }

    public String getTolltaxAmount() {
        return tolltaxAmount;
    }
}
