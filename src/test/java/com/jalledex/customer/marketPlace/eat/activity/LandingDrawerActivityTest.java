/*
 * Drives the side menu opened from the landing page's drawer icon. For a signed-in user it shows
 * the name, a coin total loaded after start-up and no hub pins, and each row starts its own
 * screen, some with extras. For a guest, stored as user id "0", it shows a login row and the fare
 * row leads to the demo screen instead. assertOpens builds a new menu for every row it checks.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AppRatingActivity;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.shop.activity.TicketListActivity;
import com.jalledex.customer.navigationDrawer.AboutActivity;
import com.jalledex.customer.navigationDrawer.FareActivity;
import com.jalledex.customer.navigationDrawer.ReportListActivity;
import com.jalledex.customer.socialAccounts.FacebookAccountActivity;
import com.jalledex.customer.socialAccounts.LinkedInAccountActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LandingDrawerActivityTest extends AppTest {

    @Test
    public void landingIconOpensMenuWhoseRowsOpenTheirScreens() throws Exception {
        signedInUser("Menu User", "08035550011");
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.iv_drawer_icon).performClick();
        // The intent the landing page started is passed on, so the menu gets whatever extras the
        // landing page put in it.
        Intent open = shadowOf(landing).getNextStartedActivity();
        LandingDrawerActivity menu = Robolectric.buildActivity(LandingDrawerActivity.class, open).setup().get();
        assertEquals("Menu User", ((TextView) menu.findViewById(R.id.tv_name)).getText().toString());
        // The coin total becomes visible only after its request answers, so its value is read
        // after the wait.
        waitFor(() -> menu.findViewById(R.id.tv_total_shap_coins).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) menu.findViewById(R.id.tv_total_shap_coins)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_hub_pins).getVisibility()); // not a hub user

        assertOpens(R.id.ll_fare, FareActivity.class);
        assertOpens(R.id.tv_promotions, AllOfferListActivity.class);
        assertOpens(R.id.tv_app_feedback, AppRatingActivity.class);
        assertOpens(R.id.ll_inquiry, TicketListActivity.class);
        assertOpens(R.id.iv_fb, FacebookAccountActivity.class);
        assertOpens(R.id.iv_linkedin, LinkedInAccountActivity.class);
        // assertOpens returns the started intent so that row-specific extras can be checked: 1 for
        // value on the about row, and true for isFromNavi on the report row.
        Intent about = assertOpens(R.id.ll_about_us, AboutActivity.class);
        assertEquals(1, about.getIntExtra("value", 0));
        Intent report = assertOpens(R.id.ll_report, ReportListActivity.class);
        assertTrue(report.getBooleanExtra("isFromNavi", false));
    }

    @Test
    public void guestGetsLoginRowAndGuestScreenInsteadOfFares() {
        new SharedPref().setUserId("0");
        // Built directly without an intent and with no sign-in, so only the stored guest id
        // decides what the menu shows.
        LandingDrawerActivity menu = Robolectric.buildActivity(LandingDrawerActivity.class).setup().get();
        assertEquals("Guest", ((TextView) menu.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_login).getVisibility());
        assertOpens(R.id.ll_fare, GuestDemoActivity.class);
    }

    /** Clicks the row on a fresh menu and returns the screen it opens. */
    private static Intent assertOpens(int row, Class<?> screen) {
        // A new menu for each call keeps getNextStartedActivity from returning an intent left by
        // an earlier row.
        LandingDrawerActivity menu = Robolectric.buildActivity(LandingDrawerActivity.class).setup().get();
        menu.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Only the target class is compared here; the caller checks any extras.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
