/*
 * Covers the restaurant menu from dish to cart. One test opens a dish's detail, picks add-ons, and
 * checks the item saved in the Realm cart, the cart badge and the row's count. It then adds a dish
 * from the sub-menu tab and renders a sub-menu group header on its own. The other test checks the
 * add-on rules: a per-group cap shows a toast, and too few add-ons keep the dialog open.
 * mamaPutMenu and tick are package-visible so other tests can reuse them.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSubMenuListAdapter;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.SubMenu;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RestaurantMenuListActivityTest extends EatTest {

    /** The menu of Mama Put Kitchen, opened as its row in the restaurant list opens it. */
    static RestaurantMenuListActivity mamaPutMenu() {
        // Extras match those a restaurant-list row sets; shop_id is passed as a string here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantMenuListActivity.class)
                .putExtra("shop_id", "1").putExtra("shop_name", "Mama Put Kitchen").putExtra("is_online", "101")
                .putExtra("shop_rating", 4.5f).putExtra("shop_location", "23 Commercial Avenue, Yaba, Lagos");
        RestaurantMenuListActivity menu = Robolectric.buildActivity(RestaurantMenuListActivity.class, intent).setup().get();
        // Three tabs mean the menu has loaded; callers can read the dish list as soon as this
        // returns.
        waitFor(() -> ((TabLayout) menu.findViewById(R.id.tb_shop_menu)).getTabCount() == 3);
        return menu;
    }

    /** Ticks add-ons on the choice screen: pairs of group and child positions. */
    static void tick(FoodSelectionDialog choice, int... groupChild) {
        // Idles the main looper 250 ms so the add-on list is filled before its adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        ExpandableListView list = choice.findViewById(R.id.elv_add_ons);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Walks the arguments in pairs; for example tick(choice, 0, 0, 1, 0, 1, 1) clicks group 0
        // child 0, group 1 child 0, then group 1 child 1. An odd argument count throws on the last
        // pair.
        for (int i = 0; i < groupChild.length; i += 2) {
            // Asks the adapter for a fresh child view, since convertView is null, and clicks its
            // checkbox so the dialog's selection listener runs.
            adapter.getChildView(groupChild[i], groupChild[i + 1], false, null, list).findViewById(R.id.cb_selected).performClick();
        }
    }

    @Test
    public void dishDetailWithAddOnsGoesIntoTheCart() {
        RestaurantMenuListActivity menu = mamaPutMenu();
        RecyclerView dishes = menu.findViewById(R.id.rv_shop_menu);
        assertEquals("Jollof Rice", text(row(dishes, 0), R.id.tv_product_name));
        // The list shows the plain price, while the detail screen groups digits ("₦ 1,500").
        assertEquals("₦ 1500", text(row(dishes, 0), R.id.tv_product_price));

        row(dishes, 0).findViewById(R.id.frame_img).performClick();
        ProductDetailActivity detail = next(menu, ProductDetailActivity.class);
        assertEquals("₦ 1,500", text(detail, R.id.tv_price));
        assertEquals("Rice, tomato, pepper, onion", text(detail, R.id.tv_ingredients));

        click(detail, R.id.tv_add_to_cart);
        FoodSelectionDialog choice = next(detail, FoodSelectionDialog.class);
        // Ticks one item from group 0 and two from group 1, in that order.
        tick(choice, 0, 0, 1, 0, 1, 1);
        // The 1,500 base plus 1,200 of add-ons gives 2,700.
        assertEquals("₦ 2,700", text(choice, R.id.tv_total_amount));
        click(choice, R.id.tv_add_to_cart);
        // Delivers each finished screen's result to the one that opened it, back up to the menu.
        result(choice, detail);
        result(detail, menu);

        List<Product> cart = RealmController.getInstance().getOrderListRealm();
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).getOrderQuantity());
        List<String> addOns = new ArrayList<>();
        for (AddOnTypeTable a : cart.get(0).getAddOnTypeTables()) {
            addOns.add(a.getAddOnName());
        }
        // The names come out in the same order they were ticked.
        assertEquals("[Chicken, Fried plantain, Coleslaw]", addOns.toString());
        assertEquals("1", text(menu, R.id.tv_cart_badge));
        // The dish row's counter shows how many of it are in the cart.
        assertEquals("1", text(row(dishes, 0), R.id.tv_add));

        // a tab of sub-menus: a header, then its dishes
        ((TabLayout) menu.findViewById(R.id.tb_shop_menu)).getTabAt(1).select();
        RecyclerView subMenus = menu.findViewById(R.id.rv_shop_sub_menu);
        assertEquals("Soups", text(row(subMenus, 0), R.id.tv_product_name));
        // Row 0 is the "Soups" header, so row 1 is its first dish.
        row(subMenus, 1).findViewById(R.id.iv_shoping_cart).performClick();
        cart = RealmController.getInstance().getOrderListRealm();
        assertEquals("Egusi Soup", cart.get(1).getProductName());
        // The cart item carries the restaurant id sent as shop_id "1".
        assertEquals("1", cart.get(1).getRestaurantId());
        assertEquals("2", text(menu, R.id.tv_cart_badge));
        // the expandable sub-menu list heads each group with its name
        SubMenu soups = new Gson().fromJson("{\"menu_name\":\"Soups\"}", SubMenu.class);
        ExpandableListView groups = new ExpandableListView(menu);
        assertEquals("Soups", text(new ShopSubMenuListAdapter(menu, Collections.singletonList(soups)).getGroupView(0, false, null, groups),
                R.id.tv_product_name));
    }

    @Test
    public void addOnsShortOfTheRequiredCountAreRefused() {
        RestaurantMenuListActivity menu = mamaPutMenu();
        row(menu.findViewById(R.id.rv_shop_menu), 0).findViewById(R.id.iv_shoping_cart).performClick();
        FoodSelectionDialog choice = next(menu, FoodSelectionDialog.class);
        // A second pick in group 0 is refused with a toast, because that group allows at most one.
        tick(choice, 0, 0, 0, 1);
        assertEquals("You can select max 1 for Protein", ShadowToast.getTextOfLatestToast());
        click(choice, R.id.tv_add_to_cart);
        // One add-on is below the required three, so the add is refused and the dialog stays open.
        assertEquals("At least 3 add on required for this item", ShadowToast.getTextOfLatestToast());
        assertFalse(choice.isFinishing());

        // with no limit on Protein, three proteins still leave the two Extras wanting
        Intent opened = parcelled(choice.getIntent());
        Product rice = opened.getParcelableExtra("product_list");
        // A selection count of 0 on the first add-on group lifts its cap, so three picks there are
        // accepted.
        rice.getAddonTypes().get(0).setSelectionCount(0);
        FoodSelectionDialog unlimited = Robolectric.buildActivity(FoodSelectionDialog.class,
                parcelled(opened.putExtra("product_list", (Parcelable) rice))).setup().get();
        // Three picks from group 0 alone; the dialog stays open, as the comment above explains.
        tick(unlimited, 0, 0, 0, 1, 0, 2);
        click(unlimited, R.id.tv_add_to_cart);
        assertFalse(unlimited.isFinishing());
    }
}
