/*
 * Rates the shop and the driver and submits a review on the feedback screen, opened with the
 * extras the order detail sends. Checks that OK on the thank-you dialog finishes the screen and
 * that the review reaches the shop's reviews on the server.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackEatActivityTest extends AppTest {

    @Test
    public void submittedRatingJoinsRestaurantReviews() throws Exception {
        signedInUser("Ada Obi", "08031230051");
        new SharedPref().setDriverId("1");
        // as the eat order detail opens it
        Intent intent = new Intent().putExtra("shop_id", "1").putExtra("shop_name", "Mama Put Kitchen").putExtra("driver_id", "1");
        FeedbackEatActivity feedback = Robolectric.buildActivity(FeedbackEatActivity.class, intent).setup().get();
        ((RatingBar) feedback.findViewById(R.id.rb_shop)).setRating(2);
        ((RatingBar) feedback.findViewById(R.id.rb_driver)).setRating(5);
        ((EditText) feedback.findViewById(R.id.et_review)).setText("Rice was cold");
        feedback.findViewById(R.id.tv_submit).performClick();

        assertEquals("Thank you for your feedback", okDialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // Tapping OK on the dialog is what closes the screen.
        assertTrue(feedback.isFinishing());
        JSONArray reviews = post("User/v2/Shop/shopDetails", new JSONObject().put("shop_id", "1").toString())
                .getJSONObject("shopDetails").getJSONArray("shopReviews");
        // The submitted review is expected as the last entry of shopReviews.
        assertEquals("Rice was cold", reviews.getJSONObject(reviews.length() - 1).getString("review"));
    }
}
