package com.splunk.mint;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for Splunk MINT 5.x (com.splunk.mint.Mint), a crash-reporting service (closed down): a
 * crash is written to the log, under the tag "Mint", and then handled as before.
 */
public class Mint {

    public static void initAndStartSession(Application application, String apiKey) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("Mint", "crash in " + application.getPackageName() + " on thread " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
