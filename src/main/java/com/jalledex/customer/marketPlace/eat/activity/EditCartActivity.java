/*
 * Edits an item that is already in the cart. It reads the entry key, product, shop, prices and
 * quantity from the launching intent and loads that entry's saved add-on ids from the Realm store.
 * It then fetches the product's add-on groups over Retrofit and pre-selects the saved ones in an
 * expandable list. Toggling an add-on moves totalPrice up or down, the plus and minus buttons
 * change quantity, and every displayed total is totalPrice times quantity. Saving checks each
 * group against its selection count, then either writes into another matching stored entry or
 * rewrites the current one, and returns RESULT_OK.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.AddOnDetailAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.AddOnCheckedChangeListener;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.ProductDetailsReq;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Addon;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.AddonType;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.ProductDetailsResponse;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCartActivity extends BaseMarketPlaceFcmActivity implements AddOnCheckedChangeListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.elv_add_ons)
    ExpandableListView elvAddOns;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_shoping_cart)
    ImageView ivShopingCart;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_total_amount)
    RelativeLayout rlTotalAmount;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.cv_shops)
    CardView cvShops;
    private AddOnDetailAdapter addOnListAdapter;
    /**
     * Add-on groups returned by the product details call; the adapter is built over this list
     * after the saved selections are marked on it.
     */
    private List<AddonType> addOnDetails;
    /**
     * Replaced by the intent's orderQuantity (1 if absent); the minus button keeps it at 1 or
     * more.
     */
    private int quantity = 1;
    Product product;
    String productId, shopId;
    String price;
    AddOnCheckedChangeListener listener;
    /**
     * Amount that every displayed total multiplies by quantity; starts from the intent's
     * totalPrice (0 if absent) and moves as add-ons are toggled.
     */
    int totalPrice;
    /**
     * Key of the cart entry being edited; 0 when the intent lacks it, and the add-on query then
     * matches only rows stored under 0.
     */
    long orderUniqueId;
    private boolean haveAddOn = false;
    String productName;
    private List<AddonType> addonTypeList;
    int orderQuantity;
    /**
     * Ids of add-ons saved for this entry, filled from the store before the network call so the
     * response handler can mark them selected.
     */
    List<Integer> addonsIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_selection);
        ButterKnife.bind(this);
        // The buy-now action is hidden on this screen, which only updates the cart.
        tvBuyNow.setVisibility(View.GONE);
        // Kept as a field so the adapter created inside the Retrofit callback gets this activity
        // as its listener.
        listener = this;
        orderUniqueId = getIntent().getLongExtra("orderUniqueId", 0);
        productName = getIntent().getStringExtra("productName");
        tvTitleName.setText(productName);
        productId = getIntent().getStringExtra("productId");
        shopId = getIntent().getStringExtra("shopId");
        price = getIntent().getStringExtra("productPrice");
        totalPrice = getIntent().getIntExtra("totalPrice", 0);
        quantity = getIntent().getIntExtra("orderQuantity", 1);
        // productPrice must arrive as a whole-number string, since Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        tvAmount.setText("" + Util.addCommaInValue(Integer.parseInt(price)));
        tvAddToCart.setText("Update Cart");
        // For example, totalPrice 1500 with quantity 2 passes 3000 to Util.addCommaInValue.
        tvTotalAmount.setText("₦" + Util.addCommaInValue(totalPrice * quantity));
        tvAdd.setText(String.valueOf(quantity));
        // Tints the spinner's indeterminate drawable with the theme color using MULTIPLY blending.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.MULTIPLY);
        // Order matters: the saved ids are collected synchronously before the request is queued,
        // so they exist by the time the response handler matches against them.
        getAddonDetailsFromDB();
        getProductDetails();
    }

    private void getAddonDetailsFromDB() {
        Log.e("orderunique id", orderUniqueId + "==");
        // Synchronous Realm query on the calling thread for every add-on row stored under this
        // entry key.
        RealmResults<AddOnTypeTable> addOnTypeTableList = RealmController.getInstance().getRealm().where(AddOnTypeTable.class)
                .equalTo("orderUniqueId", orderUniqueId).findAll();
        for (int i = 0; i < addOnTypeTableList.size(); i++) {
            addonsIds.add(Integer.valueOf(addOnTypeTableList.get(i).getAddonId()));
            Log.e("add on type id", addOnTypeTableList.get(i).getAddonId() + "==");
        }
    }

    private void getProductDetails() {
        progressBar.setVisibility(View.VISIBLE);
        ProductDetailsReq req = new ProductDetailsReq();
        // productId and shopId are parsed as integers, so a missing or non-numeric extra throws
        // before the request is sent.
        req.setProductId(Integer.valueOf(productId));
        req.setIndustryType(2);
        req.setShopId(Integer.valueOf(shopId));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ProductDetailsResponse> call = apiInterface.getProductDetails(req);
        // enqueue runs the call off the main thread and delivers both callbacks on the main
        // thread, so views can be changed inside them.
        call.enqueue(new Callback<ProductDetailsResponse>() {
            @Override
            public void onResponse(Call<ProductDetailsResponse> call, Response<ProductDetailsResponse> response) {
                Log.e("product details response", response.code() + "==");
                // A null body or a false status only hides the spinner; addOnListAdapter then
                // stays null, which makes the add-on toggle handler and the save button do
                // nothing.
                if (response.body() != null && response.body().getStatus()) {
                    progressBar.setVisibility(View.GONE);
                    product = response.body().getResponse();
                    // Only the first image is shown; with no images ivFood is left as it was.
                    if (product.getImages() != null && !product.getImages().isEmpty())
                        Picasso.get().load(product.getImages().get(0).getProductImage()).into(ivFood);
                    addOnDetails = response.body().getResponse().getAddonTypes();
                    addonTypeList = new ArrayList<>();
                    // Mark the add-ons already stored for this cart entry as selected
                    for (int i = 0; i < addOnDetails.size(); i++) {
                        for (int j = 0; j < addOnDetails.get(i).getAddons().size(); j++) {
                            if (addonsIds.contains(addOnDetails.get(i).getAddons().get(j).getAddonId()))
                                addOnDetails.get(i).getAddons().get(j).setSelected(true);
                        }
                    }
                    // The adapter is created after the pre-selection pass so the saved add-ons
                    // appear checked.
                    addOnListAdapter = new AddOnDetailAdapter(EditCartActivity.this, addOnDetails, listener);
                    elvAddOns.setAdapter(addOnListAdapter);
                    // Every group is expanded so all add-ons show without tapping the headers.
                    for (int i = 0; i < addOnDetails.size(); i++) {
                        elvAddOns.expandGroup(i);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductDetailsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAddOnCheckedChanged(boolean isCheck, String price) {
        if (addOnListAdapter != null) {
            if (isCheck) {
                totalPrice += Integer.parseInt(price);
            } else {
                totalPrice -= Integer.parseInt(price);
            }
            Log.e("price", this.price + "============" + price);
            tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
        }
    }

    /**
     * Walks the groups in order, counting selected add-ons in each and comparing with the group's
     * selection count. The first group short of its count is flagged required and the loop stops
     * there, so later groups are neither counted nor reflagged; groups before it have the flag
     * cleared. notifyDataSetChanged redraws the list so the flags show.
     */
    private void updateAddons() {
        if (addOnListAdapter != null) {
            List<AddonType> addOnList = addOnListAdapter.getAddOnList();
            int addonSelctedCount = 0, initialAddSelectionCount = 0;
            boolean isGroupShort = false;
            for (int i = 0; i < addOnList.size(); i++) {
                List<Addon> addons = addOnList.get(i).getAddons();
                int selectionCount = addOnList.get(i).getSelectionCount();
                initialAddSelectionCount += selectionCount;
                int addonCount = 0;
                for (int j = 0; j < addons.size(); j++) {
                    if (addons.get(j).isSelected()) {
                        addonCount++;
                        addonSelctedCount++;
                    }
                }
                // For example, a group needing 2 with 1 selected is short, and a group needing 0
                // always passes.
                if (selectionCount > addonCount) {
                    addOnList.get(i).setRequired(true);
                    addOnListAdapter.notifyDataSetChanged();
                    isGroupShort = true;
                    break;
                } else {
                    addOnList.get(i).setRequired(false);
                    addOnListAdapter.notifyDataSetChanged();
                }
            }

            // Blocks the save when any visited group is short. For example, requirements of 1 + 1
            // with selections of 1 + 0 block the save.
            if (isGroupShort || initialAddSelectionCount > addonSelctedCount) {
                Toast.makeText(EditCartActivity.this, "At least one add on required for this item", Toast.LENGTH_SHORT).show();
            } else {
                sentUpdatedMenuDetail();
            }
        }
    }

    /**
     * The product carries the adapter's add-on list and the new quantity so isMenuExistRealm can
     * look for a stored entry that matches it; a positive key means one was found.
     */
    private void sentUpdatedMenuDetail() {
        product.setAddonTypes(addOnListAdapter.getAddOnList());
        product.setOrderQuantity(quantity);

        long orderedUniqueId = 0;
        orderedUniqueId = RealmController.getInstance().isMenuExistRealm(product);
        if (orderedUniqueId > 0) {
            Log.e("unique id", orderedUniqueId + "===" + orderUniqueId);
            // A match under another key: that entry is updated through editOrderQuantity with this
            // product, and the add-ons and product of the entry being edited are deleted.
            if (orderedUniqueId != orderUniqueId) {
                RealmController.getInstance().editOrderQuantity(orderedUniqueId, product);
                RealmController.getInstance().deleteAddonsAndProduct(orderUniqueId);
            } else {
                // The match is the entry being edited, so it is updated in place through
                // editOrderQuantityOfOldProduct.
                RealmController.getInstance().editOrderQuantityOfOldProduct(orderedUniqueId, product);
            }
            // The result intent carries no data; the edited values exist only in the store.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // No stored entry matches, so the add-ons and quantity of the entry being edited are
            // replaced in place.
            RealmController.getInstance().updateAddOnInTable(orderUniqueId, addOnListAdapter.getAddOnList());
            RealmController.getInstance().setOrderQuantity(orderUniqueId, quantity);
            setResult(RESULT_OK, new Intent());
            finish();
        }
        // finish() only schedules the activity's end, so this line still runs.
        Log.e("orderuniqueId", orderedUniqueId + "==");
    }

    @OnClick({R.id.iv_close, R.id.iv_minus, R.id.iv_plus, R.id.tv_add, R.id.tv_buy_now, R.id.tv_add_to_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close returns RESULT_CANCELED and leaves the store untouched.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_minus:
                // Quantity never drops below 1; at 1 a toast is shown instead.
                if (quantity > 1) {
                    tvAdd.setText(String.valueOf(--quantity));
                    tvTotalAmount.setText("₦" + Util.addCommaInValue(totalPrice * quantity));
                } else {
                    Toast.makeText(this, "ShopProduct quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_plus:
                // No upper limit; going from 2 to 3 with totalPrice 1500 shows the total for 4500.
                tvAdd.setText(String.valueOf(++quantity));
                tvTotalAmount.setText("₦" + Util.addCommaInValue(totalPrice * quantity));
                break;
            case R.id.tv_add_to_cart:
                // Saving goes through validation first; the store is written only when no group is
                // flagged short.
                updateAddons();
                break;
            case R.id.tv_buy_now:
                break;
        }
    }
}
