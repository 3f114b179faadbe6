/*
 * Gson fills this holder from the ShapCoin details reply: a status flag, the server's message and
 * the nested details under "response". It has getters only, so nothing but deserialization sets
 * its fields.
 */
package com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the ShapCoin details request.
 */
public class ShapCoinDetailsInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply carries no "response" key, so read getStatus before using it.
     */
    @SerializedName("response")
    @Expose
    private ShapCoinDetailsRes shapCoinDetailsRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ShapCoinDetailsRes getShapCoinDetailsRes() {
        return shapCoinDetailsRes;
    }
}
