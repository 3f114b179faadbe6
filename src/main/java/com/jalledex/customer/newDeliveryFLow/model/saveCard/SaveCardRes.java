/*
 * Represents one saved-card entry decoded by Gson, pairing top-level identifiers and timestamps
 * with two nested card records, a CardInfo and a PaystackCardInfo, each filled only when its key
 * is present in the JSON. Alongside the mapped fields it holds an isSelected flag that starts
 * false and is changed only through setSelected. Accessors are plain reads and writes with no
 * checks.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCardRes {

    @SerializedName("save_card_id")
    @Expose
    private String saveCardId;


    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("card_info")
    @Expose
    private CardInfo cardInfo;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Typed Object, unlike createdAt, so Gson may place a String, number, map or null here;
     * callers must check the type before use.
     */
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;

    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;

    @SerializedName("platformType")
    @Expose
    private String platformType;


    /**
     * Stored as a String under the key isPrimaryCard, so callers compare text rather than test a
     * Boolean; a JSON true arrives as the string "true".
     */
    @SerializedName("isPrimaryCard")
    @Expose
    private String primaryCard;

    @SerializedName("paystack_card_info")
    @Expose
    private PaystackCardInfo paystackCardInfo;

    boolean isSelected = false;

    public String getSaveCardId() {
        return saveCardId;
    }

    public void setSaveCardId(String saveCardId) {
        this.saveCardId = saveCardId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public PaystackCardInfo getPaystackCardInfo() {
        return paystackCardInfo;
    }

    public void setPaystackCardInfo(PaystackCardInfo paystackCardInfo) {
        this.paystackCardInfo = paystackCardInfo;
    }

    public String getPrimaryCard() {
        return primaryCard;
    }

    public void setPrimaryCard(String primaryCard) {
        this.primaryCard = primaryCard;
    }
}
