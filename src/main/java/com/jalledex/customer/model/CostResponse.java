/*
 * Holds a delivery cost quote as Gson maps it from JSON, splitting the price into base, insurance,
 * distance, extra and delivery parts plus estimated, total and final figures, and a station leg
 * breakdown of pickup to station, transfer and station to dropoff. Gson fills the fields directly,
 * not through the setters, so the accessors only serve other code. Numeric parts use Integer, so
 * an absent key gives null rather than 0, and unboxing that null into an int throws a
 * NullPointerException.
 */
package com.jalledex.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostResponse {
    /**
     * Integer fields accept JSON whole numbers, and Gson also reads a quoted whole number such as
     * "150"; a fractional value such as 150.5 makes parsing of the whole response fail.
     */
    @SerializedName("base_fare")
    @Expose
    private Integer baseFare;

    @SerializedName("insurance_cost")
    @Expose
    private Integer insuranceCost;

    /**
     * Distance is a String, unlike the fare parts, so it keeps whatever form the server sends and
     * any arithmetic on it needs a parse first.
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    @SerializedName("distance_fare")
    @Expose
    private Integer distanceFare;

    @SerializedName("extra_pay")
    @Expose
    private Integer extraPay;

    @SerializedName("delivery_fare")
    @Expose
    private Integer deliveryFare;

    @SerializedName("estimated_fare")
    @Expose
    private Integer estimatedFare;

    @SerializedName("total_fare")
    @Expose
    private Integer totalFare;

    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

    /**
     * Vehicle and delivery type ids are Strings here, so a numeric JSON id arrives as text such as
     * "2" and must be compared as text.
     */
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("delivery_type_id")
    @Expose
    private String deliveryTypeId;

    @SerializedName("delivery_type_name")
    @Expose
    private String deliveryTypeName;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }


    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }



    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    /**
     * These station leg fields sit below the accessors, but declaration order has no effect on
     * Gson, which matches keys by name.
     */
    @SerializedName("pickup_to_station")
    @Expose
    private Integer pickupToStation;

    @SerializedName("transfer_cost")
    @Expose
    private Integer transferCost;

    @SerializedName("station_to_dropoff")
    @Expose
    private Integer stationToDropoff;

    /**
     * Pickup and dropoff transfer costs are Strings while transfer_cost is an Integer, so summing
     * them with the other parts needs parsing and a null check.
     */
    @SerializedName("pickup_transfer_cost")
    @Expose
    private String pickupTransferCost;

    @SerializedName("dropoff_transfer_cost")
    @Expose
    private String dropoffTransferCost;

    public Integer getPickupToStation() {
        return pickupToStation;
    }

    public void setPickupToStation(Integer pickupToStation) {
        this.pickupToStation = pickupToStation;
    }

    public Integer getTransferCost() {
        return transferCost;
    }

    public void setTransferCost(Integer transferCost) {
        this.transferCost = transferCost;
    }

    public Integer getStationToDropoff() {
        return stationToDropoff;
    }

    public void setStationToDropoff(Integer stationToDropoff) {
        this.stationToDropoff = stationToDropoff;
    }


    public Integer getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Integer baseFare) {
        this.baseFare = baseFare;
    }

    public Integer getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(Integer insuranceCost) {
        this.insuranceCost = insuranceCost;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(Integer distanceFare) {
        this.distanceFare = distanceFare;
    }

    public Integer getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(Integer extraPay) {
        this.extraPay = extraPay;
    }

    public Integer getDeliveryFare() {
        return deliveryFare;
    }

    public void setDeliveryFare(Integer deliveryFare) {
        this.deliveryFare = deliveryFare;
    }

    public Integer getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(Integer estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public Integer getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Integer totalFare) {
        this.totalFare = totalFare;
    }


    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

    public String getPickupTransferCost() {
        return pickupTransferCost;
    }

    public void setPickupTransferCost(String pickupTransferCost) {
        this.pickupTransferCost = pickupTransferCost;
    }

    public String getDropoffTransferCost() {
        return dropoffTransferCost;
    }

    public void setDropoffTransferCost(String dropoffTransferCost) {
        this.dropoffTransferCost = dropoffTransferCost;
    }

}
