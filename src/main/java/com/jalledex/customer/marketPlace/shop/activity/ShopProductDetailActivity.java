/*
 * Shows one shop product and lets the user add it to the Realm-backed shop cart or buy it at once.
 * Name, price, images, availability flags and the product object come from intent extras. A server
 * call then fills in the variant list and the HTML description. Adding goes through a single-shop
 * cart check: products with variants are sent to ShopProductVariantActivity, others get one more
 * unit and are stored under their first SKU. The result is either an opened cart or a RESULT_OK
 * intent carrying the product and its SKU id back to the caller.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.ProductDetailsReq;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.adapter.ShopProductDetailAdapter;
import com.jalledex.customer.marketPlace.shop.adapter.ShopProductImageAdapter;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.Image;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductShopDetailResponse;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopProductDetailActivity extends BaseMarketPlaceFcmActivity {

    /**
     * Request code used to recognise the result returned by the variant selection screen in
     * onActivityResult.
     */
    private static final int ADD_MENU_ITEM = 2001;
    /**
     * Holds the server copy, which is used only for its description; all cart operations use
     * mProduct from the intent.
     */
    ShopProduct product;
    ShopProduct mProduct;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.view_pager_shop_info)
    ViewPager viewPagerShopInfo;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_ingredients)
    TextView tvIngredients;
    @BindView(R.id.tv_ingred)
    TextView tvIngred;
    @BindView(R.id.tv_alg)
    TextView tvAlg;

    @BindView(R.id.rv_variant)
    RecyclerView rvVariants;
    @BindView(R.id.rl_transparent_details)
    RelativeLayout rlTransparentDetails;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wv_description_details)
    WebView wvDescription;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.rl_add_to_cart)
    RelativeLayout rlAddToCart;


    String productName, description, prodId, shopID, productIngredients, allergy;
    int productPrice;
    ArrayList<Image> imageArrayList;
    WhiteProgressDialog progressBar;
    List<ProductVariant> productVariant;
    ShopProductDetailAdapter shopProductDetailAdapter;
    Context context;
    String isOpen = "", isProductAvailable = "";
    /**
     * Set by the click handler before the add flow begins, and read later in updateListItem, which
     * may run only after the clear-cart dialog has been confirmed.
     */
    boolean isBuyNow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_detail);
        ButterKnife.bind(this);
        // init must run before getProductDetails, because the request reads prodId and shopID that
        // init takes from the intent.
        init();
        getProductDetails();


    }

    private void init() {
        context = ShopProductDetailActivity.this;
        productName = getIntent().getStringExtra("product_name");
        productPrice = getIntent().getIntExtra("product_price", 0);
        description = getIntent().getStringExtra("product_description");
        // The image list is passed to the pager adapter exactly as received, without a null check.
        imageArrayList = getIntent().getParcelableArrayListExtra("product_image");
        progressBar = new WhiteProgressDialog(context, 0);
        shopID = getIntent().getStringExtra("shop_id");
        prodId = getIntent().getStringExtra(Const.PRODUCT_ID);
        rvVariants.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The intent must carry the product, the "is_online" and "is_product_available" strings
        // and a numeric available-quantity string, or the lines below throw.
        mProduct = getIntent().getParcelableExtra("product_data");
        isOpen = getIntent().getStringExtra("is_online");
        isProductAvailable = getIntent().getStringExtra("is_product_available");

        int qty=mProduct.getOrderQuantity();
        int avilQty=Integer.parseInt(getIntent().getStringExtra("is_product_available_quantity"));

        // The add-to-cart row is hidden when either flag equals "100", when stock is below 1, or
        // when stock is below the quantity already ordered. Example: stock 3 with 5 ordered hides
        // it, and stock 5 with 3 ordered and neither flag "100" shows it.
        if (isOpen.equalsIgnoreCase("100")
                || isProductAvailable.equalsIgnoreCase("100")
                ||avilQty<1
                ||avilQty<qty) {
            rlAddToCart.setVisibility(View.GONE);
        } else {
            rlAddToCart.setVisibility(View.VISIBLE);
        }

        tvProductName.setText("" + productName);

        tvPrice.setText("\u20A6 " + Util.addCommaInValue(productPrice));


        changeTitlecolor(productName);
        setData(imageArrayList);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every return to the screen, so changes made in the cart screen
        // are shown.
        showCartDetail();
    }

    public void setData(ArrayList<Image> images) {
        ShopProductImageAdapter shopProductImageAdapter = new ShopProductImageAdapter(context, images);
        // The indicator observes the adapter so its dots follow the page count, and the adapter is
        // set before setViewPager so the pager already has pages when it is linked.
        shopProductImageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPagerShopInfo.setAdapter(shopProductImageAdapter);
        indicator.setViewPager(viewPagerShopInfo);
        showCartDetail();
    }

    private void changeTitlecolor(String name) {
        tvTitle.setText("" + name);
    }


    @OnClick({R.id.fl_cart, R.id.iv_back, R.id.tv_add_to_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cart:
                clickOnCart();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_to_cart:
                // The flag is set before the shared flow so that, once the item is added,
                // updateListItem returns to the caller and does not open the cart.
                isBuyNow = false;
                checkAddonAvaialable();
                break;
            case R.id.tv_buy_now:
                isBuyNow = true;
                checkAddonAvaialable();
                break;

        }
    }

    /*======get cart count and display value*/

    private void showCartDetail() {
        // The badge shows the cart total when it is positive and is hidden at zero. This assumes
        // the Realm controller always returns a cart record and never null.
        CartItem cartDetailRealm = RealmController.getInstance().getShopCartDetailRealm();
        if (cartDetailRealm.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + cartDetailRealm.getTotalCart());
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    private void clickOnCart() {

        ArrayList<ShopProduct> shopProducts = RealmController.getInstance().getShopOrderListRealm();
        // The cart screen opens only when the stored order list is non-empty; otherwise the user
        // gets an empty-cart message.
        if (shopProducts != null && !shopProducts.isEmpty()) {
            Intent i = new Intent(ShopProductDetailActivity.this, ShopCartActivity.class);
            startActivity(i);
        } else
            DialogUtils.showOkDialog(context, "There is no item in cart");

    }


    private void addProductIntoOrderTable(ShopProduct p, String pSkuId) {
        // A positive count means this product already has a row, and that count is passed on so
        // the existing row's quantity is incremented and no duplicate is added.
        long count = RealmController.getInstance().isShopMenuExistRealm(p);
        Log.e("count", "" + count + "===");

        if (count > 0) {
            /*increment specific row in order table*/
            RealmController.getInstance().incrementShopOrderQuantity(count, p);
        } else {
            long originalOrderId = RealmController.getInstance().addShopProduct(p, pSkuId);
            Log.e("Order menuOrder Id", "ID " + originalOrderId);
        }
        updateListItem(p, pSkuId);
    }

    private void updateListItem(ShopProduct p, String skuId) {
        showCartDetail();
        // Buy now replaces this screen with the cart. Otherwise the product and SKU go back to the
        // calling activity as a RESULT_OK intent, and the screen closes.
        if (isBuyNow) {
            Intent intent = new Intent(ShopProductDetailActivity.this, ShopCartActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("product_list", p);
            intent.putExtra("skuId", skuId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    private void getProductDetails() {
        progressBar.show();
        ProductDetailsReq productDetailsReq = new ProductDetailsReq();
        // prodId and shopID must be numeric strings; Integer.valueOf throws on null or non-digits
        // before any request is sent.
        productDetailsReq.setProductId(Integer.valueOf(prodId));
        // The request always sends industry type 1.
        productDetailsReq.setIndustryType(1);
        productDetailsReq.setShopId(Integer.valueOf(shopID));
        Call<ProductShopDetailResponse> getProductDeatilsCall = ApiClient.getClient().create(ApiInterface.class).getShopProductDetails(productDetailsReq);
        getProductDeatilsCall.enqueue(new Callback<ProductShopDetailResponse>() {
            @Override
            public void onResponse(Call<ProductShopDetailResponse> call, Response<ProductShopDetailResponse> response) {
                Log.e("product ", "details response " + response.code() + "==");
                // A null body or a false status leaves the variant list and description empty, and
                // the spinner is dismissed on every path, including onFailure.
                if (response.body() != null && response.body().getStatus()) {
                    progressBar.dismiss();
                    product = response.body().getResponse();
                    productVariant = response.body().getResponse().getProductVariants();
                    shopProductDetailAdapter = new ShopProductDetailAdapter(context, productVariant);
                    rvVariants.setAdapter(shopProductDetailAdapter);
                    String desp = product.getProductDescriptions();
                    // With a null base URL, the description HTML is rendered as-is, with no origin
                    // for relative links.
                    wvDescription.loadDataWithBaseURL(null, desp, "text/html", "UTF-8", null);

                } else {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ProductShopDetailResponse> call, Throwable t) {
                progressBar.dismiss();
            }
        });
    }

    public void checkAddonAvaialable() {
        // The cart holds one shop's items at a time. A stored shop id of 0 is treated as no
        // existing cart, so any nonzero id that differs from this product's shop needs
        // confirmation first. Example: a stored id of 12 with this shop 7 opens the dialog, while
        // a stored id of 0 or 7 continues at once.
        int shopId=RealmController.getInstance().getShopId();
        Log.e("id",shopId+"===="+shopID);

        if(Integer.parseInt(shopID)!=shopId&&shopId!=0){
            DialogUtils.showClearCartDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is read from the clicked view's tag so the listener can close it
                    // before the cart is cleared.
                    Dialog dialog=(Dialog) view.getTag();
                    dialog.dismiss();
                    RealmController.getInstance().clearShopCart();
                    // After the old cart is cleared, the same variant-or-add choice runs as in the
                    // direct branch below.
                    if (mProduct.getProductVariants() != null && mProduct.getProductVariants().size() > 0) {
                        sentToAddONActivity(mProduct);

                    } else {
                        int quantity_temp = mProduct.getOrderQuantity();
                        mProduct.setOrderQuantity(quantity_temp + 1);
                        if (mProduct.getSkuDetails() != null)
                            addProductIntoOrderTable(mProduct, mProduct.getSkuDetails().get(0).getSkuId());

                    }
                }
            });

        }else {
            if (mProduct.getProductVariants() != null && mProduct.getProductVariants().size() > 0) {

                sentToAddONActivity(mProduct);

            } else {
                // A product without variants gets one more unit in mProduct and is stored under
                // its first SKU; if skuDetails is null nothing is stored and the screen stays
                // open.
                int quantity_temp = mProduct.getOrderQuantity();
                mProduct.setOrderQuantity(quantity_temp + 1);
                if (mProduct.getSkuDetails() != null)
                    addProductIntoOrderTable(mProduct, mProduct.getSkuDetails().get(0).getSkuId());
            }
        }
    }

    /*add intent for adding the addon value */
    private void sentToAddONActivity(ShopProduct mProduct) {
        Log.e("addon", "sent to addon activity");
        Intent intents = new Intent(this, ShopProductVariantActivity.class);
        intents.putExtra("product_list", mProduct);
        // The variant screen always starts from a quantity of 1, whatever is already in the cart.
        intents.putExtra("quantity", 1);
        startActivityForResult(intents, ADD_MENU_ITEM);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // The variant screen's product and SKU are passed on to this activity's caller under
            // the same extra keys that updateListItem uses, so the caller handles both paths
            // alike.
            if (requestCode == ADD_MENU_ITEM) {
                ShopProduct productInfo = data.getParcelableExtra("product_list");
                String skuId = data.getStringExtra("skuId");
                Intent intent = new Intent();
                intent.putExtra("product_list", productInfo);
                intent.putExtra("skuId", skuId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
