/*
 * Opens the delivery tracking screen the way the order lists do, with a journey id and status in
 * the intent, and drives its buttons against the server. One test cancels with a reason, and one
 * retries a journey that has no rider. The third uses a delivered journey's buttons for route
 * details, payment, calling the rider and reporting a problem. open waits for the screen's content
 * to show, and journey reads the server's copy so each test can compare the screen with it.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.TravelDistanceActivity;
import com.jalledex.customer.marketPlace.eat.activity.CollectionPointPaymentActivity;
import com.jalledex.customer.marketPlace.shop.activity.PostQueriesActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTrackingActivityTest extends AppTest {

    @Test
    public void cancelWithReasonCancelsDelivery() throws Exception {
        signedInUser("Ada Obi", "08031230011");
        // bookJourney is given vehicle type 5 and a receiver number; the journey id comes from its
        // reply.
        String journeyId = bookJourney("5", "08031239999").getString("journey_id");
        // -3 is the status the server holds for this journey without a rider, as the retry test
        // checks.
        OrderTrackingActivity detail = open(journeyId, "-3");
        detail.findViewById(R.id.btn_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A reason is chosen in the cancel dialog before submitting; the server stores its label,
        // checked below.
        dialog.findViewById(R.id.rb_long_pickup).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        // The screen closes itself after the cancel goes through, so the test waits for finishing
        // before reading the toast.
        waitFor(detail::isFinishing);
        assertEquals("Your delivery has been cancelled", ShadowToast.getTextOfLatestToast());
        JSONObject journey = journey(journeyId);
        // After cancelling, the server reports status -1 and the chosen reason's label.
        assertEquals("-1", journey.getString("journey_status"));
        assertEquals("Long Pick-Up Time", journey.getString("cancel_reason"));
    }

    @Test
    public void retryWithoutRiderShowsServerAnswer() throws Exception {
        signedInUser("Chidi Eze", "08031230012");
        // no truck works in Lagos
        String journeyId = bookJourney("5", "08031239999").getString("journey_id");
        OrderTrackingActivity detail = open(journeyId, "-3");
        assertEquals("No Driver Available", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        TextView retry = detail.findViewById(R.id.btn_track);
        assertEquals("Retry", retry.getText().toString());
        retry.performClick();
        // The retry answer is shown in an OK dialog, and the journey keeps status -3.
        assertEquals("No rider is available yet, please try again in a while", okDialogMessage());
        assertEquals("-3", journey(journeyId).getString("journey_status"));
    }

    @Test
    public void deliveredJourneyOffersDetailsPayCallAndReport() throws Exception {
        signedInUser("Funmi Ola", "08031230013");
        // a short trip round the corner, delivered within seconds on the server's clock
        JSONObject drop = new JSONObject().put("drop_off_address", "2 Herbert Macaulay Way, Yaba").put("drop_off_lat", "6.5110")
                .put("drop_off_lon", "3.3800").put("receiver_name", "Bola Ade").put("receiver_contact", "08031239999");
        String journeyId = post("User/Journey/requestJourneyNew", new JSONObject().put("vehicle_type_id", "2")
                .put("type_delivery_id", "2").put("payment_type", "1").put("drop_off", new JSONArray().put(drop))
                .put("pickup", new JSONObject().put("pickup_lat", "6.5075").put("pickup_lon", "3.3780").put("pickup_address", "Yaba"))
                .toString()).getJSONObject("response").getString("journey_id");
        // Polls the server every 250 ms for up to 20 seconds until the journey reaches status 5;
        // only then is the screen opened with that status.
        long end = System.currentTimeMillis() + 20000;
        while (!"5".equals(journey(journeyId).getString("journey_status")) && System.currentTimeMillis() < end) {
            Thread.sleep(250);
        }
        JSONObject journey = journey(journeyId);
        OrderTrackingActivity detail = open(journeyId, "5");
        assertEquals("Delivered", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        detail.findViewById(R.id.tv_details).performClick();
        Intent details = shadowOf(detail).getNextStartedActivity();
        assertEquals(TravelDistanceActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the route as a serializable list with one entry per point of
        // journey_path.
        assertEquals(journey.getJSONArray("journey_path").length(), ((java.util.List<?>) details.getSerializableExtra("list")).size());

        detail.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(CollectionPointPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(journey.getJSONObject("payment").getInt("final_fare"), pay.getIntExtra("final_fare", -1));

        detail.findViewById(R.id.ll_customer_calling).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Dialing uses the rider's contact number from the server's journey.
        assertEquals("tel:" + journey.getJSONObject("driver").getString("contact"), call.getDataString());

        detail.findViewById(R.id.rl_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostQueriesActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(journeyId, report.getStringExtra("order_id"));
        // Opening the report form also finishes the tracking screen.
        assertTrue(detail.isFinishing());
    }

    /** Opens the detail as the order lists do and waits for the server's answer. */
    private static OrderTrackingActivity open(String journeyId, String status) {
        // The extras use the keys the order lists send: journeyId and journey_status.
        Intent intent = new Intent().putExtra("journeyId", journeyId).putExtra("journey_status", status);
        OrderTrackingActivity detail = Robolectric.buildActivity(OrderTrackingActivity.class, intent).setup().get();
        // rlParent becoming visible is taken as the sign that the server's answer is on screen, so
        // callers can read views as soon as this returns.
        waitFor(() -> detail.findViewById(R.id.rlParent).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static JSONObject journey(String journeyId) throws Exception {
        // Returns only the response object of the reply, where journey_status, payment, driver and
        // journey_path are read.
        return post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", journeyId).toString()).getJSONObject("response");
    }
}
