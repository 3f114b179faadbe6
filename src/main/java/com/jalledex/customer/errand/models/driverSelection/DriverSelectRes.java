/*
 * Gson fills driverId and driverName from driver_id and driver_name, and each stays null when the
 * reply omits its key. Only getters are exposed, so entries are read-only after parsing.
 */
package com.jalledex.customer.errand.models.driverSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A driver offered for a direct order.
 */
public class DriverSelectRes {

    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("driver_name")
    @Expose
    private String driverName;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }
}
