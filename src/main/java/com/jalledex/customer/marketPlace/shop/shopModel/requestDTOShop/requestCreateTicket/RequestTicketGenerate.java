/*
 * Collects a helpdesk ticket's fields through setters for Gson to serialize. Every id and the
 * industry type go as strings, and pictures go as a list of Image entries, each with an image_url
 * and an is_main flag.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCreateTicket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a new helpdesk ticket.
 */
public class RequestTicketGenerate {

    @SerializedName("issue_type_id")
    @Expose
    private String issueTypeId;
    @SerializedName("message_description")
    @Expose
    private String messageDescription;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    /**
     * journey_id links the ticket to a delivery journey; it is a plain string and is not checked
     * here.
     */
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * Nothing limits the list size or requires one entry to be marked main.
     */
    @SerializedName("images")
    @Expose
    private List<Image> images;

    public void setIssueTypeId(String issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
