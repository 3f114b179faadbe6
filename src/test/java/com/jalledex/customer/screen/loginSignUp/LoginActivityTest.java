package com.jalledex.customer.screen.loginSignUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    @Test
    public void loginWithPhoneAndPasswordOpensLandingPage() throws Exception {
        String userId = registeredUser("Ada Obi", "08031234567", "secret1").getString("user_id");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_et)).setText("08031234567");
        ((EditText) login.findViewById(R.id.pass_et)).setText("secret1");
        login.findViewById(R.id.login_tv).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, new SharedPref().getUserId());
        assertNotNull(new SharedPref().getAuthValue());
    }
}
