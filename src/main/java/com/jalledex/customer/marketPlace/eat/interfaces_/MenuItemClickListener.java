/*
 * Callbacks for a menu list: tap, add and remove each pass the Product and its position, and the
 * quick-scroll option tap takes no arguments.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;

public interface MenuItemClickListener {
    void onMenuItemClick(Product menuItem, int position);

    void onAddMenuClick(Product menuItem, int position);

    void onRemoveMenuClick(Product menuItem, int position);

    void onQuickScrollOptionClicked();
}
