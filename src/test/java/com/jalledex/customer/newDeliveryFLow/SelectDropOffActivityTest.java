/*
 * Checks that a saved custom address chosen as pickup fills the drop-off screen, and that a
 * three-word address typed into the place search becomes the drop-off. The custom address is
 * written to the server before the pickup screen opens. The words for a Lekki square are read from
 * the test server's conversion endpoint, and each next screen is built from the intent the
 * previous one started.
 */
package com.jalledex.customer.newDeliveryFLow;

import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.click;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.open;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.row;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.run;
import static com.jalledex.customer.newDeliveryFLow.SelectPickupActivityTest.tapFirstResult;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SelectDropOffActivityTest extends AppTest {

    @Before
    public void freshBooking() {
        // Nulls the static LocationDao instance so pickup and drop-off values set by an earlier
        // test are not read by this one.
        LocationDao.instance = null;
    }

    @Test
    public void customPickupThenThreeWordAddressAsDropOff() throws Exception {
        signedInUser("Drop Tester", "08035550201");
        SelectPickupActivityTest.customAddress("Office Desk", "23 Commercial Avenue, Yaba", 6.5075, 3.3780);
        SelectPickupActivity pickup = open();
        RecyclerView custom = pickup.findViewById(R.id.rv_custom_save_address);
        waitFor(() -> custom.getAdapter().getItemCount() == 1);
        click(row(custom, 0));

        SelectDropOffActivity dropOff = Robolectric.buildActivity(SelectDropOffActivity.class,
                shadowOf(pickup).getNextStartedActivity()).setup().get();
        TextView pickupW3w = dropOff.findViewById(R.id.tv_w3w_pickup_address);
        // The pickup's three-word address, marked by its /// prefix, must be shown and the
        // progress dialog closed before the screen is checked.
        run(() -> pickupW3w.getText().toString().startsWith("///") && !dropOff.progressDialog.isShowing());
        assertEquals("23 Commercial Avenue, Yaba", ((TextView) dropOff.findViewById(R.id.tv_pickcup_address)).getText().toString());
        assertEquals("Office Desk", LocationDao.getInstance().getPickupName());

        // the drop-off is searched by the three words of a square in Lekki
        String words = new OkHttpClient().newCall(new Request.Builder()
                .url(baseUrl + "v3/convert-to-3wa?coordinates=6.4474,3.4723&key=test").build())
                .execute().body().string().replaceAll(".*\"words\":\"([a-z.]+)\".*", "$1");
        // The words variable holds the reply's words value: the regex replaces the whole body with
        // its captured group, so {"words":"one.two.three",...} becomes one.two.three. Because .
        // does not match line breaks, only a one-line body reduces like this.
        click(dropOff.findViewById(R.id.tv_select_dropOff_location));
        SearchPlaceActivity search = Robolectric.buildActivity(SearchPlaceActivity.class,
                shadowOf(dropOff).getNextStartedActivity()).setup().get();
        tapFirstResult(search, words);

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DeliveryTypeActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be 2; if it is absent, getIntExtra returns the default 0 and the check
        // fails.
        assertEquals(2, next.getIntExtra("is_from_pickup_or_drop_off", 0));
        PlaceModel place = next.getParcelableExtra("placeModel");
        // The place handed on keeps the searched words as its three-word address, and its latitude
        // is matched only to within 0.0001.
        assertEquals(words, place.getW3wAddress());
        assertEquals(6.4474, place.getLat(), 1e-4);
    }
}
