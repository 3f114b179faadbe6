package com.jalledex.customer.utils;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.Marker;

/**
 * Drops a map marker onto its place with a bounce: run it on the handler, and it posts itself
 * again every frame until the duration has passed since start (uptime ms).
 */
public class BounceAnimation implements Runnable {

    private static final long FRAME_MS = 16;

    private final long start;
    private final long duration;
    private final Marker marker;
    private final Handler handler;
    private final Interpolator interpolator = new BounceInterpolator();

    public BounceAnimation(long start, long duration, Marker marker, Handler handler) {
        this.start = start;
        this.duration = duration;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public void run() {
        float elapsed = (SystemClock.uptimeMillis() - start) / (float) duration;
        float t = Math.max(1f - interpolator.getInterpolation(Math.min(elapsed, 1f)), 0f);
        // the marker starts raised by twice its height and lands at anchor (0.5, 1)
        marker.setAnchor(0.5f, 1.0f + 2 * t);
        if (elapsed < 1f) {
            handler.postDelayed(this, FRAME_MS);
        }
    }
}
