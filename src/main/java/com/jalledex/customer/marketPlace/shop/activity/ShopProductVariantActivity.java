/*
 * Lets the user choose variant options and a quantity for a shop product passed in the intent, and
 * shows the matching SKU's price and stock. It then either returns the configured product to the
 * caller or stores it through RealmController and opens the cart. onCreate reads the product and
 * an optional quantity, preselects the first option of each variant and, after a 200 ms delay,
 * attaches the variant adapter with this activity as its VariantSelectionCheck listener. The
 * adapter reports each selection change to onAddOnCheckedChanged, which looks up the SKU and
 * updates the unit price, stock, skuId and quantity. The buy now and add to cart clicks check the
 * selection before sending.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.VariantSelectionCheck;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.adapter.ShopProductVariantListAdapter;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantSku;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.SkuDetail;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

public class ShopProductVariantActivity extends BaseMarketPlaceFcmActivity implements VariantSelectionCheck {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_food)
    ImageView ivFood;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.rv_variant)
    RecyclerView rvVariant;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_stock_avail)
    TextView tvStockAvail;

    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;

    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    /**
     * This is null until the delayed runnable creates it, and it stays null for products without
     * variants, in which case sending and the selection callback do nothing.
     */
    private ShopProductVariantListAdapter productVariantAdapter;
    private List<ProductVariant> productVariantList;
    private List<SkuDetail> skuDetailList;
    private ShopProduct menuDetail;
    /**
     * Order quantity. It starts at 1, the minus button keeps it at 1 or more, and the plus button
     * keeps it at or below availQuantity.
     */
    private int quantity = 1;
    Context mContext;

    /**
     * Holds a unit price. It starts as the product price and is replaced by the matched SKU's
     * price, and every displayed total is totalPrice * quantity.
     */
    int totalPrice;
    /**
     * Stock of the matched SKU. It stays 0 until a match is found, which stops the plus button,
     * and a value of 0 after a selection change hides the buying controls.
     */
    int availQuantity;
    String productInStock;
    /**
     * Id of the most recently matched SKU. It is null until a match, and it is passed on to the
     * cart or to the caller.
     */
    String skuId;
    /**
     * True only when the product has at least one variant, and only then is the adapter created.
     */
    private boolean haveAddOn = false;
    VariantSelectionCheck listener;
    /**
     * Set by the clicked button just before sentUpdatedMenuDetail, which reads it to choose
     * between opening the cart and returning a result.
     */
    private boolean isBuyNow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_variant);
        ButterKnife.bind(this);
        // The spinner stays visible until the adapter is attached, and it is hidden only in the
        // variant branch of the delayed runnable.
        progressBar.setVisibility(View.VISIBLE);
        listener = this;
        mContext = this;

        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.MULTIPLY);

        rvVariant.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        if (getIntent().hasExtra("product_list")) {
            menuDetail = getIntent().getParcelableExtra("product_list");
            // The product price becomes the starting unit price, and the total shows it for the
            // default quantity of 1.
            totalPrice = (menuDetail.getPrice());

            tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice));
            String price = Util.addCommaInValue(menuDetail.getPrice());

            tvAmount.setText("₦" + price);
            tvTitleName.setText("" + menuDetail.getProductName());
            // Only the first image is shown, and none for an empty image list.
            if (menuDetail.getImages() != null && !menuDetail.getImages().isEmpty())
                Picasso.get().load(menuDetail.getImages().get(0).getProductImage()).into(ivFood);
            tvDetail.setText(Html.fromHtml(menuDetail.getProductDescriptions()));

        }

        // A quantity from the caller replaces the default of 1 and the total is recomputed, so a
        // price of 2500 with quantity 3 shows 7500 formatted by Util.addCommaInValue.
        if (getIntent().hasExtra("quantity")) {
            quantity = getIntent().getIntExtra("quantity", 1);
            tvAdd.setText(String.valueOf(quantity));
            tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));

        }
        // The variant and SKU lists are taken only when variants exist. Otherwise both stay null
        // and the preselection loop is skipped.
        if (menuDetail.getProductVariants() != null && menuDetail.getProductVariants().size() > 0) {
            haveAddOn = true;
            productVariantList = menuDetail.getProductVariants();
            skuDetailList = menuDetail.getSkuDetails();
        }

        // Preselect the first option of every variant
        for (int i = 0; productVariantList != null && i < productVariantList.size(); i++) {
            ProductVariant productVariant = productVariantList.get(i);
            // Each variant needs at least one option, because get(0) throws on an empty option
            // list.
            productVariant.getProductVariantOptions().get(0).setSelected(true);
        }


        // Adapter creation is posted 200 ms later on the main thread, and clicks made in that time
        // find a null adapter and do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if (haveAddOn) {
                    productVariantAdapter = new ShopProductVariantListAdapter(mContext, productVariantList, listener);

                    rvVariant.setAdapter(productVariantAdapter);
                    progressBar.setVisibility(View.GONE);

                }


            }
        }, 200);


    }

    /**
     * The tv_add id is registered here but matches no case, so a click on it does nothing.
     */
    @OnClick({R.id.iv_close, R.id.iv_minus, R.id.iv_plus, R.id.tv_add_to_cart, R.id.tv_buy_now, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_now:
                isBuyNow = true;
                sentUpdatedMenuDetail();

                break;


            case R.id.iv_close:

                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_minus:
                // At quantity 1 a toast is shown instead of decreasing the quantity.
                if (quantity > 1) {
                    quantity--;
                    tvAdd.setText(String.valueOf(quantity));
                    tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
                } else {
                    Toast.makeText(this, "ShopProduct quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_plus:
                Log.e("quantitaVAIL", availQuantity + "Quantity" + quantity + "OrderQuantity" + menuDetail.getOrderQuantity());
                // The limit is availQuantity. With a stock of 3, taps raise the quantity 1→2→3 and
                // further taps are silently ignored.
                if (quantity < availQuantity) {
                    quantity++;
                    tvAdd.setText(String.valueOf(quantity));

                    tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
                }
                break;
            case R.id.tv_add_to_cart:
                isBuyNow = false;
                sentUpdatedMenuDetail();

                break;

        }
    }

    /**
     * Writes the adapter's variants, the unit price and the quantity into menuDetail, then checks
     * that each variant has at least getSelectionCount options selected. It returns true when
     * there is no adapter.
     */
    private boolean checkVariatSelection() {

        if (productVariantAdapter != null) {
            menuDetail.setProductVariants(productVariantAdapter.getVariantList());
            menuDetail.setPrice(totalPrice);
            menuDetail.setOrderQuantity(quantity);

            List<ProductVariant> productVariantsIn = productVariantAdapter.getVariantList();

            int selectableCount = 0;
            int totalSelectionCount = 0;
            boolean variantShort = false;
            for (int i = 0; i < productVariantsIn.size(); i++) {
                List<ProductVariantOption> productVariantOptionsIn = productVariantsIn.get(i).getProductVariantOptions();
                // The counts are added up variant by variant, and the final test compares the
                // total required with the total selected.
                int selectionCount = productVariantsIn.get(i).getSelectionCount();
                selectableCount = selectableCount + selectionCount;

                int count = 0;

                for (int j = 0; j < productVariantOptionsIn.size(); j++) {
                    if (productVariantOptionsIn.get(j).isSelected()) {
                        count++;
                        totalSelectionCount++;

                    }

                }

                // The scan stops at the first variant that is short and marks it required. Earlier
                // variants are marked not required, and later ones keep their old flag. For
                // example, with A needing 1 and having 1 and B needing 2 and having 1, A is
                // cleared, B is flagged and the method returns false.
                if (selectionCount > count) {
                    variantShort = true;
                    productVariantsIn.get(i).setRequired(true);

                    productVariantAdapter.notifyDataSetChanged();
                    break;
                } else {
                    productVariantsIn.get(i).setRequired(false);

                    productVariantAdapter.notifyDataSetChanged();


                }
            }
            // Fails when a scanned variant is short of its count. For example, two variants needing 1
            // each with only one option chosen returns false. The message shows
            // the number of variants, not the shortfall.
            if (variantShort || selectableCount > totalSelectionCount) {
                int productVariantListSize = productVariantAdapter.getVariantList().size();
                Log.e("selection count shop ", "" + productVariantAdapter.getVariantList().size() + "");

                Toast.makeText(this, "At least " + productVariantListSize + " variant required for this item ", Toast.LENGTH_SHORT).show();
                return false;


            }

            return true;

        }
        return true;


    }

    /**
     * Runs only with an adapter and a valid selection. It writes the variants, unit price,
     * quantity and stock into menuDetail and then either stores the product and opens the cart or
     * returns it to the caller.
     */
    private void sentUpdatedMenuDetail() {

        if (productVariantAdapter != null) {
            if (!checkVariatSelection()) {
                return;
            }
            menuDetail.setProductVariants(productVariantAdapter.getVariantList());
            menuDetail.setPrice(totalPrice);

            List<ProductVariant> productVariantsIn = productVariantAdapter.getVariantList();

            int productVariantsSize = productVariantsIn.size();

            for (int i = 0; i < productVariantsIn.size(); i++) {

                List<ProductVariantOption> productVariantOptionsIn = productVariantsIn.get(i).getProductVariantOptions();
                int selectionCount = productVariantsIn.get(i).getSelectionCount();

                for (int j = 0; j < productVariantOptionsIn.size(); j++) {
                    productVariantOptionsIn.get(j).isSelected();
                }
            }
            menuDetail.setOrderQuantity(quantity);
            // The stock is stored as text, so 5 becomes "5".
            menuDetail.setAvailableQuantity(availQuantity + "");
            if (isBuyNow) {

                // The product is written to the order table before the cart screen starts, and the
                // cart also receives skuId.
                addProductIntoOrderTable(menuDetail, skuId);

                Intent intent = new Intent(this, ShopCartActivity.class);
                intent.putExtra("skuId", skuId);
                startActivity(intent);
                // finish removes this screen, so going back from the cart does not return here.
                finish();

            } else {


                // The caller receives the updated product and skuId with RESULT_OK, while the
                // close button returns RESULT_CANCELED with no data.
                Intent intent = new Intent();
                intent.putExtra("product_list", menuDetail);
                intent.putExtra("skuId", skuId);

                setResult(RESULT_OK, intent);
                finish();

            }
        }

    }

    // Finds the SKU whose option ids match the selection and takes its price, stock and id
    private int priceCalculationWithRespectToSku(HashSet<Integer> selectedProductVariantList) {

        // When no SKU matches, the current unit price is returned and availQuantity,
        // productInStock and skuId keep their earlier values.
        int totalPriceSku = totalPrice;

        for (int j = 0; j < skuDetailList.size(); j++) {

            List<ProductVariantSku> variantSkuList = skuDetailList.get(j).getVariantSkuList();

            HashSet<Integer> variantSkuListArray = new HashSet<>();

            for (int k = 0; k < variantSkuList.size(); k++) {

                ProductVariantSku productVariantSku = variantSkuList.get(k);

                int productVariantOptionId = productVariantSku.getProductVariantOptionId();

                variantSkuListArray.add(productVariantOptionId);

            }

            // Set equality ignores order, so the selection {4, 7} matches a SKU that lists options
            // 7 and 4. The loop does not stop at a match, so the last matching SKU wins.
            if (selectedProductVariantList.equals(variantSkuListArray)) {

                Log.e("match", j + "===" + selectedProductVariantList.toString());

                // Price and stock arrive as strings that are trimmed and parsed, so a non-numeric
                // value throws NumberFormatException.
                totalPriceSku = Integer.parseInt(skuDetailList.get(j).getPrice().trim());
                availQuantity = Integer.parseInt(skuDetailList.get(j).getAvailableQuantity().trim());
                productInStock = skuDetailList.get(j).getInStock().trim();

                Log.e("Avail prod quant", availQuantity + "====In stock" + productInStock);

                skuId = skuDetailList.get(j).getSkuId();


            }
        }

        return totalPriceSku;


    }


    private String getMenuTotalPrice(Product menuProduct) {
        return menuProduct.getPrice();
    }

    /**
     * Called by the adapter on each option change, and both branches do the same work. They
     * re-price against the SKUs using the full set of selected option ids, then replace the
     * quantity with the value getAlreadyAddedQuantity returns for this product and its current
     * variants.
     */
    @Override
    public void onAddOnCheckedChanged(boolean isChecked, String optionName, HashSet<Integer> productVariants) {

        if (productVariantAdapter != null) {
            if (isChecked) {


                totalPrice = priceCalculationWithRespectToSku(productVariants);

                quantity = RealmController.getInstance().getAlreadyAddedQuantity(menuDetail.getProductId(), productVariantAdapter.getVariantList());
                tvAdd.setText(String.valueOf(quantity));
                Log.e("quantity return", quantity + "");

            } else {

                totalPrice = priceCalculationWithRespectToSku(productVariants);
                quantity = RealmController.getInstance().getAlreadyAddedQuantity(menuDetail.getProductId(), productVariantAdapter.getVariantList());
                tvAdd.setText(String.valueOf(quantity));

            }
            // The stock label is hidden above 10 and shown with the count at 10 or below, so a
            // stock of 4 shows "Stock Availablity - 4".
            if (availQuantity > 10) {
                tvStockAvail.setVisibility(View.GONE);

            } else {
                tvStockAvail.setVisibility(View.VISIBLE);
                tvStockAvail.setText("Stock Availablity - " + availQuantity);
            }

            // This shows the unit price times the current quantity.
            tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
            // At zero stock the quantity row and both send buttons are hidden, so nothing can be
            // sent, and any later selection with stock restores them.
            if (availQuantity == 0) {
                rlAdd.setVisibility(View.GONE);
                tvAddToCart.setVisibility(View.GONE);
                tvBuyNow.setVisibility(View.GONE);
            } else {
                rlAdd.setVisibility(View.VISIBLE);
                tvAddToCart.setVisibility(View.VISIBLE);
                tvBuyNow.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * A positive value from isShopMenuExistRealm is passed to
     * incrementShopOrderQuantityWithVariant. Otherwise addShopProduct adds the product together
     * with skuId.
     */
    private void addProductIntoOrderTable(ShopProduct productList, String skuId) {

        long menuOrder = RealmController.getInstance().isShopMenuExistRealm(productList);

        Log.e("count", menuOrder + "===");

        if (menuOrder > 0) {

            RealmController.getInstance().incrementShopOrderQuantityWithVariant(menuOrder, productList);
        } else {
            menuOrder = RealmController.getInstance().addShopProduct(productList, skuId);

            Log.e("Order menuOrder Id", "ID " + menuOrder + "");


        }

    }


}
