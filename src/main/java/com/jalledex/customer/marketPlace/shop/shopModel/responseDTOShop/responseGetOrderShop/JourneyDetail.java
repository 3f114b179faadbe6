/*
 * Read-only Gson model of the delivery journey: ids, a path of LocationDto points, fare and
 * distance strings, pickup and drop-off coordinates, and a nested JourneyPayment. Values come
 * straight from JSON with no conversion, so whoever displays or computes with the string amounts
 * must parse them.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.model.LocationDto;

import java.util.ArrayList;

/**
 * The driver's journey that delivers the order; null until a driver takes it.
 */
public class JourneyDetail {

    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * The getter returns the same ArrayList Gson built, so changes made through it alter this
     * object.
     */
    @SerializedName("journey_path")
    @Expose
    private ArrayList<LocationDto> journeyPath;
    @SerializedName("estimated_fare")
    @Expose
    private String estimatedFare;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("estimated_distance")
    @Expose
    private String estimatedDistance;
    /**
     * Coordinates are primitive doubles, so a missing key reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("pickup_lat")
    @Expose
    private double pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private double pickupLon;
    @SerializedName("drop_off_lat")
    @Expose
    private double dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private double dropOffLon;
    /**
     * payment is null when the JSON has no payment object.
     */
    @SerializedName("payment")
    @Expose
    private JourneyPayment payment;

    public String getDriverId() {
        return driverId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public ArrayList<LocationDto> getJourneyPath() {
        return journeyPath;
    }

    public String getEstimatedFare() {
        return estimatedFare;
    }

    public String getDistance() {
        return distance;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
    }

    public double getPickupLat() {
        return pickupLat;
    }

    public double getPickupLon() {
        return pickupLon;
    }

    public double getDropOffLat() {
        return dropOffLat;
    }

    public double getDropOffLon() {
        return dropOffLon;
    }

    public JourneyPayment getPayment() {
        return payment;
    }
}
