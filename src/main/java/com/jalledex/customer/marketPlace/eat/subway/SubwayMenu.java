/*
 * Declares an empty class with no fields or methods.
 */
package com.jalledex.customer.marketPlace.eat.subway;

public class SubwayMenu {
}
