/*
 * Describes one vehicle type from a quotation response as Gson reads it: the type's id, image and
 * uuid, the distance to its nearest vehicle, an optional long-distance message and charge, and the
 * list of drivers. Values stay as sent, so the distance string is not parsed here.
 */
package com.jalledex.customer.errand.models.quotation.errandQuotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NearestDriver implements Serializable {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_type_image")
    @Expose
    private String vehicleTypeImage;
    @SerializedName("vt_uuid")
    @Expose
    private String vtUuid;
    @SerializedName("nearest_vehicle_distance")
    @Expose
    private String nearestVehicleDistance;
    @SerializedName("long_distance_msg")
    @Expose
    private String longDistanceMsg;
    /**
     * An Integer, so it is null when the key is missing; a fractional value such as 12.5 makes
     * Gson fail the whole parse instead of rounding.
     */
    @SerializedName("long_distance_charge")
    @Expose
    private Integer longDistanceCharge;
    /**
     * Starts as null and stays null when the response omits "drivers", so callers need a null
     * check before iterating; an empty JSON array gives an empty list.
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

    public String getNearestVehicleDistance() {
        return nearestVehicleDistance;
    }

    public void setNearestVehicleDistance(String nearestVehicleDistance) {
        this.nearestVehicleDistance = nearestVehicleDistance;
    }

    public List<Driver> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

    public String getLongDistanceMsg() {
        return longDistanceMsg;
    }

    public void setLongDistanceMsg(String longDistanceMsg) {
        this.longDistanceMsg = longDistanceMsg;
    }

    public Integer getLongDistanceCharge() {
        return longDistanceCharge;
    }

    public void setLongDistanceCharge(Integer longDistanceCharge) {
        this.longDistanceCharge = longDistanceCharge;
    }

}
