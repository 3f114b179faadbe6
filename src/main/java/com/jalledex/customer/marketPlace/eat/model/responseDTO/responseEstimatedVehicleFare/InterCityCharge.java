/*
 * Carries one vehicle type's intercity pricing values from JSON and sits inside VehicleResponse
 * under the interCityCharge key, next to the matching CityCharge. Its eight fields mirror those of
 * CityCharge one for one, but six of the eight keys carry an icity_ prefix.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InterCityCharge {

    /**
     * Keeps the plain vehicle_type_id key, the same key used in CityCharge and VehicleResponse.
     */
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("icity_base_fare")
    @Expose
    private String icityBaseFare;
    @SerializedName("icity_base_km")
    @Expose
    private String icityBaseKm;
    /**
     * The key spells rateper without an underscore, unlike rate_per_km in CityCharge, and the
     * getter and setter names follow that spelling.
     */
    @SerializedName("icity_rateper_km")
    @Expose
    private String icityRateperKm;
    @SerializedName("icity_waiting_charge")
    @Expose
    private String icityWaitingCharge;
    @SerializedName("icity_free_waiting")
    @Expose
    private String icityFreeWaiting;
    @SerializedName("icity_rateper_minute")
    @Expose
    private String icityRateperMinute;
    /**
     * Shares the unprefixed threshold_km key with CityCharge. As there, every value is a String
     * that stays null when its key is absent and needs parsing before arithmetic.
     */
    @SerializedName("threshold_km")
    @Expose
    private String thresholdKm;


    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getIcityBaseFare() {
        return icityBaseFare;
    }

    public void setIcityBaseFare(String icityBaseFare) {
        this.icityBaseFare = icityBaseFare;
    }

    public String getIcityBaseKm() {
        return icityBaseKm;
    }

    public void setIcityBaseKm(String icityBaseKm) {
        this.icityBaseKm = icityBaseKm;
    }

    public String getIcityRateperKm() {
        return icityRateperKm;
    }

    public void setIcityRateperKm(String icityRateperKm) {
        this.icityRateperKm = icityRateperKm;
    }

    public String getIcityWaitingCharge() {
        return icityWaitingCharge;
    }

    public void setIcityWaitingCharge(String icityWaitingCharge) {
        this.icityWaitingCharge = icityWaitingCharge;
    }

    public String getIcityFreeWaiting() {
        return icityFreeWaiting;
    }

    public void setIcityFreeWaiting(String icityFreeWaiting) {
        this.icityFreeWaiting = icityFreeWaiting;
    }

    public String getIcityRateperMinute() {
        return icityRateperMinute;
    }

    public void setIcityRateperMinute(String icityRateperMinute) {
        this.icityRateperMinute = icityRateperMinute;
    }

    public String getThresholdKm() {
        return thresholdKm;
    }

    public void setThresholdKm(String thresholdKm) {
        this.thresholdKm = thresholdKm;
    }


}
