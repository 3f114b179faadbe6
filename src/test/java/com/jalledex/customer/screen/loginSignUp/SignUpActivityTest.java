/*
 * Signs a new user up, verifies the OTP and checks the logged-in state, then changes the number
 * from settings. A mismatched confirm password must be caught on the screen before any request is
 * made.
 */
package com.jalledex.customer.screen.loginSignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.ChangeMobileNumberActivity;
import com.jalledex.customer.activity.MobileOTPActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpActivityTest extends AppTest {

    @Test
    public void signUpThenVerifyOtpLandsLoggedInAndCanChangeNumber() {
        grantPermissions();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.fullName_tv)).setText("Chidi Okafor");
        ((EditText) signUp.findViewById(R.id.contact_number)).setText("08051234567");
        ((EditText) signUp.findViewById(R.id.email_tv)).setText("chidi@mail.test");
        ((EditText) signUp.findViewById(R.id.pass_tv)).setText("secret1");
        ((EditText) signUp.findViewById(R.id.tv_confirm_password)).setText("secret2");
        signUp.findViewById(R.id.signUp).performClick();
        // This is checked right after the click with no wait, so the mismatch is expected to be
        // found without a server call.
        assertEquals("Password Mismatched", ((TextView) signUp.findViewById(R.id.wrong_tv)).getText().toString());
        assertNull(shadowOf(signUp).getNextStartedActivity());

        ((EditText) signUp.findViewById(R.id.tv_confirm_password)).setText("secret1");
        // The second attempt both fixes the confirm password and ticks chbx before submitting.
        signUp.findViewById(R.id.chbx).performClick();
        signUp.findViewById(R.id.signUp).performClick();
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        Intent otpIntent = shadowOf(signUp).getNextStartedActivity();
        assertEquals(OTPVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());

        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.userOTP)).setText(lastOtp("08051234567"));
        otp.findViewById(R.id.verify_btn).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(LandingPageActivity.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // "0" is the id SharedPref holds while no one is logged in, so any other value shows that
        // verification logged the user in.
        assertNotEquals("0", new SharedPref().getUserId());
        // The name typed at sign-up must have been saved with the session.
        assertEquals("Chidi Okafor", new SharedPref().getCustomerName());

        // the number typed with its leading 0 is the one the user's number change is checked against
        ChangeMobileNumberActivity change = Robolectric.buildActivity(ChangeMobileNumberActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_old_pass)).setText("08051234567");
        ((EditText) change.findViewById(R.id.et_pass)).setText("08051239999");
        ((EditText) change.findViewById(R.id.et_confirm_pass)).setText("08051239999");
        // The new number goes in twice, in the two fields after the old one. Reaching
        // MobileOTPActivity means the change request was accepted.
        change.findViewById(R.id.btn_change_pass).performClick();
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(MobileOTPActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }
}
