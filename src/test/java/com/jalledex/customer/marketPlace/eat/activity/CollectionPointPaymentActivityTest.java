/*
 * Exercises the collection-point payment screen against journeys booked on the server. book
 * requests a delivery with an invoice and reads it back, open starts the screen with the extras
 * the order-tracking screen passes, and wallet reads the balance. One test pays the invoice from
 * the wallet, and one cancels a card payment and checks that the status stays 1. The last checks
 * that each card attempt asks only for what the wallet leaves.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CollectionPointPaymentActivityTest extends AppTest {

    @Test
    public void paysTheInvoiceStillDueFromTheWallet() throws Exception {
        signedInUser("Kemi Hub", "08035550801");
        JSONObject journey = book("4", "1000");
        JSONObject payment = journey.getJSONObject("payment");
        // Payment type 4 books the journey from the wallet, and the journey then reads
        // payment_status 3.
        assertEquals("3", payment.getString("payment_status"));
        int fare = payment.getInt("final_fare");

        CollectionPointPaymentActivity pay = open(journey);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_invoice).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rl_delivery).getVisibility());
        // The invoice line is grouped with a comma, while the total prints as a raw double.
        assertEquals("₦ 1,000", ((TextView) pay.findViewById(R.id.tv_invoice_amount)).getText().toString());
        assertEquals("₦ 1000.0", ((TextView) pay.findViewById(R.id.tv_total_amount)).getText().toString());
        // Ticking cb_wallet before paying puts the wallet toward the amount due.
        pay.findViewById(R.id.cb_wallet).performClick();
        pay.findViewById(R.id.tv_pay_now).performClick();
        waitFor(pay::isFinishing);
        assertEquals("₦1000 paid, you can collect your parcel", ShadowToast.getTextOfLatestToast());
        // Example: a fare of 600 leaves 2000 - 600 - 1000 = 400 in the wallet.
        assertEquals(String.valueOf(2000 - fare - 1000), wallet());
    }

    @Test
    public void cardPaymentIsCancelledAndNothingIsPaid() throws Exception {
        signedInUser("Kola Card", "08035550802");
        // Cash booking with no invoice; paying without ticking the wallet ends in a toast that
        // starts with CANCELLED.
        JSONObject journey = book("1", "0");
        CollectionPointPaymentActivity pay = open(journey);
        pay.findViewById(R.id.tv_pay_now).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("CANCELLED"));
        // The journey's payment_status stays 1 after the cancelled attempt.
        assertEquals("1", post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", journey.getString("journey_id")).toString())
                .getJSONObject("response").getJSONObject("payment").getString("payment_status"));
    }

    @Test
    public void theCardIsAskedForWhatTheWalletLeavesOnEveryTry() throws Exception {
        signedInUser("Tola Twice", "08035550803");
        // The balance is read before open, which caches the same value in SharedPref.
        double wallet = Double.parseDouble(wallet());
        CollectionPointPaymentActivity pay = open(book("1", "5000"));
        // substring(2) drops the "₦ " prefix, so "₦ 5600.0" parses as 5600.0.
        double total = Double.parseDouble(((TextView) pay.findViewById(R.id.tv_total_amount)).getText().toString().substring(2));
        pay.findViewById(R.id.cb_wallet).performClick();
        for (int tries = 0; tries < 2; tries++) {
            // The toast count taken before each press tells this try's toast apart from the
            // previous one.
            int shown = ShadowToast.shownToastCount();
            pay.findViewById(R.id.tv_pay_now).performClick();
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            // The toast carries JSON after "CANCELLED "; its amount must be total minus wallet on
            // both tries, for example 5600 - 2000 = 3600, and not reduced a second time.
            assertEquals(total - wallet, new JSONObject(ShadowToast.getTextOfLatestToast().substring("CANCELLED ".length())).getDouble("amount"), 0.01);
        }
    }

    /** Opens the screen as the order-tracking screen's Pay button does, after loading the journey. */
    private static CollectionPointPaymentActivity open(JSONObject journey) throws Exception {
        JSONObject payment = journey.getJSONObject("payment");
        // The journey id and the wallet amount go into SharedPref before the screen is built, so
        // they are there when it starts.
        new SharedPref().setJourneyId(journey.getString("journey_id"));
        new SharedPref().setWalletAmount(wallet());
        // optInt gives 0 and optDouble gives NaN for a missing field; paymentStatus goes in as a
        // String.
        Intent intent = new Intent().putExtra("final_fare", payment.optInt("final_fare"))
                .putExtra("invoice_amount", payment.optInt("invoice_amount"))
                .putExtra("demurage", payment.optDouble("demurrage_charge"))
                .putExtra("paymentStatus", payment.optInt("payment_status") + "");
        // The class name is set together with the app's package, so the intent names its component
        // explicitly.
        return Robolectric.buildActivity(CollectionPointPaymentActivity.class,
                intent.setClassName("com.jalledex.customer", CollectionPointPaymentActivity.class.getName())).setup().get();
    }

    /** Books a short motorbike delivery (payment type 1 cash, 4 wallet) with the receiver's invoice. */
    private static JSONObject book(String paymentType, String invoice) throws Exception {
        // The drop-off repeats the invoice flag and amount that the journey request itself
        // carries.
        JSONObject drop = new JSONObject().put("drop_off_lat", 6.52).put("drop_off_lon", 3.38).put("drop_off_address", "Yaba")
                .put("receiver_name", "Femi").put("receiver_contact", "08035550899").put("isInvoice", "101").put("invoice_amount", invoice);
        String id = post("User/Journey/requestJourneyNew", new JSONObject().put("pickup_lat", 6.512).put("pickup_lon", 3.372)
                .put("pickup_address", "Ikeja").put("vehicle_type_id", "2").put("type_delivery_id", "2")
                .put("payment_type", paymentType).put("isInvoice", "101").put("invoice_amount", invoice)
                .put("drop_off", new JSONArray().put(drop)).toString()).getJSONObject("response").getString("journey_id");
        // Reads the booking back so that callers get its payment block as the server stores it.
        return post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", id).toString()).getJSONObject("response");
    }

    private static String wallet() throws Exception {
        return post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount");
    }
}
