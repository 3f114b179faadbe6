/*
 * Carries the body of an errand quotation request, serialized with Gson under the keys in
 * @SerializedName: user id, vehicle type id, API key and the list of drop-off addresses. With
 * Gson's default settings, a field left null is left out of the JSON.
 */
package com.jalledex.customer.errand.models.quotation.errandquotationReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrandQuotReq implements Serializable {

    /**
     * When this object is serialized, this key goes into the JSON itself as a number, not into an
     * HTTP header.
     */
    @SerializedName("X-API-KEY")
    @Expose
    private Integer xApiKey;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("drop_off_address")
    @Expose
    private List<DropOffAddress> dropOffAddress = null;

    public List<DropOffAddress> getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(List<DropOffAddress> dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Integer getXApiKey() {
        return xApiKey;
    }

    public void setXApiKey(Integer xApiKey) {
        this.xApiKey = xApiKey;
    }
}
