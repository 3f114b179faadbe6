/*
 * Takes a delivered parcel from the order detail screen to the travel-distance screen. The planned
 * distance, travelled distance and final fare there must match what delivered() returned. It then
 * checks that the estimated map fragment draws a route three times: on first open, after the
 * activity is recreated, and with location permission denied. run, taken from the map tests, is
 * handed each map condition. Reflection reads the fragment's googleMap field and that map's
 * polylines list.
 */
package com.jalledex.customer.activity;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.fragment.EstimatedFragment;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class TravelDistanceActivityTest extends AppTest {

    @Test
    public void aDeliveredParcelShowsPlannedAndTravelledDistanceAndFare() throws Exception {
        signedInUser("Bisi Ade", "08035550032");
        // Location is granted for the first two screens and denied before the third one is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String journeyId = bookNextToARider();
        JSONObject done = delivered(journeyId, 14000);

        // the delivered parcel's detail screen offers its details
        Intent detail = new Intent(ApplicationProvider.getApplicationContext(), OrderTrackingActivity.class)
                .putExtra("journeyId", journeyId).putExtra("journey_status", "5");
        OrderTrackingActivity order = Robolectric.buildActivity(OrderTrackingActivity.class, detail).setup().get();
        TextView details = order.findViewById(R.id.tv_details);
        // Waits until the details link becomes visible, which happens only after the journey
        // loads.
        waitFor(() -> details.getVisibility() == View.VISIBLE);
        details.performClick();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(TravelDistanceActivity.class.getName(), next.getComponent().getClassName());

        TravelDistanceActivity travel = Robolectric.buildActivity(TravelDistanceActivity.class, next).setup().get();
        // Each value comes straight from delivered()'s result: estimated_distance, distance, and
        // payment.final_fare with a "₦ " prefix.
        assertEquals(done.getString("estimated_distance"), text(travel, R.id.tv_estimate_distance));
        assertEquals(done.getString("distance"), text(travel, R.id.tv_travel_distance));
        assertEquals("₦ " + done.getJSONObject("payment").getString("final_fare"), text(travel, R.id.tv_travel_fare));
        // the planned route from pickup to drop-off is drawn on the estimated map
        EstimatedFragment estimated = ReflectionHelpers.getField(travel, "estimatedFragment");
        // The map must exist and its polyline list must be non-empty, so this passes only once the
        // planned route is drawn.
        run(() -> ReflectionHelpers.getField(estimated, "googleMap") != null
                && !((List<?>) ReflectionHelpers.getField((GoogleMap) ReflectionHelpers.getField(estimated, "googleMap"), "polylines")).isEmpty());
        // turned, the screen draws the planned route again on its restored map
        TravelDistanceActivity turned = Robolectric.buildActivity(TravelDistanceActivity.class, next).setup().recreate().get();
        EstimatedFragment shown = (EstimatedFragment) turned.getSupportFragmentManager().getFragments().get(0);
        run(() -> ReflectionHelpers.getField(shown, "googleMap") != null
                && !((List<?>) ReflectionHelpers.getField((GoogleMap) ReflectionHelpers.getField(shown, "googleMap"), "polylines")).isEmpty());
        // without location permission the map still draws the route
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TravelDistanceActivity noLocation = Robolectric.buildActivity(TravelDistanceActivity.class, next).setup().get();
        EstimatedFragment plain = ReflectionHelpers.getField(noLocation, "estimatedFragment");
        run(() -> ReflectionHelpers.getField(plain, "googleMap") != null
                && !((List<?>) ReflectionHelpers.getField((GoogleMap) ReflectionHelpers.getField(plain, "googleMap"), "polylines")).isEmpty());
    }

    private static String text(TravelDistanceActivity activity, int id) {
        // Returns a view's text as a String so it compares by content.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
