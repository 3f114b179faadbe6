/*
 * Drives the parcel booking screen end to end under Robolectric. Each booking test signs a user in
 * and builds MoreDetailActivity from an intent made by the map flow. It then fills in the
 * receiver, presses Next, and checks the booking and the wallet through the server endpoints. The
 * long trip costs more than the wallet holds, so a payment method is chosen; the short trip is
 * paid by the wallet alone. Dialogs are read from ShadowDialog's latest dialog right after the
 * click that opens them. The last test binds a single parcel card directly, using two static
 * fields that it resets afterwards.
 */
package com.jalledex.customer.map.moreDetail;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddOptionalsActivity;
import com.jalledex.customer.adapter.parcelRecyclerAdapter;
import com.jalledex.customer.map.MapActivityTest;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.Const;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test here runs with MapActivityTest's DeviceGeocoder shadow installed.
 */
@Config(shadows = MapActivityTest.DeviceGeocoder.class)
public class MoreDetailActivityTest extends AppTest {

    /**
     * Cash booking of the long trip with a receiver, one parcel, insurance and a promo code; the
     * server's booked fare must equal the amount shown at the end plus the wallet's 2,000.
     */
    @Test
    public void receiverParcelAndCashBookTheJourney() throws Exception {
        signedInUser("Kemi Ola", "08035550002");
        MoreDetailActivity detail = detailsOfALongTrip();
        ((EditText) detail.findViewById(R.id.et_fullName_reciever)).setText("Femi Ade");
        ((EditText) detail.findViewById(R.id.et_phoneNumber_reciever)).setText("08039990001");
        // The parcel dialog is taken from ShadowDialog right after this click, so it is the dialog
        // this click opened.
        detail.findViewById(R.id.iv_add_parcel_detail_1).performClick();
        Dialog parcels = ShadowDialog.getLatestDialog();
        ((EditText) parcels.findViewById(R.id.et_parcel_name)).setText("Documents");
        ((EditText) parcels.findViewById(R.id.et_parcel_quantity)).setText("2");
        ((EditText) parcels.findViewById(R.id.et_parcel_weight)).setText("1");
        parcels.findViewById(R.id.btn_parcel_submit).performClick();
        // insured for 50,000 on the options screen: the fare is quoted again with its insurance
        TextView payable = detail.findViewById(R.id.tv_total_amount_payble);
        // Kept as text so that the new quote is detected by any change to it, whatever the new
        // amount turns out to be.
        String uninsured = payable.getText().toString();
        detail.findViewById(R.id.rl_more_details).performClick();
        // The options screen is started for a result; its intent both builds AddOptionalsActivity
        // and is handed back with the result below.
        Intent toOptions = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddOptionalsActivity options = Robolectric.buildActivity(AddOptionalsActivity.class, toOptions).setup().get();
        ((Switch) options.findViewById(R.id.insurance_switch)).setChecked(true);
        ((EditText) options.findViewById(R.id.et_estimateValue)).setText("50000");
        options.findViewById(R.id.tv_save).performClick();
        // Delivers the options screen's result code and intent to the detail screen, as the device
        // would once tv_save is pressed; without it the insurance never reaches the detail screen.
        shadowOf(detail).receiveResult(toOptions, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        // Passes only once the payable text differs from the uninsured quote, that is, once the
        // fare was quoted again.
        run(() -> !payable.getText().toString().equals(uninsured));
        // a promo code typed in its dialog
        detail.findViewById(R.id.rl_add_promocode).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.message_tv)).setText("WELCOME20");
        promo.findViewById(R.id.ok_btn).performClick();
        // The promo discount row turning visible is taken as the sign that the code was applied.
        run(() -> detail.findViewById(R.id.ll_promo_discount).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.rb_cash).performClick();
        // Strips the naira sign and the grouping commas, so "₦3,500.00" becomes 3500.00; this is
        // the cash part asserted below.
        double cash = Double.parseDouble(payable.getText().toString().replaceAll("[^0-9.]", ""));
        detail.findViewById(R.id.tv_next_bottom).performClick();

