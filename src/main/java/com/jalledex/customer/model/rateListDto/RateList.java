/*
 * Maps one rate entry for a vehicle type: its delivery type, base fare, per-km rate, base distance
 * and final fare, plus a local selected flag. Most amounts are kept as strings and must be parsed
 * before any arithmetic, while final_fare is an Integer.
 */
package com.jalledex.customer.model.rateListDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateList implements Serializable {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("delivery_type_name")
    @Expose
    private String deliveryTypeName;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("rate_per_km")
    @Expose
    private String ratePerKm;
    boolean isSelected = false;
    @SerializedName("base_km")
    @Expose
    private String baseKm;
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * A boxed Integer that stays null when the key is absent, so unboxing the getter's result into
     * an int throws NullPointerException. A fractional JSON value such as 12.5 makes Gson reject
     * the whole parse.
     */
    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getRatePerKm() {
        return ratePerKm;
    }

    public void setRatePerKm(String ratePerKm) {
        this.ratePerKm = ratePerKm;
    }

    public String getBaseKm() {
        return baseKm;
    }

    public void setBaseKm(String baseKm) {
        this.baseKm = baseKm;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }
}
