package com.jalledex.customer.utils;

import android.os.Handler;

/**
 * The handler of the screen on display that takes the address found for a location
 * (network/FetchLocation* send it as a String in msg.obj). Null while no screen listens.
 */
public class JalleDexHandler {

    public static Handler UIHandler;
}
