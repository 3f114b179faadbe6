/*
 * Holds the fields of a final payment request for Gson, each mapped to a JSON key by
 * @SerializedName and marked with @Expose; the accessors only read and write the fields, without
 * validation or conversion.
 */
package com.jalledex.customer.jsonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeFinalPaymentReq {

    /**
     * The only primitive field, so it is 0.0 unless set and is always serialized; every other
     * numeric field is a boxed Integer that stays null, and is left out by default Gson, until
     * assigned.
     */
    @SerializedName("demurrage_charge")
    @Expose
    private double demurrageCharge;

    @SerializedName("isPaymentFromWallet")
    @Expose
    private Integer isPaymentFromWallet;

    /**
     * An Integer here, while the same parcel_amount key is a String in the online transaction
     * request, so values must be converted when copied between the two classes.
     */
    @SerializedName("parcel_amount")
    @Expose
    private Integer parcelAmount;

    @SerializedName("payment_type")
    @Expose
    private Integer paymentType;

    @SerializedName("delivery_charges")
    @Expose
    private Integer deliveryCharges;

    @SerializedName("journey_id")
    @Expose
    private Integer journeyId;

    @SerializedName("payment_gateway")
    @Expose
    private Integer paymentGateway;

    /**
     * Free-form text, unlike the numeric fields; whatever the caller stores is serialized as a
     * single JSON string value.
     */
    @SerializedName("response")
    @Expose
    private String response;

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(Integer paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public Integer getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(Integer journeyId) {
        this.journeyId = journeyId;
    }

    public Integer getIsPaymentFromWallet() {
        return isPaymentFromWallet;
    }

    public void setIsPaymentFromWallet(Integer isPaymentFromWallet) {
        this.isPaymentFromWallet = isPaymentFromWallet;
    }

    public double getDemurrageCharge() {
        return demurrageCharge;
    }

    public void setDemurrageCharge(double demurrageCharge) {
        this.demurrageCharge = demurrageCharge;
    }

    public Integer getParcelAmount() {
        return parcelAmount;
    }

    public void setParcelAmount(Integer parcelAmount) {
        this.parcelAmount = parcelAmount;
    }

    public Integer getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(Integer deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
