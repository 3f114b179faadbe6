package com.jalledex.customer.model.nearestDrivers;

/**
 * Driver entry of model.nearestDrivers.Response. No member of it is read.
 */
public class Driver {
}
