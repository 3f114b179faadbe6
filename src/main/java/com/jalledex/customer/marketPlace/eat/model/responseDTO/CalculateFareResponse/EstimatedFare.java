/*
 * Carries a fare estimate that Gson parses from the server: the separate charges, a total, an item
 * count, distance and time text, and the base, distance and estimated fare figures. Nothing is
 * computed here, and each getter returns exactly what was parsed or set. The int fields read as 0
 * when their key is absent, while the Integer fields read as null, so a caller that unboxes an
 * Integer getter must allow for a missing key.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedFare {
    /**
     * additionalCharges, deliveryCharges, taxCharges, totalAmount and items are boxed. Unboxing
     * any of them after its key was missing throws NullPointerException.
     */
    @SerializedName("additional_charges")
    @Expose
    private Integer additionalCharges;
    /**
     * As a primitive, night_charge reads as 0 when the key is missing, so a real zero can't be
     * told apart from an absent value.
     */
    @SerializedName("night_charge")
    @Expose
    private int nightCharge;
    @SerializedName("delivery_charges")
    @Expose
    private Integer deliveryCharges;
    @SerializedName("tax_charges")
    @Expose
    private Integer taxCharges;
    @SerializedName("total_amount")
    @Expose
    private Integer totalAmount;
    @SerializedName("items")
    @Expose
    private Integer items;
    /**
     * Distance and estimated time are kept as the text the server sent, with no unit or number
     * parsing in this class.
     */
    @SerializedName("distance")
    @Expose
    private String distance;


    @SerializedName("estimated_time")
    @Expose
    private String estimatedTime;


    /**
     * base_fare, estimated_fare and distance_fare are primitives like night_charge, so each one
     * also defaults to 0 when it is absent.
     */
    @SerializedName("base_fare")
    @Expose
    private int baseFare;




    @SerializedName("estimated_fare")
    @Expose
    private int estimatedFare;


    @SerializedName("distance_fare")
    @Expose
    private int distanceFare;

    public int getNightCharge() {

        return nightCharge;
    }

    public int getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(int distanceFare) {
        this.distanceFare = distanceFare;
    }

    public void setNightCharge(int nightCharge) {
        this.nightCharge = nightCharge;
    }

    public int getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(int estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public int getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(int baseFare) {
        this.baseFare = baseFare;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Integer getAdditionalCharges() {
        return additionalCharges;
    }

    public void setAdditionalCharges(Integer additionalCharges) {
        this.additionalCharges = additionalCharges;
    }

    public Integer getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(Integer deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public Integer getTaxCharges() {
        return taxCharges;
    }

    public void setTaxCharges(Integer taxCharges) {
        this.taxCharges = taxCharges;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getItems() {
        return items;
    }

    public void setItems(Integer items) {
        this.items = items;
    }


}
