package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackDeliveryActivityTest extends AppTest {

    @Test
    public void ratingTheRiderOfADeliveredParcel() throws Exception {
        signedInUser("Ngozi Eze", "08035550011");
        JSONObject journey = delivered(bookNextToARider());
        JSONObject driver = journey.getJSONObject("driver");
        FeedbackDeliveryActivity feedback = openedFor(journey.getString("journey_id"), driver);
        ((RatingBar) feedback.findViewById(R.id.rb_driver)).setRating(4.5f);
        assertEquals("Excellent!", ((TextView) feedback.findViewById(R.id.tv_review_driver)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_review_driver)).setText("Quick and careful");
        feedback.findViewById(R.id.rl_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for rating the rider", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aParcelStillOnItsWayCannotBeRated() throws Exception {
        signedInUser("Obi Eze", "08035550012");
        String journeyId = bookNextToARider();
        JSONObject driver = post("User/Journey/getJourneyNew", "{\"journey_id\":\"" + journeyId + "\"}")
                .getJSONObject("response").getJSONObject("driver");
        FeedbackDeliveryActivity feedback = openedFor(journeyId, driver);
        ((RatingBar) feedback.findViewById(R.id.rb_driver)).setRating(2f);
        feedback.findViewById(R.id.rl_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You can rate the rider once the delivery is done", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** The screen as the landing page opens it when the ride-finished push arrives. */
    private static FeedbackDeliveryActivity openedFor(String journeyId, JSONObject driver) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FeedbackDeliveryActivity.class)
                .putExtra("driverName", driver.getString("driver_name"))
                .putExtra("journey_id", journeyId)
                .putExtra("driver_id", driver.getString("driver_id"));
        return Robolectric.buildActivity(FeedbackDeliveryActivity.class, intent).setup().get();
    }

    /** A short cash delivery picked up where a rider waits (Yaba), so it is done in a few seconds. */
    private static String bookNextToARider() throws Exception {
        String body = "{\"vehicle_type_id\":\"2\",\"type_delivery_id\":\"2\",\"payment_type\":\"1\","
                + "\"pickup\":{\"pickup_lat\":\"6.512\",\"pickup_lon\":\"3.372\",\"pickup_address\":\"Yaba\"},"
                + "\"drop_off\":[{\"drop_off_lat\":\"6.516\",\"drop_off_lon\":\"3.375\",\"drop_off_address\":\"Akoka\","
                + "\"receiver_name\":\"Femi\",\"receiver_contact\":\"08039990001\",\"parcels\":[]}]}";
        return post("User/Journey/requestJourneyNew", body).getJSONObject("response").getString("journey_id");
    }

    private static JSONObject delivered(String journeyId) throws Exception {
        long end = System.currentTimeMillis() + 14000;
        while (true) {
            JSONObject j = post("User/Journey/getJourneyNew", "{\"journey_id\":\"" + journeyId + "\"}").getJSONObject("response");
            if ("5".equals(j.getString("journey_status")) || System.currentTimeMillis() > end) {
                assertEquals("5", j.getString("journey_status"));
                return j;
            }
            Thread.sleep(500);
        }
    }
}
