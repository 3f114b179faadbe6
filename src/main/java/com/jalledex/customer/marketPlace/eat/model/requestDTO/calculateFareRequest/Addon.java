/*
 * One chosen add-on in the fare calculation body, linked to its product by productId.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One add-on chosen for a product in a fare calculation.
 */
public class Addon {

    @SerializedName("addon_type_name")
    @Expose
    private String addonTypeName;
    @SerializedName("addon_name")
    @Expose
    private String addonName;
    /**
     * A string, so the price is sent in quotes exactly as the caller formatted it, with no
     * rounding or parsing here.
     */
    @SerializedName("addon_price")
    @Expose
    private String addonPrice;
    /**
     * Also a string, though the product request sends product ids as integers.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;

    public void setAddonTypeName(String addonTypeName) {
        this.addonTypeName = addonTypeName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public void setAddonPrice(String addonPrice) {
        this.addonPrice = addonPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
