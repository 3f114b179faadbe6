/*
 * Places a one-item order, opens its tracking-detail screen with the order id, and checks that the
 * first step announces the order as placed. It then moves the order on to status "4" and clicks
 * the track link on whichever step shows one. That link must start MapOrderTracking. The map
 * screen is then started from the captured intent, and the test checks that the rider marker moves
 * toward the drop-off and stays inside the box between shop and drop-off. Sign-in, ordering,
 * status changes and polling all use helpers inherited from AppTest.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.MapOrderTracking;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class OrderTrackingDetailMarketPlaceActivtiyTest extends AppTest {

    @Test
    public void listsTheOrdersStepsAndShowsItsRiderOnTheMap() throws Exception {
        signedInUser("Ada Obi", "08031230081");
        String orderId = placeOrder(true, "2", "201", 1);
        // The screen is started with the new order's id and a status of "1", the same extras the
        // test later expects the tracking steps to reflect.
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_status", "1");
        OrderTrackingDetailMarketPlaceActivtiy tracking = Robolectric.buildActivity(OrderTrackingDetailMarketPlaceActivtiy.class, intent).setup().get();
        RecyclerView steps = tracking.findViewById(R.id.rv_order_tracking);
        // Steps fill in after setup, so the test polls until the adapter is attached and at least
        // one row is laid out before reading row 0.
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() > 0);
        assertEquals("Your order #" + orderId + " has been placed",
                ((TextView) steps.getChildAt(0).findViewById(R.id.tv_order_status_placed)).getText().toString());

        // once it is dispatched, the shipment step opens the map, where its rider rides from the shop to the drop-off
        orderAt(orderId, "4");
        // Scans every row rather than a fixed index, so the test does not depend on where the
        // dispatched step sits; any visible track link is clicked.
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (steps.getChildAt(i).findViewById(R.id.rl_track_details).getVisibility() == View.VISIBLE) {
                steps.getChildAt(i).findViewById(R.id.rl_track_details).performClick();
            }
        }
        // Pops the first activity started from the tracking screen; a click that started nothing
        // would leave this null and fail the next line.
        Intent toMap = shadowOf(tracking).getNextStartedActivity();
        assertEquals(MapOrderTracking.class.getName(), toMap.getComponent().getClassName());
        MapOrderTracking map = Robolectric.buildActivity(MapOrderTracking.class, toMap).setup().get();
        // Polls until the map screen has created its driverMarker field, which is read by
        // reflection.
        run(() -> ReflectionHelpers.getField(map, "driverMarker") != null);
        Marker rider = ReflectionHelpers.getField(map, "driverMarker");
        LatLng first = rider.getPosition();
        // Waits for the latitude to move more than 1e-4 degrees from its first reading, proving
        // the marker is animated rather than merely placed.
        run(() -> Math.abs(rider.getPosition().latitude - first.latitude) > 1e-4);
        // between Suya Spot (6.4310, 3.4180) and the drop-off on Broad Street (6.4541, 3.3947)
        assertTrue(rider.getPosition().latitude > 6.4310 && rider.getPosition().latitude <= 6.4541 + 1e-9);
        // The 1e-9 slack lets the rider sit exactly on the drop-off at the end of its path without
        // failing the bounds check.
        assertTrue(rider.getPosition().longitude < 3.4180 && rider.getPosition().longitude >= 3.3947 - 1e-9);
    }
}
