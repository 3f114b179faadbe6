/*
 * Gson target for one previous address: the address text, contact, user name, coordinates, sender
 * id and label are each read from the JSON key in its annotation and exposed through getters only.
 */
package com.jalledex.customer.model.addressResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One address from the previous-address history; lat and lon are text.
 */
public class AddressDetails {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Latitude arrives as text, so callers must parse it; a missing or malformed value is not
     * caught here.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("journey_sender_id")
    @Expose
    private String journeySenderId;
    @SerializedName("label")
    @Expose
    private String label;

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getUsername() {
        return username;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getJourneySenderId() {
        return journeySenderId;
    }

    public String getLabel() {
        return label;
    }
}
