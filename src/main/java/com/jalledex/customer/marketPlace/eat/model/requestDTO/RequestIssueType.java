/*
 * Holds a single string for Gson to map; because it is marked with Expose, it is kept even by a
 * Gson built to exclude unexposed fields.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestIssueType {

    @SerializedName("")
    @Expose
    private String issueType;

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }
}
