/*
 * Drives the shop menu, product detail and variant screens in Robolectric against the server and
 * checks what lands in the local shop cart. Each test signs in a fresh user, empties the cart,
 * opens the menu for shop 4 and waits for its two products to load. It then taps rows and passes
 * each started intent by hand to the next screen. Results travel back the same way, innermost
 * screen first, so the cart is read only after every screen has answered. secondOptionPicked makes
 * the same option choice on the variant screen for both tests.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static com.jalledex.customer.marketPlace.shop.activity.ShopHomeActivityTest.shown;
import static com.jalledex.customer.marketPlace.shop.activity.ShopHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

public class ShopMenuListActivityTest extends AppTest {

    /**
     * Bumped on each setUp so every test signs in a different user: the first gets phone
     * 08035550202, the next 08035550203.
     */
    private static int users;

    @Before
    public void setUp() throws Exception {
        signedInUser("Chidi Eze" + users, "0803555020" + (2 + users++));
        // The cart lives in the local Realm store, so without this an earlier test's items would
        // carry over into the counts below.
        RealmController.getInstance().clearShopCart();
    }

    /** H2: the menu adds a plain product; the product detail sends a variant product to the variant screen, whose SKU goes to the cart. */
    @Test
    public void menuDetailAndVariantFillTheCart() {
        ShopMenuListActivity menu = Robolectric.buildActivity(ShopMenuListActivity.class, new Intent()
                .putExtra("shop_id", "4").putExtra("shop_name", "Lekki Grocers").putExtra("is_online", "101")
                .putExtra("shop_rating", 5f).putExtra("shop_location", "17 Admiralty Way")).setup().get();
        RecyclerView products = menu.findViewById(R.id.rv_shop_menu);
        // The menu loads asynchronously, so the test polls until the adapter exists and holds both
        // products before touching any row.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder yam = shown(products, 1);
        assertEquals("Yam tuber", ((TextView) yam.itemView.findViewById(R.id.tv_product_name)).getText().toString());
        tap(yam.itemView.findViewById(R.id.iv_shoping_cart));
        // Tapping the cart icon of the second row adds that product straight away, giving a cart
        // total of one.
        assertEquals(1, RealmController.getInstance().getShopCartDetailRealm().getTotalCart());

        // Tapping the image of the first row opens its detail for a result instead of adding it.
        tap(shown(products, 0).itemView.findViewById(R.id.frame_img));
        Intent toDetail = shadowOf(menu).getNextStartedActivityForResult().intent;
        ShopProductDetailActivity detail = Robolectric.buildActivity(ShopProductDetailActivity.class, toDetail).setup().get();
        RecyclerView detailVariants = detail.findViewById(R.id.rv_variant);
        waitFor(() -> detailVariants.getAdapter() != null);
        // For this product the add button starts the variant screen rather than adding, which the
        // next assertion checks.
        tap(detail.findViewById(R.id.tv_add_to_cart));
        Intent toVariant = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ShopProductVariantActivity.class.getName(), toVariant.getComponent().getClassName());

        ShopProductVariantActivity variant = secondOptionPicked(toVariant);
        // Picking the second option sets the total to 3,300, the same price later stored with the
        // SKU.
        assertEquals("₦ 3,300", ((TextView) variant.findViewById(R.id.tv_total_amount)).getText().toString());
        tap(variant.findViewById(R.id.tv_add_to_cart));
        assertEquals(Activity.RESULT_OK, shadowOf(variant).getResultCode());

        // Results are delivered in reverse order of the starts: the variant result goes to the
        // detail, then the detail result goes to the menu.
        shadowOf(detail).receiveResult(toVariant, Activity.RESULT_OK, shadowOf(variant).getResultIntent());
        shadowOf(menu).receiveResult(toDetail, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        ArrayList<ShopProduct> cart = RealmController.getInstance().getShopOrderListRealm();
        assertEquals(2, cart.size());
        // Cart order is not assumed; the entry with product id 401 is picked out of the two.
        ShopProduct tomatoes = cart.get(0).getProductId() == 401 ? cart.get(0) : cart.get(1);
        assertEquals("LG-401-3", tomatoes.getSku());
        assertEquals(3300, tomatoes.getPrice());
    }

    /** Choosing a variant already in the cart brings back its quantity, and the total is for that quantity. */
    @Test
    public void variantAlreadyInCartTotalsItsQuantity() throws Exception {
        // Puts product 401 of shop 4 in the cart beforehand, so the variant screen opens with it
        // already there.
        ShopCartActivityTest.addToCart("4", "401", 1, 2);
        ShopMenuListActivity menu = Robolectric.buildActivity(ShopMenuListActivity.class, new Intent()
                .putExtra("shop_id", "4").putExtra("shop_name", "Lekki Grocers").putExtra("is_online", "101")
                .putExtra("shop_rating", 5f).putExtra("shop_location", "17 Admiralty Way")).setup().get();
        RecyclerView products = menu.findViewById(R.id.rv_shop_menu);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // In this test the first row's cart icon opens the variant screen directly, with no detail
        // screen between.
        tap(shown(products, 0).itemView.findViewById(R.id.iv_shoping_cart));
        Intent toVariant = shadowOf(menu).getNextStartedActivityForResult().intent;

        ShopProductVariantActivity variant = secondOptionPicked(toVariant);
        assertEquals("2", ((TextView) variant.findViewById(R.id.tv_add)).getText().toString());
        // Quantity 2 at the 3,300 of the first test gives 6,600.
        assertEquals("₦ 6,600", ((TextView) variant.findViewById(R.id.tv_total_amount)).getText().toString());
    }

    /** Opens the variant screen and picks the second option of its first variant. */
    private static ShopProductVariantActivity secondOptionPicked(Intent toVariant) {
        ShopProductVariantActivity variant = Robolectric.buildActivity(ShopProductVariantActivity.class, toVariant).setup().get();
        RecyclerView variants = variant.findViewById(R.id.rv_variant);
        // Runs main-looper work posted within the next 200 ms, so the variant list is filled
        // before its rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView options = shown(variants, 0).itemView.findViewById(R.id.flex_box_add_ons);
        tap(shown(options, 1).itemView.findViewById(R.id.tv_addon_type));
        shown(variants, 0);
        shown(options, 1);
        return variant;
    }
}
