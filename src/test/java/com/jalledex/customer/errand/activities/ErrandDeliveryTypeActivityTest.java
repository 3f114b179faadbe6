/*
 * Opens the errand-type screen for a fixed market place and checks that it lists three quoted
 * types. The second card's name and fare are compared with the server's own quotation for the same
 * spot. Next must refuse to go on without a selection, and once a card is chosen it opens the
 * payment screen carrying that card's quotation.
 */
package com.jalledex.customer.errand.activities;

import static com.jalledex.customer.errand.activities.AddNewErrandActivityTest.shown;
import static com.jalledex.customer.errand.activities.AddNewErrandActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationRes;
import com.jalledex.customer.utils.autoplace.PlaceModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ErrandDeliveryTypeActivityTest extends AppTest {

    /**
     * Builds the Tejuosho Market place that the type screen receives as placeModelFromSelectedAdd.
     */
    static PlaceModel market() {
        PlaceModel market = new PlaceModel();
        market.setAddress("Tejuosho Market, Yaba, Lagos");
        market.setName("Tejuosho Market");
        market.setLat(6.5095);
        market.setLon(3.3711);
        return market;
    }

    /** I2: the place is quoted per errand type with its nearest rider; Next wants a type, then opens the payment with it. */
    @Test
    public void quotesTypesAndGoesOnWithTheChosenOne() throws Exception {
        String userId = signedInUser("Ibrahim Sani", "08035550808");
        ErrandDeliveryTypeActivity types = Robolectric.buildActivity(ErrandDeliveryTypeActivity.class,
                new Intent().putExtra("placeModelFromSelectedAdd", market())).setup().get();
        RecyclerView list = types.findViewById(R.id.rv_delivery_type);
        waitFor(() -> {
            // Advances the main looper by 200 ms on each try so that posted and delayed work on
            // the screen runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() == 3;
        });
        // Asks the quotation endpoint directly with vehicle type 2 at the same coordinates.
        // Element 1 of the reply backs the Standard errand card.
        JSONObject standard = post("User/ErrandJourney/errandJourneyQuotation", new JSONObject().put("user_id", userId)
                .put("vehicle_type_id", "2").put("drop_off_address", new JSONArray().put(new JSONObject()
                        .put("drop_off_lat", "6.5095").put("drop_off_lon", "3.3711"))).toString()).getJSONArray("response").getJSONObject(1);
        RecyclerView.ViewHolder card = shown(list, 1);
        assertEquals("Standard errand", ((TextView) card.itemView.findViewById(R.id.tv_delivery_type_name)).getText().toString());
        // The shown fare is the estimated fare plus the nearest driver's long-distance charge. For
        // example, 1500 + 200 is shown as "₦ 1,700".
        int fare = standard.getInt("estimated_fare") + standard.getJSONObject("nearest_driver").getInt("long_distance_charge");
        // %,d inserts the default locale's grouping separator, for example 1,700.
        assertEquals("₦ " + String.format("%,d", fare), ((TextView) card.itemView.findViewById(R.id.tv_amount)).getText().toString());

        tap(types.findViewById(R.id.tv_btn_next));
        // Without a chosen card, Next only shows a toast and starts nothing.
        assertEquals(types.getString(R.string.please_select_delivery_type), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(types).getNextStartedActivity());
        tap(card.itemView);
        tap(types.findViewById(R.id.tv_btn_next));
        Intent pay = shadowOf(types).getNextStartedActivity();
        assertEquals(ErrandPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The chosen quotation travels as the serializable rate_list extra, and card 1 carries
        // errand type id 2.
        assertEquals("2", ((ErrandQuotationRes) pay.getSerializableExtra("rate_list")).getErrandTypeOfDeliveryId());
    }
}
