/*
 * Callback passing the PlaceModel of a tapped ShapHub address.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

import com.jalledex.customer.utils.autoplace.PlaceModel;

public interface ShapHubAddressSelectedListener {
    void onShapHubAddressClick(PlaceModel model);
}
