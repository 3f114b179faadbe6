package com.jalledex.customer.marketPlace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;


import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LandingPageActivityTest extends AppTest {

    @Test
    public void greetsAndRefreshesWalletProfileAndBadge() throws Exception {
        signedInUser("Landing User", "08035550001");
        new SharedPref().setCustomerName("Old Name");
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        TextView greeting = landing.findViewById(R.id.tv_what_would_you_like);
        waitFor(() -> greeting.getText().toString().equals("Hi Landing User"));
        waitFor(() -> "2000".equals(new SharedPref().getWalletAmount()));
        waitFor(() -> landing.findViewById(R.id.cv_notification).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) landing.findViewById(R.id.tv_notification_count)).getText().toString());

        landing.findViewById(R.id.rl_shop).performClick();
        Dialog soon = ShadowDialog.getLatestDialog();
        assertEquals("Coming soon...", ((TextView) soon.findViewById(R.id.tv_dialog_message)).getText().toString());
    }
}
