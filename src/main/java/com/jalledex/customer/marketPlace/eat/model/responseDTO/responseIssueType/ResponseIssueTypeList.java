/*
 * Holds one issue name that Gson reads from "issue_name". It is null when that key is missing.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseIssueType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support issue type.
 */
public class ResponseIssueTypeList {

    @SerializedName("issue_name")
    @Expose
    private String issueName;

    public String getIssueName() {
        return issueName;
    }
}
