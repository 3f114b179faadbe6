/*
 * Drives the across-city booking through its three screens, building each from the intent the one
 * before it started: the flow screen (vehicle, pickup and drop-off places, drop city), the detail
 * screen (parcel, delivery type, cash or card) and the payment screen. paymentScreen runs that
 * path for both tests and pickPlace answers each place search. Asynchronous loads are awaited with
 * run before anything is tapped. The first test checks the cost breakdown and a cash booking on
 * the server. The second checks that a card checkout that is cancelled books nothing.
 */
package com.jalledex.customer.activity;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AcrossCityFlowActivityTest extends AppTest {

    @Test
    public void routeParcelsAndDeliveryTypeThenCostAndBooking() throws Exception {
        // A new user, so the journey list read back later holds only this booking.
        signedInUser("Inter City", "08035550051");
        AcrossCityPaymentActivity payment = paymentScreen(false);
        TextView total = payment.findViewById(R.id.total_delivery_cost);
        total.performClick();
        Intent toCost = shadowOf(payment).getNextStartedActivity();
        assertEquals(CostDetailsActivity.class.getName(), toCost.getComponent().getClassName());
        // The totals are compared on their digits alone: stripping non-digits turns "₦ 12,500"
        // into "12500", so the currency sign and the grouping don't matter.
        CostDetailsActivity cost = Robolectric.buildActivity(CostDetailsActivity.class, toCost).setup().get();
        // the breakdown adds up to the cost shown
        assertEquals(total.getText().toString().replaceAll("\\D", ""),
                ((TextView) cost.findViewById(R.id.tv_total_estimated_cost)).getText().toString().replaceAll("\\D", ""));

        payment.findViewById(R.id.tv_confirm_order).performClick();
        // The test goes on only once a dialog with a Yes button shows, then reads the booking back
        // from the server.
        run(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes) != null);
        // The user is new, so the first entry of the list is the journey just booked.
        JSONObject journey = post("User/Journey/userJourney", "{\"limit\":10,\"offset\":0}").getJSONArray("response").getJSONObject(0);
        // The server's flag for an across-city journey.
        assertEquals("101", journey.getString("isIntercity"));
        // The drop-off place picked by the "ahmadu" search.
        assertTrue(journey.getString("drop_off_address").contains("Garki, Abuja"));
        // sent for themself: the sender is the user
        JSONObject sender = post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", journey.getString("journey_id")).toString())
                .getJSONObject("response").getJSONObject("sender");
        assertEquals("Inter City", sender.getString("sender_name"));
    }

    @Test
    public void anUnpaidCardBooksNothing() throws Exception {
        signedInUser("Card City", "08035550052");
        AcrossCityPaymentActivity payment = paymentScreen(true);
        payment.findViewById(R.id.tv_confirm_order).performClick();
        // the gateway's transaction is made, then Flutterwave's checkout answers cancelled
        run(() -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The journey list answers code 404 for this user, meaning no journey was made for the
        // cancelled card payment.
        assertEquals(404, post("User/Journey/userJourney", "{\"limit\":10,\"offset\":0}").getInt("code"));
    }

    /**
     * Motorbike from Lagos (Akoka) to Abuja (Garki) with a bag, Standard delivery, cash or card:
     * the payment screen once it shows the cost.
     */
    private static AcrossCityPaymentActivity paymentScreen(boolean card) throws Exception {
        AcrossCityFlowActivity flow = Robolectric.buildActivity(AcrossCityFlowActivity.class).setup().get();
        RecyclerView vehicles = flow.findViewById(R.id.rv_vehicle);
        MaterialSpinner dropCity = flow.findViewById(R.id.spinner_dropoff);
        // Tapping row 2 needs at least three vehicle rows on screen, and the drop city needs its
        // list of cities loaded.
        run(() -> vehicles.getChildCount() > 2 && !dropCity.getItems().isEmpty());
        // Row 2 is the third row on screen.
        vehicles.getChildAt(2).findViewById(R.id.car_select_bck).performClick();
        pickPlace(flow, R.id.tv_address, "akoka");
        ((EditText) flow.findViewById(R.id.et_name_destination)).setText("Musa Bello");
        ((EditText) flow.findViewById(R.id.tv_phone_destination)).setText("08039990003");
        pickPlace(flow, R.id.tv_drop_off_address, "ahmadu");
        // Opens the spinner's list; every entry that reads Abuja is tapped, since the loop does
        // not stop at the first.
        dropCity.expand();
        ListView cities = dropCity.getListView();
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("Abuja".equals(cities.getAdapter().getItem(i).toString())) {
                cities.performItemClick(null, i, i);
            }
        }
        // The pickup city is not chosen by the test: it must read Lagos once the Akoka pickup is
        // picked.
        assertEquals("Lagos", ((TextView) flow.findViewById(R.id.spinner_pickup)).getText().toString());
        flow.findViewById(R.id.tv_continue).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below returns that same intent.
        run(() -> shadowOf(flow).peekNextStartedActivity() != null);
        Intent toDetail = shadowOf(flow).getNextStartedActivity();
        assertEquals(AcrossCityDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        AcrossCityDetailActivity detail = Robolectric.buildActivity(AcrossCityDetailActivity.class, toDetail).setup().get();
        // The tap opens a dialog listing parcel types; the row at index 1 is built with the
        // adapter's getView and clicked, so the row's own click handler picks it.
        detail.findViewById(R.id.add_parcel_iv).performClick();
        ListView parcelTypes = ShadowDialog.getLatestDialog().findViewById(R.id.list_item);
        parcelTypes.getAdapter().getView(1, null, parcelTypes).performClick();
        RecyclerView types = detail.findViewById(R.id.rv_delivery_type);
        // The delivery types arrive after the screen is set up; the second one on screen is
        // picked.
        run(() -> types.getChildCount() > 1);
        types.getChildAt(1).performClick();
        detail.findViewById(card ? R.id.rb_card : R.id.rb_cash).performClick();
        detail.findViewById(R.id.tv_continue).performClick();
        Intent toPayment = shadowOf(detail).getNextStartedActivity();
        assertEquals(AcrossCityPaymentActivity.class.getName(), toPayment.getComponent().getClassName());

        AcrossCityPaymentActivity payment = Robolectric.buildActivity(AcrossCityPaymentActivity.class, toPayment).setup().get();
        TextView total = payment.findViewById(R.id.total_delivery_cost);
        // The total is filled in later; the naira sign shows that the cost has arrived.
        run(() -> total.getText().toString().startsWith("₦"));
        return payment;
    }

    /** Taps the address field, types in the place search and picks the first match. */
    private static void pickPlace(AcrossCityFlowActivity flow, int field, String query) {
        // The field starts the place search, which is built as an activity of its own from that
        // intent.
        flow.findViewById(field).performClick();
        Intent search = shadowOf(flow).getNextStartedActivity();
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The search screen is read by position: its first child holds the query field at index 0
        // and the list of matches at index 1.
        LinearLayout box = (LinearLayout) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(query);
        ListView found = (ListView) box.getChildAt(1);
        // Position 0, the first match, with its id passed as 0.
        found.performItemClick(null, 0, 0);
        // The search result is handed back to the flow screen, as a finished activity's result
        // would reach it.
        shadowOf(flow).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }
}
