/*
 * Carries three string values bound by Gson from the keys embedtoken, shortcode and expiry,
 * exposed through plain getters and setters with no checks; expiry stays a String, so any date
 * format is left for the caller to parse.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardToken {

    @SerializedName("embedtoken")
    @Expose
    private String embedtoken;
    @SerializedName("shortcode")
    @Expose
    private String shortcode;
    @SerializedName("expiry")
    @Expose
    private String expiry;

    public String getEmbedtoken() {
        return embedtoken;
    }

    public void setEmbedtoken(String embedtoken) {
        this.embedtoken = embedtoken;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

}
