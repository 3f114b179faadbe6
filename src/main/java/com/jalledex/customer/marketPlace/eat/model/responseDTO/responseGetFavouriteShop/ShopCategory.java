/*
 * A Gson data holder for one category entry of a shop, linking a shop id to a category id and to
 * the record's own shop category id, with plain getters and setters.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopCategory {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_category_id")
    @Expose
    private String shopCategoryId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopCategoryId() {
        return shopCategoryId;
    }

    public void setShopCategoryId(String shopCategoryId) {
        this.shopCategoryId = shopCategoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

}
