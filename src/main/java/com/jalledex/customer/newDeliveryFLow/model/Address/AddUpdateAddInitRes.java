/*
 * Holds the server's reply to an add or update address call; Gson fills both fields from the JSON
 * keys status and message.
 */
package com.jalledex.customer.newDeliveryFLow.model.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding or updating a custom address.
 */
public class AddUpdateAddInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
