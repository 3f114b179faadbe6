/*
 * Holds the money lines of an order detail reply, which Gson reads from the keys named in each
 * @SerializedName; the class has only getters, so the values are read-only once parsed.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The amounts of an order, as whole-number strings.
 */
public class OrderPayment {

    /**
     * Each amount is kept as a String, so callers must parse it before doing any arithmetic, and a
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("order_amount")
    @Expose
    private String orderAmount;
    @SerializedName("delivery_charges")
    @Expose
    private String deliveryCharges;
    @SerializedName("night_charge")
    @Expose
    private String nightCharge;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("demurrage_charge")
    @Expose
    private String demurrageCharge;

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getNightCharge() {
        return nightCharge;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getWallet() {
        return wallet;
    }

    public String getDemurrageCharge() {
        return demurrageCharge;
    }
}
