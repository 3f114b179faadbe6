/*
 * Maps one entry of the attachments array in the errand detail JSON to four text fields. Gson sets
 * them by key and callers read them through the getters.
 */
package com.jalledex.customer.errand.models.errandDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("errand_journey_id")
    @Expose
    private String errandJourneyId;
    /**
     * The key is matched exactly as written, in camelCase unlike its neighbours, so a reply that
     * spells it as is_added_by would leave this field null.
     */
    @SerializedName("isAddedBy")
    @Expose
    private String isAddedBy;
    @SerializedName("doc_url")
    @Expose
    private String docUrl;
    @SerializedName("doc_name")
    @Expose
    private String docName;
    public String getErrandJourneyId() {
        return errandJourneyId;
    }

    public void setErrandJourneyId(String errandJourneyId) {
        this.errandJourneyId = errandJourneyId;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getIsAddedBy() {
        return isAddedBy;
    }

    public void setIsAddedBy(String isAddedBy) {
        this.isAddedBy = isAddedBy;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
}
