package com.jalledex.customer.marketPlace.eat.model;

import java.io.Serializable;

/**
 * One category link of a shop in the shop list. No member of it is read; it is Serializable so that
 * ShopList can write its list into a Parcel.
 */
public class ShopCategory implements Serializable {

    private static final long serialVersionUID = 1L;

}
