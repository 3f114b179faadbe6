/*
 * Checks the shop offers list for a signed-in user and for a guest. The list shows the two offers
 * from the server, and tapping one opens PromotionDetailActivity with its discount id. With a user
 * id of "0", a login button is shown that opens LoginActivity.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.navigationDrawer.PromotionDetailActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AllOfferListActivityTest extends AppTest {

    @Test
    public void listsShopOffersAndOpensTheirDetail() throws Exception {
        signedInUser("Offer User", "08035550022");
        AllOfferListActivity offers = Robolectric.buildActivity(AllOfferListActivity.class).setup().get();
        RecyclerView list = offers.findViewById(R.id.rv_offers_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying the list out gives it a size so that it creates rows; without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("MAMAPUT10", ((TextView) row.itemView.findViewById(R.id.tv_discount_name)).getText().toString());
        assertEquals("Valid from : 01 Jan 2024 to 31 Dec 2030",
                ((TextView) row.itemView.findViewById(R.id.tv_date_validity)).getText().toString());
        row.itemView.performClick();
        Intent open = shadowOf(offers).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first offer carries discount id 3, passed as a String extra.
        assertEquals("3", open.getStringExtra("discount_id"));

        // a guest is offered the login screen instead
        new SharedPref().setUserId("0");
        AllOfferListActivity guest = Robolectric.buildActivity(AllOfferListActivity.class).setup().get();
        // Runs the work that setup left queued on the main looper before the login button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        guest.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }
}
