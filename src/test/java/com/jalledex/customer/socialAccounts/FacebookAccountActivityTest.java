/*
 * Checks that the screen loads the Facebook page URL from string resources into its web view, and
 * that the back button finishes it.
 */
package com.jalledex.customer.socialAccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FacebookAccountActivityTest extends AppTest {

    @Test
    public void showsTheCompanyPageAndBackCloses() {
        FacebookAccountActivity page = Robolectric.buildActivity(FacebookAccountActivity.class).setup().get();
        // The shadow records the last URL passed to the WebView, so this checks what was
        // requested, not that the page rendered.
        assertEquals(page.getString(R.string.facebook_page_url),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.back_btn_iv).performClick();
        assertTrue(page.isFinishing());
    }
}
