/*
 * Callback passing an id and the entered pin for verification.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

public interface VerifyPinListener {
        void clickOnVerifyPin(String id, String pin);
    }
