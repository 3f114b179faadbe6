/*
 * Holds one saved address as read from the server, with read-only getters. Its keys mirror those
 * of AddUpdateAddressReq, so an entry can be copied field by field into that request for an
 * update.
 */
package com.jalledex.customer.newDeliveryFLow.model.customAddressList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One custom address of the user. lat and lon are boxed, so a missing value stays null.
 */
public class CustomAddressRes {

    /**
     * A String here, the same type as address_id in the update request.
     */
    @SerializedName("address_id")
    @Expose
    private String addressId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public String getLandmark() {
        return landmark;
    }

    /**
     * Returns a boxed Double; unboxing it into a double throws NullPointerException when the reply
     * had no lat.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
