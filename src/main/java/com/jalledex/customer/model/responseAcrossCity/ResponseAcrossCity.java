/*
 * Gson model of the city list reply. It holds a status flag, a message and the list of
 * ResponseCities found under the key response, all filled by Gson and read only through getters.
 */
package com.jalledex.customer.model.responseAcrossCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the city list.
 */
public class ResponseAcrossCity {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ResponseCities> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseCities> getResponse() {
        return response;
    }
}
