/*
 * Checks that the first drop-off on the delivery type screen can be replaced by a saved custom
 * address. The stop picker opens titled for drop-off one and lists the one custom address. Tapping
 * it starts a new delivery type screen that shows that address, lists three quotes, and stores the
 * address's point and name as drop-off one in LocationDao.
 */
package com.jalledex.customer.newDeliveryFLow;

import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.click;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.row;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectPickupDropOffActivityTest extends AppTest {

    @Test
    public void firstDropOffChangedToCustomAddress() throws Exception {
        signedInUser("Stop Editor", "08035550301");
        DeliveryOrderDetailActivityTest.chosenStops();
        // This is the one custom address the stop picker must list.
        SelectPickupActivityTest.customAddress("Mama Ngozi", "Admiralty Way, Lekki", 6.4474, 3.4723);
        DeliveryTypeActivity type = Robolectric.buildActivity(DeliveryTypeActivity.class).setup().get();
        // Tapping drop-off one opens the stop picker for that stop, as its toolbar title shows.
        click(type.findViewById(R.id.lldp1_location));

        SelectPickupDropOffActivity stop = Robolectric.buildActivity(SelectPickupDropOffActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        assertEquals(stop.getString(R.string.select_drop_off_one_address),
                ((TextView) stop.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView custom = stop.findViewById(R.id.rv_custom_save_address);
        waitFor(() -> custom.getAdapter().getItemCount() == 1);
        click(row(custom, 0));

        // The pick starts DeliveryTypeActivity again instead of returning a result, and the new
        // screen is built from that intent.
        Intent back = shadowOf(stop).getNextStartedActivity();
        assertEquals(DeliveryTypeActivity.class.getName(), back.getComponent().getClassName());
        DeliveryTypeActivity changed = Robolectric.buildActivity(DeliveryTypeActivity.class, back).setup().get();
        TextView dropOne = changed.findViewById(R.id.tv_address_dp1);
        RecyclerView quotes = changed.findViewById(R.id.rv_delivery_type);
        // run lets the new screen's delayed work finish until drop-off one reads the picked
        // address and three quotes are listed.
        run(() -> "Admiralty Way, Lekki".equals(dropOne.getText().toString()) && quotes.getAdapter().getItemCount() == 3);
        // Latitude 6.4474 and the name Mama Ngozi come from the custom address posted above.
        assertEquals(6.4474, LocationDao.getInstance().getDropLatLng().latitude, 1e-6);
        assertEquals("Mama Ngozi", LocationDao.getInstance().getDropOffName1());
    }
}
