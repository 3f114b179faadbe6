/*
 * Gson target for the intercity fare estimate reply, holding a status flag, a message and one
 * CostResponse under the response key.
 */
package com.jalledex.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the intercity fare estimate.
 */
public class ResponseCostDetail {

    /**
     * A boxed Boolean, so it stays null if status is absent.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private CostResponse response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CostResponse getResponse() {
        return response;
    }
}
