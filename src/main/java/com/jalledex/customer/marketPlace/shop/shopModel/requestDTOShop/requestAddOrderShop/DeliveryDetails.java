/*
 * Holds the receiver, address, coordinates and timing of a shop order's delivery as plain strings,
 * which Gson turns into a JSON object keyed by each field's @SerializedName. The getters and
 * setters only read and write the fields, with no checks or conversion.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryDetails {

    /**
     * The JSON keys keep the spelling shown (reciever_...). Renaming a Java field is harmless, but
     * editing a key string changes what the server receives.
     */
    @SerializedName("reciever_contact")
    @Expose
    private String recieverContact;
    @SerializedName("reciever_alternate_contact")
    @Expose
    private String recieverAlternateContact;
    @SerializedName("reciever_name")
    @Expose
    private String recieverName;
    @SerializedName("reciever_email")
    @Expose
    private String recieverEmail;
    @SerializedName("deliver_time")
    @Expose
    private String deliverTime;
    /**
     * Latitude and longitude travel as strings under delivery_lat and delivery_long, not as
     * numbers. Nothing here checks that they parse or that both are set together.
     */
    @SerializedName("delivery_lat")
    @Expose
    private String deliveryLat;
    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    @SerializedName("delivery_long")
    @Expose
    private String deliveryLong;

    /**
     * Gson drops fields left null from the JSON unless it is built with serializeNulls, so an
     * unset estimated time sends no estimated_time key at all.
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

    public void setRecieverAlternateContact(String recieverAlternateContact) {
        this.recieverAlternateContact = recieverAlternateContact;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public String getRecieverEmail() {
        return recieverEmail;
    }

    public void setRecieverEmail(String recieverEmail) {
        this.recieverEmail = recieverEmail;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(String deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryLong() {
        return deliveryLong;
    }

    public void setDeliveryLong(String deliveryLong) {
        this.deliveryLong = deliveryLong;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
}
