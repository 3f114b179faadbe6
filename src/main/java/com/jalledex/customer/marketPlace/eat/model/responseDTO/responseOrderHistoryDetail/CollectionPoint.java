/*
 * Holds only the address string that Gson reads from "address". Gson ignores any other keys of the
 * collection point object.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The collection point where an order waits.
 */
public class CollectionPoint {

    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }
}
