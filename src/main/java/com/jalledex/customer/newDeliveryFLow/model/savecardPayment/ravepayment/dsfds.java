/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalledex.customer.newDeliveryFLow.model.savecardPayment.ravepayment;

public class dsfds {

}
