package com.jalledex.customer.newDeliveryFLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.autoplace.PlaceModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SelectPickupActivityTest extends AppTest {

    @Test
    public void hubUserPicksHubAddressAsPickup() throws Exception {
        signedInUser("Hub Ade", "08000000001");
        SelectPickupActivity pickup = Robolectric.buildActivity(SelectPickupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> pickup.findViewById(R.id.ll_hub_user).getVisibility() == View.VISIBLE);
        pickup.findViewById(R.id.rb_hub_journey).performClick();
        RecyclerView hubs = pickup.findViewById(R.id.rv_shaphub_address);
        waitFor(() -> hubs.getAdapter().getItemCount() > 0);
        row(hubs, 0).performClick();

        Intent next = shadowOf(pickup).getNextStartedActivity();
        assertEquals(SelectDropOffActivity.class.getName(), next.getComponent().getClassName());
        PlaceModel hub = next.getParcelableExtra("placeModelFromShapHubAdd");
        assertEquals("Yaba Hub", hub.getName());
        assertTrue(new SharedPref().isFromShapHubAddressForPickup());
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
