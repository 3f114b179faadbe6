/*
 * Single callback that delivers one ResponseTracking order-tracking object to its listener.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseTracking;

public interface TrackingDetailListener {


    public void selectTracking(ResponseTracking responseTracking);

}
