/*
 * Bundles up to five parcel entries in fixed named slots, together with an invoice flag and
 * amount, so one object can be passed as a whole through Java serialization.
 */
package com.jalledex.customer.newDeliveryFLow.model.parcelModel;

import java.io.Serializable;

/**
 * Serializing succeeds only if each non-null slot holds a ParcelDataItems that is itself
 * Serializable; otherwise NotSerializableException is thrown.
 */
public class ParcelDataList implements Serializable {


    /**
     * Every slot starts null and stays null until its setter runs, so unused slots must be checked
     * before use.
     */
    private ParcelDataItems parcelDataOne=null;
    private ParcelDataItems parcelDataTwo=null;
    private ParcelDataItems parcelDataThree=null;
    private ParcelDataItems parcelDataFour=null;
    private ParcelDataItems parcelDataFive=null;
    /**
     * Both invoice values are plain strings, so whoever reads the flag or the amount must parse
     * it.
     */
    private String isInvoice;
    private String invoiceAmount;

    public ParcelDataItems getParcelDataOne() {
        return parcelDataOne;
    }

    public void setParcelDataOne(ParcelDataItems parcelDataOne) {
        this.parcelDataOne = parcelDataOne;
    }

    public ParcelDataItems getParcelDataTwo() {
        return parcelDataTwo;
    }

    public void setParcelDataTwo(ParcelDataItems parcelDataTwo) {
        this.parcelDataTwo = parcelDataTwo;
    }

    public ParcelDataItems getParcelDataThree() {
        return parcelDataThree;
    }

    public void setParcelDataThree(ParcelDataItems parcelDataThree) {
        this.parcelDataThree = parcelDataThree;
    }

    public ParcelDataItems getParcelDataFour() {
        return parcelDataFour;
    }

    public void setParcelDataFour(ParcelDataItems parcelDataFour) {
        this.parcelDataFour = parcelDataFour;
    }

    public ParcelDataItems getParcelDataFive() {
        return parcelDataFive;
    }

    public void setParcelDataFive(ParcelDataItems parcelDataFive) {
        this.parcelDataFive = parcelDataFive;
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
}
