/*
 * Checks the notifications list. The landing page badge appears once an order exists, and its
 * click opens the list. The notice for the order names it and opens the order's history detail.
 * Scrolling past the first page of ten adds more rows. Each test places orders through the shared
 * helper before building the screens, so the server has notices to return.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationsActivityTest extends AppTest {

    @Test
    public void badgeOpensTheListWhoseOrderNoticeOpensTheOrder() throws Exception {
        signedInUser("Notice User", "08035550071");
        String orderId = placeOrder(true, "1", "101", 1);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        View badge = landing.findViewById(R.id.cv_notification);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        landing.findViewById(R.id.rl_notification).performClick();
        Intent open = shadowOf(landing).getNextStartedActivity();

        NotificationsActivity notices = Robolectric.buildActivity(NotificationsActivity.class, open).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_notifications);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 1000 by 2000 so the last row gets a view
        // holder; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        // The notice for the placed order is expected at the last adapter position.
        assertEquals("Your order #" + orderId + " has been placed", ((TextView) last.findViewById(R.id.tv_notification_msg)).getText().toString());
        last.performClick();
        Intent order = shadowOf(notices).getNextStartedActivity();
        assertEquals(OrderDetailsHistoryActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("order_id"));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPage() throws Exception {
        signedInUser("Pager User", "08035550072");
        // Eleven orders give one more notice than the first page of ten holds, so a second page
        // exists.
        for (int i = 0; i < 11; i++) {
            placeOrder(true, "1", "101", 1);
        }
        NotificationsActivity notices = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_notifications);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.measure(0, 0);
        // At only 300 high, the end of the list lies off screen and scrollBy has to move it there
        // to trigger the next page.
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
        // the second page is added below the first, not put in its place
        waitFor(() -> list.getAdapter().getItemCount() > 10);
    }
}
