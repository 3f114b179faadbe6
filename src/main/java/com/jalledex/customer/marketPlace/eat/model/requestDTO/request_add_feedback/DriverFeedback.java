/*
 * Gson payload for rating a driver, filled through setters only. The rating is a string, so a
 * score such as 4 must be passed as "4". Any field left unset stays null and is dropped from the
 * JSON by default Gson.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rating and review a user gives a driver.
 */
public class DriverFeedback {

    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("driver_id")
    @Expose
    private String driverId;

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
