/*
 * Covers the OTP screen for a freshly registered, unverified account. Changing the number through
 * ChangeNumberActivity updates the hint. The resend link unlocks after its countdown and sends a
 * second code to the new number. Entering the latest code then verifies the account and logs the
 * user in.
 */
package com.jalledex.customer.screen.loginSignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.backend.BackendServer;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.MD5Util;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class OTPVerificationActivityTest extends AppTest {

    @Test
    public void changeNumberThenResendAndVerify() throws Exception {
        String userId = post("User/Signin/Registration", new JSONObject().put("name", "Ngozi Ude")
                .put("email_id", "ngozi@mail.test").put("contact", "08061234567").put("country_code", "+234")
                .put("password", MD5Util.md5("secret1")).toString()).getJSONObject("response").getString("user_id");
        // what sign-up hands the OTP screen
        Const.ifForgotPass = false;
        LocationDao.getInstance().setUserId(userId);
        LocationDao.getInstance().setMobileNumber("+234-08061234567");
        // Kept as a controller so the same screen can be paused and resumed later without
        // rebuilding it.
        ActivityController<OTPVerificationActivity> controller = Robolectric.buildActivity(OTPVerificationActivity.class).setup();
        OTPVerificationActivity otp = controller.get();

        otp.findViewById(R.id.changeNumber_btn).performClick();
        Intent change = shadowOf(otp).getNextStartedActivity();
        assertEquals(ChangeNumberActivity.class.getName(), change.getComponent().getClassName());
        ChangeNumberActivity changeNumber = Robolectric.buildActivity(ChangeNumberActivity.class, change).setup().get();
        ((EditText) changeNumber.findViewById(R.id.userMobileNumber)).setText("08061234500");
        changeNumber.findViewById(R.id.register_button).performClick();
        waitFor(changeNumber::isFinishing);
        // Finishing the change screen does not touch the OTP screen by itself. Pausing and
        // resuming it plays the return to it, and the hint must be refreshed on resume.
        controller.pause().resume();
        // The hint is expected as the country code without its plus sign, a hyphen, and the new
        // number, although LocationDao was given +234.
        assertEquals("234-08061234500", ((TextView) otp.findViewById(R.id.hintNumber_tv)).getText().toString());

        // the resend link waits 30 seconds, then sends a new code to the new number
        TextView resend = otp.findViewById(R.id.userResend);
        assertFalse(resend.isEnabled());
        // Advances the main looper's clock past the 30-second wait, so the countdown ends and the
        // link is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        resend.performClick();
        waitFor(() -> !resend.isEnabled());
        // Two codes went to the new number: one when the number was changed and one from the
        // resend.
        assertEquals(2, BackendServer.log().stream().filter(l -> l.contains("08061234500: your OTP")).count());
        ((EditText) otp.findViewById(R.id.userOTP)).setText(lastOtp("08061234500"));
        otp.findViewById(R.id.verify_btn).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(LandingPageActivity.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, new SharedPref().getUserId());
    }
}
