package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderTrackingDetailMarketPlaceActivtiyTest extends AppTest {

    @Test
    public void listsTheOrdersSteps() throws Exception {
        signedInUser("Ada Obi", "08031230081");
        String orderId = placeOrder(true, "2", "201", 1);
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_status", "1");
        OrderTrackingDetailMarketPlaceActivtiy tracking = Robolectric.buildActivity(OrderTrackingDetailMarketPlaceActivtiy.class, intent).setup().get();
        RecyclerView steps = tracking.findViewById(R.id.rv_order_tracking);
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() > 0);
        assertEquals("Your order #" + orderId + " has been placed",
                ((TextView) steps.getChildAt(0).findViewById(R.id.tv_order_status_placed)).getText().toString());
    }
}
