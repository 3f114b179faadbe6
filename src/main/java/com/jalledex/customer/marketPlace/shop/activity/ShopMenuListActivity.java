/*
 * Shows one shop's catalogue. It reads the shop's name, id, rating, images and online flag from
 * the launching Intent, fetches the shop's menus from the server, and turns each menu into a tab;
 * selecting a tab fills either a flat product list or a sticky-header list built from the tab's
 * sub menus. Add and remove taps from the list adapter arrive through the ShopItemClickListener
 * methods, which update the cart held by RealmController, first clearing it after confirmation
 * when it belongs to another shop. Products with variants, and taps that open a product's details,
 * go to activities started with ADD_MENU_ITEM, and their OK results are written to the cart in
 * onActivityResult. Each cart write ends by refreshing the adapter and the cart badge, and
 * onResume does the same.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.ClickOnShopProductListener;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.activity.ShopDetailsInfoActivity;
import com.jalledex.customer.marketPlace.eat.adapter.ShopImageAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.TwoButtonDialogClickListener;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.ShopImage;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.MenuListRequest;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.adapter.ShopMenuListAdapter;
import com.jalledex.customer.marketPlace.shop.listener.ShopItemClickListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ResponseShopsMenuList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopMenuList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopSubMenu;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.SkuDetail;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.HeaderItemDecoration;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own ShopItemClickListener: onCreate stores this in menuItemClickListener,
 * and every adapter built on a tab selection receives it through setData, so add and remove taps
 * land in onAddMenuClick and onRemoveMenuClick below.
 */
public class ShopMenuListActivity extends BaseMarketPlaceFcmActivity implements DialogInterface.OnCancelListener, NestedScrollView.OnScrollChangeListener, ShopItemClickListener {
    DialogInterface.OnCancelListener onCancelListener;
    SpotsDialog movingDotsDialog;

