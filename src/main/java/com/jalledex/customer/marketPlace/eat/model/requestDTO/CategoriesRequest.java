/*
 * Holds one integer that Gson maps to and from the JSON key industry_type; if never set, it is
 * written as 0.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.SerializedName;

public class CategoriesRequest {

    @SerializedName("industry_type")
    int industryType;

    public int getIndustryType() {
        return industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }
}
