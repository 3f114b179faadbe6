/*
 * Callback passing a receiver contact name and the position it belongs to.
 */
package com.jalledex.customer.interfaces;

public interface ReceiverContactListener {
    public void contact(String name, int position);

}
