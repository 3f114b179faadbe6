/*
 * Places an order for 20 units of product "402" from shop "4". It waits until the order reaches
 * status "9", then opens the shortage report as the notification list would. The report dialog
 * must list the product with 15 available. Accepting it moves the order to status "11" and cuts
 * the quantity to 15, and OK opens the shop order-history detail for the same order. After the
 * order is moved to status "4", the fourth tracking step must show a map link that starts
 * MapOrderTracking.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.MapOrderTracking;
import com.jalledex.customer.marketPlace.shop.activity.OrderDetailsHistoryShopActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ReportShortageNotificationActivityTest extends AppTest {

    @Test
    public void acceptingShortageKeepsAvailableItemsAndOpensOrder() throws Exception {
        signedInUser("Ada Obi", "08031230061");
        // 20 yams ordered, the grocer has 15
        String orderId = placeOrder(false, "4", "402", 20);
        // The inherited order helper returns the order's JSON; the report is opened only once the
        // order sits at status "9".
        waitFor(() -> "9".equals(order(orderId).getString("order_status")));
        // as the notification list opens a shortage report
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("industry_type", "1").putExtra("notification_type", "13");
        ReportShortageNotificationActivity screen = Robolectric.buildActivity(ReportShortageNotificationActivity.class, intent).setup().get();
        // Waits for the latest dialog to be the one that contains the product list, since other
        // dialogs lack rv_products.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_products) != null);
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView rows = report.findViewById(R.id.rv_products);
        // Rows bind after the dialog shows, so the test polls for at least one row before reading
        // row 0.
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Yam tuber", text(rows.getChildAt(0).findViewById(R.id.tv_product_name)));
        assertEquals("15", text(rows.getChildAt(0).findViewById(R.id.tv_available_quantity)));

        report.findViewById(R.id.btn_dialog_yes).performClick();
        assertEquals("Thank you, the vendor goes ahead with the available items", okDialogMessage());
        JSONObject order = order(orderId);
        // Accepting the shortage moves the order from status "9" to "11".
        assertEquals("11", order.getString("order_status"));
        // Reads the first product of the first order_products group; its quantity is cut from the
        // 20 ordered to the 15 available.
        assertEquals("15", order.getJSONArray("order_products").getJSONObject(0).getJSONArray("products").getJSONObject(0).getString("product_quantity"));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailsHistoryShopActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is opened for the same order, passed under "order_id".
        assertEquals(orderId, next.getStringExtra("order_id"));

        // once it is dispatched, its tracking steps offer the map on the dispatched step, the shortage standing in the vendor's
        orderAt(orderId, "4");
        OrderDetailsHistoryShopActivity detail = Robolectric.buildActivity(OrderDetailsHistoryShopActivity.class, next).setup().get();
        // The inherited trackOrder helper opens the tracking screen from the order-detail screen.
        OrderTrackingMarketPlaceActivity tracking = trackOrder(detail);
        RecyclerView steps = tracking.findViewById(R.id.rv_order_tracking);
        // Needs more than three rows, because row index 3 is read next.
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() > 3);
        // The fourth step (index 3) is the one that must carry the visible map link.
        assertEquals(View.VISIBLE, steps.getChildAt(3).findViewById(R.id.rl_track_details).getVisibility());
        steps.getChildAt(3).findViewById(R.id.rl_track_details).performClick();
        assertEquals(MapOrderTracking.class.getName(), shadowOf(tracking).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.view.View view) {
        // Any view that is not a TextView makes this cast throw a ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
