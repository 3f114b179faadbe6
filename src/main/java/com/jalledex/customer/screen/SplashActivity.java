/*
 * Chooses the first screen on launch from two stored values: the user id and the walkthrough flag.
 * In two of the three cases it opens the next activity and finishes without ever setting a layout.
 * Only a first-time visitor gets the walkthrough pager, and its button saves the flag before
 * moving on.
 */
package com.jalledex.customer.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.WalkThroughAdapter;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.CustomPageTransformer;
import com.jalledex.customer.utils.SharedPref;

/**
 * The launcher. A logged-in user goes straight to the landing page; anyone else sees the
 * walkthrough once, then the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref();
        // The stored id is "0" when nobody is logged in; any other value skips both the
        // walkthrough and login.
        if (!sharedPref.getUserId().equals("0")) {
            open(LandingPageActivity.class);
        } else if (sharedPref.isWalkThroughSeen()) {
            open(LoginActivity.class);
        } else {
            // The layout is set only in this branch, so the other two cases draw nothing before
            // leaving.
            setContentView(R.layout.activity_splash);
            ViewPager viewPager = findViewById(R.id.view_pager);
            viewPager.setAdapter(new WalkThroughAdapter(getSupportFragmentManager()));
            viewPager.setPageTransformer(false, new CustomPageTransformer());
            findViewById(R.id.btn_get_started).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving the flag first means the next launch goes straight to login.
                    sharedPref.setWalkThroughSeen(true);
                    open(LoginActivity.class);
                }
            });
        }
    }

    /**
     * Finishing after the start keeps the splash out of the back stack, so back on the next screen
     * does not return here.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
