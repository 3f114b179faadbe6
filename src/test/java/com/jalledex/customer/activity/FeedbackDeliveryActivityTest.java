/*
 * Drives the rider-rating screen under Robolectric for two journeys: one passed through
 * delivered(...) and one that is only booked. Both open the screen with the same extras, set the
 * rating bar and press submit. The delivered journey is expected to close the screen with a
 * thank-you toast. The pending one is expected to show a refusal toast and leave the screen open.
 */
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
        // The journey id from bookNextToARider goes through delivered, whose result carries the
        // driver object that the screen's extras are built from.
        JSONObject journey = delivered(bookNextToARider(), 14000);
        JSONObject driver = journey.getJSONObject("driver");
        FeedbackDeliveryActivity feedback = openedFor(journey.getString("journey_id"), driver);
        ((RatingBar) feedback.findViewById(R.id.rb_driver)).setRating(4.5f);
        // A rating of 4.5 must turn the label into "Excellent!", so the label follows the bar's
        // value as soon as it is set.
        assertEquals("Excellent!", ((TextView) feedback.findViewById(R.id.tv_review_driver)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_review_driver)).setText("Quick and careful");
        feedback.findViewById(R.id.rl_submit).performClick();
        // Submitting waits on a server reply, so the toast is read only after the screen starts
        // finishing.
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for rating the rider", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aParcelStillOnItsWayCannotBeRated() throws Exception {
        signedInUser("Obi Eze", "08035550012");
        String journeyId = bookNextToARider();
        // This journey was never delivered, so the driver object comes from the journey lookup's
        // response rather than from delivered().
        JSONObject driver = post("User/Journey/getJourneyNew", "{\"journey_id\":\"" + journeyId + "\"}")
                .getJSONObject("response").getJSONObject("driver");
        FeedbackDeliveryActivity feedback = openedFor(journeyId, driver);
        ((RatingBar) feedback.findViewById(R.id.rb_driver)).setRating(2f);
        feedback.findViewById(R.id.rl_submit).performClick();
        // Waits for any toast, then checks its text and that the refusal kept the screen open.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You can rate the rider once the delivery is done", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** The screen as the landing page opens it when the ride-finished push arrives. */
    private static FeedbackDeliveryActivity openedFor(String journeyId, JSONObject driver) throws Exception {
        // Only driverName, journey_id and driver_id are passed, with the name and id taken from
        // the driver JSON.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FeedbackDeliveryActivity.class)
                .putExtra("driverName", driver.getString("driver_name"))
                .putExtra("journey_id", journeyId)
                .putExtra("driver_id", driver.getString("driver_id"));
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be used at once.
        return Robolectric.buildActivity(FeedbackDeliveryActivity.class, intent).setup().get();
    }
}
