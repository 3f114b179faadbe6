/*
 * Single callback with no arguments that implementers run through onLoadMore.
 */
package com.jalledex.customer.marketPlace.shop.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}
