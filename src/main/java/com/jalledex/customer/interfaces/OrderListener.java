/*
 * Callback passing a JourneyImages item and its list position so it can be shown.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.map.model.JourneyImages;

public interface OrderListener {

    public void showImage(int position, JourneyImages journeyImages);

}
