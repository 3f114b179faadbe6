/*
 * Reports an option's checked state by its integer position, with no quantity.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

// ADD-ONS
public interface ShopVariantOptionListener {
    void onAddOnCheckedChanged(boolean isChecked, int position);
}
