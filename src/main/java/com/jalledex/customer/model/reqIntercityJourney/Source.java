/*
 * Write-only source block of the intercity request: sender name and contact, pickup city,
 * coordinates, time and address are each set as text and Gson writes them under the annotated
 * keys.
 */
package com.jalledex.customer.model.reqIntercityJourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Source block of the intercity request. Every value is a string.
 */
public class Source {

    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("sender_contact")
    @Expose
    private String senderContact;
    @SerializedName("pickup_city")
    @Expose
    private String pickupCity;
    /**
     * Latitude and longitude go out as text, so the caller converts any numeric position to a
     * String first.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    /**
     * The pickup time is text; no format is checked or parsed here.
     */
    @SerializedName("pickup_time")
    @Expose
    private String pickupTime;
    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderContact(String senderContact) {
        this.senderContact = senderContact;
    }

    public void setPickupCity(String pickupCity) {
        this.pickupCity = pickupCity;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }
}
