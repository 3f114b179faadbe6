/*
 * Holds the body of a ticket detail response. Gson maps the subject, the ids linking the ticket to
 * an order or journey, the issue type, the industry type, the message list and the image list. The
 * ids stay as Strings, so callers convert them when a number is needed.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A ticket: subject, what it is about, its messages and pictures. Ids are numeric strings.
 */
public class ResponseDetail {

    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Either of these ids may be null when the ticket is not tied to that kind of record.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    @SerializedName("issue_type_id")
    @Expose
    private String issueTypeId;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    /**
     * The messages are kept in server order, and either list is null when its key is missing.
     */
    @SerializedName("discussions")
    @Expose
    private List<Discussion> discussions;
    @SerializedName("ticket_images")
    @Expose
    private List<TicketImage> ticketImages;

    public String getSubject() {
        return subject;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public String getIndustryType() {
        return industryType;
    }

    public List<Discussion> getDiscussions() {
        return discussions;
    }

    public List<TicketImage> getTicketImages() {
        return ticketImages;
    }
}
