/*
 * Callback reporting, as a boolean, whether a saved card is currently selected.
 */
package com.jalledex.customer.interfaces;

public interface SaveCardSelectedClickListner {

    public void unSelectCard(boolean isCardSelected);

}
