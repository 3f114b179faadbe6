/*
 * Callback passing the PlaceModel of a saved address to edit.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

import com.jalledex.customer.utils.autoplace.PlaceModel;

public interface EditAddressListener {
        void onEditSavedAddress(PlaceModel model);
    }
