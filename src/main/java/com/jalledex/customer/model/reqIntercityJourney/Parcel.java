package com.jalledex.customer.model.reqIntercityJourney;

/**
 * Parcel entry of the intercity request. No member of it is set or read.
 */
public class Parcel {
}
