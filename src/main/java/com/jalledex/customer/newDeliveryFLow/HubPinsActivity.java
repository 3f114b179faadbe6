package com.jalledex.customer.newDeliveryFLow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.fragment.HubFragment;

/**
 * Shows a hub user's collection PINs (HubFragment, its pickup and drop-off pages); opened from the
 * side menu.
 */
public class HubPinsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HubFragment()).commit();
        }
    }
}
