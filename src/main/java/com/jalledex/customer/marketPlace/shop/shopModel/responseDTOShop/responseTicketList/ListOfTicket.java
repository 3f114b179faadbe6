/*
 * Holds one row of a ticket list as Gson maps it from JSON, and ResponseList collects these rows
 * from its list_of_tickets array. Each field is bound to a key by @SerializedName, and @Expose
 * only matters when the Gson instance is set to exclude fields that lack it. Any key missing from
 * a row leaves its field null, which callers must allow for.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfTicket {

    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("ticket_reference_no")
    @Expose
    private String ticketReferenceNo;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("user_email_id")
    @Expose
    private String userEmailId;
    @SerializedName("issue_type_id")
    @Expose
    private String issueTypeId;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * The ticket date stays the server's raw string; nothing here parses or checks its format, so
     * any date handling falls to the caller.
     */
    @SerializedName("ticket_dt")
    @Expose
    private String ticketDt;
    /**
     * Status, like the ids above, is a String: a numeric JSON value is read into its text form, so
     * comparisons must be on strings, e.g. "1" rather than 1.
     */
    @SerializedName("ticket_status")
    @Expose
    private String ticketStatus;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketReferenceNo() {
        return ticketReferenceNo;
    }

    public void setTicketReferenceNo(String ticketReferenceNo) {
        this.ticketReferenceNo = ticketReferenceNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public void setIssueTypeId(String issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTicketDt() {
        return ticketDt;
    }

    public void setTicketDt(String ticketDt) {
        this.ticketDt = ticketDt;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

}
