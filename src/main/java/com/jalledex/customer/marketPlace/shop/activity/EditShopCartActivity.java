/*
 * Lets the user edit an item already in the shop cart. It reads the entry's id, prices and
 * quantity from the launching intent and loads the entry's saved option ids and image from Realm.
 * It then fetches the product's details from the server and preselects the saved options in an
 * expandable variant list. Toggling options changes the running per-unit total through
 * onAddOnCheckedChanged, and plus and minus change the quantity. On update, each variant group's
 * required selection count is checked before the cart rows are rewritten and the activity finishes
 * with RESULT_OK; closing finishes with RESULT_CANCELED.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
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
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.AddOnCheckedChangeListener;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.ProductDetailsReq;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.adapter.ProductVariantAdapter;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;
import com.jalledex.customer.marketPlace.shop.realm_shop.ShopOrderTable;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductShopDetailResponse;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditShopCartActivity extends BaseMarketPlaceFcmActivity implements AddOnCheckedChangeListener {
    String productId, shopId, productName;
    /**
     * price is the unit amount shown under the title. totalPrice is the per-unit price including
     * selected options; every displayed total is totalPrice times quantity.
     */
    int price, totalPrice;
    /**
     * Key of the cart entry being edited, used in every Realm query and in the final save; it is 0
     * when the intent lacks the extra.
     */
    long orderUniqueId;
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
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    private ProductVariantAdapter adapter;
    /**
     * Replaced in onCreate by the orderQuantity extra; the minus button keeps it at 1 or more.
     */
    private int quantity = 1;
    ShopProduct product;
    /**
     * Variant groups from the server response, marked in place with the saved selections before
     * being handed to the adapter.
     */
    private List<ProductVariant> addOnDetails;
    private boolean haveAddOn = false;
    /**
     * Holds this activity, so option toggles in the adapter call back into onAddOnCheckedChanged.
     */
    AddOnCheckedChangeListener listener;
    Context mContext;
    /**
     * Option ids saved for this cart entry, filled from Realm and matched against the server's
     * options to preselect them.
     */
    List<Integer> addonsIds = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_selection);
        ButterKnife.bind(this);
        listener = this;
        mContext = this;

        orderUniqueId = getIntent().getLongExtra("orderUniqueId", 0);
        productName = getIntent().getStringExtra("productName");
        tvTitleName.setText(productName);
        productId = getIntent().getStringExtra("productId");
        shopId = getIntent().getStringExtra("shopId");
        price = getIntent().getIntExtra("productPrice", 0);
        totalPrice = getIntent().getIntExtra("totalPrice", 0);
        // Falls back to 1 when no quantity was passed, so the total is never multiplied by 0 on
        // that path.
        quantity = getIntent().getIntExtra("orderQuantity", 1);

        getIntent().getStringExtra("productDescription");

        tvAmount.setText("" + Util.addCommaInValue(price));

        tvAddToCart.setText("Update Cart");
        // Example: a totalPrice of 1200 with a quantity of 2 shows 2400, formatted with commas by
        // Util and prefixed with the currency symbol.
        tvTotalAmount.setText("\u20a6" + Util.addCommaInValue(totalPrice * quantity));
        tvAdd.setText(String.valueOf(quantity));
        progressBar.getIndeterminateDrawable().
                setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.MULTIPLY);
        // Order matters: this synchronous Realm read fills addonsIds before the asynchronous
        // response below is processed, so preselection sees the saved ids.
        getAddonDetailsFromDB();
        getProductDetails();

    }

    /**
     * With no matching rows, ivFood keeps its default image and addonsIds stays empty, so nothing
     * is preselected later.
     */
    private void getAddonDetailsFromDB() {
        Log.e("orderunique id", orderUniqueId + "==");
        Realm realm = RealmController.getInstance().getRealm();
        RealmResults<ProductVariantTable> result = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", orderUniqueId).findAll();
        //get shop order table and set product image from table
        RealmResults<ShopOrderTable> shopOrderTables = realm.where(ShopOrderTable.class)
                .equalTo("orderUniqueId", orderUniqueId)
                .findAll();
        // Only the first order row's image is used.
        if (shopOrderTables != null && !shopOrderTables.isEmpty()) {
            Picasso.get().load(shopOrderTables.get(0).getProductImageUrl()).into(ivFood);
        }

        for (int i = 0; i < result.size(); i++) {
            addonsIds.add(result.get(i).getVariantOptionId());
            Log.e("add on type id", result.get(i).getProductVariantOptionId() + "==");
        }

    }

    /**
     * Integer.valueOf throws NumberFormatException before any request is sent if productId or
     * shopId is null or not numeric. The spinner stays visible until a response or failure
     * arrives.
     */
    private void getProductDetails() {
        progressBar.setVisibility(View.VISIBLE);
        ProductDetailsReq request = new ProductDetailsReq();
        request.setProductId(Integer.valueOf(productId));
        request.setIndustryType(1);
        request.setShopId(Integer.valueOf(shopId));
        Call<ProductShopDetailResponse> call = ApiClient.getClient().create(ApiInterface.class).getShopProductDetails(request);
        call.enqueue(new Callback<ProductShopDetailResponse>() {
            @Override
            public void onResponse(Call<ProductShopDetailResponse> call, Response<ProductShopDetailResponse> response) {
                Log.e("product details response", response.code() + "==");
                // Only a body whose status is true fills the screen. Otherwise the adapter stays
                // null, so option callbacks and Update Cart do nothing.
                if (response.body() != null && response.body().getStatus()) {
                    progressBar.setVisibility(View.GONE);
                    product = response.body().getResponse();
                    // Html.fromHtml renders the description's markup into styled text.
                    tvDetail.setText(Html.fromHtml(product.getProductDescriptions()));

                    addOnDetails = response.body().getResponse().getProductVariants();

                    // Example: if addonsIds holds 7 and a group's options have ids 5 and 7, only
                    // the option with id 7 is marked selected.
                    for (int i = 0; i < addOnDetails.size(); i++) {
                        for (int j = 0; j < addOnDetails.get(i).getProductVariantOptions().size(); j++) {
                            if (addonsIds.contains(addOnDetails.get(i).getProductVariantOptions().get(j).getProductVariantOptionId()))
                                addOnDetails.get(i).getProductVariantOptions().get(j).setSelected(true);
                        }
                    }
                    adapter = new ProductVariantAdapter(EditShopCartActivity.this, addOnDetails, listener);
                    elvAddOns.setAdapter(adapter);
                    // Expands every group so all options show without tapping a header.
                    for (int i = 0; i < addOnDetails.size(); i++)
                        elvAddOns.expandGroup(i);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductShopDetailResponse> call, Throwable t) {
                // A network failure only hides the spinner; no message is shown and the list stays
                // empty.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds or subtracts the toggled option's price, then redisplays the total for the current
     * quantity. Example: totalPrice 1500, checking a 200 option, quantity 3 gives 1700 and shows
     * 5100. Integer.parseInt throws if the price string is not a whole number.
     */
    @Override
    public void onAddOnCheckedChanged(boolean isChecked, String price) {
        // Ignores toggles until the adapter exists, which happens only after a successful details
        // response.
        if (adapter != null) {
            if (isChecked)
                totalPrice = totalPrice + Integer.parseInt(price);
            else
                totalPrice = totalPrice - Integer.parseInt(price);
            Log.e("price", this.price + "============" + price);
            tvTotalAmount.setText("\u20a6 " + Util.addCommaInValue(totalPrice * quantity));
        }

    }

    @OnClick({R.id.iv_close, R.id.tv_add, R.id.iv_minus, R.id.iv_plus, R.id.tv_add_to_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Leaves without saving, so the cart entry is unchanged.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_minus:
                if (quantity > 1) {
                    quantity--;
                    tvAdd.setText(String.valueOf(quantity));
                    tvTotalAmount.setText("\u20a6" + Util.addCommaInValue(totalPrice * quantity));
                } else {
                    Toast.makeText(this, "ShopProduct quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_plus:
                // There is no upper limit; the total is recomputed from the unchanged per-unit
                // totalPrice.
                quantity++;
                tvAdd.setText(String.valueOf(quantity));
                tvTotalAmount.setText("\u20a6" + Util.addCommaInValue(totalPrice * quantity));
                break;

            case R.id.tv_add_to_cart:
                updateProductVariant();
                break;
        }
    }

    /**
     * Checks each variant group's selected count against its required count, using the adapter's
     * current list so it reflects the user's toggles. Saving happens only if the check passes.
     */
    private void updateProductVariant() {
        if (adapter != null) {
            // note whether any required options are unchecked

            List<ProductVariant> addOnDetails = adapter.getVariantList();
            int rSelectionCount = 0;
            int rSelectionQuantity = 0;
            boolean variantShort = false;
            for (int i = 0; i < addOnDetails.size(); i++) {
                List<ProductVariantOption> options = addOnDetails.get(i).getProductVariantOptions();
                // Number of options that must be selected in this group.
                int reqSelectionQuan = addOnDetails.get(i).getSelectionCount();
                rSelectionQuantity = rSelectionQuantity + reqSelectionQuan;
                int count_ = 0;
                for (int j = 0; j < options.size(); j++) {
                    if (options.get(j).isSelected()) {
                        count_ = count_ + 1;
                        rSelectionCount = rSelectionCount + 1;
                    }

                }
                // The first short group is flagged with setRequired(true) and the loop stops, so
                // later groups keep their previous flag. Example: required 2 with 1 selected flags
                // that group. A group that meets its count has the flag cleared, and
                // notifyDataSetChanged redraws the list.
                if (reqSelectionQuan > count_) {
                    variantShort = true;
                    addOnDetails.get(i).setRequired(true);
                    adapter.notifyDataSetChanged();
                    break;
                } else {
                    addOnDetails.get(i).setRequired(false);
                    adapter.notifyDataSetChanged();
                    continue;
                }
            }
            // The totals cover only the variants visited. Saving proceeds only when no visited
            // variant is short of its required count.
            if (variantShort || rSelectionQuantity > rSelectionCount) {
                Toast.makeText(this, "please select required variants ", Toast.LENGTH_SHORT).show();
            } else {
                sentUpdatedMenuDetail();
            }
        }
    }

    /**
     * Copies the edited variants and quantity onto product and asks RealmController for an
     * existing matching cart entry. product is non-null here because the adapter is created only
     * after product is set.
     */
    private void sentUpdatedMenuDetail() {
        product.setProductVariants(adapter.getVariantList());
        product.setOrderQuantity(quantity);

        long orderuniqueId = RealmController.getInstance().isShopMenuExistRealm(product);
        // A positive id that differs from this entry merges into that entry via
        // editShopOrderQuantity and then deletes this entry's product and variant rows. A positive
        // id equal to this entry edits it in place. Any other result rewrites this entry's variant
        // rows. Every branch finishes with RESULT_OK and an empty intent.
        if (orderuniqueId > 0) {
            if (orderuniqueId != this.orderUniqueId) {
                RealmController.getInstance().editShopOrderQuantity(orderuniqueId, product);
                //delete old product and product variant from table
                RealmController.getInstance().deleteProductVariantsAndProduct(this.orderUniqueId);
            } else
                RealmController.getInstance().editShopOrderQuantityOldProduct(orderuniqueId, product);
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            RealmController.getInstance().updateProductVariantInTable(this.orderUniqueId, adapter.getVariantList(), product);
            setResult(RESULT_OK, new Intent());
            finish();
        }
        Log.e("orderuniqueId", orderuniqueId + "==");
    }
}
