/*
 * Gson fills the list from question_answers, and the getter returns that same list. It is null
 * rather than empty if the key is absent.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of questions and answers.
 */
public class ResponseFAQList {

    @SerializedName("question_answers")
    @Expose
    private List<QuestionAnswer> questionAnswers;

    public List<QuestionAnswer> getQuestionAnswers() {
        return questionAnswers;
    }
}
