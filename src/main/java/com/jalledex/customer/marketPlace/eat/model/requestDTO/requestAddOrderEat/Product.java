/*
 * Describes one product line of an order for Gson: menu and product identifiers, quantity, SKU,
 * prices and a nested list of Addon objects. Unlike the Product in the calculateFareRequest
 * package, it has no modifiers list. Every field is marked with Expose, so each stays mapped even
 * under a Gson that excludes unexposed fields.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    /**
     * Under Gson's default settings a null addons list is left out of the output instead of being
     * written as an empty array.
     */
    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;
    @SerializedName("menu_id")
    @Expose
    private String menuId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Quantity and prices are strings; nothing here checks that totalProductPrice equals unit
     * price times quantity, for example that a quantity of 2 at 150 gives 300.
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
    @SerializedName("total_product_price")
    @Expose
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
