/*
 * Models the payment part of the errand detail reply: Gson fills each fare and status field from
 * its JSON key, and callers read them through getters. All fourteen fields are Strings, so amounts
 * keep the exact text the server sent, such as "12.50" or "0". No total is computed here or
 * checked against its parts.
 */
package com.jalledex.customer.errand.models.errandDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("errand_journey_id")
    @Expose
    private String errandJourneyId;
    /**
     * A JSON number like 12.50 is stored as its literal text "12.50", so arithmetic needs a parse
     * first. new BigDecimal keeps both decimal places exactly, whereas a double cannot hold most
     * cent values exactly.
     */
    @SerializedName("distance_fare")
    @Expose
    private String distanceFare;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("insurance_fare")
    @Expose
    private String insuranceFare;
    @SerializedName("tolltax_amount")
    @Expose
    private String tolltaxAmount;
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("extra_pay")
    @Expose
    private String extraPay;
    /**
     * totalFare and finalFare are separate keys. This class keeps both as sent and derives neither
     * from the other or from the component fares.
     */
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("final_fare")
    @Expose
    private String finalFare;
    /**
     * An absent key gives null, not "0", so code that sums amounts must handle null separately,
     * because parsing null throws.
     */
    @SerializedName("amount_paid")
    @Expose
    private String amountPaid;
    /**
     * Type and status are free text here; this class enforces no allowed values.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("demurrage_charge")
    @Expose
    private String demurrageCharge;
    /**
     * Like the other amounts, a discount sent as a JSON number keeps its literal text, so 5 stays
     * "5" rather than "5.0".
     */
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;

    public String getErrandJourneyId() {
        return errandJourneyId;
    }

    public void setErrandJourneyId(String errandJourneyId) {
        this.errandJourneyId = errandJourneyId;
    }

    public String getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(String distanceFare) {
        this.distanceFare = distanceFare;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getInsuranceFare() {
        return insuranceFare;
    }

    public void setInsuranceFare(String insuranceFare) {
        this.insuranceFare = insuranceFare;
    }

    public String getTolltaxAmount() {
        return tolltaxAmount;
    }

    public void setTolltaxAmount(String tolltaxAmount) {
        this.tolltaxAmount = tolltaxAmount;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(String extraPay) {
        this.extraPay = extraPay;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public String getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(String finalFare) {
        this.finalFare = finalFare;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDemurrageCharge() {
        return demurrageCharge;
    }

    public void setDemurrageCharge(String demurrageCharge) {
        this.demurrageCharge = demurrageCharge;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
