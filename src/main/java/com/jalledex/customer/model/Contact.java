package com.jalledex.customer.model;

/**
 * One phone number of a picked contact, with its type label (HOME, MOBILE, WORK, ...).
 */
public class Contact {

    private String number;
    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
