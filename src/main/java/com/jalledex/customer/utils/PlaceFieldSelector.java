package com.jalledex.customer.utils;

/**
 * Made by the home screens before they open the address search. The place fields the search
 * returns (address, position, name) are listed where the search intent is built.
 */
public class PlaceFieldSelector {

    public PlaceFieldSelector() {
    }
}
