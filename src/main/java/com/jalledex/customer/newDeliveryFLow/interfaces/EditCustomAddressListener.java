/*
 * Callback passing the PlaceModel of a custom address to edit.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

import com.jalledex.customer.utils.autoplace.PlaceModel;

public interface EditCustomAddressListener {
    void onEditCustomAddress(PlaceModel model);
}
