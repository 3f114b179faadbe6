/*
 * Callback carrying the list position and id of a custom address to delete.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

public interface DeleteCustomAddress {
        void OnDeleteCustomAddress(int position, String customAddressId);
    }
