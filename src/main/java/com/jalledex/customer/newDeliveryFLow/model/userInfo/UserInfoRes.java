/*
 * Holds one value, read from the reply's "shap_coin" key and kept as a String, so any arithmetic
 * on the balance needs parsing first.
 */
package com.jalledex.customer.newDeliveryFLow.model.userInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's ShapCoin balance, as text.
 */
public class UserInfoRes {

    @SerializedName("shap_coin")
    @Expose
    private String shapCoin;

    public String getShapCoin() {
        return shapCoin;
    }
}
