/*
 * Has no fields or methods; Gson-decoded data placed here is discarded entirely.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

public class Subaccount {}
