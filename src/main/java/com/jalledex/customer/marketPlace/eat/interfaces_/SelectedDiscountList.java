/*
 * Callback that delivers a chosen DiscountList entry together with its position in the list.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.DiscountList;

public interface SelectedDiscountList {
        void  getSeletedItem(int position, DiscountList discountList);
}
