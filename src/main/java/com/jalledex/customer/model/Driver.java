package com.jalledex.customer.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The drivers of one vehicle type, read from its nearest-driver JSON entry ("drivers"); each entry
 * of driver is one driver with its distance from the pickup.
 */
public class Driver {

    /**
     * Starts empty, so a vehicle type without a "drivers" key has no drivers rather than null.
     */
    public ArrayList<Driver> driver = new ArrayList<>();
    private double distance;

    public Driver(JSONObject jsonObject) {
        JSONArray driversArray = jsonObject.optJSONArray("drivers");
        if (driversArray != null) {
            for (int i = 0; i < driversArray.length(); i++) {
                JSONObject driverObj = driversArray.optJSONObject(i);
                if (driverObj != null) {
                    driver.add(new Driver(driverObj.optDouble("distance", 0)));
                }
            }
        }
    }

    private Driver(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
