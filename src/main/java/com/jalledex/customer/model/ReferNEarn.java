/*
 * Holds one referral reward setting as Gson maps it from JSON: the referral and user type, request
 * type and number, and the sender and receiver earnings. Every value, amounts included, is a
 * String, so callers must parse earnings before any arithmetic, and an absent key leaves its field
 * null.
 */
package com.jalledex.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferNEarn {
    @SerializedName("referral_type_id")
    @Expose
    private String referralTypeId;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("request_number")
    @Expose
    private String requestNumber;
    @SerializedName("sender_earning")
    @Expose
    private String senderEarning;
    @SerializedName("receiver_earning")
    @Expose
    private String receiverEarning;
    /**
     * This key is camelCase, unlike the snake_case keys above, and must match the JSON exactly or
     * the field stays null; a JSON boolean here becomes the text "true" or "false".
     */
    @SerializedName("isEnable")
    @Expose
    private String isEnable;

    public String getReferralTypeId() {
        return referralTypeId;
    }

    public void setReferralTypeId(String referralTypeId) {
        this.referralTypeId = referralTypeId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public String getSenderEarning() {
        return senderEarning;
    }

    public void setSenderEarning(String senderEarning) {
        this.senderEarning = senderEarning;
    }

    public String getReceiverEarning() {
        return receiverEarning;
    }

    public void setReceiverEarning(String receiverEarning) {
        this.receiverEarning = receiverEarning;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

}
