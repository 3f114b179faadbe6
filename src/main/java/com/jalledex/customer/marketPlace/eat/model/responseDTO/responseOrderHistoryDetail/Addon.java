/*
 * Holds one add-on line from an order-history detail response, as mapped by Gson. The order id,
 * order product id and product id tie the add-on to the order line it was chosen for. The name,
 * type and price describe the add-on itself. Every value is a string, and the accessors read or
 * replace fields with no conversion.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addon {

    @SerializedName("order_addon_id")
    @Expose
    private String orderAddonId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Matching this id against the order product's id is how an add-on can be grouped under the
     * item it belongs to.
     */
    @SerializedName("order_product_id")
    @Expose
    private String orderProductId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("addon_name")
    @Expose
    private String addonName;
    @SerializedName("addon_type_name")
    @Expose
    private String addonTypeName;
    /**
     * The price arrives as a string, so callers must parse it before adding it to totals and must
     * handle null or badly formed text.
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
