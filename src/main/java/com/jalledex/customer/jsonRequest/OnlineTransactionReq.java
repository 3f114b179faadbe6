/*
 * Carries the fields of an online transaction request as a Gson-mapped bean: @SerializedName ties
 * each private field to a JSON key, @Expose marks it for output, and callers fill it through the
 * setters before it is serialized. The getters and setters only read and write the fields, with no
 * checks, so any value, including null for the object-typed fields, passes through unchanged.
 */
package com.jalledex.customer.jsonRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineTransactionReq {
    /**
     * A primitive double, so it is 0.0 when never set and is still written out, unlike the boxed
     * Integer fields, which Gson leaves out when null under its default settings.
     */
    @SerializedName("demurrage_charge")
    @Expose
    private double demurrageCharge;

    @SerializedName("delivery_charges")
    @Expose
    private Integer deliveryCharges;

    /**
     * Amounts are held as strings, so the caller decides their formatting and the JSON value is a
     * string, not a number.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("parcel_amount")
    @Expose
    private String parcelAmount;

    @SerializedName("journey_id")
    @Expose
    private Integer journeyId;

    @SerializedName("request_for")
    @Expose
    private String requestFor;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("os_type")
    @Expose
    private String osType;

    @SerializedName("user_type")
    @Expose
    private String userType;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    /**
     * Its JSON key is camelCase while the other keys use underscores; renaming the Java field
     * leaves the JSON unchanged, whereas editing this string changes the key that is sent.
     */
    @SerializedName("platformType")
    @Expose
    private String platformType;

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestFor() {
        return requestFor;
    }

    public void setRequestFor(String requestFor) {
        this.requestFor = requestFor;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(Integer journeyId) {
        this.journeyId = journeyId;
    }

    public double getDemurrageCharge() {
        return demurrageCharge;
    }

    public void setDemurrageCharge(double demurrageCharge) {
        this.demurrageCharge = demurrageCharge;
    }

    public String getParcelAmount() {
        return parcelAmount;
    }

    public void setParcelAmount(String parcelAmount) {
        this.parcelAmount = parcelAmount;
    }

    public Integer getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(Integer deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
