/*
 * Signs a user in, opens the map screen, taps logout and confirms the dialog. It then waits until
 * the last screen started is the login screen and the stored user id is back to "0".
 */
package com.jalledex.customer.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BaseActivityTest extends AppTest {

    @Test
    public void logoutFromTheMapMenu() throws Exception {
        grantPermissions();
        signedInUser("Obi Nnamdi", "08011117777");
        // Permissions are granted beforehand, yet the map may still start other screens on its
        // own; nextScreen looks past these.
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.findViewById(R.id.iv_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_dialog_yes).performClick();
        waitFor(() -> LoginActivity.class.getName().equals(nextScreen(map)));
        assertEquals("0", new SharedPref().getUserId());
    }

    /** The last screen started, skipping the prompts the map opens on its own. */
    private static String nextScreen(MapActivity map) {
        Intent intent;
        String last = null;
        // Drains every recorded start. Intents with no component keep the previous name, and null
        // comes back when no start had one.
        while ((intent = shadowOf(map).getNextStartedActivity()) != null) {
            last = intent.getComponent() == null ? last : intent.getComponent().getClassName();
        }
        return last;
    }
}
