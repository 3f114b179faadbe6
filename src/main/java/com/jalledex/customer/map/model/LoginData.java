/*
 * Declares an empty model type with no fields or methods of its own.
 */
package com.jalledex.customer.map.model;

public class LoginData {
}
