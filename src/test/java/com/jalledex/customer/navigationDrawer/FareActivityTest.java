/*
 * Opens the fare screen for a signed-in user, waits for the list to load and checks that it holds
 * six vehicles. Base fare and rate are then read from the fourth row.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FareActivityTest extends AppTest {

    @Test
    public void listsBaseFareAndRateOfEachVehicle() throws Exception {
        signedInUser("Fare User", "08035550031");
        FareActivity fares = Robolectric.buildActivity(FareActivity.class).setup().get();
        ListView list = fares.findViewById(R.id.lv_fare);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
        // populateItems builds the list's child views so that getChildAt can return a row.
        shadowOf(list).populateItems();
        View car = list.getChildAt(3);
        assertEquals("\u20a6 1,200", ((TextView) car.findViewById(R.id.tv_base_fare)).getText().toString());
        assertEquals("180 /-", ((TextView) car.findViewById(R.id.tv_rate_per)).getText().toString());
    }
}
