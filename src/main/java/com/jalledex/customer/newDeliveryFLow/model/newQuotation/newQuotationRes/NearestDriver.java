/*
 * Carries details of the closest vehicle for a delivery option: vehicle type id, image and uuid,
 * distance, a list of driver strings, and a long-distance message and charge. Gson fills each
 * field from the JSON key in its @SerializedName. The class implements Serializable so it can be
 * carried inside a serialized DeliveryTypeRes.
 */
package com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes;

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
    /**
     * The distance is kept as text, so any numeric use needs parsing by the caller.
     */
    @SerializedName("nearest_vehicle_distance")
    @Expose
    private String nearestVehicleDistance;
    /**
     * Starts null and stays null if the JSON has no drivers key, so check it before iterating. The
     * setter stores the given list itself.
     */
    @SerializedName("drivers")
    @Expose
    private List<String> drivers = null;
    @SerializedName("long_distance_msg")
    @Expose
    private String longDistanceMsg;
    /**
     * A primitive double, so a missing key leaves it at 0.0 rather than null.
     */
    @SerializedName("long_distance_charge")
    @Expose
    private double longDistanceCharge;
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

    public List<String> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<String> drivers) {
        this.drivers = drivers;
    }

    public String getLongDistanceMsg() {
        return longDistanceMsg;
    }

    public void setLongDistanceMsg(String longDistanceMsg) {
        this.longDistanceMsg = longDistanceMsg;
    }

    public double getLongDistanceCharge() {
        return longDistanceCharge;
    }

    public void setLongDistanceCharge(double longDistanceCharge) {
        this.longDistanceCharge = longDistanceCharge;
    }
}
