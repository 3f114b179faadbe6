/*
 * Gson model of the intercity journey reply. Gson fills a status flag, a message and one
 * JourneyResponse, each from the JSON key of the same name, and callers read them through getters
 * only.
 */
package com.jalledex.customer.model.respIntercityJourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the intercity journey request: the booked journey.
 */
public class ResponseIntercityJourney {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private JourneyResponse response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JourneyResponse getResponse() {
        return response;
    }
}
