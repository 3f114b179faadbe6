/*
 * Models the full errand detail reply: Gson maps each JSON key named in @SerializedName onto a
 * field and builds the Attachment, Task, Payment, TypeOfDelivery and Driver values from inner
 * arrays and objects. Callers read the result through plain getters and setters. Nothing is
 * computed or checked here, so any key missing from the JSON leaves its field null and every
 * getter may return null. Most scalar values, including coordinates, fares and pins, are kept as
 * text, so a caller that needs numbers must parse them.
 */
package com.jalledex.customer.errand.models.errandDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrandDetailResponse {

    /**
     * Gson's String handling also accepts JSON numbers and booleans and keeps their literal text,
     * so an id sent as 42 is stored as "42" and a boolean true as "true".
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    /**
     * The same key is read into an Integer in ErrandOrderResponse but into a String here, so
     * comparing the two ids needs a conversion first.
     */
    @SerializedName("errand_journey_id")
    @Expose
    private String errandJourneyId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    /**
     * Coordinates stay as text. A value sent as 12.9716 is kept as "12.9716" and must be turned
     * into a number, for example with Double.parseDouble, before use.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("errand_type_of_delivery_id")
    @Expose
    private String errandTypeOfDeliveryId;
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;
    @SerializedName("estimated_fare")
    @Expose
    private String estimatedFare;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A field typed Object takes whatever JSON shape arrives: Gson gives a String for a string, a
     * Double for any number (5 becomes 5.0), a Boolean, a Map for an object, a List for an array,
     * or null. Readers must check the runtime type before casting.
     */
    @SerializedName("noteAddByDriver")
    @Expose
    private Object noteAddByDriver;
    /**
     * Unlike ErrandOrderResponse, the pin is kept as text here, so a leading zero in a quoted pin
     * such as "0123" survives.
     */
    @SerializedName("pickup_pin")
    @Expose
    private String pickupPin;
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;
    /**
     * Works like noteAddByDriver: the runtime type depends on the JSON value, and a missing or
     * null time gives null.
     */
    @SerializedName("assign_accepted_time")
    @Expose
    private Object assignAcceptedTime;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("estimated_distance")
    @Expose
    private String estimatedDistance;
    /**
     * The verification flag is text, not a boolean. A JSON true or 1 arrives as "true" or "1", so
     * comparisons must match the server's exact form.
     */
    @SerializedName("isVerifiedPickupPin")
    @Expose
    private String isVerifiedPickupPin;
    @SerializedName("VerifiedPickupPinTime")
    @Expose
    private Object verifiedPickupPinTime;
    @SerializedName("isVerifiedDropoffPin")
    @Expose
    private String isVerifiedDropoffPin;
    @SerializedName("VerifiedDropoffPinTime")
    @Expose
    private Object verifiedDropoffPinTime;
    /**
     * Recipient details are typed Object, so a contact number sent unquoted comes back as a
     * Double. For example, 5551234 becomes 5551234.0 rather than its plain digits.
     */
    @SerializedName("recipient_name")
    @Expose
    private Object recipientName;
    @SerializedName("recipient_contact")
    @Expose
    private Object recipientContact;
    /**
     * The explicit null matches the default. An absent attachments key leaves the list null, while
     * an empty JSON array gives an empty list, so callers must test for null before iterating.
     */
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    /**
     * Each element becomes a Task; as with attachments, null means the key was missing.
     */
    @SerializedName("tasks")
    @Expose
    private List<Task> tasks = null;
    /**
     * Nested objects are built with the same key rules inside their own classes. A JSON null or an
     * absent key leaves the reference null.
     */
    @SerializedName("type_of_delivery")
    @Expose
    private TypeOfDelivery typeOfDelivery;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("payment")
    @Expose
    private Payment payment;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getErrandJourneyId() {
        return errandJourneyId;
    }

    public void setErrandJourneyId(String errandJourneyId) {
        this.errandJourneyId = errandJourneyId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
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

    public String getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public String getPickupLon() {
        return pickupLon;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public String getErrandTypeOfDeliveryId() {
        return errandTypeOfDeliveryId;
    }

    public void setErrandTypeOfDeliveryId(String errandTypeOfDeliveryId) {
        this.errandTypeOfDeliveryId = errandTypeOfDeliveryId;
    }

    public String getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public String getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        this.journeyStatus = journeyStatus;
    }

    public String getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(String estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getNoteAddByDriver() {
        return noteAddByDriver;
    }

    public void setNoteAddByDriver(Object noteAddByDriver) {
        this.noteAddByDriver = noteAddByDriver;
    }

    public String getPickupPin() {
        return pickupPin;
    }

    public void setPickupPin(String pickupPin) {
        this.pickupPin = pickupPin;
    }

    public String getDropOffPin() {
        return dropOffPin;
    }

    public void setDropOffPin(String dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public Object getAssignAcceptedTime() {
        return assignAcceptedTime;
    }

    public void setAssignAcceptedTime(Object assignAcceptedTime) {
        this.assignAcceptedTime = assignAcceptedTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
    }

    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }

    public String getIsVerifiedPickupPin() {
        return isVerifiedPickupPin;
    }

    public void setIsVerifiedPickupPin(String isVerifiedPickupPin) {
        this.isVerifiedPickupPin = isVerifiedPickupPin;
    }

    public Object getVerifiedPickupPinTime() {
        return verifiedPickupPinTime;
    }

    public void setVerifiedPickupPinTime(Object verifiedPickupPinTime) {
        this.verifiedPickupPinTime = verifiedPickupPinTime;
    }

    public String getIsVerifiedDropoffPin() {
        return isVerifiedDropoffPin;
    }

    public void setIsVerifiedDropoffPin(String isVerifiedDropoffPin) {
        this.isVerifiedDropoffPin = isVerifiedDropoffPin;
    }

    public Object getVerifiedDropoffPinTime() {
        return verifiedDropoffPinTime;
    }

    public void setVerifiedDropoffPinTime(Object verifiedDropoffPinTime) {
        this.verifiedDropoffPinTime = verifiedDropoffPinTime;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public TypeOfDelivery getTypeOfDelivery() {
        return typeOfDelivery;
    }

    public void setTypeOfDelivery(TypeOfDelivery typeOfDelivery) {
        this.typeOfDelivery = typeOfDelivery;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    /**
     * Returns null when the reply carried no payment object, so callers must check before reading
     * fares.
     */
    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
