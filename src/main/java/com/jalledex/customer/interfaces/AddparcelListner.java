/*
 * Three callbacks, each passing a Parcel and its list position; two of them also pass a quantity.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.map.model.Parcel;

public interface AddparcelListner {

    public void addParcel(Parcel parcel, int qty, int position);

    public void subParcel(Parcel parcel, int qty, int position);

    public void deleteParcel(Parcel parcel, int position);

}
