/*
 * Callback passing a clicked Parcel together with an int type code.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.map.model.Parcel;

public interface ParcelListner {

    public void parclClick(Parcel parcel, int type);
}
