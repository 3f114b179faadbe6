/*
 * Drives the delivery order screen from quote to booking. chosenStops puts a pickup and one
 * drop-off into a fresh LocationDao. start asks the server for quotes and opens the screen with
 * the chosen DeliveryTypeRes. addParcel fills the parcel screen, and journey reads back the
 * booking the server stored. The tests cover cash with instructions and insurance, a coupon with a
 * hand-picked driver paid from the wallet, and card payment that books nothing. They also cover
 * sender details typed before the pickup address changes. naira turns shown amounts into numbers,
 * and the last test checks only the shape of one Retrofit request.
 */
package com.jalledex.customer.newDeliveryFLow;

import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddCardFormActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.network.ApiGetInterface;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeRes;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.autoplace.PlaceModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeliveryOrderDetailActivityTest extends AppTest {

    @Test
    public void parcelsExtrasAndEstimateThenCashBooking() throws Exception {
        signedInUser("Cash Sender", "08035550501");
        chosenStops();
        // by bicycle, whose 10 km the 10.9 km trip passes: a long-distance charge applies, once
        DeliveryOrderDetailActivity detail = start("Standard", "1");
        TextView payable = detail.findViewById(R.id.tv_total_amount_payble);
        // The payable text fills after the quote is applied. Its value before any extras is kept
        // as the base fare.
        waitFor(() -> payable.getText().length() > 0);
        double fare = naira(payable);
        assertEquals("Bola Ade", ((EditText) detail.findViewById(R.id.et_dropoff_one_fullname)).getText().toString());

        click(detail.findViewById(R.id.tv_confirm_order));
        // Confirming with no parcel only shows this toast, so the parcel is added next.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(detail.getString(R.string.add_package_details)));
        addParcel(detail);

        click(detail.findViewById(R.id.tv_add_details));
        Intent toDetails = shadowOf(detail).getNextStartedActivityForResult().intent;
        AdditionalDetailsActivity extras = Robolectric.buildActivity(AdditionalDetailsActivity.class, toDetails).setup().get();
        ((EditText) extras.findViewById(R.id.et_pick_deli_instruction)).setText("Fragile, keep upright");
        click(extras.findViewById(R.id.switch_insurance));
        ((EditText) extras.findViewById(R.id.et_estimated_value)).setText("10000");
        click(extras.findViewById(R.id.tv_done));
        // Idling for one second lets posted work on the extras screen finish before its result
        // code and intent are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The extras screen's result is handed to the order screen as the answer to its
        // startActivityForResult call.
        shadowOf(detail).receiveResult(toDetails, shadowOf(extras).getResultCode(), shadowOf(extras).getResultIntent());
        // Amounts are doubles parsed from text, so they are compared within 0.01 rather than
        // exactly.
        waitFor(() -> Math.abs(naira(payable) - fare - 1000) < 0.01);

        click(detail.findViewById(R.id.tv_estimate_balance));
        PaymentEstimateActivity estimate = Robolectric.buildActivity(PaymentEstimateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(fare + 1000, naira(estimate.findViewById(R.id.tv_total_amount)), 0.01);
        assertEquals(1000, naira(estimate.findViewById(R.id.tv_insurance)), 0.01);
        assertEquals(View.VISIBLE, estimate.findViewById(R.id.rl_long_distance_charge).getVisibility());

        click(detail.findViewById(R.id.tv_confirm_order));
        Dialog booked = bookedDialog();
        JSONObject journey = journey();
        assertEquals("1", journey.getJSONObject("payment").getString("payment_type"));
        assertEquals("101", journey.getString("isInsured"));
        assertEquals("Fragile, keep upright", journey.getString("description"));
        JSONObject parcel = journey.getJSONArray("parcels").getJSONObject(0);
        assertEquals("Envelope", parcel.getString("parcel"));
        assertEquals("2", parcel.getString("quantity"));
        // The stored final fare is base plus insurance, with no discount applied.
        assertEquals(fare + 1000, journey.getJSONObject("payment").getDouble("final_fare"), 0.01);

        click(booked.findViewById(R.id.btn_dialog_yes));
        // OK on the booked dialog opens the order history screen.
        assertEquals("com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponChosenDriverAndWalletBooking() throws Exception {
        signedInUser("Wallet Payer", "08035550502");
        chosenStops();
        DeliveryOrderDetailActivity detail = start("Standard", "2");
        TextView payable = detail.findViewById(R.id.tv_total_amount_payble);
        // The test also waits for the wallet option, since it is clicked later on.
        waitFor(() -> payable.getText().length() > 0 && detail.findViewById(R.id.rl_another_pay_method).getVisibility() == View.VISIBLE);
        double fare = naira(payable);
        addParcel(detail);

        click(detail.findViewById(R.id.tv_apply_coupon));
        AlertDialog coupon = ShadowAlertDialog.getLatestAlertDialog();
        // The coupon dialog's field has no id, so it is found as the first EditText in the
        // dialog's view tree.
        firstEditText(coupon.getWindow().getDecorView()).setText("WELCOME20");
        click(coupon.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> detail.findViewById(R.id.ll_promo_discount).getVisibility() == View.VISIBLE);
        double discount = naira(detail.findViewById(R.id.tv_discount_amount));
        // The discount is 20 percent rounded to whole naira. A fare of 1234 gives 246.8, rounded
        // to 247, leaving 987 payable.
        assertEquals(Math.round(fare * 0.2), discount, 0.01);
        assertEquals(fare - discount, naira(payable), 0.01);

        click(detail.findViewById(R.id.rb_mannual_selection));
        Spinner drivers = detail.findViewById(R.id.spinner_driver_id);
        waitFor(() -> drivers.getVisibility() == View.VISIBLE && drivers.getCount() > 1);
        drivers.setSelection(1);

        click(detail.findViewById(R.id.rl_another_pay_method));
        // Picking the wallet hides the payment method section.
        assertEquals(View.GONE, detail.findViewById(R.id.view_payment_method).getVisibility());
        click(detail.findViewById(R.id.tv_confirm_order));
        bookedDialog();
        JSONObject journey = journey();
        assertEquals("4", journey.getJSONObject("payment").getString("payment_type"));
        assertEquals("WELCOME20", journey.getJSONObject("payment").getString("discount_name"));
        assertEquals(detail.driverList.get(1).getDriverId(), journey.getJSONObject("driver").getString("driver_id"));
        double wallet = post("User/Wallet/getWallet", "{}").getJSONObject("response").getDouble("wallet_amount");
        // The wallet drops from 2000 by the discounted fare, not the full one.
        assertEquals(2000 - (fare - discount), wallet, 0.01);
    }

    @Test
    public void cardPaymentAnswersUnpaidAndBooksNothing() throws Exception {
        signedInUser("Card Payer", "08035550503");
        chosenStops();
        DeliveryOrderDetailActivity detail = start("Standard", "2");
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_total_amount_payble)).getText().length() > 0);
        addParcel(detail);
        click(detail.findViewById(R.id.rb_card));

        // Rave: the checkout is cancelled
        click(detail.findViewById(R.id.tv_confirm_order));
        // The provider sheet must be showing and the looper idle before its icon is tapped.
        waitFor(() -> detail.findViewById(R.id.bottom_alert).getVisibility() == View.VISIBLE && shadowOf(Looper.getMainLooper()).isIdle());
        click(detail.findViewById(R.id.iv_rave));
        waitFor(() -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // Paystack: a new card, charged offline, fails
        click(detail.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shadowOf(Looper.getMainLooper()).isIdle());
        click(detail.findViewById(R.id.iv_paystack));
        // The second provider opens AddCardFormActivity for a result. Its form children are used
        // by position: number, expiry, CVV, then the submit control.
        Intent toCard = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddCardFormActivity cardForm = Robolectric.buildActivity(AddCardFormActivity.class, toCard).setup().get();
        ViewGroup form = cardForm.findViewById(R.id.cardform);
        ((EditText) form.getChildAt(0)).setText("4084084084084081");
        ((EditText) form.getChildAt(1)).setText("12/30");
        ((EditText) form.getChildAt(2)).setText("408");
        click(form.getChildAt(3));
        // Toasts are cleared so the wait below sees only what follows the card result.
        ShadowToast.reset();
        shadowOf(detail).receiveResult(toCard, shadowOf(cardForm).getResultCode(), shadowOf(cardForm).getResultIntent());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // Any toast other than the invalid-card text means the card passed the form's check and
        // the charge itself failed.
        assertNotEquals("Card is not valid", ShadowToast.getTextOfLatestToast());
        // Code 404 from the journey list means no journey was stored for this user.
        assertEquals(404, post("User/Journey/userJourneyNew", "{\"limit\":10,\"offset\":0}").getInt("code"));
    }

    @Test
    public void senderTypedBeforeANewPickupAddressIsBooked() throws Exception {
        signedInUser("Pickup Mover", "08035550504");
        chosenStops();
        DeliveryOrderDetailActivity detail = start("Standard", "4");
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_total_amount_payble)).getText().length() > 0);
        addParcel(detail);
        // The sender fields are typed before the pickup address changes, so the test shows they
        // survive that change.
        click(detail.findViewById(R.id.rb_pickup_from_someone));
        ((EditText) detail.findViewById(R.id.et_pickup_fullname)).setText("Tunde Bello");
        ((EditText) detail.findViewById(R.id.et_pickup_contact)).setText("08035551234");

        click(detail.findViewById(R.id.tv_pickup_address));
        PlaceModel place = new PlaceModel();
        place.setAddress("12 Herbert Macaulay Way, Yaba");
        place.setLat(6.5095);
        place.setLon(3.3711);
        // The place result is built by hand and returned under the "placeModel" extra, as the
        // picker would return it.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("placeModel", place));
        // The new pickup is processed behind the progress dialog, so booking waits until that
        // dialog closes.
        waitFor(() -> !detail.progressDialog.isShowing());

        click(detail.findViewById(R.id.tv_confirm_order));
        bookedDialog();
        JSONObject sender = journey().getJSONObject("sender");
        assertEquals("Tunde Bello", sender.getString("sender_name"));
        assertEquals("08035551234", sender.getString("sender_contact"));
    }

    /** Pickup in Yaba and one drop-off in Ikeja, as the earlier screens leave them in LocationDao. */
    static void chosenStops() {
        // Clearing the singleton makes getInstance build a new one, so stops from an earlier test
        // do not carry over.
        LocationDao.instance = null;
        LocationDao stops = LocationDao.getInstance();
        SharedPref sharedPref = new SharedPref();
        stops.setPickLatLng(new LatLng(6.5075, 3.3780));
        stops.setPickupAddress("23 Commercial Avenue, Yaba");
        stops.setPickupAddressW3W("/// index.home.raft");
        // The pickup name and mobile are read from SharedPref, so callers run this after
        // signedInUser.
        stops.setPickupName(sharedPref.getCustomerName());
        stops.setPickupMobile(sharedPref.getContactNumber());
        stops.setDropLatLng(new LatLng(6.6018, 3.3515));
        stops.setDropAddress1("25 Allen Avenue, Ikeja");
        stops.setDropAddress1W3W("/// daring.lion.race");
        stops.setDropOffName1("Bola Ade");
        stops.setDropMobile1("08035559997");
    }

    /** Opens the screen with the delivery type the user chose from the quotes of the vehicle for the stops. */
    private static DeliveryOrderDetailActivity start(String typeName, String vehicleTypeId) throws Exception {
        // The quote uses the same coordinates as chosenStops, with isInsured "100".
        JSONArray quotes = post("User/Journey/quotationNewUI", new JSONObject().put("user_id", new SharedPref().getUserId())
                .put("pickup_lat", "6.5075").put("pickup_lon", "3.3780").put("vehicle_type_id", vehicleTypeId).put("isInsured", "100")
                .put("drop_off_address", new JSONArray().put(new JSONObject().put("drop_off_lat", "6.6018").put("drop_off_lon", "3.3515")))
                .toString()).getJSONArray("response");
        DeliveryTypeRes chosen = null;
        // When several quotes have the name, the last one wins. When none has it, chosen stays
        // null and the screen gets a null extra.
        for (int i = 0; i < quotes.length(); i++) {
            if (quotes.getJSONObject(i).getString("name").equals(typeName)) {
                chosen = new Gson().fromJson(quotes.getJSONObject(i).toString(), DeliveryTypeRes.class);
            }
        }
        Intent intent = new Intent().putExtra("rate_list", chosen);
        return Robolectric.buildActivity(DeliveryOrderDetailActivity.class, intent).setup().get();
    }

    /** Two envelopes of shoes for drop-off one, entered on the parcel screen. */
    private static void addParcel(DeliveryOrderDetailActivity detail) {
        click(detail.findViewById(R.id.iv_add_parcel_detail_1));
        AddParcelActivity parcels = Robolectric.buildActivity(AddParcelActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Spinner category = parcels.findViewById(R.id.spinner_select_category_one);
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > 0);
        ((EditText) parcels.findViewById(R.id.et_quantity_one)).setText("2");
        ((EditText) parcels.findViewById(R.id.et_item_name_one)).setText("Shoes");
        click(parcels.findViewById(R.id.tv_submit));
        assertTrue(parcels.isFinishing());
    }

    private static Dialog bookedDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) != null
                && "Journey created".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** The booked journey as the server stores it. */
    private static JSONObject journey() throws Exception {
        // The journey id comes from SharedPref, where the booking left it.
        return post("User/Journey/getJourneyNew", new JSONObject().put("journey_id", new SharedPref().getJourneyId()).toString())
                .getJSONObject("response");
    }

    private static double naira(View amount) {
        // Every character except digits and dots is removed, so "₦ 1,700.50" gives 1700.5. Text
        // with no digits or with two dots throws NumberFormatException.
        return Double.parseDouble(((TextView) amount).getText().toString().replaceAll("[^0-9.]", ""));
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null if there
     * is none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void paystackCustomerIsFetchedByEmailOrCode() {
        // request() builds the OkHttp request without sending it, so the method and path are
        // checked with no network call. The email goes into the path unescaped.
        Request request = new Retrofit.Builder().baseUrl(ApiGetInterface.BASE_URL).addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiGetInterface.class).callFetchCustomerPaystack("ada@example.com", "Bearer key").request();
        assertEquals("GET", request.method());
        assertEquals("/demos/customer/ada@example.com", request.url().encodedPath());
    }
}
