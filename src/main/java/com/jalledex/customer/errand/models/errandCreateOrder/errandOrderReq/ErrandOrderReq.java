/*
 * Request body for creating an errand order, turned into JSON by Gson. Each field's
 * @SerializedName gives its JSON key, and @Expose marks it for output when Gson is built to honour
 * that annotation. Nested objects carry the pickup, the drop-off list, attachments and tasks.
 * Plain strings carry the ids and the payment settings.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialisation of this object only succeeds if every nested type it holds is also
 * Serializable, as Task is.
 */
public class ErrandOrderReq implements Serializable{

    @SerializedName("errand_type_of_delivery_id")
    @Expose
    private String errandTypeOfDeliveryId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * The JSON key stays exactly "isPaymentFromWallet", in camel case unlike the other keys, and
     * the value is a String, not a boolean.
     */
    @SerializedName("isPaymentFromWallet")
    @Expose
    private String isPaymentFromWallet;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("pickup")
    @Expose
    private Pickup pickup;
    /**
     * Gson leaves null fields out by default, so an unset list is left out of the JSON rather than
     * sent as an empty array. Only a setter exists for this field, which is fine because Gson
     * reads the field directly.
     */
    @SerializedName("drop_off")
    @Expose
    private ArrayList<DropOff> dropOff = null;
    @SerializedName("attachments")
    @Expose
    private ArrayList<Attachment> attachments = null;
    @SerializedName("tasks")
    @Expose
    private ArrayList<Task> tasks = null;
    /**
     * Sent inside the JSON body under the key "X-API-KEY" as a number, not as an HTTP header.
     */
    @SerializedName("X-API-KEY")
    @Expose
    private Integer xApiKey;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    @SerializedName("recipient_contact")
    @Expose
    private String recipientContact;

    public String getErrandTypeOfDeliveryId() {
        return errandTypeOfDeliveryId;
    }

    public void setErrandTypeOfDeliveryId(String errandTypeOfDeliveryId) {
        this.errandTypeOfDeliveryId = errandTypeOfDeliveryId;
    }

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

    /**
     * getXApiKey and getxApiKey, like their two setters, read and write this same field, so either
     * pair can be used.
     */
    public Integer getXApiKey() {
        return xApiKey;
    }

    public void setXApiKey(Integer xApiKey) {
        this.xApiKey = xApiKey;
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

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public void setDropOff(ArrayList<DropOff> dropOff) {
        this.dropOff = dropOff;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<Task> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<Task> tasks) {
        this.tasks = tasks;
    }

    public Integer getxApiKey() {
        return xApiKey;
    }

    public void setxApiKey(Integer xApiKey) {
        this.xApiKey = xApiKey;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientContact() {
        return recipientContact;
    }

    public void setRecipientContact(String recipientContact) {
        this.recipientContact = recipientContact;
    }
}
