/*
 * Describes one menu tab of the shop menu response. The is_sub_menu flag decides which list a
 * reader should use: products for a plain tab, or subMenus, each with its own products.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One menu tab: either its products or, when it is a sub menu, its sub menus.
 */
public class ShopMenuList {

    @SerializedName("menu_name")
    @Expose
    private String menuName;
    @SerializedName("is_sub_menu")
    @Expose
    private boolean subMenu;
    /**
     * When the flag is true this list may be absent and read as null. The same goes for subMenus
     * when the flag is false.
     */
    @SerializedName("products")
    @Expose
    private List<ShopProduct> products;
    @SerializedName("sub_menus")
    @Expose
    private List<ShopSubMenu> subMenus;

    public String getMenuName() {
        return menuName;
    }

    public boolean isSubMenu() {
        return subMenu;
    }

    public List<ShopProduct> getProducts() {
        return products;
    }

    public List<ShopSubMenu> getSubMenus() {
        return subMenus;
    }
}
