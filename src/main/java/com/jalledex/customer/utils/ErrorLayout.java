package com.jalledex.customer.utils;

import android.view.View;

/**
 * Keeps the root view of a screen, the place where the screen's errors are shown.
 */
public class ErrorLayout {

    private final View root;

    public ErrorLayout(View root) {
        this.root = root;
    }
}
