/*
 * Pairs a chosen variant option name with a product id as a small Gson object. Both fields are
 * plain strings with no checks, and a null field is left out of the JSON.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VariantOption {

    @SerializedName("variant_option_name")
    @Expose
    private String variantOptionName;
    @SerializedName("product_id")
    @Expose
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantOptionName() {
        return variantOptionName;
    }

    public void setVariantOptionName(String variantOptionName) {
        this.variantOptionName = variantOptionName;
    }
}
