/*
 * Gson fills status, message and a TransactionDto from the createOnlineTransaction reply. response
 * stays null when the reply has no response key, and status stays null rather than false when it
 * lacks status.
 */
package com.jalledex.customer.jsonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to createOnlineTransaction: the payment keys of the new transaction.
 */
public class OnlineTransactionRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private TransactionDto response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TransactionDto getResponse() {
        return response;
    }
}
