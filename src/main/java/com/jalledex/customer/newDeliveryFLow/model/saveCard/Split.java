/*
 * An empty class: any JSON object Gson reads into it keeps nothing.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

public class Split {}
