/*
 * Write-only block of device facts for the device details request; each setter fills one field,
 * Gson emits them under the annotated keys, and unset fields stay null.
 */
package com.jalledex.customer.model.deviceDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Device block of the device details request (same keys as the login request).
 */
public class DeviceDetails {

    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;
    /**
     * The user id travels inside the device block, not at the top level of the request.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("os_version")
    @Expose
    private String osVersion;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
