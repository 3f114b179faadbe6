/*
 * Opens the restaurant menu through the shared mamaPutMenu helper and taps its info icon to reach
 * the detail screen. The test checks the shop name, today's opening hours, a seven-row week list
 * and two reviews, then waits for the overlay view to appear. From there, "read all" opens the
 * review list, which must hold the same two reviews.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;

public class RestauarantDetailActivityTest extends EatTest {

    @Test
    public void showsHoursReviewsAndRouteThenAllReviews() throws Exception {
        signedInUser("Info Eater", "08030000105");
        new SharedPref().setLatShop("6.5059");
        // Shop coordinates are stored in preferences before the info screen opens, and the test
        // later waits for the rl_overlay view to become visible.
        new SharedPref().setLongShop("3.3776");
        RestaurantMenuListActivity menu = RestaurantMenuListActivityTest.mamaPutMenu();
        click(menu, R.id.iv_shop_info);
        RestauarantDetailActivity info = next(menu, RestauarantDetailActivity.class);
        waitFor(() -> text(info, R.id.tv_shop_name).equals("Mama Put Kitchen"));
        // The expected text is built from DateUtil.getDayOfWeek, so the assertion matches whatever
        // day the test runs.
        assertEquals("00:00 to 23:59 (" + DateUtil.getDayOfWeek() + ")", info.tvTime.getText().toString());
        RecyclerView week = info.findViewById(R.id.rv_week_detail);
        // One row per weekday.
        assertEquals(7, week.getAdapter().getItemCount());
        assertEquals("Reviews 2", text(info, R.id.tv_review_count));
        waitFor(() -> info.findViewById(R.id.rl_overlay).getVisibility() == View.VISIBLE);

        click(info, R.id.tv_read_all_review);
        UserReviewActivity reviews = next(info, UserReviewActivity.class);
        RecyclerView list = reviews.findViewById(R.id.rv_review);
        // The full list holds the same two reviews counted on the detail screen.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The jollof is the real thing.", text(row(list, 0), R.id.tv_user_review));
    }
}
