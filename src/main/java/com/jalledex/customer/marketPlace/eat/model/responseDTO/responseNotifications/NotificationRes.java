/*
 * Gson target for a notifications response, holding a count and the list of Notifications entries.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationRes {

    /**
     * As a primitive int, the count is 0 when the key is missing, not null. The list key is
     * "list", not the field's name.
     */
    @SerializedName("notification_count")
    @Expose
    private int notificationCount;
    @SerializedName("list")
    @Expose
    private List<Notifications> notificationsRes = null;

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public List<Notifications> getNotificationsRes() {
        return notificationsRes;
    }

    public void setNotificationsRes(List<Notifications> notificationsRes) {
        this.notificationsRes = notificationsRes;
    }

}
