/*
 * Callback passing a TaskListModel and its list position for deleting a task.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.errand.models.TaskListModel;

public interface DeleteTaskClickListner {

    public void deleteTask(int position, TaskListModel taskListModel);
}
