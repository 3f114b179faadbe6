/*
 * Carries one shop's share of a shop order to the server as JSON through Gson: the shop id, its
 * products and its order documents, each under the snake_case name in @SerializedName. Only
 * setters exist, so instances are built and serialized, never read back through this class.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One shop's part of a shop order: its products and the prescription documents.
 */
public class Order {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("products")
    @Expose
    private List<Product> products;
    /**
     * Sent under order_documents, although the field is named orderDocument.
     */
    @SerializedName("order_documents")
    @Expose
    private List<OrderDocument> orderDocument;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setOrderDocument(List<OrderDocument> orderDocument) {
        this.orderDocument = orderDocument;
    }
}
