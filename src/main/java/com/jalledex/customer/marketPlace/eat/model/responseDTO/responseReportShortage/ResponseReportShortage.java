/*
 * Wraps the shortage reply in a status flag and an RsData body, mapped from the rsData key.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the shortage report request.
 */
public class ResponseReportShortage {

    /**
     * This is null when the key is missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("rsData")
    @Expose
    private RsData rsData;

    public Boolean getStatus() {
        return status;
    }

    public RsData getRsData() {
        return rsData;
    }
}
