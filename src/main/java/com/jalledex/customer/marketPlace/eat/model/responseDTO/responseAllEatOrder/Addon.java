/*
 * Gson-mapped record of one add-on attached to a product line of a placed order, read from an
 * all-orders response. orderProductId, orderId, productId and shopId are the keys that tie the row
 * to its order line, order, product and shop, while addonName and addonTypeName name the option
 * and its group. Every value, addon_price included, is kept as a String with no parsing or checks,
 * so any caller doing arithmetic must convert it.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addon {

    @SerializedName("order_product_id")
    @Expose
    private String orderProductId;
    @SerializedName("order_addon_id")
    @Expose
    private String orderAddonId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("addon_name")
    @Expose
    private String addonName;
    @SerializedName("addon_type_name")
    @Expose
    private String addonTypeName;
    /**
     * If the response leaves out addon_price, this stays null, because Gson assigns only the
     * fields whose keys are present in the JSON.
     */
    @SerializedName("addon_price")
    @Expose
    private String addonPrice;

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getOrderAddonId() {
        return orderAddonId;
    }

    public void setOrderAddonId(String orderAddonId) {
        this.orderAddonId = orderAddonId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public String getAddonTypeName() {
        return addonTypeName;
    }

    public void setAddonTypeName(String addonTypeName) {
        this.addonTypeName = addonTypeName;
    }

    public String getAddonPrice() {
        return addonPrice;
    }

    public void setAddonPrice(String addonPrice) {
        this.addonPrice = addonPrice;
    }

}
