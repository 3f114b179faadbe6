/*
 * Holds one parcel as six string fields, which Gson maps to the same JSON keys that ParcelAddMore
 * uses for them, without items, category_id or any unmapped state.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so instances start with all fields null and Gson fills only the
 * keys present in the JSON. Unlike ParcelAddMore, it does not implement Serializable.
 */
public class Parcels {

    @SerializedName("parcel_id")
    @Expose
    private String parcelId;
    @SerializedName("parcel")
    @Expose
    private String parcel;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("parcel_image")
    @Expose
    private String parcel_image;
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public String getParcelId() {
        return parcelId;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public String getParcel() {
        return parcel;
    }

    public void setParcel(String parcel) {
        this.parcel = parcel;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getParcel_image() {
        return parcel_image;
    }

    public void setParcel_image(String parcel_image) {
        this.parcel_image = parcel_image;
    }


    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
