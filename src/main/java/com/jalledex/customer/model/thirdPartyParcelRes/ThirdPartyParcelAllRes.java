/*
 * Gson model of one page of third-party parcels. The JSON key response maps to the field
 * thirdPartyParcelRes, next to the status flag and the message, and all three are read only
 * through getters.
 */
package com.jalledex.customer.model.thirdPartyParcelRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the third-party parcel list (one page).
 */
public class ThirdPartyParcelAllRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ThirdPartyParcelRes> thirdPartyParcelRes;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ThirdPartyParcelRes> getThirdPartyParcelRes() {
        return thirdPartyParcelRes;
    }
}
