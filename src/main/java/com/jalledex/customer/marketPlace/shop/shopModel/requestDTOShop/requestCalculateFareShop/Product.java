/*
 * Holds one cart line that Gson turns into a JSON object inside the fare request. Each setter
 * stores its argument as given, with no parsing or checks, so quantity and prices must already be
 * formatted strings.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCalculateFareShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cart line in the charge calculation; numbers travel as strings.
 */
public class Product {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("menu_id")
    @Expose
    private String menuId;
    @SerializedName("product_quantity")
    @Expose
    private String productQuantity;
    @SerializedName("product_unit_price")
    @Expose
    private String productUnitPrice;
    /**
     * Nothing here checks that this equals quantity times unit price; the caller supplies both.
     */
    @SerializedName("total_product_price")
    @Expose
    private String totalProductPrice;
    /**
     * Variants and options are two flat lists, not nested per variant, and each entry repeats the
     * product id.
     */
    @SerializedName("variants")
    @Expose
    private List<Variant> variants;
    @SerializedName("variant_options")
    @Expose
    private List<VariantOption> variantOptions;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductUnitPrice(String productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    public void setVariantOptions(List<VariantOption> variantOptions) {
        this.variantOptions = variantOptions;
    }
}
