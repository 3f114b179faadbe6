/*
 * Describes one product line of a shop order for Gson. It holds the product id, SKU, menu id,
 * quantity and prices as strings, plus lists of variants, variant options, addons and attached
 * documents. Nothing here computes the total price from the unit price and quantity; both are
 * stored as set.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * The list fields start as null rather than empty, so Gson omits each key until a list is set.
     * A caller that iterates a getter result without a null check throws NullPointerException.
     */
    @SerializedName("variants")
    @Expose
    private List<Variant> variants = null;
    @SerializedName("variant_options")
    @Expose
    private List<VariantOption> variantOptions = null;
    /**
     * Quantity and prices are strings, so the JSON carries them as quoted values and no numeric
     * range is enforced here.
     */
    @SerializedName("product_quantity")
    @Expose
    private String productQuantity;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("product_unit_price")
    @Expose
    private String productUnitPrice;
    @SerializedName("menu_id")
    @Expose
    private String menuId;
    @SerializedName("total_product_price")
    @Expose
    private String totalProductPrice;
    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;

    /**
     * The JSON key is order_documents while the Java name is singular. Each entry is an
     * OrderDocument holding a URL and a verification flag.
     */
    @SerializedName("order_documents")
    @Expose
    private List<OrderDocument> orderDocument = null;

    public List<OrderDocument> getOrderDocument() {
        return orderDocument;
    }

    /**
     * The setter stores the given list reference itself, so later changes the caller makes to that
     * list show up in this product.
     */
    public void setOrderDocument(List<OrderDocument> orderDocument) {
        this.orderDocument = orderDocument;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    public List<VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<VariantOption> variantOptions) {
        this.variantOptions = variantOptions;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProductUnitPrice() {
        return productUnitPrice;
    }

    public void setProductUnitPrice(String productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    public List<Addon> getAddons() {
        return addons;
    }

    public void setAddons(List<Addon> addons) {
        this.addons = addons;
    }
}
