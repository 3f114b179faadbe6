/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.jalledex.customer.newDeliveryFLow.model.newQuotation;

public class dcd {
}
