/*
 * Runs the eat checkout against the test backend. Each test fills a cart, signs in a new user,
 * opens the checkout with the intent the cart started, then sets the address, offer and payment
 * method. Cash with an offer places the order, and the wallet is debited by the final amount. Card
 * is charged only what the offer and the wallet leave. An unpaid card payment places no order and
 * keeps the cart.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.backend.BackendServer;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.model.CurrentAddress;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class OrderDetailActivityTest extends EatTest {

    /**
     * Set by checkout; orders() and the wallet queries send it, so they are valid only after
     * checkout has run.
     */
    private String userId;

    /** A signed-in user at Yaba, wallet as the landing page stored it, who opens the checkout from the cart. */
    private ActivityController<OrderDetailActivity> checkout(RestaurantMenuListActivity menu, String contact) throws Exception {
        // The name takes the contact from index 8, so 08030000107 gives "Eater 107".
        userId = signedInUser("Eater " + contact.substring(8), contact);
        new SharedPref().setLatShop("6.5059");
        new SharedPref().setLongShop("3.3776");
        // The server's wallet amount is stored locally as the landing page would, because the
        // checkout is opened without passing through that page.
        new SharedPref().setWalletAmount(post("User/Wallet/getWallet", new JSONObject().put("user_id", userId).toString())
                .getJSONObject("response").getString("wallet_amount"));
        click(menu, R.id.fl_cart);
        OrderCartActivity cart = next(menu, OrderCartActivity.class);
        click(cart, R.id.tv_continue);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                parcelled(shadowOf(cart).getNextStartedActivity())).setup();
        // The amount text fills once the checkout's own request answers; callers read totals only
        // after this wait.
        waitFor(() -> controller.get().tvAmount.getText().length() > 0);
        return controller;
    }

    /** The delivery address the address screen stored before. */
    private static void storedAddress() {
        // Stored after the checkout is built, so the tests pause and resume the checkout
        // afterwards to make it read this address.
        CurrentAddress address = new CurrentAddress();
        address.setBuildingName("Block 4");
        address.setStreet("Herbert Macaulay Way");
        address.setCity("Yaba");
        address.setState("Lagos");
        address.setPostalCode("101212");
        new SharedPref().storeCompleteAddress(address);
    }

    private JSONObject orders() throws Exception {
        // Asks for the user's first ten orders of this industry type; a false status is what the
        // tests take to mean no order was placed.
        return post("User/v2/Order/getAllOrders", new JSONObject().put("industry_type", 2).put("user_id", userId)
                .put("limit", 10).put("offset", 0).toString());
    }

    /** Taps OK on the message dialog once it shows. */
    private static void ok() {
        // The dialog may show only after a request answers, so its OK button is waited for rather
        // than clicked at once.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_dialog_ok) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
    }

    @Test
    public void newAddressOfferAndCashPlaceTheOrder() throws Exception {
        ActivityController<OrderDetailActivity> controller = checkout(OrderCartActivityTest.fillCart(), "08030000107");
        OrderDetailActivity order = controller.get();

        // the delivery address: a place, then the building
        order.tvEditAddress.performClick();
        AddressChangeActivity address = next(order, AddressChangeActivity.class);
        click(address, R.id.tv_location);
        Intent pick = shadowOf(address).getNextStartedActivity();
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, pick).setup().get();
        ViewGroup box = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("Herbert Macaulay");
        ((ListView) box.getChildAt(1)).performItemClick(null, 0, 0);
        // The picked place's result intent is handed back to the address screen, as the
        // autocomplete screen would do on return.
        shadowOf(address).receiveResult(pick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        ((EditText) address.findViewById(R.id.et_building_name)).setText("Block 4");
        click(address, R.id.tv_continue);
        // The result is delivered between pause and resume, matching Android's order of
        // onActivityResult before onResume.
        controller.pause();
        result(address, order);
        controller.resume();
        assertTrue(order.tvAddressDetails.getText().toString().startsWith("Block 4 "));
        // The wait also needs amountFinal above zero, since the totals are worked out again after
        // the new address.
        waitFor(() -> order.tvAmount.getText().length() > 0 && order.amountFinal > 0);

        // the shop's offer: 10% of the 4,300 items
        takeTheShopsOffer(order);
        // 10% of 4,300 is 430.
        assertEquals("₦ 430", order.tvDiscountAmount.getText().toString());
        // The shown total is kept to compare with the placed order's final_amount below.
        String total = order.tvAmount.getText().toString();

        order.rbCashOnDelivery.performClick();
        click(order, R.id.tv_continue);
        waitFor(() -> orders().getBoolean("status"));
        // the screen shows its message 3 s after the reply reaches it
        waitFor(() -> order.orderId != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ok();
        Intent placed = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderDetailsHistoryActivity.class.getName(), placed.getComponent().getClassName());
        JSONObject detail = order(placed.getStringExtra("order_id"));
        assertEquals("1", detail.getString("payment_type"));
        assertEquals("MAMAPUT10", detail.getJSONObject("order_payment").getString("discount_name"));
        assertEquals(total, "₦ " + Util.addCommaInValue(detail.getInt("final_amount")));
        // The local cart is empty once the order is placed.
        assertEquals(0, RealmController.getInstance().getOrderListRealm().size());
    }

    private static void takeTheShopsOffer(OrderDetailActivity order) {
        order.rlShowCoupon.performClick();
        // The first offer in the list is picked; it shows a dialog whose OK returns its result to
        // the checkout.
        OffersEatActivity offers = next(order, OffersEatActivity.class);
        RecyclerView list = offers.findViewById(R.id.rv_offers_list);
        waitFor(() -> list.getAdapter() != null);
        row(list, 0).performClick();
        ok();
        result(offers, order);
        // Delayed main-thread work runs here, before the caller reads the discount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void walletPaysWhenItCoversTheTotal() throws Exception {
        RestaurantMenuListActivity menu = RestaurantMenuListActivityTest.mamaPutMenu();
        ((TabLayout) menu.findViewById(R.id.tb_shop_menu)).getTabAt(2).select();
        row(menu.findViewById(R.id.rv_shop_menu), 0).findViewById(R.id.iv_shoping_cart).performClick();
        ActivityController<OrderDetailActivity> controller = checkout(menu, "08030000108");
        OrderDetailActivity order = controller.get();
        storedAddress();
        controller.pause().resume();

        order.rbWallet.performClick();
        click(order, R.id.tv_continue);
        waitFor(() -> orders().getBoolean("status"));
        JSONObject after = post("User/Wallet/getWallet", new JSONObject().put("user_id", userId).toString());
        // The new user's wallet is expected to start at 2,000 and drop by exactly the final
        // amount, within 0.001.
        assertEquals(2000 - order.amountFinal, after.getJSONObject("response").getDouble("wallet_amount"), 0.001);
    }

    @Test
    public void cardPaysWhatTheOfferAndWalletLeave() throws Exception {
        ActivityController<OrderDetailActivity> controller = checkout(OrderCartActivityTest.fillCart(), "08030000110");
        OrderDetailActivity order = controller.get();
        storedAddress();
        controller.pause().resume();
        // the shop's code typed in, which takes the offer as the list does
        order.etCouponCode.setText("MAMAPUT10");
        order.tvApply.performClick();
        ok();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("₦ 430", order.tvDiscountAmount.getText().toString());

        order.rbWallet.performClick();
        click(order, R.id.tv_continue);
        // With the wallet short of the total, continue shows a dialog whose card button pays the
        // rest.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_rave).performClick();
        waitFor(() -> order.amountToRave > 0);
        // the 430 offer and the 2,000 wallet are both taken off the card's share
        assertEquals(order.amountFinal - 430 - 2000, order.amountToRave, 0.001);
    }

    @Test
    public void cardLeftUnpaidOrdersNothing() throws Exception {
        ActivityController<OrderDetailActivity> controller = checkout(OrderCartActivityTest.fillCart(), "08030000109");
        OrderDetailActivity order = controller.get();
        storedAddress();
        controller.pause().resume();

        order.rbCardPayment.performClick();
        click(order, R.id.tv_continue);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_rave).performClick();
        // The backend log shows the online transaction request, but no card payment is completed
        // after it.
        waitFor(() -> BackendServer.log().toString().contains("createOnlineTransaction"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(orders().getBoolean("status"));
        // Both dishes fillCart added remain in the local cart, and the screen stays open.
        assertEquals(2, RealmController.getInstance().getOrderListRealm().size());
        assertFalse(order.isFinishing());
    }
}
