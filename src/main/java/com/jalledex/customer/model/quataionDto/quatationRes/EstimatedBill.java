/*
 * Maps one entry of the quotation response's estimated_bill array: a fare breakdown for one
 * delivery type, plus the drop-off point it applies to. Gson fills the fields straight from JSON
 * by reflection, matching each @SerializedName key exactly, and does not call the setters; they
 * serve code that builds or edits a bill by hand. Implementing Serializable lets a bill go through
 * Java serialization, and every field is a String or a double, so nothing else has to be
 * serializable.
 */
package com.jalledex.customer.model.quataionDto.quatationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EstimatedBill implements Serializable {

    @SerializedName("delivery_type_name")
    @Expose
    private String deliveryTypeName;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * The key is spelled estiamted_time and the match is exact, so respelling the key here would
     * leave this field null on every parse.
     */
    @SerializedName("estiamted_time")
    @Expose
    private String estiamtedTime;
    /**
     * The fare fields are primitive doubles, so a key missing from the JSON leaves 0.0 rather than
     * null, and a zero cannot be told apart from an absent amount. Gson also accepts a quoted
     * number such as "40.5" for these fields.
     */
    @SerializedName("distance_fare")
    @Expose
    private double distanceFare;
    @SerializedName("base_fare")
    @Expose
    private double baseFare;
    @SerializedName("extra_pay")
    @Expose
    private double extraPay;
    @SerializedName("insurance_cost")
    @Expose
    private double insuranceCost;
    @SerializedName("delivery_fare")
    @Expose
    private double deliveryFare;

    /**
     * The drop-off coordinates arrive as strings and must be parsed, for example with
     * Double.parseDouble, before they are used as numbers. A missing key leaves them null.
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

    @SerializedName("estimated_fare")
    @Expose
    private double estimatedFare;
    @SerializedName("total_fare")
    @Expose
    private double totalFare;
    @SerializedName("final_fare")
    @Expose
    private double finalFare;
    /**
     * Unlike the other charges here, surge_charge is read as a String, whereas the same key in
     * QuatationRes is a double, so code that reads both must convert. A JSON number such as 5 is
     * still accepted here and stored as the text "5".
     */
    @SerializedName("surge_charge")
    @Expose
    private String surgeCharge;
    @SerializedName("night_charge")
    @Expose
    private double nightCharge;

    @SerializedName("journey_receiver_id")
    @Expose
    private String journeyReceiverId;

    /**
     * dropoffPoint is a double while the other drop-off fields are strings; a whole value such as
     * 2 in the JSON is stored as 2.0.
     */
    @SerializedName("dropoff_point")
    @Expose
    private double dropoffPoint;

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEstiamtedTime() {
        return estiamtedTime;
    }

    public void setEstiamtedTime(String estiamtedTime) {
        this.estiamtedTime = estiamtedTime;
    }

    public double getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(double distanceFare) {
        this.distanceFare = distanceFare;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(double extraPay) {
        this.extraPay = extraPay;
    }

    public double getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(double insuranceCost) {
        this.insuranceCost = insuranceCost;
    }

    public double getDeliveryFare() {
        return deliveryFare;
    }

    public void setDeliveryFare(double deliveryFare) {
        this.deliveryFare = deliveryFare;
    }

    public double getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(double estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(double finalFare) {
        this.finalFare = finalFare;
    }

    public String getSurgeCharge() {
        return surgeCharge;
    }

    public void setSurgeCharge(String surgeCharge) {
        this.surgeCharge = surgeCharge;
    }

    public double getNightCharge() {
        return nightCharge;
    }

    public void setNightCharge(double nightCharge) {
        this.nightCharge = nightCharge;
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

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getJourneyReceiverId() {
        return journeyReceiverId;
    }

    public void setJourneyReceiverId(String journeyReceiverId) {
        this.journeyReceiverId = journeyReceiverId;
    }

    public double getDropoffPoint() {
        return dropoffPoint;
    }

    public void setDropoffPoint(double dropoffPoint) {
        this.dropoffPoint = dropoffPoint;
    }
}
