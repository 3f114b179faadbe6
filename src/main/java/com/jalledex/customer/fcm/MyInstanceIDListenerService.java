/*
 * Reacts to a refreshed FCM token by logging it and starting RegistrationIntentService; the intent
 * carries no extras, so the token itself is not handed over.
 */
package com.jalledex.customer.fcm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyInstanceIDListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyInstanceIDLS";

    @Override
    public void onNewToken(final String refreshedToken) {
        Log.e(TAG, "Refreshed token: " + refreshedToken);
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
