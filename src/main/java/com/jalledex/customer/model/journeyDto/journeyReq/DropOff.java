/*
 * Describes one drop-off stop of a journey request, written by Gson under snake_case keys and also
 * usable with Java serialization. A stop holds its address and coordinates, receiver details or a
 * hub with a hub receiver, invoice details, a landmark, a link string and its own parcel list.
 * JourneyReq keeps these in its drop_off array, so one request can carry several stops, each with
 * separate parcels.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization needs every object reachable from an instance to be serializable, so writing
 * a stop with parcels throws NotSerializableException unless ParcelAddMore is serializable too.
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding or
 * removing a field makes earlier serialized forms unreadable.
 */
public class DropOff implements Serializable {

    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;

    /**
     * Coordinates are strings here, unlike the Double coordinates of HubAddressRes, so a numeric
     * value must be formatted into text before it is set.
     */
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;

    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;


    @SerializedName("receiver_jalledex_id")
    @Expose
    private String receiverJalledexId;

    @SerializedName("receiver_name")
    @Expose
    private String receiverName;

    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;

    @SerializedName("receiver_address")
    @Expose
    private String receiverAddress;

    /**
     * Nothing here forces a choice between the hub fields and the receiver fields; any mix may be
     * set, and the unset ones stay null.
     */
    @SerializedName("hub_address_id")
    @Expose
    private String hubAddressId;

    /**
     * The invoice flag and amount are strings and nothing links them, so an amount can be set
     * while the flag is unset.
     */
    @SerializedName("isInvoice")
    @Expose
        private String isInvoice;

    @SerializedName("invoice_amount")
    @Expose
        private String invoiceAmount;

    /**
     * Package-private and initialized to an empty list, so a freshly built stop writes parcels as
     * [] rather than omitting it; setting it to null makes Gson drop the key.
     */
    @SerializedName("parcels")
    @Expose
    ArrayList<ParcelAddMore> parcelAddMoresList = new ArrayList<>();

    @SerializedName("landmark")
    @Expose
    private String landmark;

    @SerializedName("dynamic_link")
    @Expose
    private String dynamicLink;

    @SerializedName("hub_receiver_name")
    @Expose
    private String hubReceiverName;

    @SerializedName("hub_receiver_contact")
    @Expose
    private String hubReceiverContact;

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public String getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public String getReceiverJalledexId() {
        return receiverJalledexId;
    }

    public void setReceiverJalledexId(String receiverJalledexId) {
        this.receiverJalledexId = receiverJalledexId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public ArrayList<ParcelAddMore> getParcelAddMoresList() {
        return parcelAddMoresList;
    }

    public void setParcelAddMoresList(ArrayList<ParcelAddMore> parcelAddMoresList) {
        this.parcelAddMoresList = parcelAddMoresList;
    }

    public String getHubAddressId() {
        return hubAddressId;
    }

    public void setHubAddressId(String hubAddressId) {
        this.hubAddressId = hubAddressId;
    }

    public String getHubReceiverName() {
        return hubReceiverName;
    }

    public void setHubReceiverName(String hubReceiverName) {
        this.hubReceiverName = hubReceiverName;
    }

    public String getHubReceiverContact() {
        return hubReceiverContact;
    }

    public void setHubReceiverContact(String hubReceiverContact) {
        this.hubReceiverContact = hubReceiverContact;
    }
}
