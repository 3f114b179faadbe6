/*
 * Holds one row of the order history in a mutable bean. It covers receiver, pickup and drop
 * addresses, status, fare, timing and counts. Most values are kept as Strings, and only
 * vehicleTypeId and timeDifference are ints. Every setter assigns its value as given, with no
 * parsing or validation.
 */
package com.jalledex.customer.model;

/**
 * One delivery of the order history lists.
 */
public class OrderData {

    private String receiverName;
    private String source;
    private String destination;
    /**
     * These two fields can be set but have no getter in this class, so their values cannot be read
     * back from here.
     */
    private String refNumber;
    private String journeyStatus;
    /**
     * The fare is held as a String, so any arithmetic on it needs parsing first.
     */
    private String estimatedFare;
    private String journeyId;
    private String statusTime;
    /**
     * Stored as a String rather than a boolean, so callers compare the text itself.
     */
    private String isIntercity;
    /**
     * The two int fields default to 0 when never set, so a 0 cannot be told apart from a missing
     * value.
     */
    private int vehicleTypeId;
    private String receiverContact;
    private String createdAt;
    /**
     * These snake-case names carry through to their getters and setters as they stand, for example
     * getPickup_actual_minutes.
     */
    private String pickup_actual_minutes;
    private String dropoff_actual_minutes;
    private String shap_coins;
    private int timeDifference;
    /**
     * A String count, so it has to be parsed before any numeric use.
     */
    private String totalDropoffAddressCount;

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        this.journeyStatus = journeyStatus;
    }

    public void setEstimatedFare(String estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getIsIntercity() {
        return isIntercity;
    }

    public void setIsIntercity(String isIntercity) {
        this.isIntercity = isIntercity;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPickup_actual_minutes() {
        return pickup_actual_minutes;
    }

    public void setPickup_actual_minutes(String pickup_actual_minutes) {
        this.pickup_actual_minutes = pickup_actual_minutes;
    }

    public String getDropoff_actual_minutes() {
        return dropoff_actual_minutes;
    }

    public void setDropoff_actual_minutes(String dropoff_actual_minutes) {
        this.dropoff_actual_minutes = dropoff_actual_minutes;
    }

    public String getShap_coins() {
        return shap_coins;
    }

    public void setShap_coins(String shap_coins) {
        this.shap_coins = shap_coins;
    }

    public int getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(int timeDifference) {
        this.timeDifference = timeDifference;
    }

    public String getTotalDropoffAddressCount() {
        return totalDropoffAddressCount;
    }

    public void setTotalDropoffAddressCount(String totalDropoffAddressCount) {
        this.totalDropoffAddressCount = totalDropoffAddressCount;
    }
}
