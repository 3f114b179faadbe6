/*
 * Root of a placed order as Gson reads it: flat strings for state and payment, and nested objects
 * for payment amounts, delivery, collection point, journey and per-shop product groups. Getters
 * return the parsed values unchanged, so callers must parse string fields such as status and
 * amounts before comparing them as numbers.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.OrderDocument;

import java.util.List;

/**
 * A placed shop order: state, payment, delivery, products and the journey that delivers it.
 * Status, type and amounts are numeric strings.
 */
public class OrderDetail {

    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * The JSON key here is camelCase, unlike its neighbours, so renaming it to snake_case would
     * stop Gson from filling this field.
     */
    @SerializedName("isPaymentFromWallet")
    @Expose
    private String isPaymentFromWallet;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;
    /**
     * A primitive int, so a missing key leaves 0, the same as an order with no complaints.
     */
    @SerializedName("complaints_count")
    @Expose
    private int complaintsCount;
    /**
     * Reuses the OrderDocument type from the add-order request package, so changes to that class
     * also change how this response is read.
     */
    @SerializedName("order_documents")
    @Expose
    private List<OrderDocument> orderDocument;
    @SerializedName("order_products")
    @Expose
    private List<OrderProduct> orderProducts;
    @SerializedName("order_payment")
    @Expose
    private OrderPayment orderPayment;
    @SerializedName("order_delivery_detail")
    @Expose
    private OrderDeliveryDetail orderDeliveryDetail;
    @SerializedName("collection_point")
    @Expose
    private CollectionPoint collectionPoint;
    /**
     * Each nested object, journeyDetail included, is null whenever its key is missing or null in
     * the JSON.
     */
    @SerializedName("journey_detail")
    @Expose
    private JourneyDetail journeyDetail;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getIsPaymentFromWallet() {
        return isPaymentFromWallet;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getDropOffPin() {
        return dropOffPin;
    }

    public List<OrderDocument> getOrderDocument() {
        return orderDocument;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public OrderPayment getOrderPayment() {
        return orderPayment;
    }

    public OrderDeliveryDetail getOrderDeliveryDetail() {
        return orderDeliveryDetail;
    }

    public CollectionPoint getCollectionPoint() {
        return collectionPoint;
    }

    public JourneyDetail getJourneyDetail() {
        return journeyDetail;
    }

    /**
     * Lower-case "c" as the caller spells it.
     */
    public int getcomplaintsCount() {
        return complaintsCount;
    }
}
