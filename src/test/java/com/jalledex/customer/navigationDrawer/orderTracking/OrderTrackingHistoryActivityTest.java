package com.jalledex.customer.navigationDrawer.orderTracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderTrackingHistoryActivityTest extends AppTest {

    @Test
    public void listShowsDeliveryAndRowOpensItsDetail() throws Exception {
        signedInUser("Ada Obi", "08031230001");
        JSONObject booked = bookJourney("2", "08031239999");
        OrderTrackingHistoryActivity list = Robolectric.buildActivity(OrderTrackingHistoryActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_orderTrackingHistory);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("#" + booked.getString("journey_id") + ",", ((TextView) row.findViewById(R.id.tv_orderReference)).getText().toString());
        assertEquals("Assigned", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        OrderTrackingActivity detail = Robolectric.buildActivity(OrderTrackingActivity.class, next).setup().get();
        waitFor(() -> detail.findViewById(R.id.rlParent).getVisibility() == View.VISIBLE);
        assertEquals(booked.getString("reference_number"),
                ((TextView) detail.findViewById(R.id.tv_orderReference)).getText().toString().replaceAll("[^0-9]", ""));
    }
}
