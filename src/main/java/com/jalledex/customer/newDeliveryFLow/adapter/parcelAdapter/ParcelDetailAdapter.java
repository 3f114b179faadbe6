/*
 * Declares an empty class with no fields or methods.
 */
package com.jalledex.customer.newDeliveryFLow.adapter.parcelAdapter;

public class ParcelDetailAdapter {
}
