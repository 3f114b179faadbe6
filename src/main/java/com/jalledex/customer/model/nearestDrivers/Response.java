/*
 * Models one vehicle-type entry of a nearest-drivers JSON reply. Gson fills the type details and
 * distances as strings, the nested Rate from the "rate" object, and a list of Driver items from
 * "drivers". Fields whose key is missing stay null, and no method checks or converts values, so
 * callers must parse them and check for null.
 */
package com.jalledex.customer.model.nearestDrivers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("max_load")
    @Expose
    private String maxLoad;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("vehicle_type_image")
    @Expose
    private String vehicleTypeImage;
    @SerializedName("vt_uuid")
    @Expose
    private String vtUuid;
    /**
     * Both distances are strings, so a JSON value of 12.5 arrives as "12.5" and must be parsed
     * before it is compared with anything.
     */
    @SerializedName("maximum_trip_distance")
    @Expose
    private String maximumTripDistance;
    @SerializedName("nearest_vehicle_distance")
    @Expose
    private String nearestVehicleDistance;
    @SerializedName("rate")
    @Expose
    private Rate rate;
    /**
     * Declared as List, so Gson picks its default list class. An absent or null "drivers" key
     * leaves this null instead of empty.
     */
    @SerializedName("drivers")
    @Expose
    private List<Driver> drivers = null;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        this.maxLoad = maxLoad;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }

    public String getVtUuid() {
        return vtUuid;
    }

    public void setVtUuid(String vtUuid) {
        this.vtUuid = vtUuid;
    }

    public String getMaximumTripDistance() {
        return maximumTripDistance;
    }

    public void setMaximumTripDistance(String maximumTripDistance) {
        this.maximumTripDistance = maximumTripDistance;
    }

    public String getNearestVehicleDistance() {
        return nearestVehicleDistance;
    }

    public void setNearestVehicleDistance(String nearestVehicleDistance) {
        this.nearestVehicleDistance = nearestVehicleDistance;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    /**
     * Hands out the stored list reference, and the setter stores the caller's list as is, so both
     * sides share one list.
     */
    public List<Driver> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

}
