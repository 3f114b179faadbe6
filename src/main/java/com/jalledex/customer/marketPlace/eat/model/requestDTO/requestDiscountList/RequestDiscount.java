/*
 * Holds a shop id and an industry type that Gson writes under the JSON keys shop_id and
 * industry_type to ask for a discount list.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestDiscountList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDiscount {
    /**
     * These boxed Integer fields stay null until set, and a default Gson leaves null fields out of
     * the JSON it writes.
     */
    @SerializedName("shop_id")
    @Expose
    private Integer shopId;
    @SerializedName("industry_type")
    @Expose
    private Integer industryType;


    public Integer getIndustryType() {
        return industryType;
    }

    public void setIndustryType(Integer industryType) {
        this.industryType = industryType;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
