/*
 * Callback passing a sender contact name and the position it belongs to.
 */
package com.jalledex.customer.interfaces;

public interface SenderContactListener {
    public void contact(String name, int position);

}
