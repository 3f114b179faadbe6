/*
 * Checks that the terms link on the sign-up screen opens the terms page, and that the page then
 * shows its title and body text.
 */
package com.jalledex.customer.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.screen.loginSignUp.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TermsAndConditionActivityTest extends AppTest {

    @Test
    public void termsLinkOfSignUpShowsTheTermsPage() {
        grantPermissions();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.tv_terms_condition).performClick();
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(TermsAndConditionActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is passed on, so the terms screen gets whatever extras sign-up put in
        // it.
        TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class, next).setup().get();
        TextView title = terms.findViewById(R.id.toolbar_title_tv);
        // The title is filled in later, so the test waits for it. The body is read right after
        // without its own wait, so the test expects both to be set together.
        waitFor(() -> title.getText().toString().equals("Terms and Conditions"));
        assertTrue(((TextView) terms.findViewById(R.id.html_text)).getText().toString()
                .contains("A delivery can be cancelled before the rider picks it up."));
    }
}
