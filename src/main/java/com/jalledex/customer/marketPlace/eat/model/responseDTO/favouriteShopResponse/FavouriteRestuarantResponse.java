/*
 * Wraps the single fav_shop_id value that Gson reads from a favourite-shop reply. Because it is an
 * Integer, it stays null when the key is missing.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteRestuarantResponse {
    @SerializedName("fav_shop_id")
    @Expose
    private Integer favShopId;

    public Integer getFavShopId() {
        return favShopId;
    }

    public void setFavShopId(Integer favShopId) {
        this.favShopId = favShopId;
    }
}
