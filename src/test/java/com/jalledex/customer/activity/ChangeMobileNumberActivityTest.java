/*
 * Changes the signed-in user's phone number from the settings screen: settings opens the change
 * screen, a correct old number leads to the OTP screen, and verifying there returns to settings
 * with the new number stored. A wrong old number is refused on the change screen itself, with an
 * error on the field and no screen started. The OTP screen is checked to show the code sent to the
 * new number, which lastOtp reads from the server's log.
 */
package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.navigationDrawer.SettingActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangeMobileNumberActivityTest extends AppTest {

    @Test
    public void changeNumberFromSettingsWithOtp() throws Exception {
        signedInUser("Efe Oghene", "08011114444");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_change_mobile_number).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeMobileNumberActivity.class.getName(), next.getComponent().getClassName());

        ChangeMobileNumberActivity change = Robolectric.buildActivity(ChangeMobileNumberActivity.class, next).setup().get();
        EditText oldNumber = change.findViewById(R.id.et_old_pass);
        oldNumber.setText("08011119999");
        ((EditText) change.findViewById(R.id.et_pass)).setText("08011115555");
        ((EditText) change.findViewById(R.id.et_confirm_pass)).setText("08011115555");
        change.findViewById(R.id.btn_change_pass).performClick();
        // The old number is checked against the signed-in contact 08011114444, so 08011119999 gets
        // this error on the field.
        assertEquals("Entered wrong number", oldNumber.getError().toString());
        // Refused on this screen: no next screen is started.
        assertNull(shadowOf(change).getNextStartedActivity());

        oldNumber.setText("08011114444");
        change.findViewById(R.id.btn_change_pass).performClick();
        // With the right old number the screen moves on only after an answer, so the test waits
        // for the started activity.
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        next = shadowOf(change).getNextStartedActivity();
        assertEquals(MobileOTPActivity.class.getName(), next.getComponent().getClassName());

        MobileOTPActivity otp = Robolectric.buildActivity(MobileOTPActivity.class, next).setup().get();
        // The code field is already filled with the last code sent to the new number.
        assertEquals(lastOtp("08011115555"), ((EditText) otp.findViewById(R.id.userOTP)).getText().toString());
        otp.findViewById(R.id.verify_btn).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        next = shadowOf(otp).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // The intent back to settings carries the boolean extra "Longitude" set to true.
        assertTrue(next.getBooleanExtra("Longitude", false));
        // After verifying, the stored contact is the new number.
        assertEquals("08011115555", new SharedPref().getContactNumber());
    }
}
