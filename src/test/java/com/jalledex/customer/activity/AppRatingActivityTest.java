/*
 * Submits the app rating twice, first with no rating and then with four stars and a review,
 * checking the message each dialog shows. The thank-you dialog's OK closes the screen. message
 * waits for a dialog that is new since the call, so the second answer is not taken from the first
 * one's dialog.
 */
package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AppRatingActivityTest extends AppTest {

    @Test
    public void ratingIsRequiredThenTheReviewIsThankedAndTheScreenCloses() throws Exception {
        signedInUser("Rating User", "08035550061");
        AppRatingActivity rate = Robolectric.buildActivity(AppRatingActivity.class).setup().get();
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please choose a rating", message());
        // Runs the main looper's pending work before the second submit.
        shadowOf(Looper.getMainLooper()).idle();

        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_review)).setText("Quick riders");
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("Thank you for your feedback", message());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // The thank-you dialog's OK finishes the rating screen.
        assertTrue(rate.isFinishing());
    }

    /** Waits for the server's answer and returns the message its dialog shows. */
    private static String message() {
        // The dialog that is already showing is kept, so the wait holds until another one shows.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }
}
