/*
 * Callback reporting a favourite toggle, with its new state and the affected ShopList entry.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import com.jalledex.customer.marketPlace.eat.model.ShopList;

public interface FavouriteShopListner {
    void onAddFavouriteShop(boolean favouriteShop, ShopList favouriteAddData);
}
