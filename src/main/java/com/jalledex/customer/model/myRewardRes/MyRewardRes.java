/*
 * Gson target for one reward: its name, date and time, message, user type and two journey
 * counters, all as text and read through getters.
 */
package com.jalledex.customer.model.myRewardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward: its name, date, journey progress and the user type it is for (as text).
 */
public class MyRewardRes {

    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Counts arrive as text, so comparing total with user progress needs parsing first; for
     * example "10" and "3" must become 10 and 3, since string order would put "10" before "3".
     */
    @SerializedName("total_journey_count")
    @Expose
    private String totalJourneyCount;
    @SerializedName("user_journey_count")
    @Expose
    private String userJourneyCount;
    @SerializedName("user_message")
    @Expose
    private String userMessage;
    @SerializedName("user_type")
    @Expose
    private String userType;

    public String getDatetime() {
        return datetime;
    }

    public String getName() {
        return name;
    }

    public String getTotalJourneyCount() {
        return totalJourneyCount;
    }

    public String getUserJourneyCount() {
        return userJourneyCount;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getUserType() {
        return userType;
    }
}
