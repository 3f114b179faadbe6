/*
 * Holds the reply to an errand order request: Gson fills the four fields from the JSON keys named
 * in each @SerializedName, and callers read them back through the getters. Implementing
 * Serializable lets a filled instance be passed on through Java serialization.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrandOrderResponse implements Serializable {

    @SerializedName("errand_journey_id")
    @Expose
    private Integer errandJourneyId;
    /**
     * Gson also reads a quoted number into this Integer, so a pin sent as "0123" arrives as 123. A
     * key that is absent or null leaves the field null.
     */
    @SerializedName("pickup_pin")
    @Expose
    private Integer pickupPin;
    @SerializedName("drop_off_pin")
    @Expose
    private Integer dropOffPin;
    @SerializedName("jou_uuid")
    @Expose
    private String jouUuid;

    public Integer getErrandJourneyId() {
        return this.errandJourneyId;
    }

    public void setErrandJourneyId(Integer errandJourneyId) {
        this.errandJourneyId = errandJourneyId;
    }

    public Integer getPickupPin() {
        return this.pickupPin;
    }

    public void setPickupPin(Integer pickupPin) {
        this.pickupPin = pickupPin;
    }

    public Integer getDropOffPin() {
        return this.dropOffPin;
    }

    public void setDropOffPin(Integer dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public String getJouUuid() {
        return jouUuid;
    }

    public void setJouUuid(String jouUuid) {
        this.jouUuid = jouUuid;
    }
}
