/*
 * Carries a custom address to the server as JSON; callers fill it through the setters, and Gson
 * writes each field under its mapped key.
 */
package com.jalledex.customer.newDeliveryFLow.model.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the add/update custom address request; address_id is set only for an update.
 */
public class AddUpdateAddressReq {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * lat and lon are boxed Double, so an unset coordinate stays null rather than 0.0; by default
     * Gson leaves null fields out of the JSON unless serializeNulls is turned on.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    /**
     * Typed as String while user_id is an Integer, so the two ids go out as a JSON string and a
     * JSON number.
     */
    @SerializedName("address_id")
    @Expose
    private String addressId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
