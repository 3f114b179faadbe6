/*
 * Gathers an order's payment figures and flags into one Gson-serialised object: amounts, charges,
 * wallet and card parts, gateway, status and a nested Response. Money values are mostly strings
 * and are sent as JSON strings. Additional, tax and delivery charges and the wallet flag are
 * nullable Integers sent as JSON numbers. The class only stores values; no method adds up, checks
 * or converts them, so any relation between total, discount and final amount is up to the caller.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails {
    /**
     * Integer rather than int, so an unset charge stays null and Gson leaves the key out. Code
     * that unboxes the getter result into an int throws NullPointerException when it is null.
     */
    @SerializedName("additional_charges")
    @Expose
    private Integer additionalCharges;
    /**
     * Amounts held as strings pass through unparsed, so whatever format the caller sets, such as
     * "10" or "10.00", reaches the JSON exactly as given.
     */
    @SerializedName("amount_paid")
    @Expose
    private String amountPaid;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("extra_pay")
    @Expose
    private String extraPay;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;
    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;
    @SerializedName("tax_charges")
    @Expose
    private Integer taxCharges;
    @SerializedName("cash")
    @Expose
    private String cash;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * An Integer flag sent as a JSON number, unlike the string-valued wallet amount above it. A
     * null value omits the key.
     */
    @SerializedName("isPaymentFromWallet")
    @Expose
    private Integer isPaymentFromWallet;
    @SerializedName("card")
    @Expose
    private String card;
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;
    @SerializedName("order_amount")
    @Expose
    private String orderAmount;
    /**
     * The key keeps the spelling jalledex_comission exactly, and the getter and setter use the
     * same spelling.
     */
    @SerializedName("jalledex_comission")
    @Expose
    private String jalledexComission;
    /**
     * A nested object serialised under response with its own field names. A null value omits the
     * whole key.
     */
    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * This is the third Integer charge after additional_charges and tax_charges. These three go
     * out as numbers while the other amounts go out as strings.
     */
    @SerializedName("delivery_charges")
    @Expose
    private Integer deliveryCharges;

    public Integer getAdditionalCharges() {
        return additionalCharges;
    }

    public void setAdditionalCharges(Integer additionalCharges) {
        this.additionalCharges = additionalCharges;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(String extraPay) {
        this.extraPay = extraPay;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public Integer getTaxCharges() {
        return taxCharges;
    }

    public void setTaxCharges(Integer taxCharges) {
        this.taxCharges = taxCharges;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getIsPaymentFromWallet() {
        return isPaymentFromWallet;
    }

    public void setIsPaymentFromWallet(Integer isPaymentFromWallet) {
        this.isPaymentFromWallet = isPaymentFromWallet;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getJalledexComission() {
        return jalledexComission;
    }

    public void setJalledexComission(String jalledexComission) {
        this.jalledexComission = jalledexComission;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public Integer getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(Integer deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }
}
