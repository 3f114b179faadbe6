package com.jalledex.customer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.TypeOfDeliveryActivity;
import com.jalledex.customer.map.moreDetail.MoreDetailActivity;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

public class MapActivityTest extends AppTest {

    @Test
    public void rateCardThenStopsOnTheMapGiveAQuote() throws Exception {
        signedInUser("Bola Ade", "08035550001");
        deviceAt(6.5244, 3.3792);
        geocodesTo("14 Broad Street, Lagos Island");

        TypeOfDeliveryActivity type = Robolectric.buildActivity(TypeOfDeliveryActivity.class).setup().get();
        RecyclerView rates = type.findViewById(R.id.rv_list);
        waitFor(() -> rates.getChildCount() > 0);
        rates.getChildAt(1).performClick();
        type.findViewById(R.id.tv_next).performClick();
        Intent toMap = shadowOf(type).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), toMap.getComponent().getClassName());

        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
        TextView label = map.findViewById(R.id.pickLabel);
        TextView pickup = map.findViewById(R.id.pick_up_location);
        run(() -> "14 Broad Street, Lagos Island".equals(pickup.getText().toString())
                && label.getText().toString().equals(map.getString(R.string.set_pickup_location)));
        map.findViewById(R.id.pick_layout).performClick();
        assertEquals(map.getString(R.string.set_drop_off_location), label.getText().toString());

        // the user drags the map to the drop-off, about 5 km east
        geocodesTo("3 Admiralty Way, Lekki");
        drag(map.findViewById(R.id.map), -1400);
        TextView dropOff = map.findViewById(R.id.drop_off_location);
        run(() -> "3 Admiralty Way, Lekki".equals(dropOff.getText().toString()));
        map.findViewById(R.id.pick_layout).performClick();
        assertEquals(map.getString(R.string.add_package_details), label.getText().toString());

        map.findViewById(R.id.pick_layout).performClick();
        run(() -> shadowOf(map).peekNextStartedActivity() != null);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(MoreDetailActivity.class.getName(), next.getComponent().getClassName());
        QuatationRes quote = (QuatationRes) next.getSerializableExtra("quatationRes");
        double km = Double.parseDouble(quote.getDistance().replace("km", ""));
        assertTrue(km > 4 && km < 7);
    }

    /** The device's last known position, with location permission granted. */
    static void deviceAt(double lat, double lon) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** What the device's geocoder answers for the next points. */
    static void geocodesTo(String line) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        shadowOf(new Geocoder(ApplicationProvider.getApplicationContext())).setFromLocation(Collections.singletonList(address));
    }

    /** A finger drag across the map view by dx pixels. */
    static void drag(View mapView, float dx) {
        long t = System.currentTimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    /** Like waitFor, but lets the screen's timers (camera moves, delayed lookups) run as well. */
    static void run(java.util.concurrent.Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }
}
