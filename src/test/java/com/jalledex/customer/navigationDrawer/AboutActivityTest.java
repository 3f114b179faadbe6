/*
 * Checks the side menu's About row: tapping it starts the about screen. That screen fills its
 * title and HTML body after start-up, so the test waits for the title before reading the body
 * text.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.LandingDrawerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    @Test
    public void aboutUsRowOfTheSideMenuShowsTheAboutPage() {
        LandingDrawerActivity drawer = Robolectric.buildActivity(LandingDrawerActivity.class).setup().get();
        drawer.findViewById(R.id.ll_about_us).performClick();
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        TextView title = about.findViewById(R.id.toolbar_title_tv);
        // The title is set asynchronously, so it is polled instead of being read once.
        waitFor(() -> title.getText().toString().equals("About Us"));
        assertTrue(((TextView) about.findViewById(R.id.html_text)).getText().toString().contains("We move parcels"));
    }
}
