/*
 * Checks the four order history tabs (delivery, eat, third-party and shop) against orders set up
 * on the test backend, and the actions on their rows. A shop order is cancelled and its steps
 * viewed, a delivery is retried once a rider is free, and an eat order the vendor left unanswered
 * is resent. The row helper waits until the given tab's list has a laid-out row, so each check
 * runs after that tab's request has answered.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.fragment.DeliveryOrderListFragment;
import com.jalledex.customer.marketPlace.eat.fragment.EatOrderListFragment;
import com.jalledex.customer.marketPlace.eat.fragment.ShopOrderListFragment;
import com.jalledex.customer.marketPlace.eat.fragment.ThirdPartyOrderListFragment;
import com.jalledex.customer.marketPlace.shop.activity.OrderDetailsHistoryShopActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderHistoryActivityTest extends AppTest {

    @Test
    public void tabsListEachKindOfOrderAndShopOrderCancels() throws Exception {
        signedInUser("Bola Ade", "08031230021");
        // A journey booked while another user is signed in, with this user's number as the
        // contact, later shows in this user's third-party tab.
        String incoming = bookJourney("2", "08031230022").getString("journey_id");
        // userId is kept so this user can cancel the motorbike bookings at the end.
        String userId = signedInUser("Ada Obi", "08031230022");
        // both Lagos motorbike riders set out for pickups in Ikorodu, some 20 km away (about 40 s):
        // the grocer's order waits ready for shipment
        String[] rides = {bookMotorbike("6.6194", "3.5105", "Ikorodu", "6.5075", "3.378", "Yaba"),
            bookMotorbike("6.6194", "3.5105", "Ikorodu", "6.5075", "3.378", "Yaba")};
        String delivery = bookJourney("5", "08031239999").getString("journey_id");
        String eatOrder = placeOrder(true, "1", "101", 2);
        String shopOrder = placeOrder(false, "4", "402", 2);
        // Status 3 is the one the shop row is expected to show as Ready for shipment.
        orderAt(shopOrder, "3");

        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        // The delivery tab writes the journey id as "#id,".
        assertEquals("#" + delivery + ",", text(row(history, DeliveryOrderListFragment.class, R.id.lv_orderTrackingHistory), R.id.tv_orderReference));
        assertEquals(eatOrder, text(row(history, EatOrderListFragment.class, R.id.rv_eat), R.id.tv_order_no));
        assertEquals(incoming, text(row(history, ThirdPartyOrderListFragment.class, R.id.rv_shop), R.id.tv_order_no));
        View shopRow = row(history, ShopOrderListFragment.class, R.id.rv_shop);
        assertEquals(shopOrder, text(shopRow, R.id.tv_order_no));
        assertEquals("Ready for shipment", text(shopRow, R.id.tv_cancelled));

        shopRow.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        // "6" is the status the eat retry test posts to cancel an order.
        waitFor(() -> "6".equals(orderStatus(shopOrder)));
        // The row is looked up again to read its updated text.
        View cancelled = row(history, ShopOrderListFragment.class, R.id.rv_shop);
        assertEquals("Cancelled by customer", text(cancelled, R.id.tv_cancelled));
        // its steps: placed, confirmed, then the cancel in the ready row, with no Track details
        cancelled.performClick();
        OrderDetailsHistoryShopActivity detail = Robolectric.buildActivity(OrderDetailsHistoryShopActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        RecyclerView steps = trackOrder(detail).findViewById(R.id.rv_order_tracking);
        // Three steps are expected, with the cancel in the third.
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() == 3);
        assertEquals("Cancelled by customer", text(steps.getChildAt(2), R.id.tv_short_order_status));
        assertEquals(View.GONE, steps.getChildAt(2).findViewById(R.id.rl_track_details).getVisibility());
        for (String ride : rides) {
            // The two motorbike bookings made at the start are cancelled by this user.
            cancelJourney(userId, ride);
        }
    }

    @Test
    public void deliveryTabRetryFindsRiderOnceOneIsFree() throws Exception {
        String userId = signedInUser("Chidi Eze", "08031230023");
        // the two motorbike riders in Lagos take the first two deliveries, the third has none
        String first = bookJourney("2", "08031239999").getString("journey_id");
        // This booking's id is not needed; it only occupies the second rider.
        bookJourney("2", "08031239999");
        String waiting = bookJourney("2", "08031239999").getString("journey_id");
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        View row = row(history, DeliveryOrderListFragment.class, R.id.lv_orderTrackingHistory);
        // The first row is the latest booking, the one left without a rider.
        assertEquals("#" + waiting + ",", text(row, R.id.tv_orderReference));
        assertEquals("No Rider Available", text(row, R.id.tv_status));

        // Cancelling the first journey frees a rider for the retry.
        cancelJourney(userId, first);
        row.findViewById(R.id.tv_retry).performClick();
        assertEquals("A rider has accepted your delivery", okDialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(() -> !"No Rider Available".equals(text(row(history, DeliveryOrderListFragment.class, R.id.lv_orderTrackingHistory), R.id.tv_status)));
    }

    @Test
    public void eatTabRetrySendsTheUnansweredOrderAgain() throws Exception {
        String userId = signedInUser("Ngozi Umeh", "08031230024");
        String[] orders = ordersAtABusyGrill();
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        View row = row(history, EatOrderListFragment.class, R.id.rv_eat);
        // The first eat row is the lapsed second order.
        assertEquals(orders[1], text(row, R.id.tv_order_no));
        assertEquals("No response from vendor", text(row, R.id.tv_cancelled));

        // the grill is free again once the first order is cancelled
        post("User/v2/Order/updateOrderStatus", new JSONObject().put("user_id", userId).put("order_id", orders[0])
                .put("order_status", "6").put("industry_type", "2").toString());
        row.findViewById(R.id.tv_retry).performClick();
        assertEquals("Your order has been sent to the vendor again", okDialogMessage());
        waitFor(() -> !"No response from vendor".equals(text(row(history, EatOrderListFragment.class, R.id.rv_eat), R.id.tv_cancelled)));
        // After the resend, the second order reaches "2", the status the first order reached
        // before the second was placed.
        waitFor(() -> "2".equals(orderStatus(orders[1])));
    }

    /**
     * Suya Spot grills one order at a time: a second order, placed while the first is on the
     * grill, goes unanswered and lapses. Returns the two order ids.
     */
    public static String[] ordersAtABusyGrill() throws Exception {
        String first = placeOrder(true, "2", "201", 1);
        // The second order is placed only after the first reaches "2", so it meets the grill while
        // busy.
        waitFor(() -> "2".equals(orderStatus(first)));
        String second = placeOrder(true, "2", "201", 1);
        waitFor(() -> "-1".equals(orderStatus(second)));
        return new String[]{first, second};
    }

    /** The first row of a tab's list, once the tab's request has answered. */
    private static View row(OrderHistoryActivity history, Class<? extends Fragment> tab, int listId) {
        // A one-element array holds the list because the lambda can capture only effectively final
        // locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped; if several match, the last
                // one found wins.
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(listId);
                }
            }
            // A list with no laid-out children keeps the wait going, so the first row is never
            // read before the tab's request has answered.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0].getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads order_status from the server's order record; the waits above poll it.
     */
    public static String orderStatus(String orderId) throws Exception {
        return order(orderId).getString("order_status");
    }
}
