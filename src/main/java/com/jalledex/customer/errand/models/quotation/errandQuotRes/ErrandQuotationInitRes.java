/*
 * The quotation reply holds status and message plus a list with one ErrandQuotationRes per
 * delivery type. The list is null when response is absent, empty for an empty array, and kept in
 * the order of the JSON array.
 */
package com.jalledex.customer.errand.models.quotation.errandQuotRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The errand quotation: one entry per delivery type.
 */
public class ErrandQuotationInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<ErrandQuotationRes> response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ErrandQuotationRes> getResponse() {
        return response;
    }
}
