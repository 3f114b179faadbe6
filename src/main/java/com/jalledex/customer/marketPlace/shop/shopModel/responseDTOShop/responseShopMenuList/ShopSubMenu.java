/*
 * Holds one sub menu inside a tab whose is_sub_menu flag is set. Gson fills its id, its name and
 * its own product list.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A sub menu with its products.
 */
public class ShopSubMenu {

    @SerializedName("menu_id")
    @Expose
    private String menuId;
    @SerializedName("menu_name")
    @Expose
    private String menuName;
    /**
     * The list is null if the key is missing. Each product's menuId can be compared with this sub
     * menu's menuId.
     */
    @SerializedName("products")
    @Expose
    private List<ShopProduct> products;

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<ShopProduct> getProducts() {
        return products;
    }
}