    /**
     * Adapter position of the most recent add or remove tap, stored by both handlers before any
     * cart write.
     */
    int tempMenuDetailPos;
    /**
     * Product of the most recent add tap; the add paths pass it to updateListItem after writing
     * the cart.
     */
    private ShopProduct tempMenuDetail;
    /**
     * Numeric form of the shop_id extra, parsed in setShopDetail; used for the menu request and
     * passed as an int to the shop info screen.
     */
    int shopId;
    /**
     * The same shop id kept as the string from the Intent; compared with the cart's shop id in
     * onAddMenuClick and stamped onto every fetched product.
     */
    private String restaurantId;
    private String restaurantName;
    private String restaurantImage;
    private Float ratingShop;
    /**
     * Request code shared by the product detail screen and the variant screen, so an OK result
     * from either is handled by the same branch of onActivityResult.
     */
    private static final int ADD_MENU_ITEM = 2001;
    @BindView(R.id.app_bar_material_layout)
    AppBarLayout appBarMaterialLayout;
    @BindView(R.id.iv_shop_info)
    ImageView ivShopInfo;
    @BindView(R.id.tv_name_shop_detail)
    TextView tvNameShopDetail;
    @BindView(R.id.rb_shop_detail)
    RatingBar rbShopDetail;
    @BindView(R.id.tv_location_shop_detail)
    TextView tvLocationShopDetail;
    @BindView(R.id.tb_shop_menu)
    TabLayout tbShopMenu;
    @BindView(R.id.rv_shop_menu)
    RecyclerView rvShopMenu;
    @BindView(R.id.rl_tabs)
    RelativeLayout rlTabs;
    Context mContext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.vp_shop_details)
    ViewPager vpShopDetails;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Shop photos from the shop_image extra; when the extra is absent the image pager and its
     * indicator are left without an adapter.
     */
    ArrayList<ShopImage> shopImageList;
    @BindView(R.id.tv_no_items)
    TextView tvNoItems;
    /**
     * Products shown by the current tab, with synthetic header rows mixed in when the tab has sub
     * menus.
     */
    List<ShopProduct> productlist;
    @BindView(R.id.rv_shop_sub_menu)
    RecyclerView rvShopSubMenu;
    /**
     * Sticky header decoration of the sub-menu list, replaced on each sub-menu tab selection so
     * that only one stays attached.
     */
    HeaderItemDecoration headerItemDecoration;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Menus from the server in tab order; a tab's position indexes straight into this list, since
     * initializeMenuListView adds one tab per entry in the same order.
     */
    List<ShopMenuList> menuListResponses;
    /**
     * Adapter of whichever list is showing; it is rebuilt on every tab selection, so onResume and
     * updateListItem always refresh the current one.
     */
    ShopMenuListAdapter shopMenuListAdapter;
    ShopItemClickListener menuItemClickListener;
    private WhiteProgressDialog progressDialog;

    /**
     * Request code checked by onActivityResult for a place search result.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * Value of the is_online extra, forwarded unchanged to each adapter and to the product detail
     * screen.
     */
    String isOnline = "";
    String image;

    /**
     * Opens a product's detail screen. It is created at the end of onCreate, and tabs exist only
     * after the menu response arrives, so adapters built on tab selection receive a listener that
     * has already been assigned.
     */
    ClickOnShopProductListener clickOnShopProductListener;

    @Override
    protected void onResume() {
        super.onResume();
        if (shopMenuListAdapter != null) {
            shopMenuListAdapter.notifyDataSetChanged();
        }
        showCartDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_menu_list);
        ButterKnife.bind(this);

        mContext = this;

        // The spots dialog stays up until the menu request succeeds or fails; the white progress
        // dialog is only dismissed, in the failure callback.
        progressDialog = new WhiteProgressDialog(mContext, 0);
        movingDotsDialog = new SpotsDialog(mContext, "Loading Vendor's Product !!", R.style.Custom, false, onCancelListener);
        movingDotsDialog.show();
        menuItemClickListener = this;
        Intent fromIntent = getIntent();
        String restaurantName = fromIntent.getStringExtra("shop_name");
        // A missing rating defaults to 0, which shows as empty stars.
        ratingShop = fromIntent.getFloatExtra("shop_rating", 0);
        this.restaurantName = restaurantName;
        restaurantId = fromIntent.getStringExtra("shop_id");
        shopImageList = getIntent().getParcelableArrayListExtra("shop_image");
        isOnline = fromIntent.getStringExtra("is_online");
        // Colours part of the shop name in the title bar; see changeTitlecolor.
        changeTitlecolor(restaurantName);
        // The tab strip's first child is the LinearLayout that holds the tab views; giving it a
        // white 1x1 drawable as a middle divider, padded by 20 px, draws thin separators between
        // tabs.
        LinearLayout linearLayout = (LinearLayout) tbShopMenu.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(20);
        linearLayout.setDividerDrawable(drawable);
        rvShopMenu.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The sub-menu list starts with an empty adapter under a StickyLayoutManager with raised
        // headers; a sub-menu tab later swaps in a filled adapter.
        shopMenuListAdapter = new ShopMenuListAdapter(mContext, clickOnShopProductListener);
        rvShopSubMenu.setAdapter(shopMenuListAdapter);
        StickyLayoutManager layoutManager = new StickyLayoutManager(this, shopMenuListAdapter);
        layoutManager.elevateHeaders(true);
        rvShopSubMenu.setLayoutManager(layoutManager);

        SharedPref sharedPref = new SharedPref();
        String address = sharedPref.getCurrentAddress();
        // Shows the customer's current address stored in SharedPref.
        tvAddress.setText(address);

        // Fills the shop header and starts the menu request; it has to come after the extras above
        // because it uses ratingShop.
        setShopDetail();

        // The pager shows the shop photos, and registering the indicator's observer keeps its dots
        // in step with the adapter's count.
        if (shopImageList != null) {
            final ShopImageAdapter imageAdapter = new ShopImageAdapter(mContext, shopImageList);
            imageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            vpShopDetails.setAdapter(imageAdapter);
            indicator.setViewPager(vpShopDetails);
            vpShopDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        tbShopMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // isSubMenu picks the layout: a sub-menu tab flattens its sub menus into the
                // sticky list with header rows, while any other tab shows its products flat, or
                // the empty message when it has no product list.
                if (menuListResponses.get(tab.getPosition()).isSubMenu()) {
                    Log.e("submenu", "true");
                    rvShopSubMenu.setVisibility(View.VISIBLE);
                    rvShopMenu.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.GONE);
                    productlist = getMenuListWithHeader(menuListResponses.get(tab.getPosition()).getSubMenus());
                    shopMenuListAdapter = new ShopMenuListAdapter(mContext, clickOnShopProductListener);
                    rvShopSubMenu.setAdapter(shopMenuListAdapter);
                    shopMenuListAdapter.setData(productlist, menuItemClickListener, isOnline);
                    // The old decoration is removed before a new one bound to the new adapter is
                    // added, so headers from the previous tab are not drawn on top.
                    rvShopSubMenu.removeItemDecoration(headerItemDecoration);
                    headerItemDecoration = new HeaderItemDecoration(rvShopSubMenu, shopMenuListAdapter);
                    rvShopSubMenu.addItemDecoration(headerItemDecoration);
                } else {
                    Log.e("submenu", "false");
                    productlist = menuListResponses.get(tab.getPosition()).getProducts();
                    Log.e("productResponseList", "" + productlist);
                    if (productlist != null) {
                        rvShopMenu.setVisibility(View.VISIBLE);
                        rvShopSubMenu.setVisibility(View.GONE);
                        tvNoItems.setVisibility(View.GONE);
                        shopMenuListAdapter = new ShopMenuListAdapter(mContext, clickOnShopProductListener);
                        rvShopMenu.setAdapter(shopMenuListAdapter);
                        shopMenuListAdapter.setData(productlist, menuItemClickListener, isOnline);
                    } else {
                        rvShopMenu.setVisibility(View.GONE);
                        rvShopSubMenu.setVisibility(View.GONE);
                        tvNoItems.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clickOnShopProductListener = new ClickOnShopProductListener() {
            @Override
            public void shopProductClick(ShopProduct product) {
                Intent intent = new Intent(mContext, ShopProductDetailActivity.class);
                intent.putExtra("product_name", product.getProductName());
                // The product id is sent as a string under Const.PRODUCT_ID, while shop_id carries
                // the string stamped on the product by getMenuList.
                intent.putExtra(Const.PRODUCT_ID, String.valueOf(product.getProductId()));
                intent.putExtra("shop_id", product.getShopId());
                intent.putExtra("product_price", product.getPrice());
                intent.putExtra("product_description", product.getProductDescriptions());
                intent.putExtra("is_product_available", product.getIsAvailable());
                intent.putExtra("is_product_available_quantity", product.getAvailableQuantity());
                intent.putExtra("is_online", isOnline);
                intent.putExtra("product_data", product);
                intent.putParcelableArrayListExtra("product_image", product.getImages());
                // An OK result from the detail screen comes back to the ADD_MENU_ITEM branch of
                // onActivityResult and is added to the cart like a variant choice.
                startActivityForResult(intent, ADD_MENU_ITEM);
            }
        };
    }

    /**
     * Posts a menu request for the given shop and, on success, tags every product with this shop
     * and builds one tab per menu.
     */
    public void getMenuList(int shopId) {
        MenuListRequest request = new MenuListRequest();
        request.setShopId(shopId);
        request.setIndustryType(1);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseShopsMenuList> call = apiService.getShopMenu(request);
        call.enqueue(new Callback<ResponseShopsMenuList>() {
            @Override
            public void onResponse(Call<ResponseShopsMenuList> call, Response<ResponseShopsMenuList> response) {
                // A null body leaves menuListResponses null, so only the loading dialog is closed
                // and no tabs are built.
                menuListResponses = response.body() != null ? response.body().getResponse() : null;
                Log.e("menuListResponses", "" + menuListResponses);
                movingDotsDialog.dismiss();
                if (menuListResponses != null) {
                    // Tag every product, including those in sub menus, with this shop's id and name
                    for (int i = 0; i < menuListResponses.size(); i++) {
                        // A menu with a product list is tagged directly; only a menu without one
                        // is checked for sub menus, so a menu with both has only its direct
                        // products tagged.
                        if (menuListResponses.get(i).getProducts() != null) {
                            for (int j = 0; j < menuListResponses.get(i).getProducts().size(); j++) {
                                ShopProduct product = menuListResponses.get(i).getProducts().get(j);
                                product.setShopId(restaurantId);
                                product.setShopName(restaurantName);
                                menuListResponses.get(i).getProducts().set(j, product);
                            }
                        } else if (menuListResponses.get(i).getSubMenus() != null) {
                            for (int j = 0; j < menuListResponses.get(i).getSubMenus().size(); j++) {
                                for (int k = 0; k < menuListResponses.get(i).getSubMenus().get(j).getProducts().size(); k++) {
                                    ShopProduct product = menuListResponses.get(i).getSubMenus().get(j).getProducts().get(k);
                                    product.setShopId(restaurantId);
                                    product.setShopName(restaurantName);
                                    menuListResponses.get(i).getSubMenus().get(j).getProducts().set(k, product);
                                }
                            }
                        }
                    }
                }
                if (menuListResponses != null) {
                    // Adding the tabs also selects the first one, which fills the first list
                    // through the tab listener set in onCreate.
                    initializeMenuListView(menuListResponses);
                }
            }

            @Override
            public void onFailure(Call<ResponseShopsMenuList> call, Throwable t) {
                // On failure the screen stays with no tabs and no list.
                movingDotsDialog.dismiss();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the rating, name and location from the Intent, then starts the menu request for the
     * shop.
     */
    public void setShopDetail() {
        // shop_id must be a numeric string; any other value makes parseInt throw
        // NumberFormatException.
        shopId = Integer.parseInt(getIntent().getStringExtra("shop_id"));
        rbShopDetail.setRating(ratingShop);
        String name = getIntent().getStringExtra("shop_name");
        tvNameShopDetail.setText(name);
        String loc = getIntent().getStringExtra("shop_location");
        tvLocationShopDetail.setText(loc);
        Log.e("shopId","" + shopId);
        getMenuList(shopId);
    }

    /**
     * Builds one custom tab per menu, showing the menu name with the icon hidden, in the order of
     * the list.
     */
    private void initializeMenuListView(List<ShopMenuList> productResponseList) {
        if (productResponseList != null) {
            for (int i = 0; i < productResponseList.size(); i++) {
                TabLayout.Tab tab = tbShopMenu.newTab();
                View v = LayoutInflater.from(this).inflate(R.layout.item_rv_shop_category, null);
                TextView textView = v.findViewById(R.id.tv_category);
                ImageView imageView = v.findViewById(R.id.iv_category);
                imageView.setVisibility(View.GONE);
                textView.setText(productResponseList.get(i).getMenuName());
                tab.setCustomView(v);
                // On an empty TabLayout the first addTab also selects that tab, firing
                // onTabSelected for position 0.
                tbShopMenu.addTab(tab);
            }
        }
    }

    /**
     * true shows the flat list and hides the empty message, and false does the reverse.
     */
    private void showProgress(boolean show) {
        rvShopMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        tvNoItems.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Flattens sub menus for the sticky list: each sub menu adds a header row, a new ShopProduct
     * carrying the menu's name and id and flagged as sub menu, followed by its products. For
     * example, A with a1, a2 and B with b1 gives [A, a1, a2, B, b1], with a2 and b1 marked as last
     * items.
     */
    private ArrayList<ShopProduct> getMenuListWithHeader(List<ShopSubMenu> subMenuResponsesList) {
        ArrayList<ShopProduct> ProductWithHeaderList = new ArrayList<>();
        for (int counterMenu = 0; counterMenu < subMenuResponsesList.size(); counterMenu++) {
            ShopSubMenu subMenuResponses = subMenuResponsesList.get(counterMenu);
            ShopProduct header = new ShopProduct();
            header.setProductName(subMenuResponses.getMenuName());
            header.setMenuId(subMenuResponses.getMenuId());
            header.setSubMenu(true);
            ProductWithHeaderList.add(header);
            ProductWithHeaderList.addAll(subMenuResponses.getProducts());
            // Marks the last row added for this sub menu; when a sub menu has no products, that
            // row is its own header.
            ProductWithHeaderList.get(ProductWithHeaderList.size() - 1).setLastItem(true);
        }
        return ProductWithHeaderList;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0) {
            int lastItem = ((LinearLayoutManager) rvShopMenu.getLayoutManager()).findLastVisibleItemPosition();
            Log.e("position", "" + lastItem + "==");
        }
    }

    /**
     * Quick scroll, menu-item and dialog-cancel callbacks do nothing on this screen.
     */
    @Override
    public void onQuickScrollOptionClicked() {

    }

    @Override
    public void onAddMenuClick(final ShopProduct tempMenuDetail, int tempMenuDetailPos) {
        this.tempMenuDetail = tempMenuDetail;
        this.tempMenuDetailPos = tempMenuDetailPos;
        int existingShopId = RealmController.getInstance().getShopId();
        Log.e("id", existingShopId + "====" + restaurantId);
        // A cart shop id of 0 skips the dialog, and so does a matching id; for example, a cart
        // holding shop 7 while this is shop 12 asks first.
        if (Integer.parseInt(restaurantId) != existingShopId && existingShopId != 0) {
            DialogUtils.showClearCartDialog(ShopMenuListActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Dialog) view.getTag()).dismiss();
                    RealmController.getInstance().clearShopCart();
                    // A product with variants goes to the variant screen, which returns the chosen
                    // product and SKU through onActivityResult.
                    if (tempMenuDetail.getProductVariants() != null && tempMenuDetail.getProductVariants().size() > 0) {
                        sentToAddONActivity(tempMenuDetail);
                    } else {
                        // The local quantity goes up before the write so the cart entry gets the
                        // new count; only the first SKU's id is used, and a product with no SKU
                        // list is counted locally but not stored.
                        tempMenuDetail.setOrderQuantity(tempMenuDetail.getOrderQuantity() + 1);
                        if (tempMenuDetail.getSkuDetails() != null) {
                            addProductIntoOrderTable(tempMenuDetail, tempMenuDetail.getSkuDetails().get(0).getSkuId());
                        }
                    }
                }
            });
        } else {
            if (tempMenuDetail.getProductVariants() != null && tempMenuDetail.getProductVariants().size() > 0) {
                sentToAddONActivity(tempMenuDetail);
            } else {
                tempMenuDetail.setOrderQuantity(tempMenuDetail.getOrderQuantity() + 1);
                if (tempMenuDetail.getSkuDetails() != null) {
                    addProductIntoOrderTable(tempMenuDetail, tempMenuDetail.getSkuDetails().get(0).getSkuId());
                }
            }
        }

    }

    @Override
    public void onRemoveMenuClick(final ShopProduct product, int tempMenuDetailPos) {
        this.tempMenuDetailPos = tempMenuDetailPos;
        if (product.getOrderQuantity() > 1) {
            // When the cart holds this product in more than one combination, the screen cannot
            // tell which one to reduce, so it offers the cart instead.
            boolean result = RealmController.getInstance().haveMultipleCombinationShop(product);
            Log.e("result", "====" + result);
            if (result) {
                DialogUtils.showTwoButtonDialog(ShopMenuListActivity.this, getString(R.string.oops), getString(R.string.more_than_one_combination)
                        , getString(R.string.cancel), getString(R.string.go_to_cart),
                        new TwoButtonDialogClickListener() {
                            @Override
                            public void onButtonOneClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }

                            @Override
                            public void onButtonTwoClick(View v) {
                                ArrayList<ShopProduct> orderList = RealmController.getInstance().getShopOrderListRealm();
                                if (orderList != null && !orderList.isEmpty()) {
                                    Intent intent = new Intent(ShopMenuListActivity.this, ShopCartActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, "Add atleast one item in cart", Toast.LENGTH_SHORT).show();
                                }
                                ((Dialog) v.getTag()).dismiss();
                            }

                        });
                // Returning here leaves both the cart and the displayed quantity unchanged.
                return;
            } else {
                RealmController.getInstance().decrementShopOrderQuantity(product);
            }
        } else {
            // At a quantity of 1 or less the cart row is deleted instead of decremented.
            RealmController.getInstance().deletShopProductItem(product);
        }
        // For example, a quantity of 3 with one combination becomes 2 in the cart and 2 on screen.
        product.setOrderQuantity(product.getOrderQuantity() - 1);
        updateListItem(product);

    }

    /**
     * Redraws the whole current adapter and the cart badge; the product argument is not used to
     * pick a row.
     */
    private void updateListItem(final ShopProduct product) {
        if (shopMenuListAdapter != null) {
            shopMenuListAdapter.notifyDataSetChanged();
            showCartDetail();
        }
    }

    /**
     * Adds a product without variants to the cart: isShopMenuExistRealm returns a count for a
     * matching entry, and a count above 0 increments that entry, while 0 inserts a new row under
     * the given SKU.
     */
    private void addProductIntoOrderTable(ShopProduct tempMenuDetail, String skuId) {
        long count = RealmController.getInstance().isShopMenuExistRealm(tempMenuDetail);
        Log.e("count", "" + count + "===");
        if (count > 0) {
            RealmController.getInstance().incrementShopOrderQuantity(count, tempMenuDetail);
        } else {
            long menuOrderId = RealmController.getInstance().addShopProduct(tempMenuDetail, skuId);
            Log.e("Order menuOrder Id", "ID " + menuOrderId);
        }
        updateListItem(this.tempMenuDetail);
    }

    /**
     * Same as addProductIntoOrderTable, but an existing entry is incremented through the
     * variant-aware call; used for products coming back from the detail and variant screens.
     */
    private void addProductWithVariantIntoOrderTable(ShopProduct tempMenuDetail, String skuId) {
        long count = RealmController.getInstance().isShopMenuExistRealm(tempMenuDetail);
        Log.e("count", "" + count + "===");
        if (count > 0) {
            RealmController.getInstance().incrementShopOrderQuantityWithVariant(count, tempMenuDetail);
        } else {
            long menuOrderId = RealmController.getInstance().addShopProduct(tempMenuDetail, skuId);
            Log.e("Order menuOrder Id", "ID " + menuOrderId);
        }
        updateListItem(this.tempMenuDetail);
    }


    /**
     * Starts the variant picker with the product and a starting quantity of 1; its result arrives
     * under ADD_MENU_ITEM.
     */
    private void sentToAddONActivity(ShopProduct tempMenuDetail) {
        Log.e("addon", "sent to addon activity");
        Intent intent = new Intent(this, ShopProductVariantActivity.class);
        intent.putExtra("product_list", tempMenuDetail);
        intent.putExtra("quantity", 1);
        startActivityForResult(intent, ADD_MENU_ITEM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                PlaceAutocomplete.getPlace(this, data);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(mContext, data);
            }
        } else if (requestCode == ADD_MENU_ITEM) {
            if (resultCode == RESULT_OK) {
                Log.e("add menu item", "called");
                // The returned product carries the chosen options, and skuId names the selected
                // SKU used if a new cart row is inserted.
                ShopProduct tempMenuDetail = data.getParcelableExtra("product_list");
                String skuId = data.getStringExtra("skuId");
                addProductWithVariantIntoOrderTable(tempMenuDetail, skuId);
            }
        }
    }

    @OnClick({R.id.iv_shop_info, R.id.fl_cart, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_info:
                Intent intent = new Intent(ShopMenuListActivity.this, ShopDetailsInfoActivity.class);
                // shopId is sent as an int here, unlike the string shop_id sent to the product
                // screen.
                intent.putExtra("shop_id", shopId);
                intent.putExtra("shop_rating", ratingShop);
                intent.putExtra("shop_name", restaurantName);
                startActivity(intent);
                break;
            case R.id.fl_cart:
                clickOnCart();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Opens the cart only when Realm holds at least one order line; otherwise shows a plain OK
     * dialog.
     */
    private void clickOnCart() {
        ArrayList<ShopProduct> orderList = RealmController.getInstance().getShopOrderListRealm();
        if (orderList != null && !orderList.isEmpty()) {
            startActivity(new Intent(ShopMenuListActivity.this, ShopCartActivity.class));
        } else {
            DialogUtils.showOkDialog(mContext, "There is no item in cart");
        }
    }

    /**
     * The badge shows the cart total from Realm when it is above 0 and is hidden at 0.
     */
    private void showCartDetail() {
        CartItem cartItem = RealmController.getInstance().getShopCartDetailRealm();
        if (cartItem.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + cartItem.getTotalCart());
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps part of the name in a black font tag through Html.fromHtml. With two or more words,
     * everything after the first space is wrapped: "Green Leaf Store" becomes "Green " plus a
     * black "Leaf Store".
     */
    private void changeTitlecolor(String name) {
        String[] firstWord = name.split(" ", 2);
        if (firstWord.length > 1) {
            String replacedString = name.replace(firstWord[1], "<font color='#000000'>" + (firstWord[1]) + "</font>");
            tvTitle.setText(Html.fromHtml(replacedString));
        } else {
            // With a single word, everything from the third character on is wrapped: "Mart"
            // becomes "Ma" plus a black "rt".
            String removethreewords = name.substring(2);
            String replacedString = name.replace(removethreewords, "<font color='#000000'>" + (removethreewords) + "</font>");
            tvTitle.setText(Html.fromHtml(replacedString));
        }
    }

    /**
     * Offers camera, gallery or cancel; the camera uses request code 1 and the gallery request
     * code 2.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    ShopMenuListActivity.this.requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera intent is started only when some app on the device can handle it.
                    if (takePictureIntent.resolveActivity(ShopMenuListActivity.this.getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, 1);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    ShopMenuListActivity.this.requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Encodes the bitmap as PNG and returns it as Base64 text; with Base64.DEFAULT the output
     * contains line breaks.
     */
    public String bitMapToString(Bitmap userImage) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        userImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    /**
     * Inserts the bitmap into the MediaStore image collection under the title "Title" and returns
     * the content path as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio. For example,
     * 400x200 with maxSize 100 has a ratio of 2.0 and becomes 100x50, and 200x400 has a ratio of
     * 0.5 and becomes 50x100.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onMenuItemClick(ShopProduct itemModel, int position) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
