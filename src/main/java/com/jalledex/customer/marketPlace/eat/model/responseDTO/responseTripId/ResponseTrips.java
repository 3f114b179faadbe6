/*
 * Three id lists filled by Gson from a single response, one per JSON key. Any list whose key is
 * missing stays null instead of becoming empty.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseTrips {

    /**
     * Null until Gson sets it or setJourneyIds is called, so callers check for null before
     * iterating; the same holds for the other two lists.
     */
    @SerializedName("journeyIds")
    @Expose
    private List<JourneyId> journeyIds = null;
    @SerializedName("eatOrdersIds")
    @Expose
    private List<EatOrdersId> eatOrdersIds = null;
    @SerializedName("shopOrdersIds")
    @Expose
    private List<ShopOrdersId> shopOrdersIds = null;

    public List<JourneyId> getJourneyIds() {
        return journeyIds;
    }

    public void setJourneyIds(List<JourneyId> journeyIds) {
        this.journeyIds = journeyIds;
    }

    public List<EatOrdersId> getEatOrdersIds() {
        return eatOrdersIds;
    }

    public void setEatOrdersIds(List<EatOrdersId> eatOrdersIds) {
        this.eatOrdersIds = eatOrdersIds;
    }

    public List<ShopOrdersId> getShopOrdersIds() {
        return shopOrdersIds;
    }

    public void setShopOrdersIds(List<ShopOrdersId> shopOrdersIds) {
        this.shopOrdersIds = shopOrdersIds;
    }

}
