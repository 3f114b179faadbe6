/*
 * Walks the forgotten-password route end to end. The forgot link opens number entry, the submitted
 * number gets an OTP, and the verified code leads to ResetPassActivity. The new password set there
 * is then used for a successful login. Each screen is built from the intent the previous one
 * started, so whatever extras it carries reach the next screen.
 */
package com.jalledex.customer.screen.loginSignUp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MobileVerificationActivityTest extends AppTest {

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() throws Exception {
        grantPermissions();
        registeredUser("Tunde Ajayi", "08091234567", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opening the number screen needs no server call, so the intent is read without waiting.
        login.findViewById(R.id.forgot_pass_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileVerificationActivity.class.getName(), next.getComponent().getClassName());

        MobileVerificationActivity verify = Robolectric.buildActivity(MobileVerificationActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.userMobileNumber)).setText("08091234567");
        verify.findViewById(R.id.submit_btn).performClick();
        // Submitting calls the backend, so the test waits until the next screen's intent is
        // queued.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        next = shadowOf(verify).getNextStartedActivity();
        assertEquals(OTPVerificationActivity.class.getName(), next.getComponent().getClassName());

        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, next).setup().get();
        ((EditText) otp.findViewById(R.id.userOTP)).setText(lastOtp("08091234567"));
        otp.findViewById(R.id.verify_btn).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        next = shadowOf(otp).getNextStartedActivity();
        // This code was asked for through the forgot-password flow, so verifying it must lead to
        // ResetPassActivity rather than to the landing page that a sign-up code leads to.
        assertEquals(ResetPassActivity.class.getName(), next.getComponent().getClassName());

        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.new_password_et)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.confirm_password_et)).setText("newpass1");
        reset.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        next = shadowOf(reset).getNextStartedActivity();
        // A reset does not log the user in. It returns to login, where the new password is tried.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) again.findViewById(R.id.email_et)).setText("08091234567");
        ((EditText) again.findViewById(R.id.pass_et)).setText("newpass1");
        again.findViewById(R.id.login_tv).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LandingPageActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
