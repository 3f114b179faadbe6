package com.jalledex.customer.newDeliveryFLow.model.saveCard;

/**
 * Metadata entry of a saved card. No member of it is read.
 */
public class Metum {
}
