/*
 * Carries one parcel entry as string fields that Gson maps to snake_case JSON keys through
 * @SerializedName. Three unannotated fields sit on the same object: a list and two invoice
 * strings. Implementing Serializable lets the whole object, list included, go through Java
 * serialization.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ParcelAddMore implements Serializable {

    @SerializedName("parcel_id")
    @Expose
    private String parcelId;
    @SerializedName("parcel")
    @Expose
    private String parcel;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("parcel_image")
    @Expose
    private String parcelImage;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("items")
    @Expose
    private String items;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * Starts as an empty list, not null. The getter hands out this same list and the setter
     * replaces the reference, so edits made through either are seen by every holder of the object.
     */
    ArrayList<String> spinnerList = new ArrayList<>();

    String isInvoice ="";

    String invoiceAmount ="";

    /**
     * Leaves every annotated field null until a setter or Gson fills it.
     */
    public ParcelAddMore() {

    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<String> getSpinnerList() {
        return spinnerList;
    }

    public void setSpinnerList(ArrayList<String> spinnerList) {
        this.spinnerList = spinnerList;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    /**
     * Sets seven of the eight mapped fields; categoryId stays null until setCategoryId is called.
     */
    public ParcelAddMore(String parcelId, String parcel, String weight, String unit, String parcelImage,
                         String quantity, String items) {
        this.parcelId = parcelId;
        this.parcel = parcel;
        this.weight = weight;
        this.unit = unit;
        this.parcelImage = parcelImage;
        this.quantity = quantity;
        this.items = items;
    }

    public String getParcelImage() {
        return parcelImage;
    }

    public void setParcelImage(String parcelImage) {
        this.parcelImage = parcelImage;
    }

    public String getParcel() {
        return parcel;
    }

    public String getParcelId() {
        return parcelId;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setParcel(String parcel) {
        this.parcel = parcel;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
