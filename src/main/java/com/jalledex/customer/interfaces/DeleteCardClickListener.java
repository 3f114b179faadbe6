/*
 * Callback carrying a card's string id and its list position for deletion.
 */
package com.jalledex.customer.interfaces;

public interface DeleteCardClickListener {

    public void deleteCard(String id, int position);
}
