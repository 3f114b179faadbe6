/*
 * Holds one parcel-status entry from a tracking JSON reply, mapped by Gson, and ResponseParcel
 * keeps these in its "response" list. Every field is a string, including the active flag and the
 * timestamp, and none is parsed here.
 */
package com.jalledex.customer.model.parcelTrackingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParcelStatusList {

    /**
     * The active flag is text, not a boolean, so a test must compare it as a string with equals.
     * Put the literal first so that a null value gives false instead of throwing.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("notification_type")
    @Expose
    private String notificationType;
    /**
     * Kept as the raw string from the reply, so the caller handles any date formatting or ordering
     * by time.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("parcel_status")
    @Expose
    private String parcelStatus;

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getParcelStatus() {
        return parcelStatus;
    }

    public void setParcelStatus(String parcelStatus) {
        this.parcelStatus = parcelStatus;
    }

}
