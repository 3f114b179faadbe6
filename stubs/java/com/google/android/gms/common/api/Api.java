package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (play-services-base, common.api.Api): names an API a
 * GoogleApiClient is built with.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
