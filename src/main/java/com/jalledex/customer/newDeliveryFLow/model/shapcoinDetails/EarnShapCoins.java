/*
 * Holds one coin credit as the server sends it. Every field, including the coin count and the
 * dates, is a String, so callers must parse values before computing with them or comparing them.
 */
package com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ShapCoin credit; the redeemed and expired flags are "101" when set.
 */
public class EarnShapCoins {

    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * The coin count is text, so summing credits needs parsing; for example, "5" and "10" parse to
     * 5 and 10, which sum to 15.
     */
    @SerializedName("shap_coins")
    @Expose
    private String shapCoins;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * The flag is text, so compare it with "101".equals(value), which also stays false when the
     * key is absent.
     */
    @SerializedName("isredeemed")
    @Expose
    private String isredeemed;
    @SerializedName("isexpiry")
    @Expose
    private String isexpiry;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public String getJourneyId() {
        return journeyId;
    }

    public String getShapCoins() {
        return shapCoins;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getIsredeemed() {
        return isredeemed;
    }

    public String getIsexpiry() {
        return isexpiry;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
