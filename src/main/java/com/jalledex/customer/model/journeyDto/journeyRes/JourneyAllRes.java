/*
 * Gson target for the journey request reply: a status flag, a message and the booked journey as a
 * JourneyRes under the response key.
 */
package com.jalledex.customer.model.journeyDto.journeyRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the journey request: the booked journey.
 */
public class JourneyAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply has no response object.
     */
    @SerializedName("response")
    @Expose
    private JourneyRes response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JourneyRes getResponse() {
        return response;
    }
}
