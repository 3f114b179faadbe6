/*
 * Ties one vehicle type's id and name to its city pricing, intercity pricing and fare estimate,
 * each read by Gson into its own nested object.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleResponse {

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;


    /**
     * The keys cityCharge and interCityCharge are camelCase while the others are snake_case; each
     * is matched exactly as written.
     */
    @SerializedName("cityCharge")
    @Expose
    private CityCharge cityCharge;

    @SerializedName("interCityCharge")
    @Expose
    private InterCityCharge interCityCharge;

    /**
     * Any nested object whose key is missing or null in the JSON stays null, so check it before
     * calling its getters.
     */
    @SerializedName("estimated_fare")
    @Expose
    private EstimatedFare estimatedFare;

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

    public CityCharge getCityCharge() {
        return cityCharge;
    }

    public void setCityCharge(CityCharge cityCharge) {
        this.cityCharge = cityCharge;
    }

    public InterCityCharge getInterCityCharge() {
        return interCityCharge;
    }

    public void setInterCityCharge(InterCityCharge interCityCharge) {
        this.interCityCharge = interCityCharge;
    }

    public EstimatedFare getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(EstimatedFare estimatedFare) {
        this.estimatedFare = estimatedFare;
    }
}
