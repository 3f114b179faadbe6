/*
 * Describes a journey left at a hub for drop-off, filled by Gson from a response body. Compared
 * with HubPinRes it names a hub receiver instead of a pickup contact and adds a journey receiver
 * id plus separate drop-off and drop-off collection pins. All fields are strings behind plain
 * accessors, and although the package sits under the pickup-pin package, the class does not refer
 * to HubPinRes.
 */
package com.jalledex.customer.model.hubPins.hubPickupPin.hubDropOffPin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HubDropOffPinRes {
    @SerializedName("journey_id")
    @Expose
    private String journeyId;

    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;

    /**
     * Fare and timestamps are kept as unparsed text; a missing key leaves the field null, so
     * callers that parse them need a null check first.
     */
    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;

    @SerializedName("hub_receiver_name")
    @Expose
    private String hubReceiverName;

    @SerializedName("hub_receiver_contact")
    @Expose
    private String hubReceiverContact;

    /**
     * drop_off_pin and drop_off_collection_pin map to separate fields; getDropOffPin returns only
     * the first, getDropOffCollectionPin only the second.
     */
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;

    /**
     * journey_receiver_id is a separate key from journey_id; a response can carry both, and
     * neither field is derived from the other here.
     */
    @SerializedName("journey_receiver_id")
    @Expose
    private String journeyReceiverId;
    @SerializedName("collection_pin_verify_datetime")
    @Expose
    private String collectionPinVerifyDatetime;
    @SerializedName("dropoff_at_time")
    @Expose
    private String dropoffAtTime;
    /**
     * payment_status is a plain string with no allowed values enforced by this class.
     */
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("drop_off_collection_pin")
    @Expose
    private String dropOffCollectionPin;

    /**
     * The accessors are ordered differently from the fields, but each one reads or writes only the
     * field of the same name.
     */
    public String getJourneyReceiverId() {
        return journeyReceiverId;
    }

    public void setJourneyReceiverId(String journeyReceiverId) {
        this.journeyReceiverId = journeyReceiverId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getHubReceiverName() {
        return hubReceiverName;
    }

    public void setHubReceiverName(String hubReceiverName) {
        this.hubReceiverName = hubReceiverName;
    }

    public String getHubReceiverContact() {
        return hubReceiverContact;
    }

    public void setHubReceiverContact(String hubReceiverContact) {
        this.hubReceiverContact = hubReceiverContact;
    }

    public String getCollectionPinVerifyDatetime() {
        return collectionPinVerifyDatetime;
    }

    public void setCollectionPinVerifyDatetime(String collectionPinVerifyDatetime) {
        this.collectionPinVerifyDatetime = collectionPinVerifyDatetime;
    }

    public String getDropOffPin() {
        return dropOffPin;
    }

    public void setDropOffPin(String dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        this.journeyStatus = journeyStatus;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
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

    public String getDropoffAtTime() {
        return dropoffAtTime;
    }

    public void setDropoffAtTime(String dropoffAtTime) {
        this.dropoffAtTime = dropoffAtTime;
    }

    public String getDropOffCollectionPin() {
        return dropOffCollectionPin;
    }

    public void setDropOffCollectionPin(String dropOffCollectionPin) {
        this.dropOffCollectionPin = dropOffCollectionPin;
    }
}
