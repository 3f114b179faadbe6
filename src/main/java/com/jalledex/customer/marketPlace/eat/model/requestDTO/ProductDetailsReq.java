/*
 * Body of the product details request.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the details of one product of a shop.
 */
public class ProductDetailsReq {

    @SerializedName("product_id")
    @Expose
    private Integer productId;
    /**
     * Primitive int, so it is always sent and goes out as 0 if never set.
     */
    @SerializedName("industry_type")
    @Expose
    private int industryType;
    /**
     * With Gson's default settings, a null Integer is left out of the JSON, so an unset shop id or
     * product id is omitted rather than sent as 0.
     */
    @SerializedName("shop_id")
    @Expose
    private Integer shopId;

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
