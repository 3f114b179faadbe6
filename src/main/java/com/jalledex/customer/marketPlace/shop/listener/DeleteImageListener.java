/*
 * Callback reporting a removal click with an int counter argument.
 */
package com.jalledex.customer.marketPlace.shop.listener;

public interface DeleteImageListener {

    void onClickRemove(int counter);

}