        // the booking is confirmed with its pins; OK leads back to the landing page
        run(() -> ShadowDialog.getLatestDialog() != parcels && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes) != null);
        Dialog confirmed = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirmed.findViewById(R.id.tv_dialog_message)).getText().toString().contains("Pickup PIN"));
        // The first entry of the journey list is taken as the booking just made.
        JSONObject journey = post("User/Journey/userJourney", "{\"limit\":10,\"offset\":0}").getJSONArray("response").getJSONObject(0);
        assertEquals("Femi Ade", journey.getString("receiver_name"));
        JSONObject booked = post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", journey.getString("journey_id")).toString())
                .getJSONObject("response");
        assertTrue(booked.getJSONObject("sender").getString("sender_address").endsWith("14 Broad Street, Lagos Island"));
        // the fare shown, less the wallet's part, is the one charged: insured, with the promo
        assertEquals("WELCOME20", booked.getJSONObject("payment").getString("discount_name"));
        // Example: 1,500 shown as cash means a booked final fare of 3,500, with the wallet's 2,000
        // added back.
        assertEquals(cash + 2000, booked.getJSONObject("payment").getDouble("final_fare"), 0.01);
        // the wallet's 2,000 paid part of the fare, the rest is cash on delivery
        assertEquals(0, post("User/Wallet/getWallet", "{}").getJSONObject("response").getDouble("wallet_amount"), 0.01);
        confirmed.findViewById(R.id.btn_dialog_yes).performClick();
        // OK starts the next screen asynchronously, so the test waits until a started activity is
        // queued before reading it.
        run(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(LandingPageActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Choosing card and cancelling at the gateway must leave neither a journey nor a wallet
     * charge.
     */
    @Test
    public void unpaidCardBooksNothing() throws Exception {
        signedInUser("Tayo Ola", "08035550003");
        MoreDetailActivity detail = detailsOfALongTrip();
        ((EditText) detail.findViewById(R.id.et_fullName_reciever)).setText("Femi Ade");
        ((EditText) detail.findViewById(R.id.et_phoneNumber_reciever)).setText("08039990001");
        detail.findViewById(R.id.rb_card).performClick();
        detail.findViewById(R.id.tv_next_bottom).performClick();
        // Waits for the payment-mode dialog, recognised by its Rave button.
        run(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_rave) != null);
        Dialog modes = ShadowDialog.getLatestDialog();
        modes.findViewById(R.id.btn_pay_rave).performClick();

        // the gateway's transaction is made, then Flutterwave's checkout answers cancelled:
        // no journey, the wallet untouched
        run(() -> ShadowDialog.getLatestDialog() != modes && !ShadowDialog.getLatestDialog().isShowing());
        // The journey list answers code 404 when the user has no journey.
        assertEquals(404, post("User/Journey/userJourney", "{\"limit\":10,\"offset\":0}").getInt("code"));
        // Still the full 2,000: nothing was taken from the wallet for the cancelled payment.
        assertEquals(2000, post("User/Wallet/getWallet", "{}").getJSONObject("response").getDouble("wallet_amount"), 0.01);
    }

    /**
     * A short trip (quoteOnTheMap(-2400) rather than -10500) whose fare the wallet covers.
     */
    @Test
    public void aFareTheWalletCoversIsBookedFromTheWallet() throws Exception {
        signedInUser("Sade Ola", "08035550005");
        MoreDetailActivity detail = Robolectric.buildActivity(MoreDetailActivity.class, MapActivityTest.quoteOnTheMap(-2400)).setup().get();
        run(() -> ((TextView) detail.findViewById(R.id.tv_total_amount_payble)).getText().toString().startsWith("₦"));
        // With the wallet covering the fare, the payment method section stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_paymentMethod).getVisibility());
        ((EditText) detail.findViewById(R.id.et_fullName_reciever)).setText("Femi Ade");
        ((EditText) detail.findViewById(R.id.et_phoneNumber_reciever)).setText("08039990001");
        detail.findViewById(R.id.tv_next_bottom).performClick();
        run(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes) != null);
        // Any charge leaves the wallet below its starting 2,000.
        assertTrue(post("User/Wallet/getWallet", "{}").getJSONObject("response").getDouble("wallet_amount") < 2000);
    }

    /** The map flow to a drop-off about 25 km away, whose fare is more than the 2,000 sign-up bonus. */
    private static MoreDetailActivity detailsOfALongTrip() throws Exception {
        // The argument sets how far away the drop-off lies; -10500 gives the long trip described
        // above.
        Intent intent = MapActivityTest.quoteOnTheMap(-10500);
        MoreDetailActivity detail = Robolectric.buildActivity(MoreDetailActivity.class, intent).setup().get();
        TextView payable = detail.findViewById(R.id.tv_total_amount_payble);
        // The payable amount starts with ₦ only after a fare has arrived, so callers get a screen
        // that already holds a quote.
        run(() -> payable.getText().toString().startsWith("₦"));
        return detail;
    }

    /**
     * Binds one card of parcelRecyclerAdapter directly, without any screen.
     */
    @Test
    public void parcelCardShowsTheQuantityOfItsParcel() {
        Parcel bag = new Parcel();
        bag.Qty = 2;
        // copyParcelArraylist and Const.viewPagerSize are static and live for the whole test JVM,
        // so the finally block resets both whatever the asserts do.
        MoreDetailActivity.copyParcelArraylist.add(bag);
        Const.viewPagerSize = 1;
        try {
            parcelRecyclerAdapter adapter = new parcelRecyclerAdapter(RuntimeEnvironment.getApplication(), new String[] {"Bag"});
            RecyclerView.ViewHolder card = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.bindViewHolder((parcelRecyclerAdapter.SubRecyclerViewHolder) card, 0);
            TextView count = card.itemView.findViewById(R.id.tv_count);
            assertEquals(View.VISIBLE, count.getVisibility());
            // A Qty of 2 shows as "x2".
            assertEquals("x2", count.getText().toString());
        } finally {
            MoreDetailActivity.copyParcelArraylist.clear();
            Const.viewPagerSize = 0;
        }
    }
}
