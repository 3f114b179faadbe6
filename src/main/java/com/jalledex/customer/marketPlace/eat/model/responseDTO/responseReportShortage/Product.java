/*
 * One product line in a shortage report, filled by Gson from the JSON keys named in each
 * @SerializedName. Every field, the quantities included, is kept as a String, and the class holds
 * no logic beyond plain getters and setters.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("order_product_id")
    @Expose
    private String orderProductId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The quantity arrives as text, so any comparison with availableQuantity needs parsing first,
     * and that throws NumberFormatException on blank or non-numeric input.
     */
    @SerializedName("ordered_quantity")
    @Expose
    private String orderedQuantity;
    /**
     * This is the stock count reported alongside orderedQuantity for the same order product;
     * neither value is checked against the other here.
     */
    @SerializedName("available_quantity")
    @Expose
    private String availableQuantity;

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderedQuantity() {
        return orderedQuantity;
    }

    public void setOrderedQuantity(String orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

}
