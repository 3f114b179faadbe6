/*
 * Callback passing the string id of the promo code to apply.
 */
package com.jalledex.customer.interfaces;

public interface PromoCodeListener {
    public void clickONApply(String id);
}
