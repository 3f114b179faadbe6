/*
 * Callbacks for shop product rows: three pass a ShopProduct with a quantity, and one, for a
 * quick-scroll option, takes no arguments.
 */
package com.jalledex.customer.marketPlace.shop.listener;

import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

public interface ShopItemClickListener {

    public void onMenuItemClick(ShopProduct product,int quantity);
    void onAddMenuClick(ShopProduct product,int quantity);

    void onQuickScrollOptionClicked();

    void onRemoveMenuClick(ShopProduct product,int quantity);

}
