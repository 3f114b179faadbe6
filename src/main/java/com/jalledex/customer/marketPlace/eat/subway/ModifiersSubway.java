package com.jalledex.customer.marketPlace.eat.subway;

/**
 * Plain holder for a modifier name and its price as text.
 */
public class ModifiersSubway {

    String modifiersName;
    String Modifierprice;
}
