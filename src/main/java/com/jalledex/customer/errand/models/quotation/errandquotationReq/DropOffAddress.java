/*
 * One drop-off point of the quotation request, with latitude and longitude set as text and written
 * by Gson as drop_off_lat and drop_off_lon. The values go out as JSON strings, so callers format
 * them before setting.
 */
package com.jalledex.customer.errand.models.quotation.errandquotationReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One drop-off point of the errand quotation.
 */
public class DropOffAddress implements Serializable {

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
