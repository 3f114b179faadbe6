/*
 * Holds a night-surcharge notice: the message text and a flag telling whether to display it.
 */
package com.jalledex.customer.model;

/**
 * Night-surcharge notice of one vehicle type.
 */
public class NightCharge {

    private String message;
    /**
     * This flag defaults to false, so the notice stays hidden until it is set.
     */
    private boolean show;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
