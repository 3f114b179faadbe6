/*
 * Exercises restaurant search. The first test starts from the eat home screen and searches "lagos"
 * for two shops. It then uses the filter dialog to sort names Z to A and to keep a single
 * category. The second test opens search with no category list and no home screen, and sorting
 * must still work. The filter and apply helpers open the filter dialog and carry its result back
 * to the search screen.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SearchRestaurantActivityTest extends EatTest {

    @Test
    public void searchesThenSortsAndFiltersByCategory() throws Exception {
        signedInUser("Search Eat", "08030000102");
        // no place picked yet: the home screen starts from its start location
        Intent start = new Intent().putExtra("lat", 6.5059).putExtra("lon", 3.3776);
        EatHomeActivity eat = Robolectric.buildActivity(EatHomeActivity.class, start).setup().get();
        // Three category tabs mean the home screen has loaded before search is opened.
        waitFor(() -> ((TabLayout) eat.findViewById(R.id.tb_menu_category)).getTabCount() == 3);
        click(eat, R.id.iv_toolbar_search);
        SearchRestaurantActivity search = next(eat, SearchRestaurantActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_shop_list);

        ((EditText) search.findViewById(R.id.et_search)).setText("lagos");
        // The list refreshes as the text changes, so the test polls for the two matching shops.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Mama Put Kitchen", text(row(list, 0), R.id.tv_shop_name));
        // Two leading spaces, digits, a dot, one decimal and " km Away", for example "  2.4 km
        // Away".
        assertTrue(text(row(list, 0), R.id.tv_distance).matches("  \\d+\\.\\d km Away"));

        // names Z to A
        DialogFilterActivity filter = filter(search);
        click(filter, R.id.iv_descending);
        apply(search, filter);
        // Descending order puts the other shop first, reversing the search order.
        waitFor(() -> text(row(list, 0), R.id.tv_shop_name).equals("Suya Spot"));
        assertEquals("Mama Put Kitchen", text(row(list, 1), R.id.tv_shop_name));

        // only the Grills category
        filter = filter(search);
        // Taps the second category row (index 1).
        row(filter.findViewById(R.id.rv_nachos), 1).findViewById(R.id.nachos_text_view).performClick();
        apply(search, filter);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Suya Spot", text(row(list, 0), R.id.tv_shop_name));
    }

    @Test
    public void sortsWhenOpenedBeforeTheCategoriesLoaded() throws Exception {
        signedInUser("Search Early", "08030000112");
        // With no home screen to pass a location, the shop coordinates come from preferences.
        new SharedPref().setLatShop("6.5059");
        new SharedPref().setLongShop("3.3776");
        // no "CategoryList" extra: the home screen's categories had not arrived yet
        SearchRestaurantActivity search = Robolectric.buildActivity(SearchRestaurantActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_shop_list);
        ((EditText) search.findViewById(R.id.et_search)).setText("lagos");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        DialogFilterActivity filter = filter(search);
        click(filter, R.id.iv_descending);
        apply(search, filter);
        waitFor(() -> text(row(list, 0), R.id.tv_shop_name).equals("Suya Spot"));
    }

    /**
     * Opens the filter dialog and checks it was started for a result with request code 5.
     */
    private static DialogFilterActivity filter(SearchRestaurantActivity search) {
        click(search, R.id.iv_filter);
        ShadowActivity.IntentForResult open = shadowOf(search).peekNextStartedActivityForResult();
        assertEquals(5, open.requestCode);
        return next(search, DialogFilterActivity.class);
    }

    private static void apply(SearchRestaurantActivity search, DialogFilterActivity filter) {
        // Applies the dialog and hands its result back to the search screen.
        click(filter, R.id.tv_apply);
        result(filter, search);
    }
}
