/*
 * Maps one entry of the tasks array in the errand detail JSON to three text fields, which Gson
 * sets and callers read through getters.
 */
package com.jalledex.customer.errand.models.errandDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Task {

    @SerializedName("errand_journey_id")
    @Expose
    private String errandJourneyId;
    @SerializedName("task_detail")
    @Expose
    private String taskDetail;
    /**
     * The done flag is text: a JSON true or 1 arrives as "true" or "1", so checks must match the
     * server's form.
     */
    @SerializedName("isDone")
    @Expose
    private String isDone;

    public String getErrandJourneyId() {
        return errandJourneyId;
    }

    public void setErrandJourneyId(String errandJourneyId) {
        this.errandJourneyId = errandJourneyId;
    }

    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

    public String getIsDone() {
        return isDone;
    }

    public void setIsDone(String isDone) {
        this.isDone = isDone;
    }
}
