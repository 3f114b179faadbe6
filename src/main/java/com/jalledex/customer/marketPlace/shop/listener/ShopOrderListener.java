/*
 * Callbacks for order rows: three take a ShopOrderItem with its position and an order unique id,
 * editMenuItem takes a position and a ShopProduct, and onDeleteClick takes only the item and its
 * position.
 */
package com.jalledex.customer.marketPlace.shop.listener;

import com.jalledex.customer.marketPlace.shop.shopModel.ShopOrderItem;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

public interface ShopOrderListener {

    public void upadteQuantity(ShopOrderItem shopOrderItem, int position,int productOrderUniqueId);

    public void editMenuItem(int position,ShopProduct product);

    public void onAddMenuClick(ShopOrderItem product,int position,int productOrderUniqueId);

    public void onRemoveMenuClick(ShopOrderItem product,int position,int productOrderUniqueId);

    void onDeleteClick(ShopOrderItem product, int position);
}
