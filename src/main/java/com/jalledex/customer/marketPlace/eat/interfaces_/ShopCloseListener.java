/*
 * Callback for a close action on a shop entry, given its position and ShopList data.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import com.jalledex.customer.marketPlace.eat.model.ShopList;

public interface ShopCloseListener {
    void onClose(int position, ShopList shopDetail);
}
