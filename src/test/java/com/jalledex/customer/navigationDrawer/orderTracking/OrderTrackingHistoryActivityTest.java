/*
 * Covers the delivery history list and its links to delivery detail. A booked journey must show as
 * a row whose click starts OrderTrackingActivity with that journey's detail. When the riders are
 * taken, the newest booking shows no rider, and its retry succeeds once an earlier booking is
 * cancelled. The no-record text must hide once a booking exists and the screen resumes. firstRow
 * waits for the adapter and at least one child row. Riders are shared server state, which is why
 * the empty-list test books a vehicle type that does not use them.
 */
package com.jalledex.customer.navigationDrawer.orderTracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OrderTrackingHistoryActivityTest extends AppTest {

    @Test
    public void listShowsDeliveryAndRowOpensItsDetail() throws Exception {
        signedInUser("Ada Obi", "08031230001");
        JSONObject booked = bookJourney("2", "08031239999");
        OrderTrackingHistoryActivity list = Robolectric.buildActivity(OrderTrackingHistoryActivity.class).setup().get();
        View row = firstRow(list);
        assertEquals("#" + booked.getString("journey_id") + ",", ((TextView) row.findViewById(R.id.tv_orderReference)).getText().toString());
        assertEquals("Bola Ade", ((TextView) row.findViewById(R.id.tv_ordertrackingreceiverName)).getText().toString());

        row.performClick();
        // The detail screen is built from the exact intent the row click started, so any extras
        // the row passes are used.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        OrderTrackingActivity detail = Robolectric.buildActivity(OrderTrackingActivity.class, next).setup().get();
        // rlParent becomes visible only after the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.rlParent).getVisibility() == View.VISIBLE);
        assertEquals("#" + booked.getString("journey_id"), ((TextView) detail.findViewById(R.id.tv_orderReference)).getText().toString());
        assertEquals("41 Allen Avenue, Ikeja", ((TextView) detail.findViewById(R.id.tv_d1_address)).getText().toString());
    }

    @Test
    public void retryFindsRiderOnceOneIsFree() throws Exception {
        // The user id is kept for cancelJourney further down.
        String userId = signedInUser("Chidi Eze", "08031230002");
        // the two motorbike riders in Lagos take the first two deliveries, the third has none
        String first = bookJourney("2", "08031239999").getString("journey_id");
        bookJourney("2", "08031239999");
        String waiting = bookJourney("2", "08031239999").getString("journey_id");
        OrderTrackingHistoryActivity list = Robolectric.buildActivity(OrderTrackingHistoryActivity.class).setup().get();
        View row = firstRow(list);
        assertEquals("No Rider Available", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        // Cancelling the first booking frees its rider before retry is pressed.
        cancelJourney(userId, first);
        row.findViewById(R.id.tv_retry).performClick();
        assertEquals("A rider has accepted your delivery", okDialogMessage());
        assertEquals("2", post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", waiting).toString())
                .getJSONObject("response").getString("journey_status"));
    }

    @Test
    public void noDeliveriesTextGoesOnceADeliveryIsListed() throws Exception {
        signedInUser("Ngozi Uche", "08031230003");
        ActivityController<OrderTrackingHistoryActivity> screen = Robolectric.buildActivity(OrderTrackingHistoryActivity.class).setup();
        TextView none = screen.get().findViewById(R.id.tv_no_record);
        // The empty text shows only after the first load finds nothing, so the test waits for it.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        // a truck: none works in Lagos, so the other tests' motorbike riders stay free
        bookJourney("5", "08031239999");
        // Pausing and resuming reloads the list, which now holds the new booking.
        screen.pause().resume();
        firstRow(screen.get());
        assertEquals(View.GONE, none.getVisibility());
    }

    private static View firstRow(OrderTrackingHistoryActivity list) {
        ListView rows = list.findViewById(R.id.lv_orderTrackingHistory);
        // Needs a child view as well as an adapter, because rows only exist as children after
        // layout.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }
}
