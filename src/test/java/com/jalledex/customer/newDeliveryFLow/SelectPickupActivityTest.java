/*
 * Exercises the pickup screen's ways of choosing a pickup: a hub address, place search, a point on
 * the map, saved journey addresses, and custom addresses that are added, edited, relabelled and
 * deleted. Each test signs a user in and seeds server data where needed, through post or
 * customAddress. It then opens the screen with open and steers it with click, row, text, run and
 * tapFirstResult, helpers the other flow tests import. Results are read from the intent the screen
 * starts next or from the server's address list. AnyGeocoder stands in for the platform geocoder
 * only where a test's Config names it.
 */
package com.jalledex.customer.newDeliveryFLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class SelectPickupActivityTest extends AppTest {

    @Before
    public void freshBooking() {
        LocationDao.instance = null;
    }

    @Test
    public void hubUserPicksHubAddressAsPickup() throws Exception {
        signedInUser("Hub Ade", "08000000001");
        SelectPickupActivity pickup = open();
        // The hub section's visibility is polled, not checked once, as it changes after the
        // screen's requests answer.
        waitFor(() -> pickup.findViewById(R.id.ll_hub_user).getVisibility() == View.VISIBLE);
        click(pickup.findViewById(R.id.rb_hub_journey));
        RecyclerView hubs = pickup.findViewById(R.id.rv_shaphub_address);
        waitFor(() -> hubs.getAdapter().getItemCount() > 0);
        click(row(hubs, 0));

        Intent next = shadowOf(pickup).getNextStartedActivity();
        // A hub row leads straight to the drop-off screen, with the hub as a parcelable and the
        // hub-pickup preference set.
        assertEquals(SelectDropOffActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Yaba Hub", next.<PlaceModel>getParcelableExtra("placeModelFromShapHubAdd").getName());
        assertTrue(new SharedPref().isFromShapHubAddressForPickup());
    }

    @Test
    public void searchedPlaceBecomesPickup() throws Exception {
        signedInUser("Seun Bello", "08035550102");
        SelectPickupActivity pickup = open();
        click(pickup.findViewById(R.id.tv_select_pickup_location));
        SearchPlaceActivity search = Robolectric.buildActivity(SearchPlaceActivity.class,
                shadowOf(pickup).getNextStartedActivity()).setup().get();
        tapFirstResult(search, "Allen Avenue");

        // A picked search result starts SelectDropOffActivity, with the place carried under
        // placeModel.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SelectDropOffActivity.class.getName(), next.getComponent().getClassName());
        PlaceModel place = next.getParcelableExtra("placeModel");
        assertEquals("25 Allen Avenue, Ikeja, Lagos, Nigeria", place.getAddress());
        assertEquals(6.6018, place.getLat(), 1e-6);
    }

    @Test
    @Config(shadows = AnyGeocoder.class)
    public void pointOnMapBecomesPickup() throws Exception {
        signedInUser("Tobi Ojo", "08035550103");
        // The latitude of the place handed on is checked against this device position, to within
        // 0.0001.
        deviceAt(6.5244, 3.3792);
        AnyGeocoder.line = "14 Broad Street, Lagos Island";
        SelectPickupActivity pickup = open();
        click(pickup.findViewById(R.id.tv_map));
        MapAddressSelectActivity map = Robolectric.buildActivity(MapAddressSelectActivity.class,
                shadowOf(pickup).getNextStartedActivity()).setup().get();
        TextView w3w = map.findViewById(R.id.tv_map_address_W3W);
        // run lets the map's timers fire until a three-word address shows and the add button is
        // enabled.
        run(() -> w3w.getText().toString().startsWith("///") && map.findViewById(R.id.tv_add_address_from_map).isEnabled());
        click(map.findViewById(R.id.tv_add_address_from_map));

        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(SelectDropOffActivity.class.getName(), next.getComponent().getClassName());
        PlaceModel place = next.getParcelableExtra("placeModelFromMap");
        assertEquals("14 Broad Street, Lagos Island", place.getAddress());
        assertEquals(w3w.getText().toString(), place.getW3wAddress());
        assertEquals(6.5244, place.getLat(), 1e-4);
    }

    @Test
    public void addEditAndDeleteCustomAddress() throws Exception {
        signedInUser("Book Keeper", "08035550104");
        SelectPickupActivity pickup = open();
        // Adds a custom address: a name and an 11-digit number are typed, then the address is
        // picked through search.
        click(pickup.findViewById(R.id.iv_add_new_address));
        ((EditText) pickup.findViewById(R.id.et_name)).setText("Chidi Eze");
        ((EditText) pickup.findViewById(R.id.et_mobile_no)).setText("08031112222");
        click(pickup.findViewById(R.id.tv_edit_address));
        Intent toSearch = shadowOf(pickup).getNextStartedActivity();
        SearchPlaceActivity search = Robolectric.buildActivity(SearchPlaceActivity.class, toSearch).setup().get();
        tapFirstResult(search, "Allen Avenue");
        // The two activities were built separately, so the search screen's result code and intent
        // are fed back to the pickup screen by hand.
        shadowOf(pickup).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TextView address = pickup.findViewById(R.id.tv_edit_address);
        // The picked address is shown once its three-word part, with ///, has been looked up.
        waitFor(() -> address.getText().toString().contains("///"));
        click(pickup.findViewById(R.id.rl_work));
        click(pickup.findViewById(R.id.tv_save_new_address));

        RecyclerView custom = pickup.findViewById(R.id.rv_custom_save_address);
        waitFor(() -> custom.getAdapter().getItemCount() == 1);
        View saved = row(custom, 0);
        assertEquals("25 Allen Avenue, Ikeja, Lagos, Nigeria", text(saved, R.id.tv_address).trim());
        assertEquals("Work", text(saved, R.id.tv_label));

        // edited: another name and the Home label, same place
        click(saved.findViewById(R.id.iv_edit));
        ((EditText) pickup.findViewById(R.id.et_name)).setText("Chidi Okafor");
        // Only the name and label change on edit, so the stored latitude must still be the
        // searched 6.6018.
        click(pickup.findViewById(R.id.rl_home));
        click(pickup.findViewById(R.id.tv_save_new_address));
        waitFor(() -> "Home".equals(text(row(custom, 0), R.id.tv_label)));
        // The server's list is read directly to confirm that the edit was stored, not just
        // redrawn.
        JSONObject stored = post("User/JourneyAddress/getUserAddressList", "{}").getJSONArray("response").getJSONObject(0);
        assertEquals("Chidi Okafor", stored.getString("name"));
        assertEquals(6.6018, stored.getDouble("lat"), 1e-6);

        click(row(custom, 0).findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        waitFor(() -> custom.getAdapter().getItemCount() == 0);
        // With no addresses left, the list endpoint answers with code 404.
        assertEquals(404, post("User/JourneyAddress/getUserAddressList", "{}").getInt("code"));
    }

    @Test
    public void editedWorkAddressKeepsItsLabel() throws Exception {
        signedInUser("Work Keeper", "08035550109");
        // customAddress stores the label Work, which the name-only edit below must keep.
        customAddress("Desk One", "23 Commercial Avenue, Yaba", 6.5075, 3.3780);
        SelectPickupActivity pickup = open();
        RecyclerView custom = pickup.findViewById(R.id.rv_custom_save_address);
        waitFor(() -> custom.getAdapter().getItemCount() == 1);

        // only the name changes; the label rows are not touched
        click(row(custom, 0).findViewById(R.id.iv_edit));
        ((EditText) pickup.findViewById(R.id.et_name)).setText("Desk Two");
        click(pickup.findViewById(R.id.tv_save_new_address));
        // the saved toast, then the refetched list
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !pickup.progressDialog.isShowing());
        // Two separate reads give the stored name and label of the only address.
        assertEquals("Desk Two", post("User/JourneyAddress/getUserAddressList", "{}")
                .getJSONArray("response").getJSONObject(0).getString("name"));
        assertEquals("Work", post("User/JourneyAddress/getUserAddressList", "{}")
                .getJSONArray("response").getJSONObject(0).getString("label"));
    }

    @Test
    public void customAddressNeedsElevenDigitContact() throws Exception {
        signedInUser("Short Number", "08035550105");
        SelectPickupActivity pickup = open();
        click(pickup.findViewById(R.id.iv_add_new_address));
        ((EditText) pickup.findViewById(R.id.et_name)).setText("Chidi Eze");
        EditText contact = pickup.findViewById(R.id.et_mobile_no);
        // Seven digits, short of eleven, so saving sets the eleven-digit error on the field.
        contact.setText("0803111");
        click(pickup.findViewById(R.id.tv_save_new_address));
        assertEquals(pickup.getString(R.string.mobile_must_be_11_digit), String.valueOf(contact.getError()));
    }

    @Test
    public void relabelSavedAddress() throws Exception {
        signedInUser("Label Maker", "08035550106");
        // After bookJourney, the saved list is expected to hold exactly one address.
        bookJourney("2", "08035559999");
        SelectPickupActivity pickup = open();
        RecyclerView saved = pickup.findViewById(R.id.rv_save_address);
        waitFor(() -> saved.getAdapter().getItemCount() == 1);
        click(row(saved, 0).findViewById(R.id.iv_edit));
        click(pickup.findViewById(R.id.rl_saved_others));
        ((EditText) pickup.findViewById(R.id.et_saved_label)).setText("Gym");
        click(pickup.findViewById(R.id.tv_saved_save_new_address));

        // once the list has reloaded, the address's sheet shows the stored label
        EditText label = pickup.findViewById(R.id.et_saved_label);
        // Each poll reopens the row's edit sheet, so the label is read from the reloaded list
        // rather than from the text just typed.
        waitFor(() -> {
            click(row(saved, 0).findViewById(R.id.iv_edit));
            return "Gym".equals(label.getText().toString());
        });
    }

    @Test
    public void deletingCustomAddressAfterRelabelLeavesSavedAddresses() throws Exception {
        signedInUser("Two Lists", "08035550107");
        bookJourney("2", "08035559996");
        customAddress("Desk One", "23 Commercial Avenue, Yaba", 6.5075, 3.3780);
        customAddress("Desk Two", "Admiralty Way, Lekki", 6.4474, 3.4723);
        SelectPickupActivity pickup = open();
        RecyclerView saved = pickup.findViewById(R.id.rv_save_address);
        RecyclerView custom = pickup.findViewById(R.id.rv_custom_save_address);
        // One saved and two custom addresses must all be listed before editing starts.
        waitFor(() -> saved.getAdapter().getItemCount() == 1 && custom.getAdapter().getItemCount() == 2);
        click(row(saved, 0).findViewById(R.id.iv_edit));
        click(pickup.findViewById(R.id.rl_saved_home));
        click(pickup.findViewById(R.id.tv_saved_save_new_address));
        // the label is stored (its toast) and the saved list has reloaded; the screen's own first
        // loads may still close the progress dialog before that
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !pickup.progressDialog.isShowing());

        // Deletes the second custom address, then checks that the saved list still holds its one
        // address.
        click(row(custom, 1).findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        waitFor(() -> custom.getAdapter().getItemCount() == 1 && !pickup.progressDialog.isShowing());
        assertEquals(1, saved.getAdapter().getItemCount());
    }

    @Test
    public void outsideCityOffersPickupCities() throws Exception {
        signedInUser("Far Sender", "08035550108");
        SelectPickupActivity pickup = open();
        click(pickup.findViewById(R.id.ll_outside_city));
        Spinner cities = pickup.findViewById(R.id.spinner_pickup_city);
        // The city spinner's adapter is polled until it holds more than one city.
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1);
        assertEquals("Lagos", cities.getAdapter().getItem(0));
        assertTrue(new SharedPref().isFromOutsideCity());
    }

    /**
     * Writes a custom address for the signed-in user straight to the server, always with the same
     * contact number, the Work label and an empty landmark.
     */
    static void customAddress(String name, String address, double lat, double lon) throws Exception {
        post("User/JourneyAddress/addUpdatePickupDropOffAddress", new JSONObject().put("user_id", new SharedPref().getUserId())
                .put("name", name).put("contact_number", "08031113333").put("address", address)
                .put("label", "Work").put("lat", lat).put("lon", lon).put("landmark", "").toString());
    }

    /** Starts the pickup screen as the landing page does and lets its delayed list requests run. */
    static SelectPickupActivity open() {
        SelectPickupActivity pickup = Robolectric.buildActivity(SelectPickupActivity.class).setup().get();
        // Runs every main-looper task due within one second of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return pickup;
    }

    /** Types the query into the search screen and taps the first place it finds. */
    static void tapFirstResult(SearchPlaceActivity search, String query) {
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        RecyclerView places = search.findViewById(R.id.rv_places);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        click(row(places, 0));
        // A pick either finishes the search screen with a result or starts the next screen; either
        // one ends the wait.
        waitFor(() -> search.isFinishing() || shadowOf(search).peekNextStartedActivity() != null);
    }

    /** A tap; the screens' click listeners take the next tap only after the main looper has run. */
    static void click(View view) {
        view.performClick();
        // idle runs only tasks already due; delayed ones need run or open.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // An exact 1080-pixel width and a height of at most 4000 pixels bind the rows that fit; a
        // position beyond that height has no holder, and the call throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // The id is looked up only inside the given row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Like waitFor, but lets the screen's timers (camera moves, delayed lookups) run as well. */
    static void run(Callable<Boolean> condition) {
        waitFor(() -> {
            // Each check first moves the main looper's clock on by 200 ms, so a task delayed by
            // one second has run by the fifth check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** The device's geocoder: every point is at the address line set here. */
    @Implements(Geocoder.class)
    public static class AnyGeocoder {
        /**
         * Shared by every instance and null until set; it must be set before the screen asks for
         * an address.
         */
        static String line;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and returns one Address whose first line is line.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }
}
