/*
 * Callback that hands an int position to its implementer through onScrollingAdapter.
 */
package com.jalledex.customer.marketPlace.shop.listener;

public interface OnScrollUptoCurrentPositionListener {
    void onScrollingAdapter(int pos);

}
