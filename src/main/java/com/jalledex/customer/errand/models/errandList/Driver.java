/*
 * Read-only view of the driver on a history entry: Gson fills first_name, last_name and
 * driver_image. Each getter returns null when its key is missing, so an absent name or image URL
 * reaches callers as null.
 */
package com.jalledex.customer.errand.models.errandList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The driver shown on an errand in the history list.
 */
public class Driver implements Serializable {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("driver_image")
    @Expose
    private String driverImage;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDriverImage() {
        return driverImage;
    }
}
