/*
 * Holds a fare estimate nested in VehicleResponse under the estimated_fare key: distance and time
 * as strings, and each fare component as a whole-number Integer. Nothing here adds the components
 * together, so totalFare and finalFare are only read as given.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedFare {

    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * The key is matched exactly as spelled, so the JSON must use "estiamted_time" for this field
     * to be filled.
     */
    @SerializedName("estiamted_time")
    @Expose
    private String estiamtedTime;

    /**
     * Boxed Integer rather than int, so a missing key leaves null; unboxing in arithmetic, such as
     * getDistanceFare() + getBaseFare(), throws NullPointerException if either is null. Gson
     * rejects a fractional value such as 12.5 for an Integer field.
     */
    @SerializedName("distance_fare")
    @Expose
    private Integer distanceFare;

    @SerializedName("base_fare")
    @Expose
    private Integer baseFare;

    @SerializedName("extra_pay")
    @Expose
    private Integer extraPay;
    @SerializedName("insurance_cost")
    @Expose
    private Integer insuranceCost;
    @SerializedName("delivery_fare")
    @Expose
    private Integer deliveryFare;
    @SerializedName("estimated_fare")
    @Expose
    private Integer estimatedFare;

    /**
     * Read as given like the fields above; no method here checks that it equals the sum of the
     * components.
     */
    @SerializedName("total_fare")
    @Expose
    private Integer totalFare;

    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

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

    public Integer getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(Integer distanceFare) {
        this.distanceFare = distanceFare;
    }

    public Integer getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Integer baseFare) {
        this.baseFare = baseFare;
    }

    public Integer getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(Integer extraPay) {
        this.extraPay = extraPay;
    }

    public Integer getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(Integer insuranceCost) {
        this.insuranceCost = insuranceCost;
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
}
