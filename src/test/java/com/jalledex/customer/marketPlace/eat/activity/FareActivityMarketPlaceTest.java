/*
 * Checks the vehicle fare list for a shop delivery. With the delivery place in SharedPref and the
 * shop id in the intent, the screen lists six vehicles with the estimated distance and the average
 * base fare. The motorbike's row must show the fare the server quotes for the same trip.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

public class FareActivityMarketPlaceTest extends AppTest {

    @Test
    public void showsEachVehiclesFareFromTheShopToTheDeliveryPlace() throws Exception {
        signedInUser("Shop Fare", "08035550032");
        // the checkout screen keeps the chosen delivery place, then opens the list for the shop
        new SharedPref().setLatShop("6.6018");
        new SharedPref().setLongShop("3.3515");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FareActivityMarketPlace.class).putExtra("shop_id", "1");
        FareActivityMarketPlace fares = Robolectric.buildActivity(FareActivityMarketPlace.class, open).setup().get();
        ListView list = fares.findViewById(R.id.lv_fare);
        waitFor(() -> list.getAdapter() != null);
        // Six rows, one per vehicle in the server's rate list.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Estimated Distance :- 10.9km", text(fares, R.id.tv_estimated_dis));
        assertEquals("Average Base Fare :- \u20a6 1,800", text(fares, R.id.tv_avg_base_fare));
        // populateItems makes the ListView create its rows, so getChildAt(1) returns a view.
        shadowOf(list).populateItems();
        // the motorbike's row shows the fare the server quotes for that trip (it counts the night charge)
        double quoted = post("User/Journey/vehiclesRateList", "{\"shop_id\":\"1\",\"drop_off_lat\":\"6.6018\",\"drop_off_lon\":\"3.3515\"}")
                .getJSONArray("response").getJSONObject(1).getJSONObject("estimated_fare").getDouble("estimated_fare");
        // Uses Locale.US grouping, and the int cast drops the fraction: 2450.7 shows as "2,450
        // /-".
        assertEquals(String.format(Locale.US, "%,d /-", (int) quoted),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_estimated_amount)).getText().toString());
    }

    /**
     * Reads the text of a TextView on the fare screen by its id.
     */
    private static String text(FareActivityMarketPlace screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
