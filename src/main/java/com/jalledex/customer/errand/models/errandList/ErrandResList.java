/*
 * Holds one errand entry from a server response that Gson fills from JSON, matching each field to
 * the snake_case key in its @SerializedName; the getters and setters only read and write those
 * fields. Being Serializable lets an entry travel in an Intent extra or Bundle, which also needs
 * the nested Driver to be Serializable whenever driver is non-null.
 */
package com.jalledex.customer.errand.models.errandList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrandResList implements Serializable {

    @SerializedName("errand_journey_id")
    @Expose
    private String errandJourneyId;
    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map, and a missing or null key leaves null.
     * Callers must check the type before casting, and the same holds for recipientContact below.
     */
    @SerializedName("recipient_name")
    @Expose
    private Object recipientName;
    @SerializedName("recipient_contact")
    @Expose
    private Object recipientContact;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    /**
     * Kept as the raw string the server sends rather than a boolean, so callers compare its text
     * themselves; Gson leaves it null when the key is absent.
     */
    @SerializedName("isRefundAmountToUser")
    @Expose
    private String isRefundAmountToUser;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Filled from the nested "driver" object; stays null when the response has no such key.
     */
    @SerializedName("driver")
    @Expose
    private Driver driver;

    public String getErrandJourneyId() {
        return errandJourneyId;
    }

    public void setErrandJourneyId(String errandJourneyId) {
        this.errandJourneyId = errandJourneyId;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        this.journeyStatus = journeyStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(Object recipientName) {
        this.recipientName = recipientName;
    }

    public Object getRecipientContact() {
        return recipientContact;
    }

    public void setRecipientContact(Object recipientContact) {
        this.recipientContact = recipientContact;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getIsRefundAmountToUser() {
        return isRefundAmountToUser;
    }

    public void setIsRefundAmountToUser(String isRefundAmountToUser) {
        this.isRefundAmountToUser = isRefundAmountToUser;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

}
