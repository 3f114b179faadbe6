package com.google.android.libraries.places.widget.model;

/**
 * Stand-in for Google Places SDK 2.x (widget.model.AutocompleteActivityMode).
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
