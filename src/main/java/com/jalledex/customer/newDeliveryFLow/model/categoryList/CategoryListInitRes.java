/*
 * Holds the category list reply; Gson fills status, message and the list, whose JSON key is
 * response even though the field is named categoryListResList.
 */
package com.jalledex.customer.newDeliveryFLow.model.categoryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the parcel category list.
 */
public class CategoryListInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<CategoryListRes> categoryListResList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null, not an empty list, when the reply carries no response key.
     */
    public List<CategoryListRes> getCategoryListResList() {
        return categoryListResList;
    }
}
