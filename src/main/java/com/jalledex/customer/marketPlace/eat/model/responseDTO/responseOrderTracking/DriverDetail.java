/*
 * Describes the driver on a tracked order as nested in the tracking OrderDetail: the ids, name,
 * licence, rating, vehicle type, picture and contact, each kept as the string the reply carries.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver who delivers a tracked order.
 */
public class DriverDetail {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("dr_uuid")
    @Expose
    private String drUuid;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("licence_number")
    @Expose
    private String licenceNumber;
    /**
     * The rating is a string, so showing it as stars or comparing it needs parsing first, and it
     * is null when the key is missing.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    /**
     * The picture and contact values are passed through exactly as received; nothing in this class
     * checks their form.
     */
    @SerializedName("driver_image")
    @Expose
    private String driverImage;
    @SerializedName("contact")
    @Expose
    private String contact;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getDrUuid() {
        return drUuid;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public String getRating() {
        return rating;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getContact() {
        return contact;
    }
}
