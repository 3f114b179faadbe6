/*
 * Single callback delivering one Product from the eat menu list response.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;

public interface ClickonEatProductListListener {
    public void productClick(Product product);
}
