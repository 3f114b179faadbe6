/*
 * Gson reads the discount list reply into a status flag and a list of DiscountList entries under
 * "response". This class has no message field, so Gson ignores any "message" key the server sends.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the discount list request.
 */
public class ResponseDiscountList {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private List<DiscountList> response = null;

    public Boolean getStatus() {
        return status;
    }

    public List<DiscountList> getResponse() {
        return response;
    }
}
