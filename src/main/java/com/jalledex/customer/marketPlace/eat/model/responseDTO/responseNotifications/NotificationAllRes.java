/*
 * Gson reads the notification reply into a status, a message and one NotificationRes object.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the notification list request.
 */
public class NotificationAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key is "response", while the field and getter say notificationRes. Renaming the
     * field keeps parsing unchanged, but changing the SerializedName value breaks it.
     */
    @SerializedName("response")
    @Expose
    private NotificationRes notificationRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NotificationRes getNotificationRes() {
        return notificationRes;
    }
}
