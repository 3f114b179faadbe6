package com.jalledex.customer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationListener;

/**
 * The device position for a screen: the last known fix and updates every few seconds, handed to
 * the screen's LocationListener. Works through Android's location service (GPS and network);
 * nothing happens while the location permission is not granted.
 */
public class LocationManager {

    private static final long INTERVAL_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final Activity activity;
    private final android.location.LocationManager system;
    private LocationListener listener;

    /** Passes each fix from Android's service on to the screen's listener. */
    private final android.location.LocationListener forwarder = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationManager(Activity activity) {
        this.activity = activity;
        this.system = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void buildGoogleClientAndStartUpdates(LocationListener listener) {
        this.listener = listener;
        startLocationUpdates();
    }

    public void startLocationUpdates() {
        if (system == null || !permitted(activity)) {
            return;
        }
        system.removeUpdates(forwarder);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER,
                android.location.LocationManager.NETWORK_PROVIDER}) {
            if (system.getAllProviders().contains(provider) && system.isProviderEnabled(provider)) {
                system.requestLocationUpdates(provider, INTERVAL_MS, MIN_DISTANCE_M, forwarder, Looper.getMainLooper());
            }
        }
    }

    public void stopLocationUpdates() {
        if (system != null) {
            system.removeUpdates(forwarder);
        }
    }

    /** The newest fix any provider has, or null. */
    public Location getLastKnowLocatioin() {
        if (system == null || !permitted(activity)) {
            return null;
        }
        Location best = null;
        for (String provider : system.getAllProviders()) {
            Location location = system.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** Whether the app holds fine or coarse location permission, either of which the device position needs. */
    public static boolean permitted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
