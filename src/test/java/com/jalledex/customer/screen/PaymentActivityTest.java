/*
 * Tests the payment screen for a delivery quoted through MapActivityTest. A promo code with cash
 * books the journey with its discount stored, a card payment whose checkout ends unpaid books
 * nothing, and an extra charge raises the payable total exactly once. paymentFor builds the screen
 * from a hand-filled intent around a map quote. Outcomes are read back from the server through
 * post. The class runs with MapActivityTest's DeviceGeocoder as its geocoder shadow.
 */
package com.jalledex.customer.screen;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.MapActivityTest;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@Config(shadows = MapActivityTest.DeviceGeocoder.class)
public class PaymentActivityTest extends AppTest {

    @Test
    public void promoCodeThenCashBooksTheDeliveryAtTheDiscountedFare() throws Exception {
        signedInUser("Pay Promo", "08035550061");
        PaymentActivity pay = paymentFor(1);
        ((EditText) pay.findViewById(R.id.et_promo_code)).setText("WELCOME20");
        pay.findViewById(R.id.tv_apply).performClick();
        // Pay now is tapped only once the discount row is visible.
        run(() -> pay.findViewById(R.id.rl_discount).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.tv_payNow).performClick();

        // The journey list is read only once a dialog with a yes button has appeared.
        run(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes) != null);
        // The first journey in the user's list is taken as the one just booked.
        String journeyId = post("User/Journey/userJourney", "{\"limit\":10,\"offset\":0}").getJSONArray("response")
                .getJSONObject(0).getString("journey_id");
        JSONObject payment = post("User/Journey/getJourneyNew", "{\"journey_id\":\"" + journeyId + "\"}")
                .getJSONObject("response").getJSONObject("payment");
        assertEquals("WELCOME20", payment.getString("discount_name"));
        // \D removes every non-digit, so "₦ 480" compares equal to a stored "480"; any decimal
        // point is removed as well.
        String discount = ((TextView) pay.findViewById(R.id.tv_discount_price)).getText().toString().replaceAll("\\D", "");
        assertEquals(discount, payment.getString("discount_amount"));
        Dialog confirmed = ShadowDialog.getLatestDialog();
        // Confirming the dialog must start a further screen.
        confirmed.findViewById(R.id.btn_dialog_yes).performClick();
        run(() -> shadowOf(pay).peekNextStartedActivity() != null);
    }

    @Test
    public void unpaidCardBooksNothing() throws Exception {
        signedInUser("Pay Card", "08035550062");
        PaymentActivity pay = paymentFor(2);
        pay.findViewById(R.id.tv_payNow).performClick();
        // the gateway's transaction is made, then Flutterwave's checkout answers cancelled
        run(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Nothing was booked: the journey list answers 404, and the wallet reads 2000 to within
        // 0.01.
        assertEquals(404, post("User/Journey/userJourney", "{\"limit\":10,\"offset\":0}").getInt("code"));
        assertEquals(2000, post("User/Wallet/getWallet", "{}").getJSONObject("response").getDouble("wallet_amount"), 0.01);
    }

    @Test
    public void extraChargeIsAddedOnceToTheCardPayable() throws Exception {
        signedInUser("Pay Extra", "08035550063");
        PaymentActivity plain = paymentFor(2);
        // The same intent, with extra_pay 300 in place of 0.
        PaymentActivity extra = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(plain.getIntent()).putExtra("extra_pay", 300)).setup().get();
        // Exactly 300 more, so the charge is counted once.
        assertEquals(payable(plain) + 300, payable(extra));
    }

    private static int payable(PaymentActivity pay) {
        // Keeps digits only: "₦ 2,712" becomes 2712.
        return Integer.parseInt(((TextView) pay.findViewById(R.id.tv_total_amount)).getText().toString().replaceAll("\\D", ""));
    }

    /**
     * The payment screen for a delivery quoted on the map (E1), with the details its caller hands
     * over: the quote and rate card, the drop-off with its receiver, cash (1) or card (2).
     */
    private static PaymentActivity paymentFor(int paymentType) throws Exception {
        // The map quote's intent supplies the quotation and the rate card.
        Intent quoted = MapActivityTest.quoteOnTheMap(-2400);
        QuatationRes quote = (QuatationRes) quoted.getSerializableExtra("quatationRes");
        DropOff dropOff = new DropOff();
        dropOff.setDropOffAddress("3 Admiralty Way, Lekki");
        // The drop-off's coordinates are LocationDao's current drop point.
        dropOff.setDropOffLat(String.valueOf(LocationDao.getInstance().getDropLatLng().latitude));
        dropOff.setDropOffLon(String.valueOf(LocationDao.getInstance().getDropLatLng().longitude));
        dropOff.setReceiverName("Femi Ade");
        dropOff.setReceiverContact("08039990001");
        dropOff.setReceiverAddress("3 Admiralty Way, Lekki");
        dropOff.setIsInvoice("100");
        dropOff.setInvoiceAmount("");
        dropOff.setParcelAddMoresList(new ArrayList<>());
        ArrayList<DropOff> dropOffs = new ArrayList<>();
        dropOffs.add(dropOff);
        // totalAmount is the fare truncated to an int, so 2412.75 becomes "2412"; extra_pay starts
        // at 0 so a test can override it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentActivity.class)
                .putExtra("drop_off_list", dropOffs)
                .putExtra("quatationRes", quote)
                .putExtra("rate_list", quoted.getSerializableExtra("rate_list"))
                .putExtra("time", "").putExtra("mDescription", "Documents").putExtra("sendAddress", "14 Broad Street, Lagos Island")
                .putExtra("mDestination", "3 Admiralty Way, Lekki").putExtra("mIsInsured", "100").putExtra("mReceiverJalledex", "")
                .putExtra("mSenderName", "Me").putExtra("mSenderContact", "08035550061").putExtra("mReceiverName", "Femi Ade")
                .putExtra("mReceiverContact", "08039990001").putExtra("mPaymentFromMe", "101").putExtra("mPickupFromMe", "101")
                .putExtra("mParcelEstimatedValue", "0").putExtra("mSenderJalleDex", "").putExtra("mRecieverAddress", "3 Admiralty Way, Lekki")
                .putExtra("mIsInvoice", "100").putExtra("invoiceAmount", "").putExtra("paymentType", paymentType)
                .putExtra("totalAmount", String.valueOf((int) quote.getTotalFare())).putExtra("extra_pay", 0);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }
}
