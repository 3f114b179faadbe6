package com.what3words.androidwrapper;

import android.content.Context;

import java.util.Collections;

/**
 * Stand-in for the what3words Android wrapper 3.x (com.what3words.androidwrapper.What3WordsV3): the
 * served Java wrapper, sending the app's package name as the Android wrapper does. The endpoint is
 * the system property "jalledex.w3w.url", by default what3words' own.
 */
public class What3WordsV3 extends com.what3words.javawrapper.What3WordsV3 {

    public What3WordsV3(String apiKey, Context context) {
        super(apiKey, System.getProperty("jalledex.w3w.url", "https://api.what3words.com/v3/"),
                Collections.singletonMap(ANDROID_PACKAGE_HEADER, context.getPackageName()));
    }
}
