/*
 * Collects recipient contact data, address, coordinates and timing for Gson to map to snake_case
 * keys. Every field is a string or a boxed number, so a value the caller never sets stays null and
 * is left out of the JSON under Gson's default null handling. Times are kept as strings and are
 * not parsed here.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryDetails {

    @SerializedName("deliver_time")
    @Expose
    private String deliverTime;
    @SerializedName("reciever_email")
    @Expose
    private String recieverEmail;
    @SerializedName("reciever_name")
    @Expose
    private String recieverName;
    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    @SerializedName("reciever_alternate_contact")
    @Expose
    private String recieverAlternateContact;
    @SerializedName("reciever_contact")
    @Expose
    private String recieverContact;
    /**
     * Unlike the other fields, the two coordinates carry no Expose annotation, so a Gson built
     * with excludeFieldsWithoutExposeAnnotation skips them in both directions; a default Gson maps
     * them like the rest.
     */
    @SerializedName("delivery_lat")
    private Double deliveryLat;
    @SerializedName("delivery_long")
    private Double deliveryLong;

    /**
     * Stored as text like deliverTime; nothing here checks its format or relates it to
     * deliverTime.
     */
    @SerializedName("estimated_time")
    @Expose
    private String estimatedTime;

    public String getRecieverContact() {
        return recieverContact;
    }

    public void setRecieverContact(String recieverContact) {
        this.recieverContact = recieverContact;
    }

    public String getRecieverAlternateContact() {
        return recieverAlternateContact;
    }

    /**
     * Returns the boxed value, so it is null when unset; unboxing it into a double then throws
     * NullPointerException.
     */
    public Double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(Double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public Double getDeliveryLong() {
        return deliveryLong;
    }

    public void setDeliveryLong(Double deliveryLong) {
        this.deliveryLong = deliveryLong;
    }

    public void setRecieverAlternateContact(String recieverAlternateContact) {
        this.recieverAlternateContact = recieverAlternateContact;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getRecieverEmail() {
        return recieverEmail;
    }

    public void setRecieverEmail(String recieverEmail) {
        this.recieverEmail = recieverEmail;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
}
