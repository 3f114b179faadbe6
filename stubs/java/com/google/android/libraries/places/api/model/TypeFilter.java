package com.google.android.libraries.places.api.model;

/**
 * Stand-in for Google Places SDK 2.x (api.model.TypeFilter): the kind of place a search keeps.
 */
public enum TypeFilter {
    ADDRESS, ESTABLISHMENT
}
