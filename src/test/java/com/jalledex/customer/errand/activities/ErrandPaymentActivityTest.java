/*
 * Drives the errand payment screen against the test backend. payFor resets the shared task list
 * and fills the location singleton with what the earlier errand screens would record. It then
 * fetches a quotation from the backend and opens ErrandPaymentActivity with that quotation as the
 * "rate_list" extra. The cash test checks the confirmation dialog, the details screen it opens and
 * the errand the backend stored. The card test checks that an unpaid result leaves no errand at
 * all. Each test signs in its own user first, because the quote request carries that user's id.
 */
package com.jalledex.customer.errand.activities;

import static com.jalledex.customer.errand.activities.AddNewErrandActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalledex.backend.BackendServer;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.errand.models.TaskListModel;
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationRes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.utils.DataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ErrandPaymentActivityTest extends AppTest {

    /** The errand the first screens leave behind: one task, the place and recipient; returns the payment screen on its first quote. */
    private static ErrandPaymentActivity payFor(String userId) throws Exception {
        // Setting the shared instance to null before adding the task keeps tasks from an earlier
        // test out of this errand; the cash test later expects the stored errand's first task to
        // be this one.
        DataManager.setInstance(null);
        TaskListModel task = new TaskListModel();
        task.setTasks("Collect the tailored gown");
        DataManager.getInstance().getTaskList().add(task);
        // The stored errand's recipient name is checked later, so these values must reach the
        // booking through this shared LocationDao.
        LocationDao dao = LocationDao.getInstance();
        dao.setDropAddress1("Tejuosho Market, Yaba, Lagos");
        dao.setDropLatLng(new LatLng(6.5095, 3.3711));
        dao.setDropAddress1W3W("/// index.home.raft");
        dao.setErrandDescription("Shop 12, ask for Mrs Ade");
        dao.setErrandRecipientName("Musa Bello");
        dao.setErrandRecipientContact("08035550708");
        // The quote asks only for this user, vehicle type "2" and a single drop-off point; the
        // first element of the "response" array becomes the rate.
        JSONObject quote = post("User/ErrandJourney/errandJourneyQuotation", new JSONObject().put("user_id", userId)
                .put("vehicle_type_id", "2").put("drop_off_address", new JSONArray().put(new JSONObject()
                        .put("drop_off_lat", "6.5095").put("drop_off_lon", "3.3711"))).toString()).getJSONArray("response").getJSONObject(0);
        // Gson maps the quote JSON onto ErrandQuotationRes so it can go into the intent as the
        // extra the screen reads.
        ErrandQuotationRes rate = new Gson().fromJson(quote.toString(), ErrandQuotationRes.class);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and can be tapped once it is returned.
        return Robolectric.buildActivity(ErrandPaymentActivity.class, new Intent().putExtra("rate_list", rate)).setup().get();
    }

    /** I3: cash places the errand; its id and PINs are shown, then its details open. */
    @Test
    public void cashPlacesTheErrand() throws Exception {
        String userId = signedInUser("Joy Okon", "08035550909");
        ErrandPaymentActivity pay = payFor(userId);
        assertEquals("Quick errand", ((TextView) pay.findViewById(R.id.tv_delivery_type)).getText().toString());
        tap(pay.findViewById(R.id.rb_cash_on_delivery));
        tap(pay.findViewById(R.id.tv_pay_now));
        // Booking is asynchronous, so the test polls; a showing dialog without btn_dialog_ok does
        // not count as the confirmation.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
        // The message is passed as the failure text, so a wrong dialog shows what it actually
        // said.
        assertTrue(message, message.contains("Errand Journey Id - 1") && message.contains("Drop-off PIN"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        // OK may start two activities in either order, so both are read and the one aimed at
        // ErrandDetailsActivity is kept; if only one started, the second is null and the first
        // must be the details.
        Intent first = shadowOf(pay).getNextStartedActivity();
        Intent second = shadowOf(pay).getNextStartedActivity();
        Intent details = first.getComponent().getClassName().equals(ErrandDetailsActivity.class.getName()) ? first : second;
        assertEquals(ErrandDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("errand_journey_id"));
        // Reading errand 1 back proves the task text and recipient name were sent with the
        // booking, not only shown.
        JSONObject errand = post("User/ErrandJourney/getErrandJourney", new JSONObject().put("errand_journey_id", 1).toString())
                .getJSONObject("response");
        assertEquals("Collect the tailored gown", errand.getJSONArray("tasks").getJSONObject(0).getString("task_detail"));
        assertEquals("Musa Bello", errand.getString("recipient_name"));
    }

    /** I3: the card answers unpaid (the gateway is not reachable): no errand is booked. */
    @Test
    public void unpaidCardBooksNothing() throws Exception {
        String userId = signedInUser("Kelechi Udo", "08035551010");
        ErrandPaymentActivity pay = payFor(userId);
        tap(pay.findViewById(R.id.rb_card_payment));
        tap(pay.findViewById(R.id.tv_pay_now));
        // The card path calls "createOnlineTransaction" on the backend; the toast that follows
        // carries the unpaid result.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("createOnlineTransaction")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("CANCELLED"));
        // Null means the screen opened nothing after the failed payment.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // A status of false from the first page of this user's errands (limit 10, offset 0) is
        // taken to mean no errand was booked.
        assertFalse(post("User/ErrandJourney/list", new JSONObject().put("user_id", userId).put("limit", 10).put("offset", 0)
                .toString()).getBoolean("status"));
    }
}
