/*
 * Chained setters keep only amount, currency and txRef, and initialize() reports them back as a
 * cancelled result.
 */
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.flutterwave.raveandroid.rave_java_commons.Meta;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for Flutterwave rave-android 2.x (RaveUiManager). Flutterwave's checkout is a billing
 * service that cannot be reached here, so initialize() answers unpaid: the calling Activity gets
 * onActivityResult(4199, RavePayActivity.RESULT_CANCELLED, data), as when the payer closes the
 * checkout. data carries "response", a JSON text saying why.
 */
public class RaveUiManager {

    static final int RAVE_REQUEST_CODE = 4199;

    private final Activity activity;
    private double amount;
    private String currency;
    private String txRef;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    public RaveUiManager setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public RaveUiManager setCountry(String country) {
        return this;
    }

    public RaveUiManager setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public RaveUiManager setEmail(String email) {
        return this;
    }

    public RaveUiManager setfName(String fName) {
        return this;
    }

    public RaveUiManager setlName(String lName) {
        return this;
    }

    public RaveUiManager setNarration(String narration) {
        return this;
    }

    public RaveUiManager setPublicKey(String publicKey) {
        return this;
    }

    public RaveUiManager setEncryptionKey(String encryptionKey) {
        return this;
    }

    public RaveUiManager setTxRef(String txRef) {
        this.txRef = txRef;
        return this;
    }

    public RaveUiManager setMeta(List<Meta> meta) {
        return this;
    }

    public RaveUiManager acceptAccountPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean accept) {
        return this;
    }

    public RaveUiManager onStagingEnv(boolean staging) {
        return this;
    }

    public void initialize() {
        final Intent data = new Intent();
        try {
            data.putExtra("response", new JSONObject().put("status", "cancelled")
                    .put("message", "Flutterwave checkout is not available")
                    .put("txRef", txRef).put("amount", amount).put("currency", currency).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The library starts its checkout Activity, but here the result is delivered by calling
        // the caller's onActivityResult reflectively on a later main-loop turn, after initialize()
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, RAVE_REQUEST_CODE, RavePayActivity.RESULT_CANCELLED, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
