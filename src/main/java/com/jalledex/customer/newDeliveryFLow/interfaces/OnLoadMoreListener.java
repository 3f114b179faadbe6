/*
 * Callback, with no arguments, asking the listener to load more items.
 */
package com.jalledex.customer.newDeliveryFLow.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
