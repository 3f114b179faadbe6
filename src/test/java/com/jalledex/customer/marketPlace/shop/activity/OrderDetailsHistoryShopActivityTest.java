/*
 * Opens the order detail screen with the extras that the order list or a push message would give,
 * for orders placed through the backend. The first test checks the header, the amount, the payment
 * mode and the first tracking step. The second feeds in a shortage report, cancels from its dialog
 * and expects a three-step tracking list ending with the cancellation. The third delivers to a
 * collection point and pays the amount due there from the wallet. The order helpers used here are
 * inherited from AppTest.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class OrderDetailsHistoryShopActivityTest extends AppTest {

    @Test
    public void detailShowsOrderAndTrackingShowsItsSteps() throws Exception {
        signedInUser("Ada Obi", "08031230031");
        String orderId = placeOrder(false, "3", "301", 2);
        JSONObject order = order(orderId);
        // as the order list opens it
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("orderDate", order.getString("order_date"))
                .putExtra("deliveredDate", "");
        OrderDetailsHistoryShopActivity detail = Robolectric.buildActivity(OrderDetailsHistoryShopActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The screen loads the order asynchronously, so the test waits for the shop name to
        // appear.
        waitFor(() -> text(screen, R.id.tv_shop_name).startsWith("Corner Pharmacy"));
        // The item count in parentheses matches the quantity of 2 used when the order was placed.
        assertEquals("Corner Pharmacy (Item : 2)", text(screen, R.id.tv_shop_name));
        // The final amount is shown after the naira sign and a space, with grouping. For example,
        // 2200 shows as "₦ 2,200".
        assertEquals("\u20a6 " + String.format("%,d", order.getInt("final_amount")), text(screen, R.id.tv_total_amount_price));
        assertEquals("Cash", text(screen, R.id.tv_payment_mode_status));

        RecyclerView steps = trackOrder(detail).findViewById(R.id.rv_order_tracking);
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() > 0);
        // The first tracking row must contain the order id in its placed message.
        assertEquals("Your order #" + orderId + " has been placed", text(steps.getChildAt(0), R.id.tv_order_status_placed));
    }

    @Test
    public void shortagePushLetsCustomerCancelAndTrackingShowsIt() throws Exception {
        signedInUser("Chidi Eze", "08031230032");
        String orderId = placeOrder(false, "4", "402", 20);
        // The shortage report is opened only after the backend has moved the order to status "9".
        waitFor(() -> "9".equals(order(orderId).getString("order_status")));
        // Builds the product list the push carries: 20 ordered, 15 available.
        ProductUpdate yams = new ProductUpdate();
        yams.setProductName("Yam tuber");
        yams.setOrderedQuantity("20");
        yams.setAvailableQuantity("15");
        ArrayList<ProductUpdate> products = new ArrayList<>();
        products.add(yams);
        // as the push message opens it
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("notification_type", 13).putExtra("flag", true)
                .putExtra("shop_id", "4").putExtra("shop_name", "Lekki Grocers").putExtra("industry_type", "1")
                .putExtra("msg", "The vendor is short of some items").putParcelableArrayListExtra("productList", products);
        OrderDetailsHistoryShopActivity detail = Robolectric.buildActivity(OrderDetailsHistoryShopActivity.class, intent).setup().get();
        // The shortage dialog is already showing once the screen is set up, so it is the latest
        // dialog.
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView rows = report.findViewById(R.id.rv_products);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("15", text(rows.getChildAt(0), R.id.tv_available_quantity));

        // Choosing no cancels the order. The screen must confirm this, and the backend must hold
        // status "6".
        report.findViewById(R.id.btn_dialog_no).performClick();
        assertEquals("Your order has been cancelled", okDialogMessage());
        assertEquals("6", order(orderId).getString("order_status"));

        RecyclerView steps = trackOrder(detail).findViewById(R.id.rv_order_tracking);
        // placed, shortage report, cancelled: the last step is the current one
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() == 3);
        assertEquals("Cancelled by customer", text(steps.getChildAt(2), R.id.tv_short_order_status));
    }

    @Test
    public void anOrderLeftAtTheCollectionPointIsPaidThere() throws Exception {
        signedInUser("Bisi Ade", "08031230033");
        // delivered to the Lekki ShapHub, a collection point: the rider leaves it there
        String orderId = placeOrder(false, "4", "401", 1, "Admiralty Way, Lekki Phase 1", "6.4474", "3.4723");
        JSONObject atHub = orderAt(orderId, "12");
        // at the hub, the items and the delivery
        JSONObject payment = atHub.getJSONObject("order_payment");
        // For example, an order amount of 3000 plus delivery charges of 500 make 3500.
        int due = payment.getInt("order_amount") + payment.getInt("delivery_charges");

        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("orderDate", atHub.getString("order_date"))
                .putExtra("deliveredDate", "");
        OrderDetailsHistoryShopActivity detail = Robolectric.buildActivity(OrderDetailsHistoryShopActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> "Items at Collection Point".equals(text(screen, R.id.tv_order_status)));
        assertEquals("Lekki Hub, 5 Admiralty Way, Lekki Phase 1, Lagos", text(screen, R.id.tv_collection_point__address));
        // This message has no space after the sign and no grouping, unlike the total amount field:
        // "₦3500 paid, you can collect your parcel".
        assertEquals("\u20a6" + due + " paid, you can collect your parcel", payFromWalletAtCollectionPoint(detail));
        // Paying from the wallet at the collection point must leave payment status "2" at the
        // backend.
        assertEquals("2", order(orderId).getString("payment_status"));
    }

    /**
     * Casts the found view to TextView, so the id must belong to a TextView under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
