/*
 * Gson target for the quotation reply, holding a status flag, a message and the quote as a
 * QuatationRes under the response key.
 */
package com.jalledex.customer.model.quataionDto.quatationRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the quotation request.
 */
public class QuatationAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply lacks a response object.
     */
    @SerializedName("response")
    @Expose
    private QuatationRes quatationRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuatationRes getQuatationRes() {
        return quatationRes;
    }
}
