/*
 * Lets the user change the chosen variant options and the quantity of one cart entry saved in
 * Realm, identified by the orderUniqueId extra. onCreate reads the intent extras, collects the
 * entry's stored option ids from Realm, then requests the product from the API. The response marks
 * those options as selected and feeds the variant list adapter. Each option toggle in the adapter
 * calls back into onAddOnCheckedChanged, which finds the SKU whose option set equals the selection
 * and takes its price, stock and id. Update Cart checks each variant's required count, writes the
 * edited product back to Realm and finishes with RESULT_OK.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.VariantSelectionCheck;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.ProductDetailsReq;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.adapter.ShopProductVariantListAdapter;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;
import com.jalledex.customer.marketPlace.shop.realm_shop.ShopOrderTable;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductShopDetailResponse;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantSku;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.SkuDetail;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditShopProductVariantActivity extends BaseMarketPlaceFcmActivity implements VariantSelectionCheck {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rv_variant)
    RecyclerView rvVariant;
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
    @BindView(R.id.tv_stock_avail)
    TextView tvStockAvail;
    /**
     * Set to this activity in onCreate and handed to the adapter, so option toggles arrive at
     * onAddOnCheckedChanged.
     */
    VariantSelectionCheck listener;
    /**
     * Product from the details call; null until a successful response, and the object written to
     * Realm on update.
     */
    ShopProduct product;
    private List<ProductVariant> addOnDetails;
    /**
     * SKUs from the details response; each gives a price and stock for one exact combination of
     * option ids.
     */
    private List<SkuDetail> skuDetailList;
    private ShopProductVariantListAdapter adapter;
    /**
     * skuId is set only when a SKU matches the current selection and stays null until then.
     */
    String productName, productId, shopId, skuId;
    /**
     * price is the base price shown at the top; totalPrice is used as the unit price of the
     * current SKU, so the shown total is totalPrice * quantity.
     */
    int price, totalPrice;
    /**
     * availQuantity stays 0 until a SKU matches, so the plus button cannot raise quantity before
     * then; quantity is replaced in onCreate by the orderQuantity extra.
     */
    private int quantity = 1, availQuantity;
    Context mContext;
    private boolean haveAddOn = false;
    /**
     * Option ids of the stored entry, filled from Realm before the details call and used to
     * preselect options.
     */
    List<Integer> addonsIds = new ArrayList<>();
    /**
     * Realm key of the cart entry being edited; 0 when the extra is missing.
     */
    long orderUniqueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_variant);
        ButterKnife.bind(this);
        tvBuyNow.setVisibility(View.GONE);
        listener = this;
        mContext = this;
        orderUniqueId = getIntent().getLongExtra("orderUniqueId", 0);
        productName = getIntent().getStringExtra("productName");
        tvTitleName.setText(productName);
        productId = getIntent().getStringExtra("productId");
        shopId = getIntent().getStringExtra("shopId");
        price = getIntent().getIntExtra("productPrice", 0);
        totalPrice = getIntent().getIntExtra("totalPrice", 0);
        quantity = getIntent().getIntExtra("orderQuantity", 1);
        getIntent().getStringExtra("productDescription");
        // Prices are int amounts formatted by Util.addCommaInValue and prefixed with the naira
        // sign.
        tvAmount.setText("\u20A6" + Util.addCommaInValue(price));
        tvAddToCart.setText("Update Cart");
        // Example: totalPrice 1500 and quantity 2 give 3000 before formatting.
        tvTotalAmount.setText("\u20A6" + Util.addCommaInValue(totalPrice * quantity));
        tvAdd.setText(String.valueOf(quantity));
        rvVariant.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.theme_color), android.graphics.PorterDuff.Mode.MULTIPLY);
        // The Realm read runs first and synchronously, so addonsIds is filled before the
        // asynchronous response uses it to preselect options.
        getAddonDetailsFromDB();
        getProductDetails();

    }

    /**
     * Loads the stored cart row's image into ivFood and copies the option id of every stored
     * variant row for this orderUniqueId into addonsIds; with no rows, no image is loaded and
     * nothing is preselected.
     */
    private void getAddonDetailsFromDB() {
        Log.e("orderunique id", orderUniqueId + "==");
        Realm realm = RealmController.getInstance().getRealm();
        RealmResults<ProductVariantTable> variantTable = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", orderUniqueId).findAll();
        RealmResults<ShopOrderTable> shopOrderTable = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", orderUniqueId).findAll();
        if (!shopOrderTable.isEmpty()) {
            Picasso.get().load(shopOrderTable.get(0).getProductImageUrl()).into(ivFood);
        }
        for (int i = 0; i < variantTable.size(); i++) {
            addonsIds.add(variantTable.get(i).getVariantOptionId());
            Log.e("add on type id", variantTable.get(i).getProductVariantOptionId() + "==");
        }
    }

    private void getProductDetails() {
        progressBar.setVisibility(View.VISIBLE);
        ProductDetailsReq productDetailsReq = new ProductDetailsReq();
        // productId and shopId must be numeric strings; Integer.valueOf throws
        // NumberFormatException otherwise, including when the extra is null.
        productDetailsReq.setProductId(Integer.valueOf(productId));
        productDetailsReq.setIndustryType(1);
        productDetailsReq.setShopId(Integer.valueOf(shopId));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getShopProductDetails(productDetailsReq).enqueue(new Callback<ProductShopDetailResponse>() {
            @Override
            public void onResponse(Call<ProductShopDetailResponse> call, Response<ProductShopDetailResponse> response) {
                Log.e("product details response", response.code() + "==");
                // The spinner is hidden once any response arrives or the call fails.
                progressBar.setVisibility(View.GONE);
                // On a null body or a false status nothing is built, adapter stays null, and the
                // update and toggle handlers then do nothing.
                if (response.body() != null && response.body().getStatus()) {
                    product = response.body().getResponse();
                    tvDetail.setText(Html.fromHtml(product.getProductDescriptions()));
                    addOnDetails = response.body().getResponse().getProductVariants();
                    skuDetailList = response.body().getResponse().getSkuDetails();

                    // Example: addonsIds [12, 30] and a variant with options 12 and 13 mark only
                    // option 12 as selected.
                    for (int i = 0; i < addOnDetails.size(); i++) {
                        for (int j = 0; j < addOnDetails.get(i).getProductVariantOptions().size(); j++) {
                            if (addonsIds.contains(addOnDetails.get(i).getProductVariantOptions().get(j).getProductVariantOptionId())) {
                                addOnDetails.get(i).getProductVariantOptions().get(j).setSelected(true);
                            }
                        }
                    }
                    adapter = new ShopProductVariantListAdapter(mContext, addOnDetails, listener);
                    rvVariant.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ProductShopDetailResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every variant must have at least its required selectionCount of selected options. Example:
     * two variants each needing 1 are met by one selected option in each.
     */
    private void updateProductVariant() {
        if (adapter != null) {
            List<ProductVariant> productVariants = adapter.getVariantList();
            // count accumulates selected options over all variants, so selectedBefore snapshots it
            // for each variant; count - selectedBefore is that variant's own selected total.
            int count = 0;
            int sellectionCount = 0;
            boolean variantShort = false;
            for (int i = 0; i < productVariants.size(); i++) {
                int selectedBefore = count;
                List<ProductVariantOption> productVariantOptions = productVariants.get(i).getProductVariantOptions();
                sellectionCount = sellectionCount + productVariants.get(i).getSelectionCount();
                for (int j = 0; j < productVariantOptions.size(); j++) {
                    if (productVariantOptions.get(j).isSelected()) {
                        count++;
                    }
                }
                // Example: variant A needs 1 and has 2 selected, B needs 1 and has 0; both totals
                // are 2, yet B gives 1 > 0, so variantShort is true.
                variantShort = variantShort || productVariants.get(i).getSelectionCount() > count - selectedBefore;
            }


            if (variantShort || sellectionCount > count) {
                Toast.makeText(this, "please select required variants ", Toast.LENGTH_SHORT).show();
            } else {
                sentUpdatedMenuDetail();
            }
        }
    }

    /**
     * product is non-null here, since it and adapter are set together in onResponse. The edited
     * selection, SKU price, quantity, SKU id and stock are copied onto product before Realm looks
     * for an entry matching it.
     */
    private void sentUpdatedMenuDetail() {
        product.setProductVariants(adapter.getVariantList());
        product.setPrice(totalPrice);
        product.setOrderQuantity(quantity);
        product.setSku(skuId);
        product.setAvailableQuantity(String.valueOf(availQuantity));
        long ordeId = RealmController.getInstance().isShopMenuExistRealm(product);
        // A positive id is treated as a matching cart entry. If it is this entry, it is edited in
        // place. Otherwise the edited values go onto that entry, and this entry's variant and
        // product rows are deleted.
        if (ordeId > 0) {
            if(ordeId == orderUniqueId){
                RealmController.getInstance().editShopOrderQuantityOldProduct(ordeId,product);
            }else {
                RealmController.getInstance().editShopOrderQuantity(ordeId, product);
                RealmController.getInstance().deleteProductVariantsAndProduct(orderUniqueId);
            }
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // With no match, this entry's rows are rewritten with the new variant list and
            // product.
            RealmController.getInstance().updateProductVariantInTable(orderUniqueId,adapter.getVariantList(),product);
            setResult(RESULT_OK, new Intent());
            finish();
        }
        // finish() does not return early, so this log still runs.
        Log.e("orderuniqueId", ordeId + "==");
    }

    @OnClick({R.id.iv_close, R.id.tv_add, R.id.iv_minus, R.id.iv_plus, R.id.tv_add_to_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing returns RESULT_CANCELED and writes nothing to Realm.
                setResult(RESULT_CANCELED);
                finish();
                break;
            // tv_add only shows the quantity; tv_buy_now has no case here and is hidden in
            // onCreate.
            case R.id.tv_add:
                break;
            case R.id.iv_minus:
                // Quantity never drops below 1.
                if (quantity > 1) {
                    quantity = quantity - 1;
                    tvAdd.setText(String.valueOf(quantity));
                    tvTotalAmount.setText("\u20A6" + Util.addCommaInValue(totalPrice * quantity));
                } else {
                    Toast.makeText(this, "ShopProduct quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_plus:
                // Capped at the matched SKU's stock; while availQuantity is 0 the press is ignored
                // without a message.
                if (quantity < availQuantity) {
                    quantity = quantity + 1;
                    tvAdd.setText(String.valueOf(quantity));
                    tvTotalAmount.setText("\u20A6 " + Util.addCommaInValue(totalPrice * quantity));
                }
                break;
            case R.id.tv_add_to_cart:
                // This button reads Update Cart; validation runs first and may stop with a toast.
                updateProductVariant();
                break;
        }
    }

    @Override
    public void onAddOnCheckedChanged(boolean checked, String id, HashSet<Integer> addonIds) {
        if (adapter != null) {
            if (checked) {
                totalPrice = priceCalculationWithRespectToSku(addonIds);
                quantity = RealmController.getInstance().getAlreadyAddedQuantity(Integer.valueOf(productId), adapter.getVariantList());
                tvAdd.setText(String.valueOf(quantity));
                Log.e("quantity return", "" + quantity);
            } else {
                totalPrice = priceCalculationWithRespectToSku(addonIds);
                quantity = RealmController.getInstance().getAlreadyAddedQuantity(Integer.valueOf(productId), adapter.getVariantList());
                tvAdd.setText(String.valueOf(quantity));
            }
            // The stock label shows only at 10 or fewer; for example 7 shows it and 11 hides it.
            if (availQuantity > 10) {
                tvStockAvail.setVisibility(View.GONE);
            } else {
                tvStockAvail.setVisibility(View.VISIBLE);
                tvStockAvail.setText("Stock Availablity - " + availQuantity);
            }
            tvTotalAmount.setText("\u20A6" + Util.addCommaInValue(totalPrice * quantity));


            // Zero stock hides the quantity controls and the update button, so an out-of-stock
            // combination cannot be saved.
            if (availQuantity == 0) {
                rlAdd.setVisibility(View.GONE);
                tvAddToCart.setVisibility(View.GONE);
            } else {
                rlAdd.setVisibility(View.VISIBLE);
                tvAddToCart.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns the price of the SKU whose option id set equals the selection exactly, and also sets
     * availQuantity and skuId; HashSet.equals ignores order. With no match, the current totalPrice
     * is returned, and stock and SKU id keep earlier values. Example: SKUs {5,9} at 2000 and
     * {5,10} at 2500 with selection {10,5} give 2500, while selection {5} matches neither. If
     * several match, the last wins. Non-numeric price or stock strings make parseInt throw.
     */
    private int priceCalculationWithRespectToSku(HashSet<Integer> invoiceItemId) {
        int tempPrice = totalPrice;
        for (int i = 0; i < skuDetailList.size(); i++) {
            List<ProductVariantSku> productVariantSkus = skuDetailList.get(i).getVariantSkuList();
            HashSet<Integer> set = new HashSet<>();
            for (int j = 0; j < productVariantSkus.size(); j++) {
                set.add(productVariantSkus.get(j).getProductVariantOptionId());
            }
            if (invoiceItemId.equals(set)) {
                Log.e("match", i + "===" + invoiceItemId.toString());
                tempPrice = Integer.parseInt(skuDetailList.get(i).getPrice());
                availQuantity = Integer.parseInt(skuDetailList.get(i).getAvailableQuantity());
                skuId = skuDetailList.get(i).getSkuId();
            }

        }
        return tempPrice;
    }
}
