/*
 * Holds the quotation reply; Gson fills status, message and the response array, and each element
 * becomes a DeliveryTypeRes.
 */
package com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the new-flow quotation: one quote per delivery type.
 */
public class DeliveryTypeInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<DeliveryTypeRes> deliveryTypeRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the response key is absent; an empty array gives an empty list.
     */
    public List<DeliveryTypeRes> getDeliveryTypeRes() {
        return deliveryTypeRes;
    }
}
