/*
 * Callback for an add-on checkbox change, giving the new checked state and the quantity as a
 * string.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

public interface AddOnCheckedChangeListener {
     void onAddOnCheckedChanged(boolean isChecked, String qty);
}
