/*
 * Callback to cancel an order item, given boxed order and item ids and a position.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

public interface OrderCancelListener {
    void onOrderCancel(Integer orderId, Integer orderItemId, int position);
}
