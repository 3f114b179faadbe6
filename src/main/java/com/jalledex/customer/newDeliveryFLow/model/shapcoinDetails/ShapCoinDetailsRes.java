/*
 * Holds coin balance details that Gson reads from a JSON response. Each field's @SerializedName
 * gives the JSON key it is read from and written to, and @Expose keeps the field in when Gson is
 * set to handle only exposed fields. Most values, counts and limits included, are kept as strings,
 * so callers must parse them before doing arithmetic. The getters and setters only read and write
 * the fields.
 */
package com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShapCoinDetailsRes {

    @SerializedName("cummulativecoins")
    @Expose
    private String cummulativeCoins;
    @SerializedName("cummulative_msg")
    @Expose
    private String cummulative_msg;

    @SerializedName("shap_coins")
    @Expose
    private String shapCoins;
    @SerializedName("rate_conversion")
    @Expose
    private double rateConversion;
    @SerializedName("redeem_coin_limit")
    @Expose
    private String redeemCoinLimit;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("earn_list_count")
    @Expose
    private Integer earnListCount;

    @SerializedName("earn_shap_coins_list")
    @Expose
    private List<EarnShapCoins> earnShapCoinsList = null;

    public String getShapCoins() {
        return shapCoins;
    }

    public void setShapCoins(String shapCoins) {
        this.shapCoins = shapCoins;
    }

    public double getRateConversion() {
        return rateConversion;
    }

    public void setRateConversion(double rateConversion) {
        this.rateConversion = rateConversion;
    }

    public String getRedeemCoinLimit() {
        return redeemCoinLimit;
    }

    public void setRedeemCoinLimit(String redeemCoinLimit) {
        this.redeemCoinLimit = redeemCoinLimit;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getEarnListCount() {
        return earnListCount;
    }

    public void setEarnListCount(Integer earnListCount) {
        this.earnListCount = earnListCount;
    }

    public List<EarnShapCoins> getEarnShapCoinsList() {
        return earnShapCoinsList;
    }

    public void setEarnShapCoinsList(List<EarnShapCoins> earnShapCoinsList) {
        this.earnShapCoinsList = earnShapCoinsList;
    }

    public String getCummulativeCoins() {
        return cummulativeCoins;
    }

    public void setCummulativeCoins(String cummulativeCoins) {
        this.cummulativeCoins = cummulativeCoins;
    }

    public String getCummulative_msg() {
        return cummulative_msg;
    }

    public void setCummulative_msg(String cummulative_msg) {
        this.cummulative_msg = cummulative_msg;
    }
}
