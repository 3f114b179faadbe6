/*
 * Write-only destination block of the intercity request: receiver name and contact, drop-off
 * coordinates, address and city are each set as text and written by Gson under the annotated keys.
 */
package com.jalledex.customer.model.reqIntercityJourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Destination block of the intercity request. Every value is a string.
 */
public class Destination {

    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;
    /**
     * Coordinates are sent as text, so the caller converts a number to a String before setting
     * them.
     */
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    /**
     * The key is dropoff_city, without the underscore between drop and off that the other keys
     * use.
     */
    @SerializedName("dropoff_city")
    @Expose
    private String dropoffCity;

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public void setDropoffCity(String dropoffCity) {
        this.dropoffCity = dropoffCity;
    }
}
