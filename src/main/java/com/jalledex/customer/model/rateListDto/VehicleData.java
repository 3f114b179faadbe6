/*
 * Maps one vehicle type from the rate-list data: its limits on load and distance, the distance to
 * the nearest vehicle, and the RateList entries priced for it. Gson fills the fields from the
 * matching keys. Serializable works for the whole object because RateList is Serializable too.
 */
package com.jalledex.customer.model.rateListDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleData implements Serializable {
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("max_load")
    @Expose
    private String maxLoad;
    /**
     * The limits and distances are strings, and a key absent from the JSON leaves them null, so
     * parsing them as numbers needs a null check first.
     */
    @SerializedName("max_distance")
    @Expose
    private String maxDistance;
    @SerializedName("maximum_trip_distance")
    @Expose
    private String maximumTripDistance;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("nearest_vehicle_distance")
    @Expose
    private String nearestVehicleDistance;

    /**
     * Null when rate_list is missing. The getter returns this same list, so marking an entry with
     * setSelected changes the RateList held here.
     */
    @SerializedName("rate_list")
    @Expose
    private ArrayList<RateList> rateList = null;

    public String getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        this.maxLoad = maxLoad;
    }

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

    public String getNearestVehicleDistance() {
        return nearestVehicleDistance;
    }

    public void setNearestVehicleDistance(String nearestVehicleDistance) {
        this.nearestVehicleDistance = nearestVehicleDistance;
    }

    public String getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public String getMaximumTripDistance() {
        return maximumTripDistance;
    }

    public void setMaximumTripDistance(String maximumTripDistance) {
        this.maximumTripDistance = maximumTripDistance;
    }

    public ArrayList<RateList> getRateList() {
        return rateList;
    }

    public void setRateList(ArrayList<RateList> rateList) {
        this.rateList = rateList;
    }
}
