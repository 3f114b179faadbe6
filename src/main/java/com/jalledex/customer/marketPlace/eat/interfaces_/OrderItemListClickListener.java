/*
 * Callbacks for rows of OrderItem: quantity update, add and remove each pass the row, its position
 * and a total quantity, and delete passes only the row and position.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import com.jalledex.customer.marketPlace.eat.model.OrderItem;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;

public interface OrderItemListClickListener {
    void upadteQuantity(OrderItem orderItem, int position, int totalQuantiy);

    void onRemoveMenuClick(OrderItem menuItem, int position, int totalQuantiy);

    void onAddMenuClick(OrderItem menuItem, int position, int totalQuantiy);

    void onDeleteClick(OrderItem menuItem, int position);

    /**
     * Unlike the other methods, this one takes a Product instead of an OrderItem and puts the
     * position first.
     */
    void editMenuItem(int position, Product menuItem);
}
