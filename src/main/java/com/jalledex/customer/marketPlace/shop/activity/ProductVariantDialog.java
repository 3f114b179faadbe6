/*
 * Shows one shop product passed in the "product_list" extra, lets the user choose variant options
 * and a quantity, and hands the product back as the activity result. onCreate fills the header
 * from the product and, when the product has variants, builds a ProductVariantAdapter after a
 * short delay. The adapter reports option changes to onAddOnCheckedChanged, which looks up the SKU
 * whose option ids equal the selection to set the unit price and skuId. totalPrice (unit price)
 * and quantity are shared state; the shown total is their product. Add-to-cart checks that every
 * variant group has enough options selected before returnProduct sends RESULT_OK with the product,
 * skuId and quantity.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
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
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.AddOnCheckedChangeListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.shop.adapter.ProductVariantAdapter;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantSku;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.SkuDetail;
import com.jalledex.customer.utils.SharedPref;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

public class ProductVariantDialog extends BaseMarketPlaceFcmActivity implements AddOnCheckedChangeListener {
    @BindView(R.id.elv_add_ons)
    ExpandableListView elvAddOns;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_close)
    ImageView ivClose;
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
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Unit price for the current selection. It starts at the product's price, is replaced by a
     * matching SKU's price, and is multiplied by quantity only for display.
     */
    int totalPrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    /**
     * Starts at 1, may be replaced by the "quantity" extra, and iv_minus never takes it below 1.
     */
    private int quantity = 1;
    /**
     * True only when the product arrives with a non-empty variant list; it decides whether the
     * adapter is built and how add-to-cart behaves while no adapter exists.
     */
    private boolean haveAddOn = false;
    private ProductVariantAdapter productVariantAdapter;
    private ShopProduct menuDetail;
    /**
     * Set only when priceCalculationWithRespectToSku finds a matching SKU; until then it is null
     * and is returned as null.
     */
    String skuId;
    AddOnCheckedChangeListener listener;
    Context mContext;


    /**
     * Both lists are filled only when haveAddOn is set, so they stay null for a product without
     * variants.
     */
    private          List<SkuDetail>                 skuDetailList;
    private          List<ProductVariant>           productVariantList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_selection);
        ButterKnife.bind(this);
        Log.e("oncreate","food selection Dialog");

        mContext = this;
        // The progress bar shows until the delayed runnable below either builds the adapter or
        // hides the list, and it is tinted with the theme colour meanwhile.
        progressBar.setVisibility(View.VISIBLE);
        listener = this;
        progressBar
                .getIndeterminateDrawable()
                .setColorFilter(
                        getResources().getColor(R.color.theme_color),
                        PorterDuff.Mode.MULTIPLY);

        elvAddOns = findViewById(R.id.elv_add_ons);
        if (getIntent().hasExtra("product_list")) {
            menuDetail = getIntent().getParcelableExtra("product_list");
            totalPrice = (menuDetail.getPrice());
            tvTotalAmount.setText("₦ " +Util.addCommaInValue( totalPrice));
            tvAmount.setText("" + Util.addCommaInValue(menuDetail.getPrice()));
            tvTitleName.setText("" + menuDetail.getProductName());
            // Only the first image is shown, and none for an empty image list.
            if (menuDetail.getImages() != null && !menuDetail.getImages().isEmpty())
                Picasso.get().load(menuDetail.getImages().get(0).getProductImage()).into(ivFood);
            // The description is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            tvDetail.setText(Html.fromHtml(menuDetail.getProductDescriptions()));
        }

        if (getIntent().hasExtra("quantity")) {
            // An incoming quantity overrides the default 1, and the total is redrawn because the
            // earlier line showed only one unit.
            quantity = getIntent().getIntExtra("quantity", 1);
            tvAdd.setText("" + quantity);
            tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
        }

        if (menuDetail.getProductVariants() != null && menuDetail.getProductVariants().size() > 0) {
            haveAddOn = true;
            productVariantList = menuDetail.getProductVariants();
            skuDetailList = menuDetail.getSkuDetails();
        }


        // The adapter is built 200 ms later on the main thread. Until then productVariantAdapter
        // is null, so checkVariatSelection passes and tv_add_to_cart returns nothing for a product
        // with variants.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               if (haveAddOn) {

                    productVariantAdapter = new ProductVariantAdapter(ProductVariantDialog.this, productVariantList, listener);
                    elvAddOns.setAdapter(productVariantAdapter);
                    // Every group is expanded so all options of every variant are visible without
                    // tapping.
                    for (int i = 0; i < productVariantList.size(); i++)
                        elvAddOns.expandGroup(i);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Without variants the option list is hidden and add-to-cart returns the
                    // product directly.
                    elvAddOns.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    @OnClick({R.id.iv_close, R.id.iv_minus, R.id.iv_plus, R.id.tv_add_to_cart,R.id.tv_buy_now, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_add_to_cart:
                    sentUpdatedMenuDetail();

                break;
            case R.id.iv_close:
                // Closing returns RESULT_CANCELED with no data, so the caller gets nothing back
                // from this dialog.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            case R.id.iv_minus:
                // Quantity has a floor of 1: at 2 a tap gives 1 and a total of one unit price; at
                // 1 only the toast is shown.
                if (quantity > 1) {
                    quantity--;
                    tvAdd.setText("" + quantity);
                    tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
                } else {
                    Toast.makeText(this, "ShopProduct quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_plus:

                Log.e("addMenu",""+menuDetail.getOrderQuantity()+ "==="+new SharedPref().getAvailableQuantity());
                // An increment needs every variant group filled and the stored order quantity
                // below the available quantity in SharedPref. checkVariatSelection first writes
                // the current quantity into menuDetail. So with quantity 3 and 4 available, the
                // count can reach 4 and then stops.
                if (checkVariatSelection()&&  menuDetail.getOrderQuantity()<new SharedPref().getAvailableQuantity() ) {
                    Log.e("quantitaVAIL",""+ new SharedPref().getAvailableQuantity()+ "quantitaVAIL" +menuDetail.getOrderQuantity());
                    quantity++;
                    tvAdd.setText("" + quantity);
                    tvTotalAmount.setText("₦ " + Util.addCommaInValue(totalPrice * quantity));
                }
                break;

        }
    }

    @Override
    public void onAddOnCheckedChanged(boolean isChecked, String addOnName) {
        // Ignored until the adapter exists. Both branches call the same pricing, so the result
        // depends only on the adapter's whole current selection and not on which option changed.
        if (productVariantAdapter != null) {
            if (isChecked) {
                totalPrice =  priceCalculationWithRespectToSku();
            } else {
                totalPrice =  priceCalculationWithRespectToSku();
            }

            // The total is unit price times quantity, e.g. a SKU at 1500 with quantity 2 shows
            // 3000 before comma formatting.
            tvTotalAmount.setText("₦ " + Util.addCommaInValue( totalPrice * quantity));
        }
    }

    private String getMenuTotalPrice(Product menuDetail) {
        return menuDetail.getPrice();
    }
    /**
     * With an adapter, it first copies the variants, unit price and quantity into menuDetail, then
     * checks the groups in order. A group passes when at least getSelectionCount of its options
     * are selected. The first group that falls short is flagged required, the scan stops, a toast
     * is shown and false is returned. Without an adapter it only stores quantity and returns true.
     */
    private boolean checkVariatSelection(){
        if(productVariantAdapter!=null) {
            menuDetail.setProductVariants(productVariantAdapter.getVariantList());
            menuDetail.setPrice(totalPrice);
            menuDetail.setOrderQuantity(quantity);
            List<ProductVariant> variantList =  productVariantAdapter.getVariantList();

            int selectionCount =0;
            int selectedCount =0;
            boolean variantShort = false;

            for (int i=0;i<variantList.size();i++){
                // here you loop your variant option list of this product
                List<ProductVariantOption> variantOptionList = variantList.get(i).getProductVariantOptions();
                int maximumSelectionCount = variantList.get(i).getSelectionCount();
                // selectionCount sums the required counts and selectedCount sums the selected
                // options across the groups scanned before any stop.
                selectionCount+=maximumSelectionCount;
                int dummySelectionCount =0;

                for (int j=0;j<variantOptionList.size();j++){

                    if(variantOptionList.get(j).isSelected()){
                        dummySelectionCount+=1;
                        selectedCount+=1;
                    }

                }

                // Only too few selections fail: a group with count 1 and two selected options
                // passes, while count 2 with one selected is flagged.
                if (maximumSelectionCount>dummySelectionCount){
                    variantShort = true;
                // here u r making required flag true
                    variantList.get(i).setRequired(true);
                    // The adapter is told to redraw after each flag change so the required marker
                    // appears or clears on screen.
                    productVariantAdapter.notifyDataSetChanged();
                    break;
                }else{
                    variantList.get(i).setRequired(false);
                    productVariantAdapter.notifyDataSetChanged();

                }
            }

            if(variantShort || selectionCount>selectedCount){

                int itemCount = productVariantAdapter.getVariantList().size();
                Log.e("selection count shop ",""+productVariantAdapter.getVariantList().size());
                // The toast shows the number of variant groups, not how many selections are
                // missing.
                Toast.makeText(this, "At least "+ itemCount +" variant required for this item "  , Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        // No adapter yet: only the quantity is stored, so the plus button can still compare it
        // with the available quantity.
        menuDetail.setOrderQuantity(quantity);
        return true;
    }
    /**
     * Runs the same check as checkVariatSelection. On success it returns the product, skuId and
     * quantity with RESULT_OK and closes. On failure the dialog stays open. Without an adapter,
     * a product with no variants is returned the same way; otherwise nothing happens.
     */
    private void sentUpdatedMenuDetail() {
        if (productVariantAdapter != null) {
            menuDetail.setProductVariants(productVariantAdapter.getVariantList());
            menuDetail.setPrice(totalPrice);
            menuDetail.setOrderQuantity(quantity);
            List<ProductVariant> variantList =  productVariantAdapter.getVariantList();

            int selectionCount =0;
            int selectedCount =0;
            boolean variantShort = false;

            for (int i=0;i<variantList.size();i++){
                // here you loop your variant option list of this product
                List<ProductVariantOption> variantOptionList = variantList.get(i).getProductVariantOptions();
                int maximumSelectionCount = variantList.get(i).getSelectionCount();
                selectionCount+=maximumSelectionCount;
                int dummySelectionCount =0;

                for (int j=0;j<variantOptionList.size();j++){

                    if(variantOptionList.get(j).isSelected()){
                        dummySelectionCount+=1;
                        selectedCount+=1;
                    }

                }

                if (maximumSelectionCount>dummySelectionCount){
                    variantShort = true;
                    // here u r making required flag true
                    variantList.get(i).setRequired(true);
                    productVariantAdapter.notifyDataSetChanged();
                    break;
                }else{
                    variantList.get(i).setRequired(false);
                    productVariantAdapter.notifyDataSetChanged();

                }
            }

            if(variantShort || selectionCount>selectedCount){

                int itemCount = productVariantAdapter.getVariantList().size();
                Log.e("selection count shop ",""+itemCount);
                Toast.makeText(this, "At least "+ itemCount +" variant required for this item" , Toast.LENGTH_SHORT).show();

            }
            else {
                returnProduct();
            }
        } else if (!haveAddOn) {
            returnProduct();
        }}

    /** Returns the product, skuId and quantity with RESULT_OK and closes. */
    private void returnProduct() {
        // Quantity is stored twice, as an int order quantity and as text, before the product is
        // put into the result intent.
        menuDetail.setOrderQuantity(quantity);
        menuDetail.setQuantity("" + quantity);

        Log.e("orderQuantity", menuDetail.getOrderQuantity() + "====" + quantity);

        Intent intent = new Intent();
        intent.putExtra("product_list", menuDetail);
        // skuId is null when no SKU ever matched the selection, for example for a product without
        // variants.
        intent.putExtra("skuId",skuId);
        intent.putExtra("quantity", quantity);
        setResult(Activity.RESULT_OK, intent);
        Log.e("orderQuantity", menuDetail.getOrderQuantity() + "====");
        finish();
    }

        // price of the SKU whose option ids match the current selection; keeps the current price otherwise
        private int priceCalculationWithRespectToSku(){

        // Starting from totalPrice means a selection with no matching SKU keeps the last matched
        // price, not the product's base price, and skuId also keeps its last value.
        int  finalPrice = totalPrice;
        HashSet<Integer> hSetCurrentVariantOption = productVariantAdapter.getSelectedVariantList();


            // Each SKU's option ids are gathered into a set and compared with the selected ids by
            // set equality, so order is ignored but the sets must be identical: a selection of 3
            // and 7 matches a SKU listing 7 then 3, but not one listing 3, 7 and 9. If several
            // SKUs match, the last one wins.
            for (int i=0;i<skuDetailList.size();i++){
           List<ProductVariantSku> variantSkuList = skuDetailList.get(i).getVariantSkuList();
           HashSet<Integer> hSet = new HashSet<>();

           for (int j=0;j<variantSkuList.size();j++){
               int currentId = variantSkuList.get(j).getProductVariantOptionId();
               hSet.add(currentId);
           }

                if (hSetCurrentVariantOption.equals(hSet)) {
                    Log.e("match", i + "===" + hSetCurrentVariantOption.toString());
                    // The SKU price is a string parsed as an int, so a value that is not a whole
                    // number makes parseInt throw NumberFormatException.
                    finalPrice = Integer.parseInt(skuDetailList.get(i).getPrice());
                    skuId = skuDetailList.get(i).getSkuId();
                }
        }

    return   finalPrice;
    }
}
