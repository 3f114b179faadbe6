/*
 * Callback for a variant toggle, passing the product id and the set of selected variant integers.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import java.util.HashSet;

public interface VariantSelectionCheck {
    void onAddOnCheckedChanged( boolean isChecked,  String productId, HashSet<Integer> selectedVariants);
}
