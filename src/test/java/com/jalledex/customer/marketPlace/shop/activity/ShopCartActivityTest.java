/*
 * Tests the shop cart. Lines are written straight into the local cart from backend product
 * details. The cart screen must then total them, change a quantity and replace a line's variant
 * through the edit screen, then hand over to the prescription screen. That screen must refuse to
 * continue without a picture and must pass the total and the picture on to checkout. The file also
 * supplies addToCart and dialogText, which the checkout tests import.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static com.jalledex.customer.marketPlace.shop.activity.ShopHomeActivityTest.shown;
import static com.jalledex.customer.marketPlace.shop.activity.ShopHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.utils.Const;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

public class ShopCartActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        signedInUser("Dayo Ola", "08035550303");
        RealmController.getInstance().clearShopCart();
    }

    /** Puts a product in the cart the way the menu and variant screens do (the given option of its first variant chosen). */
    static ShopProduct addToCart(String shopId, String productId, int option, int quantity) throws Exception {
        // The ids are sent as numbers, while the cart keeps the shop id as the string that was
        // passed in.
        JSONObject reply = post("User/v2/Restaurant/productDetails", new JSONObject().put("product_id", Integer.parseInt(productId))
                .put("shop_id", Integer.parseInt(shopId)).put("industry_type", 1).toString());
        // Gson maps the response onto the cart's product type. The fields the menu screens would
        // set are filled in by hand below.
        ShopProduct p = new Gson().fromJson(reply.getJSONObject("response").toString(), ShopProduct.class);
        p.setShopId(shopId);
        p.setShopName(reply.getJSONObject("response").getString("shop_name"));
        p.setOrderQuantity(quantity);
        // The product must have at least one image, or get(0) throws.
        p.setPicture(p.getImages().get(0).getProductImage());
        // Without variants, the first SKU is used. With variants, the SKU index equals the chosen
        // option, so option 1 picks SKU 1 and its price. The two lists must therefore line up.
        int sku = 0;
        if (!p.getProductVariants().isEmpty()) {
            p.getProductVariants().get(0).getProductVariantOptions().get(option).setSelected(true);
            sku = option;
            // The SKU price arrives as a string and is parsed to int. A non-numeric price would
            // throw NumberFormatException here.
            p.setPrice(Integer.parseInt(p.getSkuDetails().get(sku).getPrice()));
        }
        p.setAvailableQuantity(p.getSkuDetails().get(sku).getAvailableQuantity());
        RealmController.getInstance().addShopProduct(p, p.getSkuDetails().get(sku).getSkuId());
        return p;
    }

    /** H3: change a quantity, edit a line's variant, then the prescription screen wants a picture before checkout. */
    @Test
    public void editLinesAndAttachPrescription() throws Exception {
        addToCart("3", "301", 0, 1);
        addToCart("3", "302", 0, 1);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        TextView total = cart.findViewById(R.id.tv_total_price);
        // Two lines of one unit each come to 2,200. Adding a second unit of the second line brings
        // this to 4,000, so that line costs 1,800 and the first costs 400.
        assertEquals("₦ 2,200", total.getText().toString());
        ExpandableListView lines = cart.findViewById(R.id.lvExp_cart);
        // Group 0, child 1 is the second line. Its plus button raises its quantity to 2.
        tap(child(lines, 1).findViewById(R.id.iv_add));
        assertEquals("₦ 4,000", total.getText().toString());

        // Tapping the first line opens the variant editor for a result.
        tap(child(lines, 0));
        Intent toEdit = shadowOf(cart).getNextStartedActivityForResult().intent;
        EditShopProductVariantActivity edit = Robolectric.buildActivity(EditShopProductVariantActivity.class, toEdit).setup().get();
        RecyclerView variants = edit.findViewById(R.id.rv_variant);
        waitFor(() -> variants.getAdapter() != null);
        // shown lays out the list so that the first variant row and its option list exist before
        // they are searched.
        RecyclerView options = shown(variants, 0).itemView.findViewById(R.id.flex_box_add_ons);
        // Selects the second option of the first variant.
        tap(shown(options, 1).itemView.findViewById(R.id.tv_addon_type));
        // The lists are laid out again after the selection. The holders returned here are not
        // used.
        shown(variants, 0);
        shown(options, 1);
        tap(edit.findViewById(R.id.tv_add_to_cart));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Hands the editor's result back to the cart. The new total of 4,350 means the edited line
        // now costs 750, since the other line still costs 3,600.
        shadowOf(cart).receiveResult(toEdit, Activity.RESULT_OK, new Intent());
        assertEquals("₦ 4,350", total.getText().toString());
        // the edited line goes out with the SKU of its new pack size
        ShopProduct edited = RealmController.getInstance().getShopOrderListRealm().get(0);
        assertEquals(301, edited.getProductId());
        assertEquals("CP-301-20", edited.getSku());

        // Drops the editor start that was recorded earlier, so the next started activity is the
        // one that continue opens.
        shadowOf(cart).clearNextStartedActivities();
        tap(cart.findViewById(R.id.tv_continue));
        Intent toAttach = shadowOf(cart).getNextStartedActivity();
        AttachPrescriptionActivity attach = Robolectric.buildActivity(AttachPrescriptionActivity.class, toAttach).setup().get();
        tap(attach.findViewById(R.id.tv_continue));
        // Continuing without a picture shows a prompt in a dialog.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Please attach your prescription"));
        tap(attach.findViewById(R.id.tv_upload_image));
        // the camera permission is asked first, and the picker opens once it is answered
        shadowOf(attach).getNextStartedActivityForResult();
        // Answers request code 1 with the camera permission granted. Only after this does the
        // picker open.
        attach.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(attach).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registers the PNG bytes under the content URI, so the screen can read the picked image
        // through the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream(android.util.Base64.decode(PNG, 0)));
        shadowOf(attach).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Drops the picker start, so the next started activity comes from the continue tap.
        shadowOf(attach).clearNextStartedActivities();
        tap(attach.findViewById(R.id.tv_continue));
        Intent toCheckout = shadowOf(attach).getNextStartedActivity();
        assertEquals(OrderDetailShopActivity.class.getName(), toCheckout.getComponent().getClassName());
        // The total is forwarded as a plain string without grouping, and exactly one picture is
        // attached.
        assertEquals("4350", toCheckout.getStringExtra("order_total_price"));
        assertEquals(1, toCheckout.getStringArrayListExtra(Const.PRESCRIPTION_IMAGE).size());
    }

    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private static View child(ExpandableListView list, int position) {
        // Builds the child view straight from the adapter, with no view to recycle. The tap
        // therefore hits a fresh view wired by the adapter, not one on screen.
        return list.getExpandableListAdapter().getChildView(0, position, false, null, list);
    }

    /**
     * Joins the text of every TextView in the dialog's window, one per line. Callers can then test
     * with contains whatever the layout is.
     */
    static String dialogText(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Depth-first walk over the view tree. Buttons and edit fields are TextViews too, so their
     * text is included.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
