/*
 * Names one chosen variant by its text, set from Java for Gson to write. productId ties it back to
 * its cart line, since variants travel in a flat list.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A variant chosen for a cart line.
 */
public class Variant {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("variant_name")
    @Expose
    private String variantName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }
}
