/*
 * Exercises the shop checkout screen. Each test fills the local cart, opens checkout with an order
 * total extra, picks a payment method and checks both the screen and the backend's record of the
 * order. A coupon is applied by driving the offers screen and handing its result back to checkout,
 * so the discount reaches the payable amount. Cash and wallet payments must place the order. A
 * card payment the gateway leaves unpaid must place nothing and keep the cart. Before each test a
 * new user signs in and a delivery address is stored.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static com.jalledex.customer.marketPlace.shop.activity.ShopCartActivityTest.addToCart;
import static com.jalledex.customer.marketPlace.shop.activity.ShopCartActivityTest.dialogText;
import static com.jalledex.customer.marketPlace.shop.activity.ShopHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalledex.backend.BackendServer;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.model.CurrentAddress;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class OrderDetailShopActivityTest extends AppTest {

    /**
     * Counts sign-ins so that each test gets its own name and phone number. It is static so the
     * count survives JUnit creating a new instance for every test.
     */
    private static int users;
    private String userId;

    @Before
    public void setUp() throws Exception {
        // The counter is used and then incremented. The first test signs in as "08035550400", the
        // second as "08035550401", and so on.
        userId = signedInUser("Efe Obi" + users, "0803555040" + users++);
        // The cart lives in the local database and outlives a single test, so it is emptied before
        // each one.
        RealmController.getInstance().clearShopCart();
        deliverToLekki();
    }

    /** The delivery point and address the landing page and the address screen store. */
    static void deliverToLekki() {
        SharedPref pref = new SharedPref();
        // The address is stored twice: as one display string and as a structured CurrentAddress.
        // The other checkout tests reuse this method.
        pref.setCurrentAddress("Plot 5 Admiralty Way Lekki");
        pref.setLatShop("6.4500");
        pref.setLongShop("3.4700");
        CurrentAddress address = new CurrentAddress();
        address.setBuildingName("Plot 5");
        address.setStreet("Admiralty Way");
        address.setCity("Lekki");
        address.setState("Lagos");
        address.setPostalCode("106104");
        pref.storeCompleteAddress(address);
    }

    /** Opens the checkout as the cart does and waits for the charges. */
    private static OrderDetailShopActivity checkout(String orderTotal) {
        // The order total goes in as a string extra, the form the cart sends.
        OrderDetailShopActivity checkout = Robolectric.buildActivity(OrderDetailShopActivity.class,
                new Intent().putExtra("order_total_price", orderTotal)).setup().get();
        ExpandableListView list = checkout.findViewById(R.id.elv_order_detail);
        // The adapter appears only after the charges load asynchronously. Waiting for it keeps the
        // test from reading empty views.
        waitFor(() -> list.getExpandableListAdapter() != null);
        // The list is measured and laid out by hand at 1080 by 20000 pixels so that it is tall
        // enough for all of its rows to be created and their views found and tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return checkout;
    }

    private static void applyGrocer500(OrderDetailShopActivity checkout) {
        tap(checkout.findViewById(R.id.rl_show_coupon));
        // The coupon row starts the offers screen for a result. The recorded intent is used both
        // to build that screen and to route its result back to checkout.
        Intent toOffers = shadowOf(checkout).getNextStartedActivityForResult().intent;
        OfferShopActivity offers = Robolectric.buildActivity(OfferShopActivity.class, toOffers).setup().get();
        ((EditText) offers.findViewById(R.id.et_coupon)).setText("GROCER500");
        tap(offers.findViewById(R.id.tv_apply));
        // The apply request goes to the backend, so the test polls until the confirmation dialog
        // shows.
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("Promo code applied"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(offers).getResultCode());
        // Delivers the offers result to checkout as the system would. One second of main-looper
        // time then lets checkout update the amount shown.
        shadowOf(checkout).receiveResult(toOffers, Activity.RESULT_OK, shadowOf(offers).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** H4: a shop coupon from the offers screen, then cash on delivery places the order and empties the cart. */
    @Test
    public void couponAndCashPlaceTheOrder() throws Exception {
        addToCart("4", "401", 1, 2);
        OrderDetailShopActivity checkout = checkout("6600");
        TextView amount = checkout.findViewById(R.id.tv_amount);
        // Strips the currency sign and the group separators. For example, "₦ 7,100" becomes 7100.
        int total = Integer.parseInt(amount.getText().toString().replaceAll("[^0-9]", ""));
        // The total must exceed the 6600 passed in, because checkout adds its charges to the cart
        // total.
        assertTrue(total > 6600);

        applyGrocer500(checkout);
        // The discounted amount is formatted with grouping. For example, a total of 7100 must show
        // as "₦ 6,600".
        assertEquals("₦ " + String.format("%,d", total - 500), amount.getText().toString());

        tap(checkout.findViewById(R.id.rb_cash_on_delivery));
        tap(checkout.findViewById(R.id.tv_continue));
        // Each poll advances the main looper by half a second, so delayed work in the order flow
        // can run before the dialog is read.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return dialogText(ShadowDialog.getLatestDialog()).contains("Your order has been placed");
        });
        assertTrue(RealmController.getInstance().getShopOrderListRealm().isEmpty());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        Intent placed = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderDetailsHistoryShopActivity.class.getName(), placed.getComponent().getClassName());
        // The backend's order record must hold the discounted total, as a plain number string, and
        // the coupon code as the discount name.
        JSONObject order = order(placed.getStringExtra("order_id"));
        assertEquals(String.valueOf(total - 500), order.getString("final_amount"));
        assertEquals("GROCER500", order.getJSONObject("order_payment").getString("discount_name"));
    }

    /** H4: with a coupon, a wallet that covers the discounted total (not the full one) pays the order. */
    @Test
    public void walletCoversTheDiscountedTotal() throws Exception {
        SharedPref pref = new SharedPref();
        // Saves the buyer's contact number and credentials, because the donor sign-ins below
        // replace them in preferences.
        String contact = pref.getContactNumber(), key = pref.getAuthKey(), value = pref.getAuthValue();
        pref.setWalletAmount("2000");
        addToCart("4", "401", 1, 2);
        OrderDetailShopActivity checkout = checkout("6600");
        int total = Integer.parseInt(((TextView) checkout.findViewById(R.id.tv_amount)).getText().toString().replaceAll("[^0-9]", ""));
        // Donors transfer at most 2000 each until the buyer's backend wallet, which already holds
        // 2000, reaches total − 250. For a total of 7100, owed starts at 4850 and the transfers
        // are 2000, 2000 and 850, giving a wallet of 6850. That covers the discounted 6600 but not
        // the full 7100.
        for (int owed = total - 250 - 2000, i = 0; owed > 0; owed -= 2000, i++) {
            // The donor name and number embed the user counter and the loop index, so they do not
            // collide with other sign-ins.
            signedInUser("Donor " + users + i, "08035560" + users + "0" + i);
            post("User/Payment/transferWalletAmount", new JSONObject().put("recipient", contact).put("amount", Math.min(owed, 2000)).toString());
        }
        // Restores the buyer's sign-in, so the checkout's own requests act for the buyer again.
        pref.setAuthKey(key);
        pref.setAuthValue(value);
        pref.setUserId(userId);
        // The local wallet balance is set to match the backend after the transfers.
        pref.setWalletAmount(String.valueOf(total - 250));

        applyGrocer500(checkout);

        tap(checkout.findViewById(R.id.rb_wallet));
        tap(checkout.findViewById(R.id.tv_continue));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return dialogText(ShadowDialog.getLatestDialog()).contains("Your order has been placed");
        });
        // The wallet must keep 250: total − 250 minus the discounted total − 500.
        assertEquals("250", post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount"));
    }

    /** H4: card payment answers unpaid (the gateway is not reachable): nothing is ordered and the cart stays. */
    @Test
    public void unpaidCardPlacesNothing() throws Exception {
        // Option 0 of the product's first variant, quantity 1.
        addToCart("4", "402", 0, 1);
        OrderDetailShopActivity checkout = checkout("2500");
        tap(checkout.findViewById(R.id.rb_card_payment));
        tap(checkout.findViewById(R.id.tv_continue));
        // Choosing card opens a dialog, and its pay button starts the online transaction.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_rave));
        // Waits until the backend log shows the transaction request. Four seconds of looper time
        // then let the unpaid answer be handled.
        waitFor(() -> BackendServer.log().stream().anyMatch(l -> l.contains("createOnlineTransaction")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Nothing may follow: no next screen starts, the cart keeps its one line, and the backend
        // reports status false for this user's order list.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertEquals(1, RealmController.getInstance().getShopOrderListRealm().size());
        assertFalse(post("User/v2/Order/getAllOrders", new JSONObject().put("user_id", userId).put("industry_type", "1")
                .put("limit", 10).put("offset", 0).toString()).getBoolean("status"));
    }
}
