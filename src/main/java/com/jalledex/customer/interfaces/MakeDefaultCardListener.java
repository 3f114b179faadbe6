/*
 * Callback passing a card's string id and list position to mark it default.
 */
package com.jalledex.customer.interfaces;

public interface MakeDefaultCardListener {
    public void makeDefaultCard(String id, int position);
}
