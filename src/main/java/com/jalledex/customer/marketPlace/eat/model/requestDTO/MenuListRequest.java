/*
 * Carries two integers that Gson maps to industry_type and shop_id; both are primitives, so an
 * unset one is written as 0 and a key missing from incoming JSON leaves it at 0.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.SerializedName;

public class MenuListRequest {

    @SerializedName("industry_type")
    int industryType;

    @SerializedName("shop_id")
    private int shopId;

    public int getIndustryType() {
        return industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
