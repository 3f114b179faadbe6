/*
 * Checks the food home screen's restaurant list. Built at a given location, it shows three
 * category tabs with one restaurant in the first. A delivery place picked through the Places
 * autocomplete screen re-sorts the list by distance from that place. Selecting another tab then
 * lists that category's restaurant.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class EatHomeActivityTest extends EatTest {

    @Test
    public void picksDeliveryPlaceAndListsRestaurantsOfEachCategoryNearestFirst() throws Exception {
        signedInUser("Eat Home", "08030000101");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EatHomeActivity.class)
                .putExtra("lat", 6.5059).putExtra("lon", 3.3776).putExtra("address", "Yaba");
        ActivityController<EatHomeActivity> controller = Robolectric.buildActivity(EatHomeActivity.class, start).setup();
        EatHomeActivity eat = controller.get();
        RecyclerView list = eat.findViewById(R.id.Rv);
        TabLayout tabs = eat.findViewById(R.id.tb_menu_category);
        // Three tabs and one row together show that the first load has finished.
        waitFor(() -> tabs.getTabCount() == 3 && list.getAdapter().getItemCount() == 1);
        // The distance text begins with two spaces, which the assertion keeps.
        assertEquals("  0.2 km Away", text(row(list, 0), R.id.tv_distance)); // from the start location

        // the user picks the delivery place; the list is then sorted by distance from it
        click(eat, R.id.tv_address);
        ShadowActivity.IntentForResult pick = shadowOf(eat).getNextStartedActivityForResult();
        // The autocomplete screen is built from the very intent the home screen started for a
        // result.
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, pick.intent).setup().get();
        // Its content's first child holds the search box at index 0 and the suggestions list at
        // index 1.
        ViewGroup box = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("Herbert Macaulay");
        ((ListView) box.getChildAt(1)).performItemClick(null, 0, 0);
        // Pausing around receiveResult delivers the result while the home screen is paused and
        // then resumes it, in the order a device uses.
        controller.pause();
        shadowOf(eat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        controller.resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Mama Put Kitchen", text(row(list, 0), R.id.tv_shop_name));
        assertEquals("  0.2 km Away", text(row(list, 0), R.id.tv_distance));

        // Selecting tab 1 reloads the list for that category.
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.tv_shop_name).equals("Suya Spot"));
    }
}
