/*
 * Maps a JSON object with "id", "driver_state" and "an" keys through Gson, and the String fields
 * take numbers as text.
 */
package com.jalledex.customer.model.nearDriverRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Test {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("driver_state")
    @Expose
    private String driverState;
    /**
     * This boxed Boolean stays null when "an" is absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("an")
    @Expose
    private Boolean an;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverState() {
        return driverState;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

    public Boolean getAn() {
        return an;
    }

    public void setAn(Boolean an) {
        this.an = an;
    }

}
