/*
 * Checks that a connectivity broadcast with no active network puts up the trouble_moving dialog
 * over TicketListActivity. A second broadcast, sent once the network is back, must dismiss that
 * dialog.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.activity.TicketListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BaseMarketPlaceFcmActivityTest extends AppTest {

    @Test
    public void losingTheConnectionBlocksTheScreenUntilItComesBack() throws Exception {
        signedInUser("Offline User", "08035550111");
        TicketListActivity screen = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored before the second broadcast.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The screen's receiver reacts to CONNECTIVITY_ACTION, so the broadcast stands in for the
        // device's own notice of the change.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling lets the broadcast reach its receiver before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.trouble_moving), ((TextView) offline.findViewById(R.id.message)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog object is checked, so the test proves this dialog was dismissed rather
        // than that another one replaced it.
        assertFalse(offline.isShowing());
    }
}
