/*
 * Drives the shop feedback screen against the backend. A signed-in user rates the shop and the
 * rider, writes reviews and submits; the test then fetches the shop's details again and expects
 * the new review at the end of its list. A second submit with untouched rating bars must leave the
 * shop's average unchanged. Finally, the shop info screen and the all-reviews screen must each
 * list every stored review. The helpers signedInUser, okDialogMessage, post and waitFor are
 * inherited from AppTest.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.ShopDetailsInfoActivity;
import com.jalledex.customer.marketPlace.eat.activity.UserReviewActivity;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackShopActivityTest extends AppTest {

    @Test
    public void submittedRatingJoinsShopReviews() throws Exception {
        signedInUser("Ada Obi", "08031230041");
        // the order detail stores the rider and opens feedback with the shop
        new SharedPref().setDriverId("2");
        // The shop_id and driver_id extras go in as strings. This same intent object is reused for
        // the unrated submit and for the info screen.
        Intent intent = new Intent().putExtra("shop_id", "4").putExtra("driver_id", "2").putExtra("shop_name", "Lekki Grocers");
        FeedbackShopActivity feedback = Robolectric.buildActivity(FeedbackShopActivity.class, intent).setup().get();
        ((RatingBar) feedback.findViewById(R.id.rb_shop)).setRating(5);
        ((RatingBar) feedback.findViewById(R.id.rb_driver)).setRating(4);
        // The review label changes as soon as the rating bars change, without a submit. With five
        // shop stars and four rider stars it must read as checked here.
        assertEquals("Excellent!", ((TextView) feedback.findViewById(R.id.tv_review)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_review)).setText("Fresh tomatoes");
        ((EditText) feedback.findViewById(R.id.et_review_driver)).setText("Quick ride");
        feedback.findViewById(R.id.tv_submit).performClick();

        assertEquals("Thank you for your feedback", okDialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // Tapping OK on the thank-you dialog must close the feedback screen.
        assertTrue(feedback.isFinishing());
        JSONArray reviews = shopDetails().getJSONArray("shopReviews");
        // The new review is taken from the last index, so the backend must return reviews in the
        // order they were added.
        JSONObject mine = reviews.getJSONObject(reviews.length() - 1);
        assertEquals("Fresh tomatoes", mine.getString("review"));
        assertEquals(5.0, mine.getDouble("ratings"), 0);

        // a review without stars leaves the shop's average as it was
        String average = shopDetails().getString("avg_rating");
        // A fresh screen built from the same intent. Its rating bars are never touched, so this
        // submit carries only text.
        FeedbackShopActivity unrated = Robolectric.buildActivity(FeedbackShopActivity.class, intent).setup().get();
        ((EditText) unrated.findViewById(R.id.et_review)).setText("No stars");
        unrated.findViewById(R.id.tv_submit).performClick();
        assertEquals("Thank you for your feedback", okDialogMessage());
        // The average is read as a string before and after this submit, so a change in its
        // formatting would also fail this check.
        assertEquals(average, shopDetails().getString("avg_rating"));

        // the shop's reviews, and all of them, still open and list it
        int count = shopDetails().getJSONArray("shopReviews").length();
        // putExtra changes the shared intent in place and replaces the string shop_id with the int
        // 4, so the info screen gets an int id.
        ShopDetailsInfoActivity info = Robolectric.buildActivity(ShopDetailsInfoActivity.class, intent.putExtra("shop_id", 4)).setup().get();
        // The count label must match the number fetched just above. For example, with three stored
        // reviews it reads "Reviews 3". waitFor polls until the asynchronous load has filled it.
        waitFor(() -> ("Reviews " + count).equals(((TextView) info.findViewById(R.id.tv_review_count)).getText().toString()));
        info.findViewById(R.id.tv_review_count).performClick();
        waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_review)).getChildCount() == count);
        info.findViewById(R.id.tv_read_all_review).performClick();
        // The all-reviews screen is built from the intent the info screen itself started, so the
        // extras that screen passes are what gets tested here.
        UserReviewActivity all = Robolectric.buildActivity(UserReviewActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        waitFor(() -> ((RecyclerView) all.findViewById(R.id.rv_review)).getChildCount() == count);
    }

    private static JSONObject shopDetails() throws Exception {
        // Each call posts a new request. Values read earlier are therefore snapshots, which later
        // calls compare against the current state.
        return post("User/v2/Shop/shopDetails", new JSONObject().put("shop_id", "4").toString()).getJSONObject("shopDetails");
    }
}
