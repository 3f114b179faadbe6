/*
 * Gson fills status, message and the list of ErrandResList entries from the history reply.
 * response is null when the key is absent, which is not the same as an empty JSON array, which
 * parses to an empty list.
 */
package com.jalledex.customer.errand.models.errandList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's errands.
 */
public class ErrandListInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ErrandResList> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ErrandResList> getResponse() {
        return response;
    }
}
