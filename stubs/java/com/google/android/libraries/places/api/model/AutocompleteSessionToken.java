package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Stand-in for Google Places SDK 2.x (api.model.AutocompleteSessionToken): ties the searches of
 * one user session together.
 */
public final class AutocompleteSessionToken {

    private final UUID uuid;

    private AutocompleteSessionToken(UUID uuid) {
        this.uuid = uuid;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID());
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
