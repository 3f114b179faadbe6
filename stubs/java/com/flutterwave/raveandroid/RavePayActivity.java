package com.flutterwave.raveandroid;

/**
 * Stand-in for Flutterwave rave-android 2.x (RavePayActivity): only the result codes of the
 * checkout; the checkout itself is not available (see RaveUiManager).
 */
public class RavePayActivity {

    public static int RESULT_SUCCESS = 111;
    public static int RESULT_ERROR = 222;
    public static int RESULT_CANCELLED = 333;
}
