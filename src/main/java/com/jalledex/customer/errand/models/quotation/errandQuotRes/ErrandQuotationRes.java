/*
 * Gson fills the delivery type id, name, details, estimated fare and nearest driver from the
 * reply. selected carries neither Expose nor SerializedName; it is local state changed through
 * setSelected, so a list of quotes can mark one entry. Serializable lets the parsed entries be
 * passed between screens.
 */
package com.jalledex.customer.errand.models.quotation.errandQuotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One delivery type of the errand quotation with its fare and nearest driver. Serializable: it
 * travels as rate_list.
 */
public class ErrandQuotationRes implements Serializable {

    @SerializedName("errand_type_of_delivery_id")
    @Expose
    private String errandTypeOfDeliveryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("details")
    @Expose
    private String details;
    /**
     * estimatedFare is an Integer, so a whole-number fare parses and a missing one stays null. A
     * fractional value such as 12.5 makes Gson's integer parsing throw.
     */
    @SerializedName("estimated_fare")
    @Expose
    private Integer estimatedFare;
    @SerializedName("nearest_driver")
    @Expose
    private NearestDriver nearestDriver;
    /**
     * Starts false for each parsed entry, since nothing in the JSON sets it.
     */
    private boolean selected;

    public String getErrandTypeOfDeliveryId() {
        return errandTypeOfDeliveryId;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public Integer getEstimatedFare() {
        return estimatedFare;
    }

    public NearestDriver getNearestDriver() {
        return nearestDriver;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
