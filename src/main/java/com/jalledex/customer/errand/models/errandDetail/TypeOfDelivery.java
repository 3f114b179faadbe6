package com.jalledex.customer.errand.models.errandDetail;

/**
 * The delivery type of an errand; no field is read.
 */
public class TypeOfDelivery {
}
