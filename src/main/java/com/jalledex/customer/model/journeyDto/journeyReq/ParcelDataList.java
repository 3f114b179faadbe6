package com.jalledex.customer.model.journeyDto.journeyReq;

import java.util.ArrayList;

/**
 * Parcels and invoice of one receiver of the old booking flow; isInvoice is "101" when an invoice
 * amount is given, else "100". Not the new flow's newDeliveryFLow.model.parcelModel.ParcelDataList.
 */
public class ParcelDataList {

    private ArrayList<ParcelAddMore> parcelPopupList;
    private String isInvoice;
    private String amount;

    public ParcelDataList(ArrayList<ParcelAddMore> parcelPopupList, String isInvoice, String amount) {
        this.parcelPopupList = parcelPopupList;
        this.isInvoice = isInvoice;
        this.amount = amount;
    }

    public ArrayList<ParcelAddMore> getParcelPopupList() {
        return parcelPopupList;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public String getAmount() {
        return amount;
    }
}
