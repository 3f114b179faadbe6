package com.jalledex.customer.model.deviceDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Update notice of the device details reply: show_dailog "101" shows it, app_code "801"
 * makes it forced.
 */
public class AppUpdateRes {

    @SerializedName("show_dailog")
    @Expose
    private String showDailog;
    @SerializedName("app_code")
    @Expose
    private String appCode;
    @SerializedName("description")
    @Expose
    private String description;

    public String getShowDailog() {
        return showDailog;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDescription() {
        return description;
    }
}
