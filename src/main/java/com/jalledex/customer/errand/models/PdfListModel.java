package com.jalledex.customer.errand.models;

/**
 * One document attached to a new errand: its name and kind (1 image, 2 PDF).
 */
public class PdfListModel {

    private String pdfName;
    private int isFromPdf;

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public int getIsFromPdf() {
        return isFromPdf;
    }

    public void setIsFromPdf(int isFromPdf) {
        this.isFromPdf = isFromPdf;
    }
}
