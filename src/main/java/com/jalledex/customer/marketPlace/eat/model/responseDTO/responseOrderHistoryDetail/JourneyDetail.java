/*
 * Gson maps the journey object of an order's details onto read-only fields. These are the ids, a
 * Driver, a Payment, a list of LocationDto points for the driven path, fare and distance strings,
 * and pickup and drop-off coordinates as doubles.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.model.LocationDto;

import java.util.ArrayList;

/**
 * The delivery journey of an order: its id, driver, fares, distances, the path driven and its end points.
 */
public class JourneyDetail {

    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    /**
     * Null when the journey has no "journey_path" key. Gson keeps the JSON array order, so reading
     * the points in list order follows the path as sent.
     */
    @SerializedName("journey_path")
    @Expose
    private ArrayList<LocationDto> journeyPath = null;
    /**
     * Fares and distances stay strings as sent, so they need parsing before any arithmetic.
     */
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
     * Primitive doubles default to 0.0, so a missing coordinate becomes the point (0.0, 0.0). That
     * cannot be told apart from a real zero.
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

    public String getDriverId() {
        return driverId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Driver getDriver() {
        return driver;
    }

    public Payment getPayment() {
        return payment;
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
}
