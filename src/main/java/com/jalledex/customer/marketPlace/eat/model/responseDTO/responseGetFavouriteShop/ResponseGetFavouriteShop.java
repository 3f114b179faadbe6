package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One favourite shop: its details, its distance from the user and whether it is open ("100" means
 * closed).
 */
public class ResponseGetFavouriteShop {

    @SerializedName("shopDetails")
    @Expose
    private ShopDetails shopDetails;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit;
    @SerializedName("is_open")
    @Expose
    private String isOpen;

    public ShopDetails getShopDetails() {
        return shopDetails;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getIsOpen() {
        return isOpen;
    }
}
