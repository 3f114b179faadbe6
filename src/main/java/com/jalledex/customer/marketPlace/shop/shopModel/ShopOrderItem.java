/*
 * Groups one shop's cart lines: the shop's id and name, plus a list of ShopProduct lines.
 * getTotalPrice recomputes the total from that list on every call rather than storing it.
 */
package com.jalledex.customer.marketPlace.shop.shopModel;

import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

import java.util.ArrayList;

/**
 * The cart lines of one shop, shown as one group of the cart.
 */
public class ShopOrderItem {
    private String restaurantId;
    private String restaurantName;
    private int price;
    private ArrayList<ShopProduct> menuDetails = new ArrayList<>();

    public ShopOrderItem() {
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public ArrayList<ShopProduct> getMenuDetails() {
        // Returns the list itself, not a copy, so callers fill the group by adding to it.
        return menuDetails;
    }

    /**
     * Sum of price times ordered quantity over the shop's lines.
     */
    public int getTotalPrice() {
        // Example: lines whose getPriceWithQuantity returns 50 and 120 give 170. An empty list
        // gives 0.
        int total = 0;
        for (ShopProduct product : menuDetails)
            total += product.getPriceWithQuantity();
        return total;
    }
}
