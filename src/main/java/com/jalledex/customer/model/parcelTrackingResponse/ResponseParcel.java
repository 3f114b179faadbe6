/*
 * Top-level body of a parcel-tracking reply as mapped by Gson. It holds the journey ids, the
 * parcel status and creation time, a numeric current-active value, and the list of
 * ParcelStatusList entries under "response".
 */
package com.jalledex.customer.model.parcelTrackingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseParcel {

    @SerializedName("intercity_journey_id")
    @Expose
    private String intercityJourneyId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("parcel_status")
    @Expose
    private String parcelStatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * This boxed Integer is null when the key is absent, so unboxing it into an int throws
     * NullPointerException. Check for null first.
     */
    @SerializedName("current_active")
    @Expose
    private Integer currentActive;
    /**
     * Stays null, not empty, when "response" is missing or JSON null. The getter returns this same
     * list, so changes made through it show here.
     */
    @SerializedName("response")
    @Expose
    private List<ParcelStatusList> response = null;

    public String getIntercityJourneyId() {
        return intercityJourneyId;
    }

    public void setIntercityJourneyId(String intercityJourneyId) {
        this.intercityJourneyId = intercityJourneyId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getParcelStatus() {
        return parcelStatus;
    }

    public void setParcelStatus(String parcelStatus) {
        this.parcelStatus = parcelStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getCurrentActive() {
        return currentActive;
    }

    public void setCurrentActive(Integer currentActive) {
        this.currentActive = currentActive;
    }

    public List<ParcelStatusList> getResponse() {
        return response;
    }

    public void setResponse(List<ParcelStatusList> response) {
        this.response = response;
    }

}
