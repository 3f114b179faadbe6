package com.jalledex.customer.utils;

import android.util.Patterns;

/**
 * Checks on what the user typed as a login contact: an e-mail address or a mobile number.
 */
public class ValidationUtils {

    public static boolean isValidEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** Digits only, 10 of them, or 11 with the local leading "0". */
    public static boolean isValidMobile_10(String text) {
        return text != null && text.matches("0?\\d{10}");
    }

    /** A mobile number: 10 digits after an optional leading "0", not starting with another "0". */
    public static boolean isValidMobile(String text) {
        return text != null && text.matches("0?[1-9]\\d{9}");
    }
}
