/*
 * Gson target for the rewards list reply: a status flag, a message and an ArrayList of MyRewardRes
 * entries from the response key.
 */
package com.jalledex.customer.model.myRewardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to the rewards list.
 */
public class MyRewardAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The getter returns this same list, so changes made by a caller show up in the reply object.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<MyRewardRes> myRewardResList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MyRewardRes> getMyRewardResList() {
        return myRewardResList;
    }
}
