/*
 * Write-only sender block for the journey request: the sender's id, name, contact and address are
 * set as text and Gson writes them under the annotated keys.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sender block of the journey request. Every value is a string.
 */
public class SenderJourney {

    @SerializedName("sender_jalledex_id")
    @Expose
    private String senderJalledexId;
    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("sender_contact")
    @Expose
    private String senderContact;
    /**
     * The address is sent as one free-text string; no coordinates travel in this block.
     */
    @SerializedName("sender_address")
    @Expose
    private String senderAddress;

    public void setSenderJalledexId(String senderJalledexId) {
        this.senderJalledexId = senderJalledexId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderContact(String senderContact) {
        this.senderContact = senderContact;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }
}
