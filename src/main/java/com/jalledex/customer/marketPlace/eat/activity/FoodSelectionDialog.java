/*
 * Shows one food product on a dialog-style screen, lets the user pick add-ons and a quantity, then
 * either returns the configured product to the caller or stores it in the local order table and
 * opens the cart. onCreate reads the product from the intent, fills the header views and, after a
 * short delay, builds the expandable add-on list. Checkbox changes in that list come back through
 * onAddOnCheckedChanged and adjust the running unit price. Every click lands in onViewClicked,
 * where the plus, add-to-cart and buy-now paths first check each add-on type's minimum and show a
 * toast when one falls short. Price and quantity changes redisplay their product as the total.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.AddOnDetailAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.AddOnCheckedChangeListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Addon;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.AddonType;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.eat.subway.AddOnTypeSubway;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FoodSelectionDialog extends BaseMarketPlaceFcmActivity implements AddOnCheckedChangeListener {
    ArrayList<AddOnTypeSubway> addOnTypeSubwayArrayList;
    AddOnDetailAdapter addOnDetailAdapter;
    Context mContext;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    /**
     * Unit price of one item including the add-ons now checked, never multiplied by quantity: it
     * starts from getPriceWithAddons and moves by each add-on's price as boxes are toggled, and
     * displays show it times quantity, so 1700 at quantity 2 shows 3400.
     */
    int totalPrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    private Product menuDetail;
    /**
     * Item count, kept at 1 or more by the minus handler; an intent extra "quantity" can replace
     * the starting value.
     */
    private int quantity = 1;
    @BindView(R.id.elv_add_ons)
    ExpandableListView elvAddOns;

    private AddOnDetailAdapter addOnListAdapter;
    private List<AddonType> addOnDetails;
    /**
     * True only when the product carries a non-empty add-on type list; the delayed task reads it
     * to decide whether the list is built or hidden.
     */
    private boolean haveAddOn = false;
    AddOnCheckedChangeListener listener;
    /**
     * Set by the clicked button just before sentUpdatedMenuDetail, which reads it to choose
     * between returning the product and writing it to the order table.
     */
    private boolean isBuyNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up every annotated view in
        // it and fails if one is missing.
        setContentView(R.layout.activity_food_selection);
        ButterKnife.bind(this);

        Log.e("oncreate", "food selection Dialog");

        mContext = FoodSelectionDialog.this;

        progressBar.setVisibility(View.VISIBLE);
        // The adapter receives this activity as its callback, so add-on toggles reach
        // onAddOnCheckedChanged.
        listener = this;
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.theme_color),
                PorterDuff.Mode.MULTIPLY);
        elvAddOns = findViewById(R.id.elv_add_ons);

        if (getIntent().hasExtra("product_list")) {

            menuDetail = getIntent().getParcelableExtra("product_list");
            // The total starts from the price with add-ons for a single item, while the amount
            // below shows the base price alone.
            totalPrice = menuDetail.getPriceWithAddons();
            tvTotalAmount.setText("\u20a6 " + Util.addCommaInValue(totalPrice));
            // Integer.parseInt throws NumberFormatException if the price string is not a plain
            // integer.
            tvAmount.setText("" + Util.addCommaInValue(Integer.parseInt(menuDetail.getPrice())));
            tvTitleName.setText(menuDetail.getProductName() + "");
            if (menuDetail.getImages() != null && !menuDetail.getImages().isEmpty())
                Picasso.get().load(menuDetail.getImages().get(0).getProductImage()).into(ivFood);
            tvDetail.setText(Html.fromHtml(menuDetail.getProductDescriptions()));
        }
        if (getIntent().hasExtra("quantity")) {
            quantity = getIntent().getIntExtra("quantity", 1);
        }

        // An empty or absent add-on type list leaves haveAddOn false and addOnListAdapter null, so
        // the add-on checks later pass without scanning.
        if (menuDetail.getAddonTypes() != null && menuDetail.getAddonTypes().size() > 0) {
            haveAddOn = true;
            addOnDetails = menuDetail.getAddonTypes();
        }

        // Populate the add-on list after a short delay so the dialog can render first
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (haveAddOn) {
                    addOnListAdapter = new AddOnDetailAdapter(FoodSelectionDialog.this,
                            addOnDetails, listener);
                    elvAddOns.setAdapter(addOnListAdapter);

                    // Every group is expanded so all add-on choices show without tapping the
                    // headers.
                    for (int i = 0; i < addOnDetails.size(); i++)
                        elvAddOns.expandGroup(i);
                    progressBar.setVisibility(View.GONE);

                } else {
                    elvAddOns.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, 200);
    }


    @OnClick({R.id.iv_close, R.id.tv_add, R.id.iv_minus, R.id.iv_plus, R.id.tv_add_to_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_minus:
                // Decrement needs no add-on check; the total shows unit price times the new
                // quantity, e.g. 1700 going from 3 to 2 shows 3400.
                if (quantity > 1) {
                    --quantity;
                    tvAdd.setText(String.valueOf(quantity));
                    tvTotalAmount.setText("\u20a6 " + Util.addCommaInValue(totalPrice * quantity));

                } else {
                    Toast.makeText(this, "ShopProduct quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_plus:
                // Increment is allowed only when every add-on type meets its minimum; on failure
                // the quantity stays and checkAddonsSelection has already shown the toast.
                boolean requirementFullFill = checkAddonsSelection();
                if (requirementFullFill) {
                    ++quantity;
                    tvAdd.setText(String.valueOf(quantity));
                    tvTotalAmount.setText("\u20a6 " + Util.addCommaInValue(totalPrice * quantity));
                }
                break;
            case R.id.tv_add_to_cart:
                isBuyNow = false;
                sentUpdatedMenuDetail();
                break;
            case R.id.tv_buy_now:
                isBuyNow = true;
                sentUpdatedMenuDetail();
                break;
        }
    }

    @Override
    public void onAddOnCheckedChanged(boolean isChecked, String price) {
        if (addOnListAdapter != null) {
            if (isChecked) {
                totalPrice += Integer.parseInt(price);
            } else {
                totalPrice -= Integer.parseInt(price);
            }
            tvTotalAmount.setText("\u20a6 " + Util.addCommaInValue(totalPrice * quantity));
        }
    }

    /**
     * Copies the adapter's add-on types back onto the product and sums every type's selection
     * count for the toast; types needing 1 and 2 give 3, whether or not some of them are already
     * met.
     */
    private int getCount() {
        menuDetail.setAddonTypes(addOnListAdapter.getAddOnList());
        List<AddonType> addOnTypeList = addOnListAdapter.getAddOnList();
        int minimumSelectionCount = 0;

        for (int index = 0; index < addOnTypeList.size(); index++) {

            minimumSelectionCount += addOnTypeList.get(index).getSelectionCount();
        }
        return minimumSelectionCount;
    }

    /**
     * Validates the add-on selections and, on success, stores the quantity on the product and
     * finishes: buy now writes it to the local order table and opens OrderCartActivity, while add
     * to cart returns it with RESULT_OK under the same "product_list" key onCreate reads.
     */
    private void sentUpdatedMenuDetail() {

        if (addOnListAdapter != null) {
            // Writing the adapter's list back first means the returned or stored product carries
            // the user's current add-on choices.
            menuDetail.setAddonTypes(addOnListAdapter.getAddOnList());

            List<AddonType> addOnTypeList = addOnListAdapter.getAddOnList();
            int totalRequiredCount = 0;
            int totalSelectionCount = 0;
            boolean addonShort = false;
            for (int index = 0; index < addOnTypeList.size(); index++) {
                List<Addon> countListAddon = addOnTypeList.get(index).getAddons();
                int minimumSelectionCount = addOnTypeList.get(index).getSelectionCount();
                int maximumSelectionCount = addOnTypeList.get(index).getSelectionCount();
                int count = 0;
                totalRequiredCount += minimumSelectionCount;
                // Counts the checked add-ons of this type; getSelectionCount serves as the
                // minimum, so a type needing 2 with one checked falls short.
                for (int selectedAddon = 0; selectedAddon < countListAddon.size(); selectedAddon++) {
                    if (countListAddon.get(selectedAddon).isSelected()) {
                        count++;
                        totalSelectionCount++;
                    }
                }

                // The first type short of its minimum is flagged as required and the scan stops
                // there, and the item is refused whatever the earlier types hold. Types after it
                // keep their previous required flag.
                if (minimumSelectionCount > count) {
                    addonShort = true;
                    addOnTypeList.get(index).setRequired(true);
                    addOnListAdapter.notifyDataSetChanged();
                    break;
                } else {
                    addOnTypeList.get(index).setRequired(false);
                    addOnListAdapter.notifyDataSetChanged();
                }
            }

            // With types needing 1 and 2 and only one box checked in the second, the scan stops at
            // that type and the toast reads "At least 3".
            if (addonShort || totalRequiredCount > totalSelectionCount) {
                int selectionCount = getCount();
                Log.e("selection count eat ", selectionCount + "");
                Toast.makeText(this, "At least " + selectionCount + " add on required for this item", Toast.LENGTH_SHORT).show();
            } else {
                if (isBuyNow) {
                    menuDetail.setOrderQuantity(quantity);
                    addProductIntoOrderTable(menuDetail);
                    Intent intent = new Intent(FoodSelectionDialog.this, OrderCartActivity.class);
                    startActivity(intent);
                    finish();
                } else {

                    menuDetail.setOrderQuantity(quantity);
                    Intent i = new Intent();
                    i.putExtra("product_list", (Parcelable) menuDetail);
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        }


    }

    /**
     * Looks the product up in the local Realm order table: a positive id takes the increment path
     * for that row with this product, while zero or less inserts it through addProduct.
     */
    private void addProductIntoOrderTable(Product menuDetail) {
        long id = RealmController.getInstance().isMenuExistRealm(menuDetail);
        Log.e("count", id + "===");
        if (id > 0) {
            RealmController.getInstance().incrementOrderQuantity(id, menuDetail);
        } else {

            long menuId = RealmController.getInstance().addProduct(menuDetail);
            Log.e("Order menuOrder Id", "ID " + menuId);
        }
    }

    /**
     * Runs the same scan as sentUpdatedMenuDetail, also updating the required flags and the
     * product's add-on list, and returns true when every minimum is met; with no adapter it
     * returns true, so the quantity may grow freely.
     */
    private boolean checkAddonsSelection() {
        if (addOnListAdapter != null) {
            menuDetail.setAddonTypes(addOnListAdapter.getAddOnList());

            List<AddonType> addOnTypeList = addOnListAdapter.getAddOnList();
            int totalRequiredCount = 0;
            int totalSelectionCount = 0;
            boolean addonShort = false;
            for (int index = 0; index < addOnTypeList.size(); index++) {
                List<Addon> countListAddon = addOnTypeList.get(index).getAddons();
                int minimumSelectionCount = addOnTypeList.get(index).getSelectionCount();
                int maximumSelectionCount = addOnTypeList.get(index).getSelectionCount();
                int count = 0;
                totalRequiredCount += minimumSelectionCount;

                for (int selectedAddon = 0; selectedAddon < countListAddon.size(); selectedAddon++) {
                    if (countListAddon.get(selectedAddon).isSelected()) {
                        count++;
                        totalSelectionCount++;
                    }
                }

                if (minimumSelectionCount > count) {
                    addonShort = true;
                    addOnTypeList.get(index).setRequired(true);
                    addOnListAdapter.notifyDataSetChanged();
                    break;
                } else {
                    addOnTypeList.get(index).setRequired(false);
                    addOnListAdapter.notifyDataSetChanged();
                }
            }

            if (addonShort || totalRequiredCount > totalSelectionCount) {
                int selectionCount = getCount();
                Log.e("selection count eat ", selectionCount + "");
                Toast.makeText(this, "At least " + selectionCount + " add on required for this item", Toast.LENGTH_SHORT).show();

                return false;

            } else {
                return true;
            }
        } else
            return true;

    }
}
