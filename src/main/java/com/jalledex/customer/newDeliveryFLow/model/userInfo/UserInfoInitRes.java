/*
 * Gson maps the balance reply onto three fields: a status flag, the server's message and the
 * nested balance under "response". There are no setters, so only deserialization fills them.
 */
package com.jalledex.customer.newDeliveryFLow.model.userInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the user's ShapCoin balance request.
 */
public class UserInfoInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private UserInfoRes userInfoRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserInfoRes getUserInfoRes() {
        return userInfoRes;
    }
}
