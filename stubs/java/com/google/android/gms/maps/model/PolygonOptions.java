/*
 * Keeps only points, stroke and fill, with no holes, getters or other options of the real class.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Google Maps (play-services-maps, model.PolygonOptions): the outline and look of an
 * area.
 */
public final class PolygonOptions {

    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xff000000;
    float strokeWidth = 10;
    int fillColor;

    public PolygonOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
