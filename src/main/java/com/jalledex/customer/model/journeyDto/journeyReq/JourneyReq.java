/*
 * Builds the body of a journey request that Gson turns into JSON, grouping user and payment
 * choices, delivery and vehicle ids, pickup, drop-off stops, receiver, sender, images,
 * description, insurance, discount and extra charges. Callers fill it through setters before
 * sending; there is no constructor logic, validation or derived value, so whatever is set is
 * written as is. Object fields start as null and list fields start empty, which decides the
 * output: null values are left out under Gson's default settings, while empty lists are written as
 * [].
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JourneyReq {


    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * pickupFrom and paymentFrom use camelCase JSON keys while most others are snake_case, so the
     * exact annotation text has to match what the server reads.
     */
    @SerializedName("pickupFrom")
    @Expose
    private String pickupFrom;
    @SerializedName("paymentFrom")
    @Expose
    private String paymentFrom;
    /**
     * payment_type and payment_gateway are free strings; no set of allowed values is defined in
     * this class.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;

    @SerializedName("platform_type")
    @Expose
    private String platformType;
    /**
     * The Java field name differs from its JSON key SECKEY; Gson uses the annotation, so only the
     * annotation value decides the key that is sent.
     */
    @SerializedName("SECKEY")
    @Expose
    private String SecretKey;

    /**
     * txref and paystack_reference are separate keys; each setter fills only its own field, and an
     * unset one is left out of the JSON.
     */
    @SerializedName("txref")
    @Expose
    private String txRef;

    @SerializedName("paystack_reference")
    @Expose
    private String paystackReference;

    /**
     * Delivery type, driver and vehicle type are ids passed as strings; nothing here checks that
     * they refer to existing records.
     */
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;

    @SerializedName("driver_id")
    @Expose
    private String driverId;

    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;

    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;


    /**
     * Like isInvoice, isHub, isInsured and the save-card flag, this flag is a String, so the exact
     * text set is sent and no true/false conversion happens.
     */
    @SerializedName("isPaymentFromWallet")
        @Expose private String isPaymentFromWallet;

    @SerializedName("isInvoice")
    @Expose
    private String isInvoice;

    @SerializedName("isHub")
    @Expose
    private String isHub;


    /**
     * Sent under the JSON key response rather than the field name, and omitted entirely while it
     * is null.
     */
    @SerializedName("response")
    @Expose
    private PaymentResponse paymentResponse;

    /**
     * Field SaveCard maps to key isforsavecard; its setter, like setSecretKey, assigns without
     * this because the parameter name differs from the field only in case.
     */
    @SerializedName("isforsavecard")
    @Expose
    private String SaveCard;

    /**
     * Package-private, like the drop-off and image lists, and distinct from the parcel list inside
     * each DropOff; both go out under the key parcels, each at its own nesting level.
     */
    @SerializedName("parcels")
    @Expose
    ArrayList<Parcels> parcelsList = new ArrayList<>();

    //---------------------------------- PICKUP DATA -------------------------------------------

    @SerializedName("pickup")
    @Expose
    private PickupJourney pickupJourney = null;

    //---------------------------------- DROP OFF DATA -------------------------------------------

    @SerializedName("drop_off")
    @Expose
    ArrayList<DropOff> dropOffsList = new ArrayList<>();

    //---------------------------------- RECIEVER DATA -------------------------------------------
    @SerializedName("receiver")
    @Expose
    private ReceiverJourney receiverJourney = null;
    //---------------------------------- SENDER DATA -------------------------------------------
    @SerializedName("sender")
    @Expose
    private SenderJourney senderJourney = null;

    //---------------------------------- TRIP DATA -------------------------------------------

    @SerializedName("images")
    @Expose
    ArrayList<String> images = new ArrayList<>();

    @SerializedName("description")
    @Expose
    private String description;



//    ----------------------------------- PARCEL ESTIMATED VALUE --------------------------------------------


    @SerializedName("isInsured")
    @Expose
    private String isInsured;

    /**
     * The estimated value is text and is sent whether or not isInsured is set; the class does not
     * tie the two together.
     */
    @SerializedName("parcel_estimated_value")
    @Expose
    private String parcelEstimatedValue;


//    ----------------------------------- DISCOUNT & Promo Code --------------------------------------------
    @SerializedName("discount_name")
    @Expose
    private String discountName;

//    ----------------------------------- OUTSTANDING AMOUNT--------------------------------------------
    @SerializedName("outstanding_amount")
    @Expose
    private String outstandingAmount;

    /**
     * Amounts such as invoice_amount, outstanding_amount and long_distance_charge are strings, so
     * the caller must format them as text, and none of them is summed or checked here.
     */
    @SerializedName("long_distance_charge")
    @Expose
        private String longDistanceCharge;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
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

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    public ArrayList<Parcels> getParcelsList() {
        return parcelsList;
    }

    public void setParcelsList(ArrayList<Parcels> parcelsList) {
        this.parcelsList = parcelsList;
    }

    public ReceiverJourney getReceiverJourney() {
        return receiverJourney;
    }

    public void setReceiverJourney(ReceiverJourney receiverJourney) {
        this.receiverJourney = receiverJourney;
    }

    public SenderJourney getSenderJourney() {
        return senderJourney;
    }

    public void setSenderJourney(SenderJourney senderJourney) {
        this.senderJourney = senderJourney;
    }

    /**
     * Returns the list object held by the request, so callers can add stops to it directly; each
     * stop becomes one DropOff in the drop_off array.
     */
    public ArrayList<DropOff> getDropOffsList() {
        return dropOffsList;
    }

    public void setDropOffsList(ArrayList<DropOff> dropOffsList) {
        this.dropOffsList = dropOffsList;
    }

    public PickupJourney getPickupJourney() {
        return pickupJourney;
    }

    public void setPickupJourney(PickupJourney pickupJourney) {
        this.pickupJourney = pickupJourney;
    }

    /**
     * Returns the live list, so adding to it changes what is sent; it holds plain strings, not
     * instances of the empty Images class.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }


    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }


    public String getLongDistanceCharge() {
        return longDistanceCharge;
    }

    public void setLongDistanceCharge(String longDistanceCharge) {
        this.longDistanceCharge = longDistanceCharge;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsHub() {
        return isHub;
    }

    public void setIsHub(String isHub) {
        this.isHub = isHub;
    }



    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public String getTxRef() {
        return txRef;
    }

    public void setTxRef(String txRef) {
        this.txRef = txRef;
    }

    public String getSaveCard() {
        return SaveCard;
    }

    public void setSaveCard(String saveCard) {
        SaveCard = saveCard;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getPaystackReference() {
        return paystackReference;
    }

    public void setPaystackReference(String paystackReference) {
        this.paystackReference = paystackReference;
    }
}
