/*
 * One entry in ErrandOrderReq's task list, which Gson writes as an object with a single
 * "task_detail" string.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Task implements Serializable {

    @SerializedName("task_detail")
    @Expose
    private String taskDetail;

    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

}
