/*
 * Carries two delivery-cost figures, the toll amount and the final fare, as strings parsed from
 * tolltax_amount and final_fare; each is null when its key is absent.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the delivery journey of an order cost.
 */
public class Payment {

    @SerializedName("tolltax_amount")
    @Expose
    private String tolltaxAmount;
    @SerializedName("final_fare")
    @Expose
    private String finalFare;

    public String getTolltaxAmount() {
        return tolltaxAmount;
    }

    public String getFinalFare() {
        return finalFare;
    }
}
