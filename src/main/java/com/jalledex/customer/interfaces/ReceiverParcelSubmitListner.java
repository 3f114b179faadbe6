/*
 * Callback passing a position and its list of ParcelDataList entries when a receiver's parcels are
 * submitted.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.model.journeyDto.journeyReq.ParcelDataList;

import java.util.ArrayList;

public interface ReceiverParcelSubmitListner {

    public void parcelSubmitClick(int position, ArrayList<ParcelDataList> dataList);
}
