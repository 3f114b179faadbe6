/*
 * Shows one menu item from intent extras and turns the two order buttons into cart updates or a
 * result for the caller. onCreate fills the views and hides the order bar when the shop or the
 * item is flagged unavailable; onResume refreshes the cart badge from the local store. A button
 * click sets isBuyNow and passes through checkCartRestaurant, which may clear another shop's cart.
 * It ends in addToCart, whose path depends on whether the product has add-on groups.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.ProductDetailAddonAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.ProductImageAdapter;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Image;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * One dish from the menu: images, price, description, ingredients, allergy notes and its add-on
 * groups. "Add to cart" returns the dish as "product_list" (one unit, or the add-ons picked in
 * FoodSelectionDialog) for the menu screen to store; "Buy now" stores it and opens the cart.
 */
public class ProductDetailActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to recognize the FoodSelectionDialog result.
     */
    private static final int ADD_MENU_ITEM = 2001;
    TextView tvTitle, tvCartBadge, tvProductName, tvPrice, tvDescription, tvIngred, tvIngredients, tvAlg, tvAllergy;
    ViewPager viewPagerProduct;
    CircleIndicator indicator;
    RecyclerView rvAddons;
    View rlAddToCart;
    Context mContext;
    Product mProduct;
    String shopId;
    /**
     * Set by the button just clicked and read later in addToCart, which may run only after the
     * clear-cart dialog is confirmed.
     */
    boolean isBuyNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        mContext = this;
        tvTitle = findViewById(R.id.tv_title);
        tvCartBadge = findViewById(R.id.tv_cart_badge);
        tvProductName = findViewById(R.id.tv_product_name);
        tvPrice = findViewById(R.id.tv_price);
        tvDescription = findViewById(R.id.tv_description);
        tvIngred = findViewById(R.id.tv_ingred);
        tvIngredients = findViewById(R.id.tv_ingredients);
        tvAlg = findViewById(R.id.tv_alg);
        tvAllergy = findViewById(R.id.tv_allergy);
        viewPagerProduct = findViewById(R.id.view_pager_product);
        indicator = findViewById(R.id.indicator);
        rvAddons = findViewById(R.id.rv_addons);
        rlAddToCart = findViewById(R.id.rl_add_to_cart);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.fl_cart).setOnClickListener(this);
        findViewById(R.id.tv_add_to_cart).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);

        // Only mProduct is stored or returned; the separate name, price and text extras are used
        // just for display.
        mProduct = getIntent().getParcelableExtra("product_data");
        shopId = getIntent().getStringExtra("shop_id");
        String productName = getIntent().getStringExtra("product_name");
        tvTitle.setText(productName);
        tvProductName.setText(productName);
        // The price extra must be a plain whole-number string, since Integer.parseInt throws on
        // anything else, including null.
        tvPrice.setText("\u20A6 " + Util.addCommaInValue(Integer.parseInt(getIntent().getStringExtra("product_price"))));
        String description = getIntent().getStringExtra("product_description");
        if (description != null) {
            tvDescription.setText(Html.fromHtml(description));
        }
        showOptionalText(tvIngred, tvIngredients, getIntent().getStringExtra("product_ingredients"));
        showOptionalText(tvAlg, tvAllergy, getIntent().getStringExtra("product_allergy"));

        // A closed shop ("is_online" 100) or a dish out of stock ("is_product_available" 100)
        // cannot be ordered.
        if ("100".equalsIgnoreCase(getIntent().getStringExtra("is_online"))
                || "100".equalsIgnoreCase(getIntent().getStringExtra("is_product_available"))) {
            rlAddToCart.setVisibility(View.GONE);
        }

        ArrayList<Image> images = getIntent().getParcelableArrayListExtra("product_image");
        ProductImageAdapter productImageAdapter = new ProductImageAdapter(mContext, images);
        // The indicator observes the adapter before the pager is set, so its dots follow the image
        // count.
        productImageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPagerProduct.setAdapter(productImageAdapter);
        indicator.setViewPager(viewPagerProduct);

        rvAddons.setLayoutManager(new LinearLayoutManager(mContext));
        // Add-on rows come from mProduct, not from a separate extra.
        rvAddons.setAdapter(new ProductDetailAddonAdapter(mContext, mProduct.getAddonTypes()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so a cart changed on another screen is shown on return.
        showCartDetail();
    }

    /**
     * A null, empty or whitespace-only text hides both label and value; otherwise only the value
     * is set, and the label keeps its layout text.
     */
    private void showOptionalText(TextView label, TextView value, String text) {
        if (text == null || text.trim().isEmpty()) {
            label.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
        } else {
            value.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_cart:
                if (RealmController.getInstance().getOrderListRealm().isEmpty()) {
                    DialogUtils.showOkDialog(mContext, "There is no item in cart");
                } else {
                    startActivity(new Intent(mContext, OrderCartActivity.class));
                }
                break;
            case R.id.tv_add_to_cart:
                isBuyNow = false;
                checkCartRestaurant();
                break;
            case R.id.tv_buy_now:
                isBuyNow = true;
                checkCartRestaurant();
                break;
        }
    }

    private void showCartDetail() {
        CartItem cartItem = RealmController.getInstance().getCartDetailRealm();
        // A total above zero shows the count, e.g. 3 as "3"; zero hides the badge.
        if (cartItem.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + cartItem.getTotalCart());
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The cart holds one restaurant: a cart of another restaurant is cleared first, after the
     * user agrees.
     */
    private void checkCartRestaurant() {
        // A stored id of 0 is treated as no cart, so the item is added without asking.
        int cartRestaurantId = RealmController.getInstance().getRestaurentId();
        // shopId must parse as an int here, or the click throws.
        if (cartRestaurantId != 0 && cartRestaurantId != Integer.parseInt(shopId)) {
            DialogUtils.showClearCartDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                    RealmController.getInstance().clearCart();
                    addToCart();
                }
            });
        } else {
            addToCart();
        }
    }

    /**
     * A dish with add-ons goes to FoodSelectionDialog, which returns the choice or (buy now there)
     * stores it and opens the cart itself. A plain dish is one unit.
     */
    private void addToCart() {
        // A non-null, non-empty add-on list takes the dialog path whatever isBuyNow says; the
        // dialog starts with quantity 1.
        if (mProduct.getAddonTypes() != null && !mProduct.getAddonTypes().isEmpty()) {
            Intent intent = new Intent(mContext, FoodSelectionDialog.class);
            intent.putExtra("product_list", mProduct);
            intent.putExtra("quantity", 1);
            startActivityForResult(intent, ADD_MENU_ITEM);
        } else if (isBuyNow) {
            // Buy now merges with an existing cart line: when isMenuExistRealm returns an id above
            // zero, that line's quantity is raised by this one unit; otherwise the product is
            // added as a new line.
            mProduct.setOrderQuantity(1);
            long uniqueId = RealmController.getInstance().isMenuExistRealm(mProduct);
            if (uniqueId > 0) {
                RealmController.getInstance().incrementOrderQuantity(uniqueId, mProduct);
            } else {
                RealmController.getInstance().addProduct(mProduct);
            }
            startActivity(new Intent(mContext, OrderCartActivity.class));
            // Finishing here drops this screen from the back stack, so back from the cart skips
            // it.
            finish();
        } else {
            mProduct.setOrderQuantity(1);
            Intent intent = new Intent();
            // The cast selects the Parcelable overload of putExtra; the menu screen receives one
            // unit and stores it itself.
            intent.putExtra("product_list", (Parcelable) mProduct);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The add-on choice is handed on unchanged to the menu screen, which stores it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves this screen open for another choice.
        if (requestCode == ADD_MENU_ITEM && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("product_list", (Parcelable) data.getParcelableExtra("product_list"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
