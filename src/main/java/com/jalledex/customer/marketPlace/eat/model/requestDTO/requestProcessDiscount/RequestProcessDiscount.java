/*
 * Carries the fields Gson writes into the JSON body of a discount request. It is filled only
 * through setters and never read back in this class. Keys follow the SerializedName values, not
 * the Java field names.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestProcessDiscount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to apply a discount to an order's amounts.
 */
public class RequestProcessDiscount {

    @SerializedName("discount_name")
    @Expose
    private String discountName;
    /**
     * The two int fields are always written, as 0 when their setter is never called. A null
     * orderAmount, discountName, discountId or userId is left out of the JSON unless the Gson
     * instance serializes nulls.
     */
    @SerializedName("total_fare")
    @Expose
    private int totalFare;
    @SerializedName("order_amount")
    @Expose
    private Integer orderAmount;
    @SerializedName("delivery_charges")
    @Expose
    private int deliveryCharges;
    @SerializedName("discount_id")
    @Expose
    private String discountId;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setTotalFare(int totalFare) {
        this.totalFare = totalFare;
    }

    public void setOrderAmount(Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setDeliveryCharges(int deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
