package com.jalledex.customer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.TypeOfDeliveryActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.moreDetail.MoreDetailActivity;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

@Config(shadows = MapActivityTest.DeviceGeocoder.class)
public class MapActivityTest extends AppTest {

    @Test
    public void rateCardThenStopsOnTheMapGiveAQuote() throws Exception {
        signedInUser("Bola Ade", "08035550001");
        Intent next = quoteOnTheMap(-2400);
        QuatationRes quote = (QuatationRes) next.getSerializableExtra("quatationRes");
        double km = Double.parseDouble(quote.getDistance().replace("km", ""));
        assertTrue(km > 4 && km < 7);
    }

    @Test
    public void withoutAnAddressForThePointThePickupIsNotSet() throws Exception {
        signedInUser("Kola Ade", "08035550004");
        DeviceGeocoder.addresses = Collections.emptyList();
        MapActivity map = mapFromRateCard();
        TextView eta = map.findViewById(R.id.tv_estimateDeleiveryTime);
        run(() -> eta.getText().toString().endsWith("min")); // the riders near the point have arrived
        map.findViewById(R.id.pick_layout).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_select_pickup_location).getVisibility());
        assertNull(LocationDao.getInstance().getPickLatLng());
    }

    /**
     * From the rate card (Standard motorbike) to the map: the pickup where the device is, then a
     * drop-off dx pixels away by dragging the map; returns the screen the quote opens.
     */
    public static Intent quoteOnTheMap(float dx) throws Exception {
        geocodesTo("14 Broad Street, Lagos Island");
        MapActivity map = mapFromRateCard();
        TextView label = map.findViewById(R.id.pickLabel);
        TextView pickup = map.findViewById(R.id.pick_up_location);
        TextView eta = map.findViewById(R.id.tv_estimateDeleiveryTime);
        run(() -> "14 Broad Street, Lagos Island".equals(pickup.getText().toString())
                && eta.getText().toString().endsWith("min")); // the riders near the point have arrived
        assertEquals(map.getString(R.string.set_pickup_location), label.getText().toString());
        map.findViewById(R.id.pick_layout).performClick();
        assertEquals(map.getString(R.string.set_drop_off_location), label.getText().toString());

        // the drop-off card flips in, then the user drags the map to the drop-off
        run(() -> map.findViewById(R.id.drop_down_cardView).getVisibility() == View.VISIBLE);
        geocodesTo("3 Admiralty Way, Lekki");
        drag(map.findViewById(R.id.map), dx);
        TextView dropOff = map.findViewById(R.id.drop_off_location);
        run(() -> "3 Admiralty Way, Lekki".equals(dropOff.getText().toString()));
        map.findViewById(R.id.pick_layout).performClick();
        assertEquals(map.getString(R.string.add_package_details), label.getText().toString());

        map.findViewById(R.id.pick_layout).performClick();
        run(() -> shadowOf(map).peekNextStartedActivity() != null);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(MoreDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The rate card (Standard motorbike), then the map where the device is. */
    private static MapActivity mapFromRateCard() {
        LocationDao.instance = null; // a fresh start of the app: no stops left from an earlier test
        deviceAt(6.5244, 3.3792);
        TypeOfDeliveryActivity type = Robolectric.buildActivity(TypeOfDeliveryActivity.class).setup().get();
        RecyclerView rates = type.findViewById(R.id.rv_list);
        waitFor(() -> rates.getChildCount() > 0);
        rates.getChildAt(1).performClick();
        type.findViewById(R.id.tv_next).performClick();
        Intent toMap = shadowOf(type).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), toMap.getComponent().getClassName());
        return Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
    }


    /** What the device's geocoder answers for the next points. */
    static void geocodesTo(String line) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        DeviceGeocoder.addresses = Collections.singletonList(address);
    }

    /** The device's geocoder: Robolectric's answers per Geocoder object, the screens make a new one per lookup. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** A finger drag across the map view by dx pixels. */
    static void drag(View mapView, float dx) {
        long t = System.currentTimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    /** Like waitFor, but lets the screen's timers (camera moves, delayed lookups) run as well. */
    public static void run(Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }
}
