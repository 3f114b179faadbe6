/*
 * Holds one inquiry row in a mutable bean. The setters copy values in as given, and the getters
 * return them unchanged.
 */
package com.jalledex.customer.model;

/**
 * One inquiry or complaint row of the support lists.
 */
public class Inquiry {

    private int inquiryId;
    private String subject;
    /**
     * A plain int code that defaults to 0 until it is set. Nothing in this class checks which
     * values are allowed.
     */
    private int inquiryType;
    private String note;

    public int getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(int inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(int inquiryType) {
        this.inquiryType = inquiryType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
