/*
 * Checks the landing screen's start-up work for a signed-in user: the greeting, wallet and
 * notification badge refreshed from the server, the refusal shown outside the service area, and
 * the dialog a lapsed-order push opens. Each test seeds the server through post or the platform
 * through Robolectric shadows before building LandingPageActivity. It then reads the dialogs the
 * screen shows through ShadowDialog.
 */
package com.jalledex.customer.marketPlace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivityTest;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LandingPageActivityTest extends AppTest {

    @Test
    public void greetsAndRefreshesWalletProfileAndBadge() throws Exception {
        signedInUser("Landing User", "08035550001");
        // A stale cached name, so the greeting can pass only if the name is refreshed from the
        // server.
        new SharedPref().setCustomerName("Old Name");
        // a ticket raised earlier left one unread notification
        post("User/v2/helpdesk/Helpdesk_user/createTicket", "{\"issue_type_id\":\"4\",\"subject\":\"Refund\",\"message_description\":\"Where is it?\"}");
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        TextView greeting = landing.findViewById(R.id.tv_what_would_you_like);
        waitFor(() -> greeting.getText().toString().equals("Hi Landing User"));
        // The wallet amount cached in SharedPref is refreshed to 2000 as well.
        waitFor(() -> "2000".equals(new SharedPref().getWalletAmount()));
        waitFor(() -> landing.findViewById(R.id.cv_notification).getVisibility() == View.VISIBLE);
        // The ticket's notification is the only unread one, so the badge reads 1.
        assertEquals("1", ((TextView) landing.findViewById(R.id.tv_notification_count)).getText().toString());

        // The shop tile is not open yet and answers with a "Coming soon..." dialog.
        landing.findViewById(R.id.rl_shop).performClick();
        Dialog soon = ShadowDialog.getLatestDialog();
        assertEquals("Coming soon...", ((TextView) soon.findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void outsideTheServiceAreaTheServerMessageClosesTheApp() throws Exception {
        signedInUser("Far Away", "08035550002");
        // Location permission and a last known GPS fix in London put the user outside the service
        // area.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5072);
        london.setLongitude(-0.1276);
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setLastKnownLocation(LocationManager.GPS_PROVIDER, london);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // Lets one second of delayed main-looper work run, so the location check and its server
        // call get their turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("Sorry, our service is not available at your location yet",
                ((TextView) refusal.findViewById(R.id.tv_dialog_message)).getText().toString());
        refusal.findViewById(R.id.btn_dialog_ok).performClick();
        // OK on the refusal closes the screen, so the activity is finishing.
        assertTrue(landing.isFinishing());
    }

    @Test
    public void retryOrderPushSendsTheOrderAgain() throws Exception {
        // The returned user id is needed by the status update below.
        String userId = signedInUser("Retry User", "08035550003");
        String[] orders = OrderHistoryActivityTest.ordersAtABusyGrill();
        // Order status 6 is set on the first order, and the server then lists a type-40
        // notification for the second, as asserted below.
        post("User/v2/Order/updateOrderStatus", new JSONObject().put("user_id", userId).put("order_id", orders[0])
                .put("order_status", "6").put("industry_type", "2").toString());
        // the server's notification 40 (no response from the vendor) is what the push carries
        JSONArray notes = post("Notification/notificationList", "{\"limit\":20,\"offset\":0}").getJSONObject("response").getJSONArray("list");
        String lapsed = null;
        // Scans the whole list; if several type-40 entries exist the last one wins, and lapsed
        // stays null when there is none.
        for (int i = 0; i < notes.length(); i++) {
            if ("40".equals(notes.getJSONObject(i).getString("notification_type"))) {
                lapsed = notes.getJSONObject(i).getString("order_id");
            }
        }
        assertEquals(orders[1], lapsed);
        // the push's notification opens the landing page with the order
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class)
                .putExtra("flag", true).putExtra("orderId", lapsed).putExtra("notification_type", 40);
        // The extras copy the push: flag true, the order id, and notification type 40 as an int.
        Robolectric.buildActivity(LandingPageActivity.class, push).setup();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Order #" + lapsed, ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Yes resends the order; the OK dialog confirms it, and the order's status then reads 2.
        ask.findViewById(R.id.btn_dialog_yes).performClick();
        assertEquals("Your order has been sent to the vendor again", okDialogMessage());
        waitFor(() -> "2".equals(OrderHistoryActivityTest.orderStatus(orders[1])));
    }
}
