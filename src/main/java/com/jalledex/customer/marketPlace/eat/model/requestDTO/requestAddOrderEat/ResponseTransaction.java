/*
 * Names the transaction a payment refers to.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The online transaction a payment refers to.
 */
public class ResponseTransaction {

    /**
     * Integer, so with Gson's default settings an unset id is left out.
     */
    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}
