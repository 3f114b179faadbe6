/*
 * Books an intercity parcel straight through the server API, then opens the order detail screen
 * and follows its Tracking link to the parcel tracking screen. That screen must list seven steps
 * and the order number. The server is then polled until its current step index reaches 2. A second
 * tracking screen, built from the same intent, must then show the pickup-station step and a
 * 12-hour collection time.
 */
package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParcelTrackingActivityTest extends AppTest {

    @Test
    public void anIntercityParcelShowsItsSteps() throws Exception {
        signedInUser("Uche Obi", "08035550031");
        // Intercity booking body with an empty pickup_time and an empty parcels array; the
        // journey_id in the response drives every later step.
        String body = "{\"vehicle_type_id\":\"2\",\"isIntercity\":\"101\",\"delivery_type_id\":\"2\",\"payment_type\":\"1\","
                + "\"source\":{\"sender_name\":\"Uche\",\"sender_contact\":\"08035550031\",\"pickup_city\":\"Lagos\","
                + "\"pickup_lat\":\"6.52\",\"pickup_lon\":\"3.38\",\"pickup_time\":\"\",\"pickup_address\":\"Yaba\"},"
                + "\"destination\":{\"receiver_name\":\"Ada\",\"receiver_contact\":\"08039990002\",\"drop_off_lat\":\"7.38\","
                + "\"drop_off_lon\":\"3.95\",\"drop_off_address\":\"Bodija\",\"dropoff_city\":\"Ibadan\"},\"parcels\":[]}";
        String journeyId = post("User/Journey/requestJourneyForIntercity", body).getJSONObject("response").getString("journey_id");

        // the delivery's detail screen offers Tracking for an intercity parcel
        Intent detail = new Intent(ApplicationProvider.getApplicationContext(), OrderTrackingActivity.class)
                .putExtra("journeyId", journeyId).putExtra("journey_status", "0");
        // The detail screen loads its data asynchronously, so the Tracking label is only clicked
        // after it is waited for.
        OrderTrackingActivity order = Robolectric.buildActivity(OrderTrackingActivity.class, detail).setup().get();
        TextView tracking = order.findViewById(R.id.tv_details);
        // The delivered-parcel flow uses the same tv_details view for its details link, so both
        // its visibility and its text are checked.
        waitFor(() -> tracking.getVisibility() == View.VISIBLE && "Tracking".contentEquals(tracking.getText()));
        tracking.performClick();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(ParcelTrackingActivity.class.getName(), next.getComponent().getClassName());

        ParcelTrackingActivity parcel = Robolectric.buildActivity(ParcelTrackingActivity.class, next).setup().get();
        RecyclerView steps = parcel.findViewById(R.id.rv_order_tracking);
        // Waiting for child views as well as an adapter makes sure rows are laid out before the
        // count and the header are read.
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() > 0);
        assertEquals(7, steps.getAdapter().getItemCount());
        assertEquals("Order No. " + journeyId, ((TextView) parcel.findViewById(R.id.tv_order_no)).getText().toString());

        // with the server's clock a rider collects it and brings it to the Lagos station
        long end = System.currentTimeMillis() + 10000;
        // Polls the tracking endpoint every 200 ms for up to 10 s until current_active reaches 2.
        // If the deadline passes, the loop simply stops and the checks below decide.
        while (post("Notification/parcelTrackingForCustomer", "{\"journey_id\":\"" + journeyId + "\"}")
                .getJSONObject("response").getInt("current_active") < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        // A second screen from the same intent loads the tracking again, now after the parcel has
        // moved on.
        ParcelTrackingActivity later = Robolectric.buildActivity(ParcelTrackingActivity.class, next).setup().get();
        RecyclerView moved = later.findViewById(R.id.rv_order_tracking);
        waitFor(() -> moved.getAdapter() != null && moved.getChildCount() > 2);
        // Row 2 must be the pickup-station step. Row 1's time must be in hh:mm AM/PM form, for
        // example 09:05 PM.
        assertEquals("Received at pickup station", ((TextView) moved.getChildAt(2).findViewById(R.id.tv_short_order_status)).getText().toString());
        String collected = ((TextView) moved.getChildAt(1).findViewById(R.id.tv_time_order_tracking)).getText().toString();
        // The rendered time is also the failure message, so a mismatch shows what was displayed.
        assertTrue(collected, collected.matches("\\d\\d:\\d\\d [AaPp][Mm]"));
    }
}
