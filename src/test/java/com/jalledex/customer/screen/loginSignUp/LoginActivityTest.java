/*
 * Exercises the login screen against accounts made through the backend. A good login stores the
 * user and session and opens the landing page. A wrong password or unknown contact shows a message
 * in wrong_tv, a blocked account gets a dialog, and an unverified one is routed to OTP. Only the
 * last test creates its account through the raw registration call; the rest use registeredUser.
 */
package com.jalledex.customer.screen.loginSignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.MD5Util;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends AppTest {

    /**
     * Runs before each test, so every login screen is built with permissions already granted.
     */
    @Before
    public void allowPermissions() {
        grantPermissions();
    }

    @Test
    public void loginWithPhoneAndPasswordOpensLandingPage() throws Exception {
        String userId = registeredUser("Ada Obi", "08031234567", "secret1").getString("user_id");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_et)).setText("08031234567");
        ((EditText) login.findViewById(R.id.pass_et)).setText("secret1");
        login.findViewById(R.id.login_tv).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity that follows still returns
        // it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, new SharedPref().getUserId());
        // The reply's session value must be saved as well, not only the id.
        assertNotNull(new SharedPref().getAuthValue());
    }

    @Test
    public void wrongPasswordAndUnknownContactMarkTheirField() throws Exception {
        registeredUser("Ike Eze", "08031234568", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText contact = login.findViewById(R.id.email_et);
        EditText password = login.findViewById(R.id.pass_et);
        TextView wrong = login.findViewById(R.id.wrong_tv);
        contact.setText("08031234568");
        password.setText("secret9");
        login.findViewById(R.id.login_tv).performClick();
        waitFor(() -> wrong.getText().toString().equals("The password is not correct"));

        // The password field still holds the wrong secret9, so this message must come from the
        // unknown contact being checked before the password. Neither failure may queue a started
        // activity.
        contact.setText("08039999999");
        login.findViewById(R.id.login_tv).performClick();
        waitFor(() -> wrong.getText().toString().equals("This mobile number or email id is not registered"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void blockedUserIsToldAndStays() throws Exception {
        registeredUser("Femi Bello", "08000000003", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_et)).setText("femi.bello@mail.test");
        ((EditText) login.findViewById(R.id.pass_et)).setText("secret1");
        login.findViewById(R.id.login_tv).performClick();
        // The blocked message arrives in a dialog, not in wrong_tv. dialogMessage stays null until
        // that dialog is showing, so the wait keeps polling.
        waitFor(() -> "You are temporary blocked by merchant, please contact to Admin".equals(dialogMessage()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unverifiedUserIsSentToOtp() throws Exception {
        // This account is registered with the raw call and never verified, so login must give the
        // not-verified reply instead of logging in.
        String userId = post("User/Signin/Registration", new JSONObject().put("name", "Uche Nwa")
                .put("email_id", "uche@mail.test").put("contact", "08071234567").put("country_code", "+234")
                .put("password", MD5Util.md5("secret1")).toString()).getJSONObject("response").getString("user_id");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_et)).setText("08071234567");
        ((EditText) login.findViewById(R.id.pass_et)).setText("secret1");
        login.findViewById(R.id.login_tv).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(OTPVerificationActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The user is not logged in yet: SharedPref keeps "0", while the id is handed to the OTP
        // screen through LocationDao.
        assertEquals("0", new SharedPref().getUserId());
        assertEquals(userId, LocationDao.getInstance().getUserId());
    }

    /**
     * Returns the message text of the latest dialog. It returns null when no dialog has been
     * shown, when that dialog is dismissed, or when it has no tv_dialog_message view.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_dialog_message);
        return message == null ? null : message.getText().toString();
    }
}
