/*
 * Checks favourite shops end to end: a shop hearted on the eat home list appears in the favourites
 * screen with its distance, and tapping the row opens that shop's menu. A second tap on the heart
 * removes the shop from the list and from the server. The shop coordinates stored before the home
 * screen is built are the same ones sent in the favourites request, so the server check and the
 * screen use one location.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FavouritesShopActivityTest extends EatTest {

    @Test
    public void heartedShopIsListedOpensItsMenuAndCanBeRemoved() throws Exception {
        String userId = signedInUser("Fav Eater", "08030000103");
        new SharedPref().setLatShop("6.5059");
        new SharedPref().setLongShop("3.3776");
        EatHomeActivity eat = Robolectric.buildActivity(EatHomeActivity.class).setup().get();
        RecyclerView shops = eat.findViewById(R.id.Rv);
        // The heart is clicked only after the single shop near the stored point has loaded, since
        // the row does not exist before then.
        waitFor(() -> shops.getAdapter().getItemCount() == 1);
        row(shops, 0).findViewById(R.id.iv_fav).performClick();
        String ask = new JSONObject().put("user_id", Integer.valueOf(userId)).put("lat", "6.5059").put("long", "3.3776").toString();
        // The favourites screen is built only after the server reports a favourite, so its first
        // load already holds the shop.
        waitFor(() -> post("User/v2/Shop/getUserFavShopList", ask).getBoolean("status"));

        ActivityController<FavouritesShopActivity> controller = Robolectric.buildActivity(FavouritesShopActivity.class).setup();
        RecyclerView favourites = controller.get().findViewById(R.id.rv_fav_shop_list);
        waitFor(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 1);
        assertEquals("Mama Put Kitchen", text(row(favourites, 0), R.id.tv_shop_name));
        assertEquals(" Distance : 0.2 km", text(row(favourites, 0), R.id.tv_distance));

        row(favourites, 0).performClick();
        RestaurantMenuListActivity menu = next(controller.get(), RestaurantMenuListActivity.class);
        waitFor(() -> ((TabLayout) menu.findViewById(R.id.tb_shop_menu)).getTabCount() == 3);
        assertEquals("Jollof Rice", text(row(menu.findViewById(R.id.rv_shop_menu), 0), R.id.tv_product_name));

        // the heart takes it off the list and off the server's favourites
        row(favourites, 0).findViewById(R.id.iv_fav).performClick();
        assertEquals(0, favourites.getAdapter().getItemCount());
        waitFor(() -> !post("User/v2/Shop/getUserFavShopList", ask).getBoolean("status"));
        // The empty message is checked after a pause and resume, when the list is loaded again and
        // the server holds no favourites.
        controller.pause().resume();
        waitFor(() -> text(controller.get(), R.id.tv_no_response).equals("You have no favourite vendors yet"));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.tv_no_response).getVisibility());
    }
}
