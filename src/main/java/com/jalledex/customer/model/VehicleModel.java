/*
 * Value holder for one vehicle picker entry, filled once through the constructor and read through
 * getters; it has no setters.
 */
package com.jalledex.customer.model;

/**
 * One vehicle of the vehicle picker: icon resource, name, type id and maximum load.
 */
public class VehicleModel {

    /**
     * An int resource reference for the icon, not an image or a path.
     */
    private int vehicleImage;
    private String vehicleName;
    private String vehicleId;
    /**
     * Kept as text, so no unit or number check is applied.
     */
    private String maxLoad;

    public VehicleModel(int vehicleImage, String vehicleName, String vehicleId, String maxLoad) {
        this.vehicleImage = vehicleImage;
        this.vehicleName = vehicleName;
        this.vehicleId = vehicleId;
        this.maxLoad = maxLoad;
    }

    public int getVehicleImage() {
        return vehicleImage;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getMaxLoad() {
        return maxLoad;
    }
}
