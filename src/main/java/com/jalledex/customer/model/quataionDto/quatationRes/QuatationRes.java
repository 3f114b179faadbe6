/*
 * Maps the body of a quotation response: one overall fare breakdown, a message and night-charge
 * text, a list of per-option EstimatedBill entries, and a NearestDriver object. Gson writes each
 * JSON key straight into the matching field by reflection, so the setters play no part in parsing
 * and only matter to code that builds or edits a response. Every fare value is a primitive double
 * that stays 0.0 when its key is absent.
 */
package com.jalledex.customer.model.quataionDto.quatationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.NearestDriver;

import java.io.Serializable;
import java.util.List;

public class QuatationRes implements Serializable {

    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("estiamted_time")
    @Expose
    private String estiamtedTime;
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
     * surge_charge is a double here but a String in EstimatedBill, so the same key has to be read
     * differently at the two levels. Here a quoted value that is not a number makes the parse
     * fail.
     */
    @SerializedName("surge_charge")
    @Expose
    private double surgeCharge;
    @SerializedName("night_charge")
    @Expose
    private double nightCharge;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("night_charge_msg")
    @Expose
    private String nightChargeMsg;
    /**
     * Stays null unless Gson finds an estimated_bill key; an empty JSON array gives an empty list
     * instead. Callers must check for null before iterating.
     */
    @SerializedName("estimated_bill")
    @Expose
    private List<EstimatedBill> estimatedBillList = null;

    @SerializedName("nearest_driver")
    @Expose
    private NearestDriver nearestDriver;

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

    public double getSurgeCharge() {
        return surgeCharge;
    }

    public void setSurgeCharge(double surgeCharge) {
        this.surgeCharge = surgeCharge;
    }

    public double getNightCharge() {
        return nightCharge;
    }

    public void setNightCharge(double nightCharge) {
        this.nightCharge = nightCharge;
    }

    /**
     * Widens the Integer to double, so setNightCharge(Integer.valueOf(5)) stores 5.0, and a null
     * argument throws NullPointerException when intValue is called. A plain int such as
     * setNightCharge(5) never reaches this method, because Java picks widening from int to double
     * before boxing, so that call goes to the double version.
     */
    public void setNightCharge(Integer nightCharge) {
        this.nightCharge = nightCharge.intValue();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNightChargeMsg() {
        return nightChargeMsg;
    }

    public void setNightChargeMsg(String nightChargeMsg) {
        this.nightChargeMsg = nightChargeMsg;
    }

    public List<EstimatedBill> getEstimatedBillList() {
        return estimatedBillList;
    }

    public void setEstimatedBillList(List<EstimatedBill> estimatedBillList) {
        this.estimatedBillList = estimatedBillList;
    }

    /**
     * Returns null when the response had no nearest_driver value.
     */
    public NearestDriver getNearestDriver() {
        return nearestDriver;
    }

    public void setNearestDriver(NearestDriver nearestDriver) {
        this.nearestDriver = nearestDriver;
    }
}
