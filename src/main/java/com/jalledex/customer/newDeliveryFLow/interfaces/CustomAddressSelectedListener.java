/*
 * Callback passing the PlaceModel of a tapped custom address.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

import com.jalledex.customer.utils.autoplace.PlaceModel;

public interface CustomAddressSelectedListener {
    void onCustomAddressClick(PlaceModel model);
}
