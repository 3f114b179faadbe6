/*
 * Collects a list of Feedback entries, a list of DriverFeedback entries and a user id, which Gson
 * writes under feedback, driver_feedback and user_id as one feedback submission.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitFeedbackRequest {

    @SerializedName("feedback")
    @Expose
    private List<Feedback> feedback = null;
    @SerializedName("driver_feedback")
    @Expose
    private List<DriverFeedback> driverFeedback = null;

    @SerializedName("user_id")
    @Expose
    private String userId;


    public List<Feedback> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<Feedback> feedback) {
        this.feedback = feedback;
    }

    public List<DriverFeedback> getDriverFeedback() {
        return driverFeedback;
    }

    public void setDriverFeedback(List<DriverFeedback> driverFeedback) {
        this.driverFeedback = driverFeedback;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
