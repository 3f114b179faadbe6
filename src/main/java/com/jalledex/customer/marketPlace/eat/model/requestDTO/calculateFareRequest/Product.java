/*
 * Describes one product line for Gson: its menu, identity, quantity, SKU and prices, plus nested
 * lists of Addon and Modifier objects that Gson writes as JSON arrays. Quantities and prices are
 * all strings, so this class does no arithmetic and sends whatever text the caller set.
 * totalProductPrice is not derived from unit price and quantity here.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    /**
     * The explicit null matches the default; under Gson's default settings a null list is left out
     * of the JSON rather than written as an empty array, so a caller that needs [] must set an
     * empty list.
     */
    @SerializedName("addons")
    private List<Addon> addons = null;
    @SerializedName("modifiers")
    private List<Modifier> modifiers = null;
    @SerializedName("menu_id")
    private String menuId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_quantity")
    private String productQuantity;
    @SerializedName("sku")
    private String sku;
    @SerializedName("product_unit_price")
    private String productUnitPrice;
    @SerializedName("total_product_price")
    private String totalProductPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<Addon> getAddons() {
        return addons;
    }

    public void setAddons(List<Addon> addons) {
        this.addons = addons;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<Modifier> modifiers) {
        this.modifiers = modifiers;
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
}
