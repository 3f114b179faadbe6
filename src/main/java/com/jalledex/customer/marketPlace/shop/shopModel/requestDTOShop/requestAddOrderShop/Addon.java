package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

/**
 * An add-on line of an ordered product. Shop products have none, so it carries no fields.
 */
public class Addon {
}
