/*
 * Callback through which a list of places reports the place the user tapped.
 */
package com.jalledex.customer.utils.autoplace;

public interface PlaceSelectListener {

    void onPlaceClick(PlaceModel data);

}
