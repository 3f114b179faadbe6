package com.jalledex.customer.newDeliveryFLow.model.shapFaqs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ShapCoin FAQ entry: the question (HTML) and its answer lines.
 */
public class ShapCoinsRes {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private List<String> answer;

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswer() {
        return answer;
    }
}
