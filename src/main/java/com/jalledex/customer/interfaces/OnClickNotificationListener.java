/*
 * Single callback that hands a clicked Notifications response object to its listener.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications.Notifications;

public interface OnClickNotificationListener {


    void onClickNoti(Notifications notifications);

}
