/*
 * Gson reads the support issue type reply into a status, a message and ResponseIssueTypeList
 * entries, each carrying one issue name.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseIssueType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the support issue type list request.
 */
public class ResponseIssueType {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply lacks "response", so callers must check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<ResponseIssueTypeList> response = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseIssueTypeList> getResponse() {
        return response;
    }
}
