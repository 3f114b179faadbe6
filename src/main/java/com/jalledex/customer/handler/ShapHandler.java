/*
 * Two app-wide static Android Handler slots, null until some code assigns them.
 */
package com.jalledex.customer.handler;

import android.os.Handler;

public class ShapHandler {
    public static Handler hDriverHandler;
    public static Handler CarUIHandler;

}
