/*
 * Holds a coupon result that Gson fills from JSON, with each field bound to the key named in its
 * @SerializedName. The getters and setters only read and replace those fields, with no calculation
 * or checking between them.
 */
package com.jalledex.customer.newDeliveryFLow.model.coupons.couponsRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponsResponse {

    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    /**
     * A boxed Integer, so it is null when the key is missing, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("discount_amount")
    @Expose
    private Integer discountAmount;
    @SerializedName("discount_value")
    @Expose
    private String discountValue;
    /**
     * Kept as the raw string from the JSON rather than a boolean, so callers must compare its text
     * themselves.
     */
    @SerializedName("isPercentage")
    @Expose
    private String isPercentage;
    /**
     * An Integer while totalFare is a String, so the two must be brought to one type before they
     * are compared.
     */
    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getIsPercentage() {
        return isPercentage;
    }

    public void setIsPercentage(String isPercentage) {
        this.isPercentage = isPercentage;
    }

    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

}
