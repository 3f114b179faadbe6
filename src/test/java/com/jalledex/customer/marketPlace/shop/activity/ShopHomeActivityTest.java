/*
 * Checks the shop home screen near a given point. Categories become tabs, the first tab lists
 * nearby shops with their distance, tapping a shop opens its menu with its id, and the search
 * screen finds a shop by a product word. The file also supplies tap and shown, which the other
 * shop tests import to act on views as a user would.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShopHomeActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        signedInUser("Bola Ade", "08035550101");
        RealmController.getInstance().clearShopCart();
    }

    /** H1: the shop categories come as tabs, the first tab lists its shops; search finds a shop by a product. */
    @Test
    public void browseByCategoryAndSearch() {
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class, new Intent()
                .putExtra("lat", 6.6).putExtra("lon", 3.35).putExtra("address", "Ikeja")).setup().get();
        TabLayout tabs = home.findViewById(R.id.tb_menu_category);
        RecyclerView shops = home.findViewById(R.id.Rv);
        // Shops load asynchronously, so the test polls until the list has rows.
        waitFor(() -> shops.getAdapter().getItemCount() > 0);
        assertEquals(2, tabs.getTabCount());
        RecyclerView.ViewHolder row = shown(shops, 0);
        assertEquals("Corner Pharmacy", ((TextView) row.itemView.findViewById(R.id.tv_shop_name)).getText().toString());
        // The distance text starts with two spaces, and the assertion must match them exactly.
        assertEquals("  0.3 km Away", ((TextView) row.itemView.findViewById(R.id.tv_distance)).getText().toString());
        tap(row.itemView.findViewById(R.id.cv_shops));
        // The shop row starts the menu through the application context, so the started intent is
        // read from the application's shadow rather than the activity's.
        Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopMenuListActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("3", menu.getStringExtra("shop_id"));

        tap(home.findViewById(R.id.iv_toolbar_search));
        Intent searchIntent = shadowOf(home).getNextStartedActivity();
        SearchShopListActivity search = Robolectric.buildActivity(SearchShopListActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("tomatoes");
        RecyclerView found = search.findViewById(R.id.rv_shop_list);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertEquals("Lekki Grocers", ((TextView) shown(found, 0).itemView.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    /** A user's tap: the main looper runs between taps (ButterKnife's click debouncing waits for it). */
    static void tap(View view) {
        // Idling first lets pending main-thread work finish before the click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        // A spec of 0 means unspecified mode with size 0. Laying out at 1080 by 4000 then creates
        // holders for the rows that fit. findViewHolderForAdapterPosition returns null for a
        // position that was not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
