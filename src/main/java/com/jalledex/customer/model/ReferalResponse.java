/*
 * Gson target for the referral details reply: status, message and a list of ReferNEarn entries are
 * read from the keys named in each annotation.
 */
package com.jalledex.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the referral details request: the referral settings.
 */
public class ReferalResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no response key.
     */
    @SerializedName("response")
    @Expose
    private List<ReferNEarn> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ReferNEarn> getResponse() {
        return response;
    }
}
