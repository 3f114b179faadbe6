/*
 * Top-level body of the device details request: app version, platform type and user type as text,
 * plus a nested DeviceDetails block, each set through a setter.
 */
package com.jalledex.customer.model.deviceDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the device details request sent after login.
 */
public class DeviceDetailsReq {

    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * Serialized under the camel-case key deviceDetails, unlike the snake_case keys beside it.
     */
    @SerializedName("deviceDetails")
    @Expose
    private DeviceDetails deviceDetails;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
