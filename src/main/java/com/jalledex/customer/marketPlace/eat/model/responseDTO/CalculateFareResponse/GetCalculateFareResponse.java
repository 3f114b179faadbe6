/*
 * Gson fills this from the fare calculation reply, and callers read it through getters only.
 * Status and message are wrapper types, so a reply without them leaves null, and unboxing a null
 * getStatus() in an if throws NullPointerException.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the fare calculation: one entry per shop.
 */
public class GetCalculateFareResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "response" key, so callers should check it before
     * iterating.
     */
    @SerializedName("response")
    @Expose
    private List<ResponseCalculateFare> response = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseCalculateFare> getResponse() {
        return response;
    }
}
