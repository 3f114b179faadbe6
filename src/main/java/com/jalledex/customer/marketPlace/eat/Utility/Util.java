package com.jalledex.customer.marketPlace.eat.Utility;

import java.text.DecimalFormat;

/**
 * Amount formatting for the marketplace screens: thousands separators, e.g. 1234567 gives
 * "1,234,567" and 1234.5 gives "1,234.5".
 */
public class Util {

    public static String addCommaInValue(int value) {
        return new DecimalFormat("#,##0").format(value);
    }

    public static String addCommaInValue(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
