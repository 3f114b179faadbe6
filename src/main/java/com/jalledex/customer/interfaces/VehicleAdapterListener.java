package com.jalledex.customer.interfaces;

/**
 * Interface fo vehicle selection
 */
public interface VehicleAdapterListener {
    /**
     * Vehicale listener
     */
    void vehicleListener(int position);
}
