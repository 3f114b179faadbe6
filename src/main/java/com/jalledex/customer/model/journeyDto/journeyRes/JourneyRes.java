/*
 * Models the journey response JSON, which Gson reads from snake_case keys. It holds identifiers,
 * status text, a tracking number, and pickup and drop-off pins plus collection pins keyed d1
 * through d4. There is no logic: each field only has a getter and setter. The pin fields mix
 * Integer and String types, so callers must handle each one with the type its getter returns.
 */
package com.jalledex.customer.model.journeyDto.journeyRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyRes {

    /**
     * Integer fields such as this one are boxed. A missing key leaves null, and unboxing that into
     * an int throws NullPointerException. A value that does not read as an integer, such as text
     * or a fraction, makes the Gson parse fail.
     */
    @SerializedName("journey_id")
    @Expose
    private Integer journeyId;

    /**
     * The field name starts with a capital letter. Its setter still works without this. because
     * the parameter shapCoinMsg differs from it in case and so does not shadow it.
     */
    @SerializedName("shap_coin_msg")
    @Expose
    private String ShapCoinMsg;

    @SerializedName("jou_uuid")
    @Expose
    private String jouUuid;

    /**
     * Kept as a String, not a boolean, so checks against it must compare text.
     */
    @SerializedName("isHub")
    @Expose
    private String isHub;

    @SerializedName("reference_number")
    @Expose
    private Integer referenceNumber;

    @SerializedName("req_status")
    @Expose
    private String reqStatus;

    @SerializedName("pickup_pin")
    @Expose
    private Integer pickupPin;

    @SerializedName("drop_off_pin")
    @Expose
    private Integer dropOffPin;

    /**
     * Only pickup_pin, drop_off_pin and d1_dropoff_pin are Integer; the d2 to d4 pins below are
     * String. Comparing a d1 pin with a d2 pin therefore needs a conversion: for example, Integer
     * 1234 compared with "1234" through equals gives false.
     */
    @SerializedName("d1_dropoff_pin")
    @Expose
    private Integer d1DropoffPin;

    @SerializedName("d2_dropoff_pin")
    @Expose
    private String d2DropoffPin;

    @SerializedName("d3_dropoff_pin")
    @Expose
    private String d3DropoffPin;

    @SerializedName("d4_dropoff_pin")
    @Expose
    private String d4DropoffPin;

    @SerializedName("long_distance_charge")
    @Expose
    private String longDistanceCharge;

    /**
     * Kept as one raw string; any structure inside it is not parsed here.
     */
    @SerializedName("node_parameters")
    @Expose
    private String nodeParameters;

    /**
     * The Java name puts p first while the key is pickup_collection_pin. The bean accessors follow
     * that name as getpCollectionPickupPin and setpCollectionPickupPin.
     */
    @SerializedName("pickup_collection_pin")
    @Expose
    private String pCollectionPickupPin;

    /**
     * All four drop-off collection pins are strings, unlike the numeric d1 drop-off pin.
     */
    @SerializedName("d1_drop_off_collection_pin")
    @Expose
    private String d1CollectionDropoffPin;

    @SerializedName("d2_drop_off_collection_pin")
    @Expose
    private String d2CollectionDropoffPin;

    @SerializedName("d3_drop_off_collection_pin")
    @Expose
    private String d3CollectionDropoffPin;

    @SerializedName("d4_drop_off_collection_pin")
    @Expose
    private String d4CollectionDropoffPin;

    /**
     * Stored as text, so the value is kept as the JSON gives it, with no numeric conversion.
     */
    @SerializedName("tracking_number")
    @Expose
    private String trackingNumber;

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

    public String getLongDistanceCharge() {
        return longDistanceCharge;
    }

    public void setLongDistanceCharge(String longDistanceCharge) {
        this.longDistanceCharge = longDistanceCharge;
    }

    public Integer getD1DropoffPin() {
        return d1DropoffPin;
    }

    public void setD1DropoffPin(Integer d1DropoffPin) {
        this.d1DropoffPin = d1DropoffPin;
    }

    public String getD2DropoffPin() {
        return d2DropoffPin;
    }

    public void setD2DropoffPin(String d2DropoffPin) {
        this.d2DropoffPin = d2DropoffPin;
    }

    public String getD3DropoffPin() {
        return d3DropoffPin;
    }

    public void setD3DropoffPin(String d3DropoffPin) {
        this.d3DropoffPin = d3DropoffPin;
    }

    public String getD4DropoffPin() {
        return d4DropoffPin;
    }

    public void setD4DropoffPin(String d4DropoffPin) {
        this.d4DropoffPin = d4DropoffPin;
    }

    public String getNodeParameters() {
        return nodeParameters;
    }

    public void setNodeParameters(String nodeParameters) {
        this.nodeParameters = nodeParameters;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }
    public String getShapCoinMsg() {
        return ShapCoinMsg;
    }
    public void setShapCoinMsg(String shapCoinMsg) {
        ShapCoinMsg = shapCoinMsg;
    }

    public String getIsHub() {
        return isHub;
    }

    public void setIsHub(String isHub) {
        this.isHub = isHub;
    }

    public String getpCollectionPickupPin() {
        return pCollectionPickupPin;
    }

    public void setpCollectionPickupPin(String pCollectionPickupPin) {
        this.pCollectionPickupPin = pCollectionPickupPin;
    }

    public String getD1CollectionDropoffPin() {
        return d1CollectionDropoffPin;
    }

    public void setD1CollectionDropoffPin(String d1CollectionDropoffPin) {
        this.d1CollectionDropoffPin = d1CollectionDropoffPin;
    }

    public String getD2CollectionDropoffPin() {
        return d2CollectionDropoffPin;
    }

    public void setD2CollectionDropoffPin(String d2CollectionDropoffPin) {
        this.d2CollectionDropoffPin = d2CollectionDropoffPin;
    }

    public String getD3CollectionDropoffPin() {
        return d3CollectionDropoffPin;
    }

    public void setD3CollectionDropoffPin(String d3CollectionDropoffPin) {
        this.d3CollectionDropoffPin = d3CollectionDropoffPin;
    }

    public String getD4CollectionDropoffPin() {
        return d4CollectionDropoffPin;
    }

    public void setD4CollectionDropoffPin(String d4CollectionDropoffPin) {
        this.d4CollectionDropoffPin = d4CollectionDropoffPin;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
