package com.jalledex.customer.interfaces;

/**
 * Interface listens vehicle category click action
 */
public interface VehicleSelectListener {
    /**
     * Selects vehicle
     */
    void selectVehicle(int position);

}
