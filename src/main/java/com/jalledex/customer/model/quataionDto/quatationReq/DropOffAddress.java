/*
 * Write-only pair of coordinates for the quotation request, set as text and written by Gson under
 * drop_off_lat and drop_off_lon.
 */
package com.jalledex.customer.model.quataionDto.quatationReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One drop-off point of the quotation request, as text.
 */
public class DropOffAddress {

    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }
}
