/*
 * Callback passing a ShopDetails entry and its list position through onRemoveFromFav.
 */
package com.jalledex.customer.marketPlace.shop.listener;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ShopDetails;

public interface GetFavouriteShop {
    void onRemoveFromFav(ShopDetails restaurants, int position);
}
