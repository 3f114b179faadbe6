/*
 * Read-only Gson model wrapping one product: a boxed status, null if absent, and the ShopProduct
 * in response, also null if its key is missing.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product's detail.
 */
public class ProductShopDetailResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private ShopProduct response;

    public Boolean getStatus() {
        return status;
    }

    public ShopProduct getResponse() {
        return response;
    }
}
