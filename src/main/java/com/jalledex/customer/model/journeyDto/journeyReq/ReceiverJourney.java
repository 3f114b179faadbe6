/*
 * Holds the receiver details of a journey request (an id, name, contact and address) as four
 * string fields that Gson maps to JSON keys, each with a plain getter and setter.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiverJourney {

    /**
     * Starts null. Gson leaves it null when the key is absent, and by default leaves a null value
     * out of the output unless serializeNulls is enabled.
     */
    @SerializedName("receiver_jalledex_id")
    @Expose
    private String receiverJalledexId;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_contact")
    @Expose
    private String receiverContact;
    /**
     * The field is spelled receiveraddress as one word while the key is receiver_address; the
     * accessors keep the one-word spelling.
     */
    @SerializedName("receiver_address")
    @Expose
    private String receiveraddress;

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

    public String getReceiveraddress() {
        return receiveraddress;
    }

    public void setReceiveraddress(String receiveraddress) {
        this.receiveraddress = receiveraddress;
    }
}
