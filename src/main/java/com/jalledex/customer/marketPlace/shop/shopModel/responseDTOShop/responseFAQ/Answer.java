/*
 * Gson fills the answer text by reflection. There is no setter, and the text is null if the key is
 * missing.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer (HTML) to a question.
 */
public class Answer {

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getAnswer() {
        return answer;
    }
}
