/*
 * Describes one shop image as Gson reads it: the shop id, the image value, a public id and a
 * main-image marker, all kept as strings.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopImage {
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_image")
    @Expose
    private String shopImage;
    @SerializedName("public_id")
    @Expose

    private String publicId;
    /**
     * isMain is a String rather than a boolean, so callers compare the server's text themselves.
     * Its JSON key is camel-case isMain, unlike the snake_case keys above.
     */
    @SerializedName("isMain")
    @Expose
    private String isMain;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }
}
