/*
 * Runs the order summary test's flow on the payment screen. A signed-in user with a one-line cart
 * and a stored address pays cash on delivery and confirms the placed-order dialog. Feedback must
 * open next, and the backend's order list must name the shop. The name and number are the same as
 * in the order summary test, so both tests sign in with the same details.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static com.jalledex.customer.marketPlace.shop.activity.ShopCartActivityTest.addToCart;
import static com.jalledex.customer.marketPlace.shop.activity.ShopCartActivityTest.dialogText;
import static com.jalledex.customer.marketPlace.shop.activity.ShopHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PaymentShopActivityTest extends AppTest {

    /** H4: the Payment screen pays the cart cash on delivery; the order is placed and feedback opens. */
    @Test
    public void cashPlacesTheOrder() throws Exception {
        String userId = signedInUser("Funke Ade", "08035550505");
        RealmController.getInstance().clearShopCart();
        OrderDetailShopActivityTest.deliverToLekki();
        // Option 0 of the product's first variant, one unit.
        addToCart("4", "402", 0, 1);
        PaymentShopActivity pay = Robolectric.buildActivity(PaymentShopActivity.class, new Intent()
                .putExtra("total_amount", 3600).putExtra("checked_wallet_amount", false)).setup().get();
        tap(pay.findViewById(R.id.rb_cash_on_delivery));
        tap(pay.findViewById(R.id.tv_pay_now));
        // The order request is answered by the backend, so the dialog is polled for rather than
        // expected at once.
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("Your order has been placed"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        assertEquals(FeedbackShopActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Asks for the first page of up to 10 of this user's orders for industry type "1".
        JSONObject orders = post("User/v2/Order/getAllOrders", new JSONObject().put("user_id", userId).put("industry_type", "1")
                .put("limit", 10).put("offset", 0).toString());
        assertEquals("Lekki Grocers", orders.getJSONArray("order_list").getJSONObject(0).getString("shop_name"));
    }
}
