/*
 * Describes a journey handed over at a hub for pickup, as parsed by Gson from a response body. It
 * carries the journey id and tracking number, the hub pickup contact, two distinct pins, the fare
 * and payment state, and timestamps for pin verification and drop-off. Every field is a String and
 * every accessor is a plain get or set, so numeric and date values reach callers as raw text.
 */
package com.jalledex.customer.model.hubPins.hubPickupPin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HubPinRes {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("hub_pickup_name")
    @Expose
    private String hubPickupName;
    @SerializedName("hub_pickup_contact")
    @Expose
    private String hubPickupContact;
    /**
     * pickup_pin and pickup_collection_pin are separate JSON keys held in separate fields; reading
     * one never yields the other.
     */
    @SerializedName("pickup_pin")
    @Expose
    private String pickupPin;
    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;
    /**
     * The status is a free string; this class defines no set of allowed values.
     */
    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The fare arrives as text, so arithmetic needs parsing, which throws NumberFormatException on
     * a non-numeric or empty value, and a null value must be checked first.
     */
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    /**
     * Stays null whenever the response omits this key, since Gson leaves fields it finds no key
     * for at their default null.
     */
    @SerializedName("collection_pin_verify_datetime")
    @Expose
    private String collectionPinVerifyDatetime;

    @SerializedName("dropoff_at_time")
    @Expose
    private String dropoffAtTime;

    @SerializedName("pickup_collection_pin")
    @Expose
    private String pickupCollectionPin;

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getHubPickupName() {
        return hubPickupName;
    }

    public void setHubPickupName(String hubPickupName) {
        this.hubPickupName = hubPickupName;
    }

    public String getHubPickupContact() {
        return hubPickupContact;
    }

    public void setHubPickupContact(String hubPickupContact) {
        this.hubPickupContact = hubPickupContact;
    }

    public String getPickupPin() {
        return pickupPin;
    }

    public void setPickupPin(String pickupPin) {
        this.pickupPin = pickupPin;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        this.journeyStatus = journeyStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCollectionPinVerifyDatetime() {
        return collectionPinVerifyDatetime;
    }

    public void setCollectionPinVerifyDatetime(String collectionPinVerifyDatetime) {
        this.collectionPinVerifyDatetime = collectionPinVerifyDatetime;
    }

    public String getDropoffAtTime() {
        return dropoffAtTime;
    }

    public void setDropoffAtTime(String dropoffAtTime) {
        this.dropoffAtTime = dropoffAtTime;
    }

    public String getPickupCollectionPin() {
        return pickupCollectionPin;
    }

    public void setPickupCollectionPin(String pickupCollectionPin) {
        this.pickupCollectionPin = pickupCollectionPin;
    }
}
