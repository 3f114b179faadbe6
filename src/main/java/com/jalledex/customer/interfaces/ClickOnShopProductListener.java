/*
 * Single callback that hands a ShopProduct from the shop menu response to its listener.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

public interface ClickOnShopProductListener {

    public void shopProductClick(ShopProduct shopProduct);

}
