/*
 * Plain holder of a base fare, per-km rate and vehicle type id as ints; with no annotations or
 * checks, unset values read as 0 and any int, even a negative one, is kept.
 */
package com.jalledex.customer.model;

public class Fare {
    private int BaseFare;
    private int ratePerKm;
    private int vehicleTypeId = 0;

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public int getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(int baseFare) {
        BaseFare = baseFare;
    }

    public int getRatePerKm() {
        return ratePerKm;
    }

    public void setRatePerKm(int ratePerKm) {
        this.ratePerKm = ratePerKm;
    }
}
