/*
 * Models a saved payment card as Gson maps it from JSON: expiry month and year, card BIN, last
 * four digits, brand, issuing country, card hash, type, a lifetime token and a list of CardToken
 * entries. Each field is bound to the JSON key in its @SerializedName, and the accessors only read
 * and replace fields without validation. Unlike the delivery-type models, the class does not
 * implement Serializable.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Card {

    /**
     * Month and year arrive as separate strings, so any expiry check must parse both and combine
     * them.
     */
    @SerializedName("expirymonth")
    @Expose
    private String expirymonth;
    @SerializedName("expiryyear")
    @Expose
    private String expiryyear;
    @SerializedName("cardBIN")
    @Expose
    private String cardBIN;
    @SerializedName("last4digits")
    @Expose
    private String last4digits;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("issuing_country")
    @Expose
    private String issuingCountry;
    @SerializedName("card_hash")
    @Expose
    private String cardHash;
    /**
     * Starts null and stays null when card_tokens is absent from the JSON. The setter keeps the
     * given list itself, not a copy.
     */
    @SerializedName("card_tokens")
    @Expose
    private List<CardToken> cardTokens = null;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Held as a plain string, and neither the setter nor the getter checks its format.
     */
    @SerializedName("life_time_token")
    @Expose
    private String lifeTimeToken;

    public String getExpirymonth() {
        return expirymonth;
    }

    public void setExpirymonth(String expirymonth) {
        this.expirymonth = expirymonth;
    }

    public String getExpiryyear() {
        return expiryyear;
    }

    public void setExpiryyear(String expiryyear) {
        this.expiryyear = expiryyear;
    }

    public String getCardBIN() {
        return cardBIN;
    }

    public void setCardBIN(String cardBIN) {
        this.cardBIN = cardBIN;
    }

    public String getLast4digits() {
        return last4digits;
    }

    public void setLast4digits(String last4digits) {
        this.last4digits = last4digits;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public void setIssuingCountry(String issuingCountry) {
        this.issuingCountry = issuingCountry;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    public List<CardToken> getCardTokens() {
        return cardTokens;
    }

    public void setCardTokens(List<CardToken> cardTokens) {
        this.cardTokens = cardTokens;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLifeTimeToken() {
        return lifeTimeToken;
    }

    public void setLifeTimeToken(String lifeTimeToken) {
        this.lifeTimeToken = lifeTimeToken;
    }

}
