/*
 * Carries a modifier name and price; ProductSubway parcels it as a Serializable value.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import java.io.Serializable;

public class ModifiersSubway implements Serializable {

    String modifiersName;
    String Modifierprice;
}
