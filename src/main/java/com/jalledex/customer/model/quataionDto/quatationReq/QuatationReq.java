/*
 * Holds the fields of a quotation request that Gson turns into JSON, each written under the key in
 * its @SerializedName annotation. Every value except the drop-off list is a String, so
 * coordinates, the insured flag and the parcel value all go out as JSON strings, for example
 * "12.5" rather than 12.5. Callers therefore convert numbers to text before calling the setters.
 */
package com.jalledex.customer.model.quataionDto.quatationReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuatationReq {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("isInsured")
    @Expose
    private String isInsured;
    @SerializedName("parcel_estimated_value")
    @Expose
    private String parcelEstimatedValue;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;

    /**
     * Starts as null, and Gson leaves null fields out of its output unless it is built with
     * serializeNulls. A request whose list was never set carries no drop_off_address key at all,
     * while an empty list is sent as [].
     */
    @SerializedName("drop_off_address")
    @Expose
    private ArrayList<DropOffAddress> dropOffAddressList = null;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public String getPickupLon() {
        return pickupLon;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public String getIsInsured() {
        return isInsured;
    }

    public void setIsInsured(String isInsured) {
        this.isInsured = isInsured;
    }

    public String getParcelEstimatedValue() {
        return parcelEstimatedValue;
    }

    public void setParcelEstimatedValue(String parcelEstimatedValue) {
        this.parcelEstimatedValue = parcelEstimatedValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }


    public ArrayList<DropOffAddress> getDropOffAddressList() {
        return dropOffAddressList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the JSON built
     * from this object.
     */
    public void setDropOffAddressList(ArrayList<DropOffAddress> dropOffAddressList) {
        this.dropOffAddressList = dropOffAddressList;
    }
}
