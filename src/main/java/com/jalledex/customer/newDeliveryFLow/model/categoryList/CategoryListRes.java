/*
 * Holds one category from the list reply; only category_name is mapped, so Gson ignores any other
 * keys in each entry.
 */
package com.jalledex.customer.newDeliveryFLow.model.categoryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One parcel category.
 */
public class CategoryListRes {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
