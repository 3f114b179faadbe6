/*
 * Value holder for one drop-off point: the constructor fixes the latitude, longitude and address,
 * and there are no setters, so a changed point needs a new instance.
 */
package com.jalledex.customer.model;

/**
 * One receiver's drop-off point: its coordinates and address.
 */
public class ReceiverDropOffModel {

    private double lat;
    private double lon;
    private String address;

    public ReceiverDropOffModel(double lat, double lon, String address) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }
}
