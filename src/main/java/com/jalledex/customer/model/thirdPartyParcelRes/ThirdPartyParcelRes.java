/*
 * Maps one parcel journey record from a server reply: addresses, coordinates, status, fare, dates,
 * receiver details, reference number and ids, all held as Strings. Gson fills each field from the
 * JSON key named in its annotation, and the getters return those strings unchanged. No value is
 * parsed or checked here. Callers convert coordinates, fare and dates themselves, and they must
 * handle null for any key the reply omits.
 */
package com.jalledex.customer.model.thirdPartyParcelRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartyParcelRes {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    /**
     * journey_id is a String here, while JourneyResponse maps the same key to Integer. Code that
     * passes ids between the two has to convert; for example, Integer.parseInt("42") gives 42.
     */
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;
    /**
     * The fare stays as text, so arithmetic needs parsing first, for example new
     * BigDecimal(getEstimatedFare()). That call throws on null or on non-numeric text.
     */
    @SerializedName("estimated_fare")
    @Expose
    private String estimatedFare;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * created_at, delivery_date and status_time are kept as raw text in whatever format the server
     * sends, and nothing here parses them into dates.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("reference_number")
    @Expose
    private String referenceNumber;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;

    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    @SerializedName("isIntercity")
    @Expose
    private String isIntercity;

    /**
     * The four coordinates arrive as Strings. Building a map position needs Double.parseDouble on
     * each one, which throws NullPointerException when the key was absent and
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    /**
     * Held as a String, the drop-off PIN keeps leading zeros: "0421" stays four characters,
     * whereas JourneyResponse stores the same key as an Integer.
     */
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;
    /**
     * The receiver name and contact are copied as received, with no format check on the contact.
     */
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;
    /**
     * The jou_uuid key is a String in both this class and JourneyResponse, so values can be
     * compared directly with equals.
     */
    @SerializedName("jou_uuid")
    @Expose
    private String jouUuid;
    @SerializedName("status_time")
    @Expose
    private String statusTime;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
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

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getIsIntercity() {
        return isIntercity;
    }

    public void setIsIntercity(String isIntercity) {
        this.isIntercity = isIntercity;
    }
    /**
     * Returns the latitude text exactly as received; parse it before using it as a number.
     */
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

    public String getDropOffPin() {
        return dropOffPin;
    }

    public void setDropOffPin(String dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public String getJouUuid() {
        return jouUuid;
    }

    public void setJouUuid(String jouUuid) {
        this.jouUuid = jouUuid;
    }

    /**
     * Returns the status time text, or null when the reply carried no status_time key.
     */
    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Returns the contact exactly as received, or null if the reply left it out.
     */
    public String getReceiverContact() {
        return receiverContact;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

}
