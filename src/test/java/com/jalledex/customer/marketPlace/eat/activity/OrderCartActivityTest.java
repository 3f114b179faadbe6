/*
 * Tests the cart screen after two dishes are added from the shop menu. The quantity buttons change
 * a line and the total, and editing a line's add-ons on the edit screen changes its price and
 * count. Continue then passes the total to checkout. fillCart is shared with the checkout tests,
 * which start from the same 4,300 cart.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;

import org.junit.Test;

public class OrderCartActivityTest extends EatTest {

    /** Jollof Rice with chicken, plantain and coleslaw (2,700) and a plain Fried Rice (1,600), added on the menu. */
    static RestaurantMenuListActivity fillCart() {
        RestaurantMenuListActivity menu = RestaurantMenuListActivityTest.mamaPutMenu();
        RecyclerView dishes = menu.findViewById(R.id.rv_shop_menu);
        row(dishes, 0).findViewById(R.id.iv_shoping_cart).performClick();
        FoodSelectionDialog choice = next(menu, FoodSelectionDialog.class);
        RestaurantMenuListActivityTest.tick(choice, 0, 0, 1, 0, 1, 1);
        click(choice, R.id.tv_add_to_cart);
        result(choice, menu);
        // The second dish is added by its cart icon alone; no choice dialog is handled for it.
        row(dishes, 1).findViewById(R.id.iv_shoping_cart).performClick();
        return menu;
    }

    private static View line(OrderCartActivity cart, int child) {
        ExpandableListView list = cart.findViewById(R.id.lvExp_cart);
        // Lines are the children of group 0, and each call asks the adapter for the line's view
        // again, so values read after a click come from the current data.
        return list.getExpandableListAdapter().getChildView(0, child, false, null, list);
    }

    @Test
    public void changesQuantitiesAndEditsALinesAddOns() {
        RestaurantMenuListActivity menu = fillCart();
        click(menu, R.id.fl_cart);
        OrderCartActivity cart = next(menu, OrderCartActivity.class);
        assertEquals("₦ 4,300", text(cart, R.id.tv_total_price));

        line(cart, 1).findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(line(cart, 1), R.id.tv_count));
        // 4,300 plus a second Fried Rice at 1,600 is 5,900; the subtract that follows brings it
        // back to 4,300.
        assertEquals("₦ 5,900", text(cart, R.id.tv_total_price));
        line(cart, 1).findViewById(R.id.iv_subtract).performClick();
        assertEquals("₦ 4,300", text(cart, R.id.tv_total_price));

        // beef instead of chicken, two plates
        line(cart, 0).performClick();
        EditCartActivity edit = next(cart, EditCartActivity.class);
        ExpandableListView addOns = edit.findViewById(R.id.elv_add_ons);
        waitFor(() -> addOns.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = addOns.getExpandableListAdapter();
        adapter.getChildView(0, 0, false, null, addOns).findViewById(R.id.cb_selected).performClick();
        adapter.getChildView(0, 1, false, null, addOns).findViewById(R.id.cb_selected).performClick();
        click(edit, R.id.iv_plus);
        // Two plates at 2,500 each with beef make 5,000; the edit screen writes no space after the
        // sign, unlike the cart.
        assertEquals("₦5,000", text(edit, R.id.tv_total_amount));
        click(edit, R.id.tv_add_to_cart);
        result(edit, cart);
        assertEquals("2", text(line(cart, 0), R.id.tv_count));
        assertEquals("₦ 2,500", text(line(cart, 0), R.id.tv_product_price));
        // The edited line at 5,000 plus the Fried Rice at 1,600 makes 6,600.
        assertEquals("₦ 6,600", text(cart, R.id.tv_total_price));

        click(cart, R.id.tv_continue);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), checkout.getComponent().getClassName());
        // The extra carries the plain number, with no sign or comma.
        assertEquals("6600", checkout.getStringExtra("order_total_price"));
    }
}
