/*
 * Holds one document's URL and name for the errand request, written only through setters and sent
 * by Gson as doc_url and doc_name. It is Serializable, so it can be put into an Intent or Bundle.
 */
package com.jalledex.customer.errand.models.errandCreateOrder.errandOrderReq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An uploaded document sent with the errand.
 */
public class Attachment implements Serializable {

    @SerializedName("doc_url")
    @Expose
    private String docUrl;
    @SerializedName("doc_name")
    @Expose
    private String docName;

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
}
