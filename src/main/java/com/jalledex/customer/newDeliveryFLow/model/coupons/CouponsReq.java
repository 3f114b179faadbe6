/*
 * Holds the request body for a coupon call, which Gson serializes. Each field maps to a snake_case
 * JSON key through SerializedName. Expose marks the fields for inclusion when Gson is built to
 * skip fields without that annotation. The fares are held as strings, so they are sent as JSON
 * strings rather than numbers. Unset fields stay null, and Gson drops null fields from its output
 * unless it is configured to serialize nulls.
 */
package com.jalledex.customer.newDeliveryFLow.model.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponsReq {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("delivery_fare")
    @Expose
    private String deliveryFare;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDeliveryFare() {
        return deliveryFare;
    }

    public void setDeliveryFare(String deliveryFare) {
        this.deliveryFare = deliveryFare;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }
}
