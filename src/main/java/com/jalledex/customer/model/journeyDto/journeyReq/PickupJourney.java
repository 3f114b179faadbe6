/*
 * Holds the pickup side of a journey request as string fields that Gson maps to snake_case JSON
 * keys: time, coordinates, address, and a hub address id with a hub contact and name. Each
 * accessor only reads or writes its field, with no checks.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupJourney {

    @SerializedName("pickup_time")
    @Expose
    private String pickupTime;
    /**
     * Longitude and latitude are kept as text, so any parsing to numbers and any range checks fall
     * to whoever fills or reads them.
     */
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("hub_address_id")
    @Expose
    private String hubAddresId;
    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    @SerializedName("hub_pickup_contact")
    @Expose
    private String hubPickupContact;

    @SerializedName("hub_pickup_name")
    @Expose
    private String hubPickupName;

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPickupLon() {
        return pickupLon;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getHubAddresId() {
        return hubAddresId;
    }

    public void setHubAddresId(String hubAddresId) {
        this.hubAddresId = hubAddresId;
    }


    public String getHubPickupName() {
        return hubPickupName;
    }

    public void setHubPickupName(String hubPickupName) {
        this.hubPickupName = hubPickupName;
    }

    public String getHubPickupContact() {
        return hubPickupContact;
    }

    public void setHubPickupContact(String hubPickupContact) {
        this.hubPickupContact = hubPickupContact;
    }
}
