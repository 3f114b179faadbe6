package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop;

/**
 * A variant of an ordered product; only its presence is read.
 */
public class Variant {
}
