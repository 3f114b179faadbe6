package com.jalledex.customer.model.reqIntercityJourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcel entry of the intercity request: a parcel category and how many.
 */
public class Parcel {

    @SerializedName("parcel_id")
    @Expose
    private String parcelId;
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
