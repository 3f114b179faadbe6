/*
 * Holds one entry of a hub's workings array as read by Gson, one object per work day with its
 * opening and closing times. Every value, including the open flag and the times, is a plain string
 * passed through unchanged by the accessors.
 */
package com.jalledex.customer.model.hubAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HubWorkingRes {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("working_id")
    @Expose
    private String workingId;
    @SerializedName("work_day")
    @Expose
    private String workDay;
    /**
     * Times stay unparsed strings in whatever format the server sends, so ordering or comparing
     * them needs parsing by the caller.
     */
    @SerializedName("opening_time")
    @Expose
    private String openingTime;
    @SerializedName("closing_time")
    @Expose
    private String closingTime;
    /**
     * A String flag, not a boolean, so any test of whether the hub is open depends on the exact
     * text the server uses.
     */
    @SerializedName("is_open")
    @Expose
    private String isOpen;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkingId() {
        return workingId;
    }

    public void setWorkingId(String workingId) {
        this.workingId = workingId;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
