/*
 * Pairs a delivery type's id and name, read from JSON by Gson, with a selection flag the app sets
 * locally.
 */
package com.jalledex.customer.model.responseDeliveryType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryTypeList {

    @SerializedName("delivery_type_id")
    @Expose
    private String deliveryTypeId;
    @SerializedName("name")
    @Expose
    private String name;
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

}
