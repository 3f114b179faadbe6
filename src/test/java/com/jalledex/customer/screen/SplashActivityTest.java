/*
 * Drives the splash screen through its two start-up routes. A new user taps through the
 * walkthrough to login, and the walkthrough-seen flag saved in SharedPref then sends later starts
 * straight to login. A stored user id sends it to the landing page instead.
 */
package com.jalledex.customer.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    @Test
    public void newUserSeesWalkthroughThenLogin() {
        // setup() takes the activity through create, start and resume, so any navigation it
        // decides on at start is already recorded by the shadow.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_get_started).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The tap must also persist the walkthrough flag, because the second launch below depends
        // on it.
        assertTrue(new SharedPref().isWalkThroughSeen());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.login_tv).isShown());

        // the walkthrough is shown once: the next start goes straight to login
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserLandsOnLandingPage() {
        // "0" is the id the login tests expect while no one is logged in, so any other stored id
        // should count as a logged-in user here.
        new SharedPref().setUserId("7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LandingPageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
