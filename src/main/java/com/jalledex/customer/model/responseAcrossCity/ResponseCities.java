/*
 * Holds one city name read from the "station_city" key of a reply; the getter returns null when
 * that key is absent.
 */
package com.jalledex.customer.model.responseAcrossCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCities {

    @SerializedName("station_city")
    @Expose
    private String stationCity;

    public String getStationCity() {
        return stationCity;
    }

    public void setStationCity(String stationCity) {
        this.stationCity = stationCity;
    }

}
