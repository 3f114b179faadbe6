/*
 * Maps the server's reply to creating an intercity journey. Gson fills the journey id, reference
 * number, pickup and drop-off PINs, and a uuid string from the keys named in the annotations.
 */
package com.jalledex.customer.model.respIntercityJourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The numeric fields are boxed Integers, so a key missing from the reply leaves null. Unboxing
 * such a getter result into an int throws NullPointerException, so check for null first.
 */
public class JourneyResponse {

    @SerializedName("journey_id")
    @Expose
    private Integer journeyId;
    @SerializedName("reference_number")
    @Expose
    private Integer referenceNumber;
    @SerializedName("pickup_pin")
    @Expose
    private Integer pickupPin;
    @SerializedName("drop_off_pin")
    @Expose
    private Integer dropOffPin;
    @SerializedName("jou_uuid")
    @Expose
    private String jouUuid;

    public Integer getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(Integer journeyId) {
        this.journeyId = journeyId;
    }

    public Integer getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Integer referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public Integer getPickupPin() {
        return pickupPin;
    }

    public void setPickupPin(Integer pickupPin) {
        this.pickupPin = pickupPin;
    }

    public Integer getDropOffPin() {
        return dropOffPin;
    }

    public void setDropOffPin(Integer dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public String getJouUuid() {
        return jouUuid;
    }

    public void setJouUuid(String jouUuid) {
        this.jouUuid = jouUuid;
    }

}
