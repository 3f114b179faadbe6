package com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to marking or unmarking a favourite shop.
 */
public class ResponseFavouriteRestaurant {

    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
