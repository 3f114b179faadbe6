package com.jalledex.customer.errand.models.errandDetail;

/**
 * The driver of an errand; no field is read.
 */
public class Driver {
}
