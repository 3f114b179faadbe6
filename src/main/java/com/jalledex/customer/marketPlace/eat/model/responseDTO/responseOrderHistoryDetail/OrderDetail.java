/*
 * Gson builds this from an order details reply. It nests CollectionPoint, OrderPayment,
 * OrderDeliveryDetail, OrderProduct and JourneyDetail objects, each parsed from its own key.
 * Status, payment and amount values stay strings; only the two counters are ints.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one order: status, payment, delivery, the products per shop and, once a driver
 * has it, the journey.
 */
public class OrderDetail {

    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * A string flag, not a boolean, so callers must compare its text; Gson does not turn it into
     * true or false.
     */
    @SerializedName("isPaymentFromWallet")
    @Expose
    private String isPaymentFromWallet;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;
    /**
     * A string, so a pin such as "0042" keeps its leading zeros. Parsing it to an int would give
     * 42.
     */
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;
    /**
     * Both counters are primitive ints, so a reply without them reads as 0, the same as an
     * explicit 0.
     */
    @SerializedName("time_count")
    @Expose
    private int timeCount;
    @SerializedName("complaints_count")
    @Expose
    private int complaintsCount;
    @SerializedName("collection_point")
    @Expose
    private CollectionPoint collectionPoint;
    @SerializedName("order_payment")
    @Expose
    private OrderPayment orderPayment;
    @SerializedName("order_delivery_detail")
    @Expose
    private OrderDeliveryDetail orderDeliveryDetail;
    @SerializedName("order_products")
    @Expose
    private List<OrderProduct> orderProducts = null;
    /**
     * Null when the reply has no "journey_detail" object, so callers must check it before reading
     * the driver or the path.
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

    public String getPaymentType() {
        return paymentType;
    }

    public String getIsPaymentFromWallet() {
        return isPaymentFromWallet;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getDropOffPin() {
        return dropOffPin;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public int getcomplaintsCount() {
        return complaintsCount;
    }

    public CollectionPoint getCollectionPoint() {
        return collectionPoint;
    }

    public OrderPayment getOrderPayment() {
        return orderPayment;
    }

    public OrderDeliveryDetail getOrderDeliveryDetail() {
        return orderDeliveryDetail;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public JourneyDetail getJourneyDetail() {
        return journeyDetail;
    }
}
