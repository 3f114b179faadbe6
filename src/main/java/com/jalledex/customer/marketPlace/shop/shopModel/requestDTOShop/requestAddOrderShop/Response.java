package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

/**
 * Payment gateway answer of the unused shop PaymentDetails; no caller sets any field.
 */
public class Response {
}
