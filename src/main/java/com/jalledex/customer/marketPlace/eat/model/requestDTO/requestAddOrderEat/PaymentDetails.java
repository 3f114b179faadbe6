/*
 * Gathers the payment side of an order for Gson: amounts, discount data, charges, gateway and
 * status values, a wallet flag and a nested ResponseTransaction object. Most amounts are strings,
 * but deliveryCharges, additionalCharges and taxCharges are Integer, so code that adds them up
 * must parse the strings and unbox the integers itself. Nothing here computes finalAmount or
 * checks that the parts add up. Every field is marked with Expose and is a reference type, so
 * unset values are null and are omitted under Gson's default settings.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.requestAddOrderEat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails {

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("cash")
    @Expose
    private String cash;
    @SerializedName("card")
    @Expose
    private String card;
    /**
     * Being Integer, this field reads only whole JSON numbers; Gson rejects a value such as 12.5
     * with a JsonSyntaxException, and an absent key leaves it null.
     */
    @SerializedName("delivery_charges")
    @Expose
    private Integer deliveryCharges;
    @SerializedName("order_amount")
    @Expose
    private String orderAmount;
    @SerializedName("jalledex_comission")
    @Expose
    private String jalledexComission;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    /**
     * Same Integer rule as deliveryCharges: fractional input fails to parse, and
     * getAdditionalCharges returns null when the key was missing.
     */
    @SerializedName("additional_charges")
    @Expose
    private Integer additionalCharges;
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;
    /**
     * Tax is also an Integer, unlike the string amounts around it, so including it in a sum needs
     * both parsing of the others and a null check on this one.
     */
    @SerializedName("tax_charges")
    @Expose
    private Integer taxCharges;
    /**
     * Nested ResponseTransaction written as a JSON object under the key response; it is null until
     * set and is then left out.
     */
    @SerializedName("response")
    @Expose
    private ResponseTransaction response;
    @SerializedName("discount_id")
    @Expose
    private String discountId;
    /**
     * The JSON key is camelCase, unlike the snake_case keys of the other fields, and renaming it
     * to match them would change the wire format; the meaning of its integer values is not defined
     * here.
     */
    @SerializedName("isPaymentFromWallet")
    @Expose
    private Integer isPaymentFromWallet;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("extra_pay")
    @Expose
    private String extraPay;
    @SerializedName("wallet")
    @Expose
    private String wallet;

    /**
     * Stored as text like the other amounts; nothing here relates it to finalAmount or
     * refundAmount.
     */
    @SerializedName("amount_paid")
    @Expose
    private String amountPaid;

    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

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

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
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

    /**
     * Returns null when no flag was set, so comparing it with == against an int literal unboxes it
     * and throws NullPointerException.
     */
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

    public Integer getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(Integer deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    /**
     * Returns the nested object held here, so changes made through it show up when this object is
     * next serialized.
     */
    public ResponseTransaction getResponse() {
        return response;
    }

    public void setResponse(ResponseTransaction response) {
        this.response = response;
    }
}
