/*
 * Books a hub delivery through the backend for a signed-in hub user, then goes from the landing
 * page's side menu to HubPinsActivity. It checks that the pickup is listed and that a wrong
 * collection PIN is refused. The booked PIN must verify the pickup, and the drop-off tab must list
 * the receiving hub. Waiting goes through MapActivityTest.run, which also advances the main looper
 * so the screens' delayed work can run.
 */
package com.jalledex.customer.fragment;

import static com.jalledex.customer.map.MapActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.LandingDrawerActivity;
import com.jalledex.customer.newDeliveryFLow.HubPinsActivity;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HubFragmentTest extends AppTest {

    @Test
    public void aHubPickupIsListedAndItsCollectionPinVerified() throws Exception {
        signedInUser("Hub Sender", "08000000001"); // a hub number of the backend stand-in
        // The journey is flagged as a hub journey ("isHub" of "101") with a hub pickup (address id
        // 1) and a hub drop-off (address id 2); their hub names are what the rows must show.
        String body = "{\"vehicle_type_id\":\"2\",\"type_delivery_id\":\"2\",\"payment_type\":\"1\",\"isHub\":\"101\","
                + "\"pickup\":{\"pickup_lat\":\"6.5095\",\"pickup_lon\":\"3.3711\",\"pickup_address\":\"Yaba Hub\","
                + "\"hub_address_id\":\"1\",\"hub_pickup_name\":\"Yaba Hub\",\"hub_pickup_contact\":\"08031119001\"},"
                + "\"drop_off\":[{\"drop_off_lat\":\"6.53\",\"drop_off_lon\":\"3.39\",\"drop_off_address\":\"Akoka\","
                + "\"receiver_name\":\"Femi\",\"receiver_contact\":\"08039990001\",\"parcels\":[],"
                + "\"hub_address_id\":\"2\",\"hub_receiver_name\":\"Ikeja Hub\",\"hub_receiver_contact\":\"08031119002\"}]}";
        // The response supplies the journey id and the pickup collection PIN used below.
        JSONObject booked = post("User/Journey/requestJourneyNew", body).getJSONObject("response");

        // the landing page marks the hub user, whose side menu then has the hub PINs row
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // Waits until the landing page has stored the hub-user flag, which the menu then reads.
        run(() -> new SharedPref().isFromShapHubUser());
        landing.findViewById(R.id.iv_drawer_icon).performClick();
        // The drawer icon starts LandingDrawerActivity, and that intent is used to build the menu.
        LandingDrawerActivity menu = Robolectric.buildActivity(LandingDrawerActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_hub_pins).getVisibility());
        menu.findViewById(R.id.rl_hub_pins).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(HubPinsActivity.class.getName(), open.getComponent().getClassName());
        HubPinsActivity host = Robolectric.buildActivity(HubPinsActivity.class, open).setup().get();
        // Waits until the pickup list shows exactly one row, the journey booked above.
        run(() -> host.findViewById(R.id.rv_pickup_pin) != null
                && ((RecyclerView) host.findViewById(R.id.rv_pickup_pin)).getChildCount() == 1);
        RecyclerView pins = host.findViewById(R.id.rv_pickup_pin);
        View row = pins.getChildAt(0);
        assertEquals(booked.getString("journey_id"), ((TextView) row.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("Yaba Hub", ((TextView) row.findViewById(R.id.tv_hub_name)).getText().toString());

        // a wrong PIN is refused, the right one verifies the collection and the list reloads
        verify(row, "0000");
        // "0000" is assumed not to be the booked PIN, so it must be refused with this toast.
        run(() -> "The PIN is not correct".equals(ShadowToast.getTextOfLatestToast()));
        verify(row, booked.getString("pickup_collection_pin"));
        // The right PIN leads to a dialog with an OK button.
        run(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // After the reload the single row has no visible verify control, which marks the pickup as
        // collected.
        run(() -> pins.getChildCount() == 1 && pins.getChildAt(0).findViewById(R.id.tv_verify_pin).getVisibility() == View.GONE);

        // the other tab lists the drop-off the receiver collects at a hub
        host.findViewById(R.id.rb_hub_dropoff_pin).performClick();
        // Switching tabs fills a second list, which is waited for in the same way.
        run(() -> host.findViewById(R.id.rv_drop_off_pin) != null
                && ((RecyclerView) host.findViewById(R.id.rv_drop_off_pin)).getChildCount() == 1);
        View drop = ((RecyclerView) host.findViewById(R.id.rv_drop_off_pin)).getChildAt(0);
        // The drop-off row shows the hub_receiver_name sent in the booking.
        assertEquals("Ikeja Hub", ((TextView) drop.findViewById(R.id.tv_hub_name)).getText().toString());
    }

    /**
     * Opens the row's PIN dialog, types the PIN and confirms; it reads the latest dialog, so the
     * dialog must be the one this click opened.
     */
    private static void verify(View row, String pin) {
        row.findViewById(R.id.tv_verify_pin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_verify_pin)).setText(pin);
        dialog.findViewById(R.id.tv_confirm_pin).performClick();
    }
}
