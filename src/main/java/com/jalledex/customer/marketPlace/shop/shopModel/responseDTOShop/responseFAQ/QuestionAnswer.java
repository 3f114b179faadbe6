/*
 * Read-only Gson model of one FAQ entry: its serial number as a string, the question text and the
 * list of Answer objects. Any of these is null when the JSON lacks that key.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A question (HTML) with its number and answers.
 */
public class QuestionAnswer {

    @SerializedName("s_no")
    @Expose
    private String sNo;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answers")
    @Expose
    private List<Answer> answers;

    public String getSNo() {
        return sNo;
    }

    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
