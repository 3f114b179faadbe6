package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCreateTicket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A picture attached to a new ticket, as a data URL.
 */
public class Image {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("is_main")
    @Expose
    private String isMain;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }
}
