/*
 * Holds one parcel row that the code builds through the constructor and can change through the
 * setters. It has no Gson annotations, and it implements Serializable so Java object serialization
 * can write it.
 */
package com.jalledex.customer.newDeliveryFLow.model.parcelModel;

import java.io.Serializable;

/**
 * One parcel row of a drop-off: type, category (name and id), item name and quantity.
 */
public class ParcelDataItems implements Serializable {

    private String type;
    private String category;
    private String itemName;
    /**
     * Quantity is held as a String, so any arithmetic on it needs parsing first.
     */
    private String quantity;
    /**
     * categoryId is a primitive int, so unlike the String fields it can never be null; the
     * constructor always sets it.
     */
    private int categoryId;

    public ParcelDataItems(String type, String category, String itemName, String quantity, int categoryId) {
        this.type = type;
        this.category = category;
        this.itemName = itemName;
        this.quantity = quantity;
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
