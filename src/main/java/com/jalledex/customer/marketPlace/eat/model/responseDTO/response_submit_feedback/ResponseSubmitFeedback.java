/*
 * Carries only a status flag and a message; status is a boxed Boolean, so it is null when the key
 * is absent.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.response_submit_feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a feedback or rating.
 */
public class ResponseSubmitFeedback {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
