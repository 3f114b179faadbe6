/*
 * Gson-mapped record of one modifier chosen for a product line of a placed order. It uses the same
 * linking keys as Addon: order_product_id, order_id, product_id and shop_id. modifierName and
 * modifierTypeName hold the chosen option and its group. Unlike Addon it has no price field, and
 * every value stays a plain String without validation.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modifier {

    /**
     * Any key missing from the JSON leaves its field null, because Gson assigns only the fields
     * whose keys are present.
     */
    @SerializedName("order_product_id")
    @Expose
    private String orderProductId;
    @SerializedName("order_modifier_id")
    @Expose
    private String orderModifierId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("modifier_name")
    @Expose
    private String modifierName;
    @SerializedName("modifier_type_name")
    @Expose
    private String modifierTypeName;

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getOrderModifierId() {
        return orderModifierId;
    }

    public void setOrderModifierId(String orderModifierId) {
        this.orderModifierId = orderModifierId;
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

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifierTypeName() {
        return modifierTypeName;
    }

    public void setModifierTypeName(String modifierTypeName) {
        this.modifierTypeName = modifierTypeName;
    }

}
