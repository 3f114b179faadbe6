/*
 * Describes one delivery option that Gson builds from JSON: its ids, name, estimated fare, amount
 * range, a nested NearestDriver and a coin value, plus a local selection flag. This class and
 * NearestDriver both implement Serializable, so the whole object, nested driver data included, can
 * be written out through Java serialization.
 */
package com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryTypeRes implements Serializable {

    @SerializedName("delivery_type_id")
    @Expose
    private String deliveryTypeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;
    /**
     * Integer fields such as this one and amountRange stay null when their key is absent, so check
     * for null before unboxing them.
     */
    @SerializedName("estimated_fare")
    @Expose
    private Integer estimatedFare;
    /**
     * Mapped from its own nested JSON object, and null when that key is missing.
     */
    @SerializedName("nearest_driver")
    @Expose
    private NearestDriver nearestDriver;
    @SerializedName("amount_range")
    @Expose
    private Integer amountRange;
    @SerializedName("shap_coins")
    @Expose
    private String shap_coins;
    boolean isSelected = false;

    public Integer getAmountRange() {
        return amountRange;
    }

    public void setAmountRange(Integer amountRange) {
        this.amountRange = amountRange;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    public Integer getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(Integer estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public NearestDriver getNearestDriver() {
        return nearestDriver;
    }

    public void setNearestDriver(NearestDriver nearestDriver) {
        this.nearestDriver = nearestDriver;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getShap_coins() {
        return shap_coins;
    }

    public void setShap_coins(String shap_coins) {
        this.shap_coins = shap_coins;
    }
}
