/*
 * Gson fills only the option's name, which is null when the key is absent; no other option data is
 * read.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A variant option of an ordered product.
 */
public class VariantOption {

    @SerializedName("variant_option_name")
    @Expose
    private String variantOptionName;

    public String getVariantOptionName() {
        return variantOptionName;
    }
}
