/*
 * Body of the tracking reply: the list of ResponseTracking events, the number held in
 * current_active, and the driver and journey details.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tracking state of an order: its events, the row that is current, the driver and the journey.
 */
public class OrderDetail {

    /**
     * This is null when the reply has no response key.
     */
    @SerializedName("response")
    @Expose
    private List<ResponseTracking> response = null;
    /**
     * A primitive int, so it reads 0 when the key is missing; nothing here checks it against the
     * size of response.
     */
    @SerializedName("current_active")
    @Expose
    private int currentActive;
    @SerializedName("driver_detail")
    @Expose
    private DriverDetail driverDetail;
    @SerializedName("journey_detail")
    @Expose
    private JourneyDetail journeyDetail;

    public List<ResponseTracking> getResponse() {
        return response;
    }

    public int getCurrentActive() {
        return currentActive;
    }

    public DriverDetail getDriverDetail() {
        return driverDetail;
    }

    public JourneyDetail getJourneyDetail() {
        return journeyDetail;
    }
}
