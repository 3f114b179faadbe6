/*
 * Holds the city, building, postal code, state and street of an address in a mutable bean. The
 * setters assign values as given, with no checks or trimming.
 */
package com.jalledex.customer.model;

/**
 * Parts of the reverse-geocoded current address, stored as JSON by SharedPref.
 */
public class CurrentAddress {

    /**
     * Every part stays null until it is set, so callers must handle any missing part when building
     * display text.
     */
    private String city;
    private String buildingName;
    private String postalCode;
    private String state;
    private String street;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
