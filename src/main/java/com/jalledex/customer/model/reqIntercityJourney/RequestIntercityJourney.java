/*
 * Holds the body of an intercity journey request as a Gson-mapped object. Each private field is
 * tied to a JSON key by @SerializedName and flagged with @Expose, and each field has a plain
 * getter and setter. Callers fill the object through the setters and hand it to Gson, which writes
 * the keys named in the annotations rather than the Java field names. Yes/no flags, amounts and
 * ids are all Strings, so the caller picks their text form; payment_status is the one primitive
 * int. Pickup, drop-off, parcels and images are nested objects or lists, written as JSON objects
 * and arrays.
 */
package com.jalledex.customer.model.reqIntercityJourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no constructor, so every reference field starts as null and paymentStatus starts at 0
 * until a setter runs. Gson by default leaves null fields out of its output, so an unset field
 * sends no key at all.
 */
public class RequestIntercityJourney {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    /**
     * isIntercity, isInsured, isInvoice and isPaymentFromWallet are Strings, not booleans. Gson
     * writes whatever text was set as a quoted JSON string and never turns it into true or false.
     */
    @SerializedName("isIntercity")
    @Expose
    private String isIntercity;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Amounts are kept as text, so Gson sends a value such as "1500" as a JSON string rather than
     * a number, and nothing here checks that it parses.
     */
    @SerializedName("parcel_estimated_value")
    @Expose
    private String parcelEstimatedValue;
    @SerializedName("isInsured")
    @Expose
    private String isInsured;
    @SerializedName("isInvoice")
    @Expose
    private String isInvoice;
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("isPaymentFromWallet")
    @Expose
    private String isPaymentFromWallet;
    @SerializedName("paymentFrom")
    @Expose
    private String paymentFrom;
    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("pickupFrom")
    @Expose
    private String pickupFrom;
    /**
     * As a primitive, payment_status is always written, as 0 when setPaymentStatus was never
     * called. The String fields, by contrast, drop out under default Gson while they are null.
     */
    @SerializedName("payment_status")
    @Expose
    private int paymentStatus;
    @SerializedName("delivery_type_id")
    @Expose
    private String deliveryTypeId;
    /**
     * Source and Destination are nested objects, serialized as JSON objects under "source" and
     * "destination"; either is omitted while still null.
     */
    @SerializedName("source")
    @Expose
    private Source source;
    @SerializedName("destination")
    @Expose
    private Destination destination;
    /**
     * The explicit null matches the default, so the "parcels" key stays out of the output until
     * setParcels supplies a list. The declared type is ArrayList, so the setter accepts only that
     * class and not any List.
     */
    @SerializedName("parcels")
    @Expose
    private ArrayList<Parcel> parcels = null;
    /**
     * With List<Object>, Gson writes each element by its runtime type, so images of different
     * classes can share one array.
     */
    @SerializedName("images")
    @Expose
    private List<Object> images = null;
    /**
     * The card payment, sent under "response": its transaction_id, which the server checks.
     */
    @SerializedName("response")
    @Expose
    private com.jalledex.customer.model.journeyDto.journeyReq.PaymentResponse paymentResponse;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsInsured() {
        return isInsured;
    }

    public void setIsInsured(String isInsured) {
        this.isInsured = isInsured;
    }

    public String getPaymentFrom() {
        return paymentFrom;
    }

    public void setPaymentFrom(String paymentFrom) {
        this.paymentFrom = paymentFrom;
    }

    public String getPickupFrom() {
        return pickupFrom;
    }

    public void setPickupFrom(String pickupFrom) {
        this.pickupFrom = pickupFrom;
    }

    public String getParcelEstimatedValue() {
        return parcelEstimatedValue;
    }

    public void setParcelEstimatedValue(String parcelEstimatedValue) {
        this.parcelEstimatedValue = parcelEstimatedValue;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIsPaymentFromWallet() {
        return isPaymentFromWallet;
    }

    public void setIsPaymentFromWallet(String isPaymentFromWallet) {
        this.isPaymentFromWallet = isPaymentFromWallet;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    /**
     * Returns the stored list itself, so adding to it after the call changes what this request
     * will serialize.
     */
    public ArrayList<Parcel> getParcels() {
        return parcels;
    }

    public void setParcels(ArrayList<Parcel> parcels) {
        this.parcels = parcels;
    }

    public String getIsIntercity() {
        return isIntercity;
    }

    public void setIsIntercity(String isIntercity) {
        this.isIntercity = isIntercity;
    }

    /**
     * Returns the stored list, or null if setImages was never called.
     */
    public List<Object> getImages() {
        return images;
    }

    public void setImages(List<Object> images) {
        this.images = images;
    }

    /**
     * The payment response has a setter but no getter, so from Java it is write-only and reaches
     * the server only through serialization.
     */
    public void setPaymentResponse(com.jalledex.customer.model.journeyDto.journeyReq.PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

}
