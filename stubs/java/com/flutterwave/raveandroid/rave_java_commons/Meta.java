package com.flutterwave.raveandroid.rave_java_commons;

/**
 * Stand-in for Flutterwave rave-android 2.x (rave_java_commons.Meta): one name/value pair sent
 * with a payment.
 */
public class Meta {

    private final String metaname;
    private final String metavalue;

    public Meta(String metaname, String metavalue) {
        this.metaname = metaname;
        this.metavalue = metavalue;
    }
}
