/*
 * Sets up process-wide state when the app starts. onCreate stores the instance and application
 * context in static fields served by getInstance and getAppContext, and creates the shared
 * What3Words client in w3wApi. It then starts Firebase and Mint, initializes Paystack and installs
 * the default Realm configuration.
 */
package com.jalledex.customer;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import co.paystack.android.PaystackSdk;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.splunk.mint.Mint;
import com.what3words.androidwrapper.What3WordsV3;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class JalledexApplication extends MultiDexApplication {
    private static Context context;
    private static JalledexApplication mInstance;
    private FirebaseAnalytics mFirebaseAnalytics;
    public static What3WordsV3 w3wApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = this.getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        w3wApi = new What3WordsV3("YOUR_W3W_API_KEY", getApplicationContext());

        // If Firebase or Mint fails to start, only a stack trace is printed, so Paystack and Realm
        // setup still run.
        try {
            FirebaseApp.initializeApp(this);
            Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PaystackSdk.initialize(this);
        initRealm();

        MultiDex.install(this);

    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized JalledexApplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Has to run before any code opens Realm. The config names the file and sets schema version 2.
     * When the stored schema needs a migration, it deletes the database instead of throwing.
     */
    public void initRealm() {

        //initialize realm
        Realm.init(this);

        //setup config
        RealmConfiguration config = new RealmConfiguration.Builder().name("jalledexCustomer.realm").deleteRealmIfMigrationNeeded().schemaVersion(2).build();

        Realm.setDefaultConfiguration(config);
    }
}
