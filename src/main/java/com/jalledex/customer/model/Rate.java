/*
 * Plain holder of a rate card: base fare, per-km rate, waiting charge, free waiting allowance and
 * base distance as ints that default to 0, plus a vehicle type id. Nothing here computes a fare
 * from them, and the setters accept any value.
 */
package com.jalledex.customer.model;

public class Rate {
    private int baseFare;
    private int ratePerKm;
    private int waitingCharge;
    private int freeWaiting;

    public int getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(int baseFare) {
        this.baseFare = baseFare;
    }

    public int getWaitingCharge() {
        return waitingCharge;
    }

    public void setWaitingCharge(int waitingCharge) {
        this.waitingCharge = waitingCharge;
    }

    public int getFreeWaiting() {
        return freeWaiting;
    }

    public void setFreeWaiting(int freeWaiting) {
        this.freeWaiting = freeWaiting;
    }

    public int getBaseKm() {
        return baseKm;
    }

    public void setBaseKm(int baseKm) {
        this.baseKm = baseKm;
    }

    /**
     * Declared after the methods that use it, which Java allows; vehicleTypeId below is a String
     * that stays null until set, unlike the int in Fare.
     */
    private int baseKm;
    private String vehicleTypeId;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public int getRatePerKm() {
        return ratePerKm;
    }

    public void setRatePerKm(int ratePerKm) {
        this.ratePerKm = ratePerKm;
    }
}
