/*
 * Follows a guest through the app. Skipping login stores user id "0" and opens the landing page.
 * The wallet tile then leads a guest to the demo screen, whose login button reopens login. After a
 * real sign-in on that login screen finishes, pausing and resuming the demo screen is expected to
 * close it.
 */
package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GuestDemoActivityTest extends AppTest {

    @Test
    public void guestSkipsLoginAndIsSentToLoginFromTheWallet() throws Exception {
        grantPermissions();
        // An account is registered first so that the later login with the same phone and password
        // can succeed.
        registeredUser("Kemi Ojo", "08021234567", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_skip).performClick();
        // getNextStartedActivity pops the oldest recorded start, so each screen's next intent is
        // read right after its own click.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", new SharedPref().getUserId());

        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, next).setup().get();
        landing.findViewById(R.id.rl_wallet).performClick();
        next = shadowOf(landing).getNextStartedActivity();
        assertEquals(GuestDemoActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<GuestDemoActivity> guest = Robolectric.buildActivity(GuestDemoActivity.class, next).setup();
        guest.get().findViewById(R.id.btn_login).performClick();
        next = shadowOf(guest.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity guestLogin = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) guestLogin.findViewById(R.id.email_et)).setText("08021234567");
        ((EditText) guestLogin.findViewById(R.id.pass_et)).setText("secret1");
        guestLogin.findViewById(R.id.login_tv).performClick();
        waitFor(guestLogin::isFinishing);
        // The demo screen is checked after a pause and resume, so it must notice the sign-in while
        // resuming.
        guest.pause().resume();
        assertTrue(guest.get().isFinishing());
    }
}
