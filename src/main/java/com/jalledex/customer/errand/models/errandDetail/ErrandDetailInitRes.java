/*
 * Maps only status and response of the detail reply. Gson skips JSON keys that have no matching
 * field, so any other key the reply carries is dropped.
 */
package com.jalledex.customer.errand.models.errandDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One errand's detail.
 */
public class ErrandDetailInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private ErrandDetailResponse response;

    public Boolean getStatus() {
        return status;
    }

    public ErrandDetailResponse getResponse() {
        return response;
    }
}
