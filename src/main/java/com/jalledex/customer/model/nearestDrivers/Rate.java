/*
 * Stores the fare figures from the "rate" JSON object as Gson-mapped strings, with getters and
 * setters only. Nothing here checks or converts them.
 */
package com.jalledex.customer.model.nearestDrivers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    /**
     * Read as a String, so a numeric id in the JSON is kept as its digits, and 2 becomes "2".
     * Compare it with equals, not ==.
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
    /**
     * Like the other fare fields, this is null when the key is missing. Check for null and parse
     * it before using it in a fare sum.
     */
    @SerializedName("free_waiting")
    @Expose
    private String freeWaiting;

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

}
