/*
 * Body set from Java for paging FAQs by question type, with a limit and an offset.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestFAQ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the FAQ page request.
 */
public class RequestFAQList {

    @SerializedName("question_type")
    @Expose
    private int questionType;
    /**
     * Ints default to 0, so an unset limit or offset is sent as 0 rather than omitted.
     */
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
