/*
 * Drives the delivery type screen end to end: it waits for the first quotes, adds a second
 * drop-off by following each started intent through the stop picker and place search into a new
 * delivery type screen, then checks that the price rose and that the chosen rate is passed on.
 * Each screen is built from the intent its predecessor started. The helpers imported from
 * SelectPickupActivityTest tap views and advance the main looper between steps.
 */
package com.jalledex.customer.newDeliveryFLow;

import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.click;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.row;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.run;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.tapFirstResult;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeRes;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DeliveryTypeActivityTest extends AppTest {

    /**
     * On a device the vehicle spinner reports its first selection after layout, which the screen
     * absorbs; Robolectric's shadow also reports it at once from setSelection, so a quote for the
     * stops without the new one would go out as well and its reply could come last.
     */
    @Before
    public void spinnerSelectsAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clearing the JVM-wide property gives any later test in the same process Robolectric's
     * shadowed spinner again.
     */
    @After
    public void spinnerSelectsAsShadowed() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void secondDropOffRaisesQuoteThenChosenTypeGoesOn() throws Exception {
        signedInUser("Two Stops", "08035550401");
        DeliveryOrderDetailActivityTest.chosenStops();
        DeliveryTypeActivity type = Robolectric.buildActivity(DeliveryTypeActivity.class).setup().get();
        RecyclerView quotes = type.findViewById(R.id.rv_delivery_type);
        // Row 1's amount is kept as the one-stop baseline once three quote rows are listed.
        run(() -> quotes.getAdapter().getItemCount() == 3);
        String oneStop = text(row(quotes, 1), R.id.tv_amount);

        // The stop picker is built from the intent this tap starts, and the search screen from the
        // picker's.
        click(type.findViewById(R.id.tv_add_dropOff));
        SelectPickupDropOffActivity stop = Robolectric.buildActivity(SelectPickupDropOffActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        click(stop.findViewById(R.id.tv_select_address));
        SearchPlaceActivity search = Robolectric.buildActivity(SearchPlaceActivity.class,
                shadowOf(stop).getNextStartedActivity()).setup().get();
        tapFirstResult(search, "Admiralty Way");

        // The picked place goes straight to a fresh delivery type screen instead of coming back as
        // a result.
        DeliveryTypeActivity twoStops = Robolectric.buildActivity(DeliveryTypeActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView quotes2 = twoStops.findViewById(R.id.rv_delivery_type);
        TextView dropTwo = twoStops.findViewById(R.id.tv_address_dp2);
        // Both the requoted list and the second drop-off's address must be filled before the
        // prices are compared.
        run(() -> quotes2.getAdapter().getItemCount() == 3 && dropTwo.getText().length() > 0);
        assertEquals(View.VISIBLE, twoStops.findViewById(R.id.ll_dp2).getVisibility());
        // Only low ends are compared: 1,500-1,650 before and 1,800-1,950 after passes, since 1800
        // > 1500.
        assertTrue(lowEnd(text(row(quotes2, 1), R.id.tv_amount)) > lowEnd(oneStop));

        click(twoStops.findViewById(R.id.tv_btn_next));
        // With no row chosen, Next must show the please-select toast.
        assertEquals(twoStops.getString(R.string.please_select_delivery_type), ShadowToast.getTextOfLatestToast());
        click(row(quotes2, 1));
        click(twoStops.findViewById(R.id.tv_btn_next));
        Intent next = shadowOf(twoStops).getNextStartedActivity();
        assertEquals(DeliveryOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Standard", ((DeliveryTypeRes) next.getSerializableExtra("rate_list")).getName());
        // The searched place is stored as the second drop point in LocationDao.
        assertEquals(6.4474, LocationDao.getInstance().getDropLatLng2().latitude, 1e-6);
    }

    /** The low end of a price range like "₦ 1,500-1,650". */
    private static double lowEnd(String range) {
        // Keeps only digits, commas, dots and hyphens, takes the text before the first hyphen and
        // drops commas: "₦ 1,500-1,650" becomes "1,500-1,650", then "1,500", then 1500.0. A string
        // with no hyphen is parsed whole.
        return Double.parseDouble(range.replaceAll("[^0-9,.-]", "").split("-")[0].replace(",", ""));
    }
}
