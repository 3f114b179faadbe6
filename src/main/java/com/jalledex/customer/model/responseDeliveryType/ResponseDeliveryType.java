/*
 * Gson model of the delivery type list reply. It holds a status flag, a message and the list of
 * DeliveryTypeList entries under the key response, which Gson fills and callers read through
 * getters.
 */
package com.jalledex.customer.model.responseDeliveryType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the delivery type list.
 */
public class ResponseDeliveryType {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<DeliveryTypeList> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DeliveryTypeList> getResponse() {
        return response;
    }
}
