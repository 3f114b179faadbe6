/*
 * Fetches the Firebase messaging token on a background worker thread, stores it through
 * SharedPref, subscribes to a topic, then records success or failure in default shared
 * preferences. Either way it ends by sending a local broadcast, so a waiting screen can read the
 * flag and carry on.
 */
package com.jalledex.customer.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalledex.customer.utils.SharedPref;

import java.io.IOException;

/**
 * 
 * Class : RegistrationIntentService
 * Purpose : to register for cloud messaging
 */

public class RegistrationIntentService extends IntentService {

	private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

	public RegistrationIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The flag becomes true only when fetching, storing and subscribing all finish without
		// throwing; any exception along the way sets it to false instead.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		String token = null;
		try {
			token = FirebaseInstanceId.getInstance().getToken();

            SharedPref sharedPref = new SharedPref();
            sharedPref.setGcmToken(token);

			Log.e(TAG, "GCM Registration Token: " + token);
			
			sendRegistrationToServer(token);
			subscribeTopics(token);


			sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
		} catch (Exception e) {
			Log.d(TAG, "Failed to complete token refresh", e);

			sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
		}
		// Sent after success and failure alike, once the flag has been written, so a listener for
		// this action can read the flag when it fires.
		Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
		LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
	}

	private void sendRegistrationToServer(String token) {
	}


	private void subscribeTopics(String token) throws IOException {
		FirebaseMessaging pubSub = FirebaseMessaging.getInstance();
		pubSub.subscribeToTopic("mytopic");

	}




}
