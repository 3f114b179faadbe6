/*
 * Carries only the transaction_id of an online payment, set before the request is sent. It is an
 * Integer, so an id that was never set stays null rather than 0.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The online payment's transaction sent with the errand.
 */
public class Response implements Serializable {

    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}
