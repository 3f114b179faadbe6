/*
 * Books a delivery through the backend and opens its OrderTrackingActivity as the order list
 * would. It then taps Track and follows the rider marker of MapOrderTracking. The marker must
 * appear, move along the way as new positions arrive, and stop at the position the backend reports
 * once the journey is delivered. The marker is read from the screen's private "driverMarker" field
 * by reflection.
 */
package com.jalledex.customer.map;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class MapOrderTrackingTest extends AppTest {

    @Test
    public void theRiderMovesOnTheMapAsHisPositionsArrive() throws Exception {
        signedInUser("Ada Track", "08035550021");
        String body = "{\"vehicle_type_id\":\"2\",\"type_delivery_id\":\"2\",\"payment_type\":\"1\","
                + "\"pickup\":{\"pickup_lat\":\"6.512\",\"pickup_lon\":\"3.372\",\"pickup_address\":\"Yaba\"},"
                + "\"drop_off\":[{\"drop_off_lat\":\"6.60\",\"drop_off_lon\":\"3.39\",\"drop_off_address\":\"Agidingbi\","
                + "\"receiver_name\":\"Femi\",\"receiver_contact\":\"08039990001\",\"parcels\":[]}]}";
        // Pickup (6.512, 3.372) and drop-off (6.60, 3.39) frame the box the rider must stay inside
        // later.
        String journeyId = post("User/Journey/requestJourneyNew", body).getJSONObject("response").getString("journey_id");

        // the delivery's detail screen, as the order list opens it; Track opens the live map
        Intent detail = new Intent(ApplicationProvider.getApplicationContext(), OrderTrackingActivity.class)
                .putExtra("journeyId", journeyId).putExtra("journey_status", "2");
        OrderTrackingActivity order = Robolectric.buildActivity(OrderTrackingActivity.class, detail).setup().get();
        // Track only becomes visible once the journey's details have loaded.
        waitFor(() -> order.findViewById(R.id.btn_track).getVisibility() == View.VISIBLE);
        // The ETA must be a whole number followed by " Min", for example "12 Min".
        assertTrue(((TextView) order.findViewById(R.id.tv_estimateDeleiveryTime_order)).getText().toString().matches("\\d+ Min"));
        order.findViewById(R.id.btn_track).performClick();
        Intent toMap = shadowOf(order).getNextStartedActivity();
        assertEquals(MapOrderTracking.class.getName(), toMap.getComponent().getClassName());

        MapOrderTracking tracking = Robolectric.buildActivity(MapOrderTracking.class, toMap).setup().get();
        // The rider's name must be the one the backend assigned to the journey.
        assertEquals("Tunde Bakare", ((TextView) tracking.findViewById(R.id.tv_driver_name)).getText().toString());
        // The marker is created asynchronously, so the test waits for the field to be set.
        run(() -> ReflectionHelpers.getField(tracking, "driverMarker") != null);
        Marker rider = ReflectionHelpers.getField(tracking, "driverMarker");
        // The first position is kept so that movement can be detected against it.
        LatLng start = rider.getPosition();

        // once he is on the road, the stand-in publishes where it has him on his channel: the marker follows
        run(() -> Math.abs(rider.getPosition().latitude - start.latitude) > 1e-4);
        // The marker counts as moved once its latitude has changed by more than 1e-4 degrees.
        LatLng onTheRoad = rider.getPosition();
        // Each coordinate must lie between pickup and drop-off, with 1e-9 of slack at the drop-off
        // end for floating-point rounding.
        assertTrue(onTheRoad.latitude > 6.512 && onTheRoad.latitude <= 6.60 + 1e-9);
        assertTrue(onTheRoad.longitude > 3.372 && onTheRoad.longitude <= 3.39 + 1e-9);
        // and stops where the stand-in leaves him, at the drop-off
        JSONObject delivered = delivered(journeyId, 40000).getJSONObject("driver");
        // Waits until the marker is within 1e-6 degrees of the driver position the backend holds
        // for the delivered journey.
        run(() -> Math.abs(rider.getPosition().latitude - delivered.getDouble("driver_lat")) < 1e-6
                && Math.abs(rider.getPosition().longitude - delivered.getDouble("driver_lon")) < 1e-6);
        // That final position must be the drop-off latitude 6.60.
        assertEquals(6.60, rider.getPosition().latitude, 1e-6);
    }
}
