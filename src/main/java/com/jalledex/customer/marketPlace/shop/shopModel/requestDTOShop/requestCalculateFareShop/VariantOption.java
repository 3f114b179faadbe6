/*
 * Names one chosen option by its text, set from Java for Gson to write. productId links it to its
 * cart line, because options travel in a flat list beside the variants, not inside them.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A variant option chosen for a cart line.
 */
public class VariantOption {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("variant_option_name")
    @Expose
    private String variantOptionName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVariantOptionName(String variantOptionName) {
        this.variantOptionName = variantOptionName;
    }
}
