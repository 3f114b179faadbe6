/*
 * Carries one vehicle type's city pricing values as Gson reads them from JSON, and is nested
 * inside VehicleResponse under the cityCharge key.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityCharge {

    /**
     * Every value, including fares and rates, is kept as a String exactly as received; a caller
     * doing arithmetic must parse it first and handle null, which is what a field holds when its
     * key is missing from the JSON.
     */
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("base_km")
    @Expose
    private String baseKm;
    @SerializedName("rate_per_km")
    @Expose
    private String ratePerKm;
    @SerializedName("waiting_charge")
    @Expose
    private String waitingCharge;
    @SerializedName("free_waiting")
    @Expose
    private String freeWaiting;
    @SerializedName("rate_per_minute")
    @Expose
    private String ratePerMinute;
    /**
     * Uses the same JSON key as the threshold field in InterCityCharge; none of the keys here
     * carry an icity_ prefix.
     */
    @SerializedName("threshold_km")
    @Expose
    private String thresholdKm;

    /**
     * The getters and setters only read and write their field; none of them parse, default or
     * check a value.
     */
    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getBaseKm() {
        return baseKm;
    }

    public void setBaseKm(String baseKm) {
        this.baseKm = baseKm;
    }

    public String getRatePerKm() {
        return ratePerKm;
    }

    public void setRatePerKm(String ratePerKm) {
        this.ratePerKm = ratePerKm;
    }

    public String getWaitingCharge() {
        return waitingCharge;
    }

    public void setWaitingCharge(String waitingCharge) {
        this.waitingCharge = waitingCharge;
    }

    public String getFreeWaiting() {
        return freeWaiting;
    }

    public void setFreeWaiting(String freeWaiting) {
        this.freeWaiting = freeWaiting;
    }

    public String getRatePerMinute() {
        return ratePerMinute;
    }

    public void setRatePerMinute(String ratePerMinute) {
        this.ratePerMinute = ratePerMinute;
    }

    public String getThresholdKm() {
        return thresholdKm;
    }

    public void setThresholdKm(String thresholdKm) {
        this.thresholdKm = thresholdKm;
    }
}
