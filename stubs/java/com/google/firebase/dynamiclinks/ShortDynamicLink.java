package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links (firebase-dynamic-links, ShortDynamicLink).
 */
public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
