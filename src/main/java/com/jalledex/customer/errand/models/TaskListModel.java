/*
 * Holds the text of one task row, which TaskListAdapter updates on each keystroke.
 */
package com.jalledex.customer.errand.models;

import java.io.Serializable;

public class TaskListModel implements Serializable {

    String tasks;

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }
}
