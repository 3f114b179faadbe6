/*
 * Opens the eat order detail from the history list and from a bare order id. Checks its item
 * lines, the track, report and pay buttons, and payment at a collection point. Orders are placed
 * and moved to given statuses through the shared helpers before each screen is built, so every
 * screen loads a known order.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.activity.PostQueriesActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderDetailsHistoryActivityTest extends AppTest {

    @Test
    public void eatRowOpensDetailWithItemsTrackAndReport() throws Exception {
        signedInUser("Ada Obi", "08031230071");
        // Two of dish 101 give the line "2 X Jollof Rice" at 3,000, or 1,500 each; Pay later sends
        // the same 3,000 as invoice_amount.
        String orderId = placeOrder(true, "1", "101", 2);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView eatList = history.findViewById(R.id.rv_eat);
        // Rows exist only after the history request answers; the first row is this user's only eat
        // order.
        waitFor(() -> eatList.getChildCount() > 0);
        eatList.getChildAt(0).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailsHistoryActivity.class.getName(), open.getComponent().getClassName());

        OrderDetailsHistoryActivity detail = Robolectric.buildActivity(OrderDetailsHistoryActivity.class, open).setup().get();
        RecyclerView items = detail.findViewById(R.id.rv_order_item);
        waitFor(() -> items.getChildCount() > 0);
        assertEquals("Mama Put Kitchen (Item : 2)", text(detail.findViewById(R.id.tv_shop_name)));
        assertEquals("2 X Jollof Rice", text(items.getChildAt(0).findViewById(R.id.tv_product_name)));
        assertEquals("\u20a6 3,000", text(items.getChildAt(0).findViewById(R.id.tv_product_price)));

        detail.findViewById(R.id.tv_track).performClick();
        Intent track = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderTrackingMarketPlaceActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("2", track.getStringExtra("industry_type"));
        assertEquals(orderId, track.getStringExtra("order_id"));

        detail.findViewById(R.id.rl_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostQueriesActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("fromEat", false));
        assertEquals(orderId, report.getStringExtra("order_id"));

        // Pay opens the payment of what is left on the order, as for a shop order
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(CollectionPointPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // invoice_amount is the full 3,000 item total of the order.
        assertEquals(3000, pay.getIntExtra("invoice_amount", 0));
        assertEquals("1", pay.getStringExtra("paymentStatus"));
    }

    @Test
    public void aFoodOrderLeftAtTheCollectionPointIsPaidThere() throws Exception {
        signedInUser("Bisi Eat", "08031230072");
        // delivered to the Yaba ShapHub, a collection point: the rider leaves it there
        String orderId = placeOrder(true, "1", "106", 1, "12 Herbert Macaulay Way, Yaba", "6.5095", "3.3711");
        // A second order to the default address, later moved to status 5, which tests the case
        // with nothing to pay.
        String deliveredId = placeOrder(true, "1", "106", 1);
        // orderAt returns the order as JSON; its order_payment block gives the amount expected in
        // the hub message below.
        JSONObject atHub = orderAt(orderId, "12");
        orderAt(deliveredId, "5");

        OrderDetailsHistoryActivity detail = Robolectric.buildActivity(OrderDetailsHistoryActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        waitFor(() -> "Yaba Hub, 12 Herbert Macaulay Way, Yaba, Lagos".equals(text(detail.findViewById(R.id.tv_collection_point__address))));
        // Pay on the delivered order shows nothing to pay, and takes nothing for the order at the hub
        OrderDetailsHistoryActivity paid = Robolectric.buildActivity(OrderDetailsHistoryActivity.class,
                new Intent().putExtra("order_id", deliveredId)).setup().get();
        // Pay is used only once it is visible, after the order has loaded.
        waitFor(() -> paid.findViewById(R.id.btn_pay).getVisibility() == View.VISIBLE);
        assertEquals("Nothing is left to pay on this delivery", payFromWalletAtCollectionPoint(paid));

        // at the hub, the items and the delivery
        JSONObject payment = atHub.getJSONObject("order_payment");
        // The amount due at the hub is order_amount plus delivery_charges, written with no space
        // after the sign in the message.
        int due = payment.getInt("order_amount") + payment.getInt("delivery_charges");
        assertEquals("\u20a6" + due + " paid, you can collect your parcel", payFromWalletAtCollectionPoint(detail));
        // After paying, the order's payment_status on the server reads "2".
        assertEquals("2", order(orderId).getString("payment_status"));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
