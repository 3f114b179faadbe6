package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Part of the Google Maps stand-in (no such class upstream): the map's view in SupportMapFragment.
 * It draws no tiles; dragging it moves the camera, and lifting the finger ends the move.
 */
@SuppressLint("ViewConstructor")
class MapSurface extends View {

    private GoogleMap map;
    private float lastX;
    private float lastY;
    private boolean dragged;

    MapSurface(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xe8, 0xe4, 0xd8));
    }

    void setMap(GoogleMap map) {
        this.map = map;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (map != null) {
                    map.dragBy(event.getX() - lastX, event.getY() - lastY);
                    dragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged && map != null) {
                    map.cameraIdle();
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
