/*
 * Callback passing the PlaceModel of a tapped saved place.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

import com.jalledex.customer.utils.autoplace.PlaceModel;

public interface SavedPlacesSelectListener {
    void onPlaceClick(PlaceModel model);
}
