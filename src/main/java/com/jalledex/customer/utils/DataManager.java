/*
 * Keeps one shared holder of task, URL and attachment lists, which screens read and replace
 * through its getters and setters.
 */
package com.jalledex.customer.utils;

import com.jalledex.customer.errand.models.PdfListModel;
import com.jalledex.customer.errand.models.TaskListModel;

import java.util.ArrayList;

public class DataManager {
    private static DataManager instance = new DataManager();
    ArrayList<TaskListModel> taskList=new ArrayList<>();
    ArrayList<String>UrlList=new ArrayList<>();
    ArrayList<PdfListModel>attachmentList=new ArrayList<>();

    private DataManager() {

    }

    /**
     * The instance is created eagerly, so the null check only matters after setInstance(null); it
     * then builds a fresh holder with empty lists.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Replacing the instance swaps all three lists at once for every later caller of
     * getInstance().
     */
    public static void setInstance(DataManager instance) {
        DataManager.instance = instance;
    }

    /**
     * Getters return the stored list itself and setters keep the caller's list, so changes made by
     * either side are shared.
     */
    public ArrayList<TaskListModel> getTaskList() {
        return taskList;
    }

    public void setTaskList(ArrayList<TaskListModel> taskList) {
        this.taskList = taskList;
    }

    public ArrayList<PdfListModel> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<PdfListModel> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public ArrayList<String> getUrlList() {
        return UrlList;
    }

    public void setUrlList(ArrayList<String> urlList) {
        UrlList = urlList;
    }
}
