/*
 * Holds longitude and latitude doubles plus a distance string, read through getters; this class
 * declares no way to set them.
 */
package com.jalledex.customer.map.model;

public class DriverVehicles {

    private String uuid;
    private double lon;
    private double lat;
    private String dist;

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getDist() {
        return dist;
    }
}
