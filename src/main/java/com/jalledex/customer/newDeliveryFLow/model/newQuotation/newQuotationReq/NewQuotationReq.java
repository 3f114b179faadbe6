/*
 * Builds the quotation request body. Callers set each field and add one DropOffAddress per stop to
 * the list, then Gson writes the whole object and nests the list as a JSON array under
 * drop_off_address.
 */
package com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the new-flow quotation request: the pickup, the drop-offs and the insurance.
 */
public class NewQuotationReq {

    /**
     * Every field except the drop-off list is a String, including the ids, the flag and the value,
     * so all of them are sent as JSON strings rather than numbers or booleans.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("drop_off_address")
    @Expose
    private List<DropOffAddress> dropOffAddress;
    /**
     * The JSON key isInsured is camel case, unlike the snake case of the other keys, so it must
     * match the server spelling exactly.
     */
    @SerializedName("isInsured")
    @Expose
    private String isInsured;
    @SerializedName("parcel_estimated_value")
    @Expose
    private String parcelEstimatedValue;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public void setDropOffAddress(List<DropOffAddress> dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public void setIsInsured(String isInsured) {
        this.isInsured = isInsured;
    }

    public void setParcelEstimatedValue(String parcelEstimatedValue) {
        this.parcelEstimatedValue = parcelEstimatedValue;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}
