/*
 * Declares no fields, so Gson binding JSON into it skips every key.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

public class PlanObject {}
