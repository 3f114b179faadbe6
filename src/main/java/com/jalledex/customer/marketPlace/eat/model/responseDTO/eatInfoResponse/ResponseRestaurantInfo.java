/*
 * Gson reads the shop details reply into a status flag and one ShopDetails object under the
 * camel-case key "shopDetails". Either one is null when its key is missing.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the shop details request.
 */
public class ResponseRestaurantInfo {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("shopDetails")
    @Expose
    private ShopDetails shopDetails;

    public Boolean getStatus() {
        return status;
    }

    public ShopDetails getShopDetails() {
        return shopDetails;
    }
}
