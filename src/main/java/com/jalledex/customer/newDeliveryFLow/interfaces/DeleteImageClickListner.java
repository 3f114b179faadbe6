/*
 * Callback reporting the list position of an image to delete.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

public interface DeleteImageClickListner {

    void deleteIv(int pos);
}
