/*
 * Shows one shop's menu as tabs and lets the user add or remove items in a local Realm cart.
 * onCreate reads the shop from the launching Intent and calls setShopDetail, which starts
 * getMenuList. When the menu response arrives, each product is stamped with the shop id and name,
 * and one tab is built per menu. Selecting a tab fills either the flat list or the sticky-header
 * sub-menu list with a fresh EatMenuListAdapter. Add and remove callbacks from the adapter update
 * Realm, either directly or after a FoodSelectionDialog or ProductDetailActivity result, then
 * redraw the list and the cart badge.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.ClickonEatProductListListener;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.adapter.EatMenuListAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.ShopImageAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSubMenuListAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.MenuItemClickListener;
import com.jalledex.customer.marketPlace.eat.interfaces_.TwoButtonDialogClickListener;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.ShopImage;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.MenuListRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.MenuList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.MenuListResponse;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.SubMenu;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.HeaderItemDecoration;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantMenuListActivity extends BaseMarketPlaceFcmActivity implements DialogInterface.OnCancelListener, NestedScrollView.OnScrollChangeListener,MenuItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_shop_info)
    ImageView ivShopInfo;
    @BindView(R.id.tb_shop_menu)
    TabLayout tbShopMenu;


    @BindView(R.id.vp_shop_details)
    ViewPager vpShopDetails;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    //for rv nested
    @BindView(R.id.rv_shop_sub_menu)
    RecyclerView rvShopSubMenu;
    @BindView(R.id.rv_shop_menu)
    RecyclerView rvShopMenu;
    @BindView(R.id.tv_title)
            TextView tvTitle;
    @BindView(R.id.tv_location_shop_detail)
    TextView tvLocationShopDetail;
    @BindView(R.id.tv_name_shop_detail)
            TextView tvNameShopDetail;
    @BindView(R.id.rb_shop_detail)
    RatingBar rbShopDetail;
    @BindView(R.id.app_bar_material_layout)
    AppBarLayout appBarMaterialLayout;
    @BindView(R.id.rl_tabs)
    RelativeLayout rlTabs;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_badge) TextView tvCartBadge;
    @BindView(R.id.tv_no_items)
    TextView tvNoItems;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private Place place;
    /**
     * Request code for a place autocomplete result; onActivityResult stores the returned Place
     * when this code comes back with RESULT_OK.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;



    /**
     * Parsed from the "shop_id" string extra in setShopDetail; used for the menu request and
     * passed on to the shop info screen.
     */
    int shopId;
    DialogInterface.OnCancelListener onCancelListener;
    /**
     * Replaced with a new instance on every tab selection, so updateListItem and onResume always
     * notify the adapter of the tab currently shown.
     */
    EatMenuListAdapter shopMenuListAdapter;
    ClickonEatProductListListener clickonEatProductListListener;
    MenuItemClickListener menuItemClickListener;
    ArrayList<ShopImage> shopImageList;
    private String restaurantName;
    private String restaurantImage;
    private String restaurantId;
    private float ratingShop;
    Context mContext;
    HeaderItemDecoration headerItemDecoration;
    private WhiteProgressDialog progressDialog;
     /**
      * Products of the selected tab. For a sub-menu tab this includes the synthetic header rows
      * built by getMenuListWithHeader.
      */
     List<Product> productList;
     /**
      * Null until the menu response arrives. Tab positions index into this list, so its order must
      * match the order tabs were added in initializeMenuListView.
      */
     List<MenuList> menuListResponses;
    ArrayList<Place.Field> fields = new ArrayList<>();
    SpotsDialog movingDotsDialog;
    List<SubMenu> submenuListWithHeader;
    private ShopSubMenuListAdapter shopSubMenuListAdapter;

    /**
     * One request code shared by ProductDetailActivity and FoodSelectionDialog; both results are
     * handled the same way in onActivityResult.
     */
    private final int ADD_MENU_ITEM=2001;

    /**
     * Passed unchanged to every adapter and to ProductDetailActivity.
     */
    String isOnline ="";
    /**
     * Product and position from the latest add or remove callback, kept so code that runs after a
     * dialog or another screen can still refer to them.
     */
    private Product tempMenuDetail;
    int tempMenuDetailPos;

    @Override
    protected void onResume() {
        // Rebinds the rows and re-reads the badge total from Realm, so cart changes made on other
        // screens show when the user returns here.
        super.onResume();
        if(shopMenuListAdapter!=null)
        {
            shopMenuListAdapter.notifyDataSetChanged();
        }
        showCartDetail();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_menu_list);
        ButterKnife.bind(this);
        mContext=this;
        onCancelListener=this;
        progressDialog = new WhiteProgressDialog(mContext, 0);
        // The loading dialog stays up until the menu call succeeds or fails; both callbacks in
        // getMenuList dismiss it.
        movingDotsDialog=new SpotsDialog(context,"Loading Vendor's Product !!",R.style.Custom,false,onCancelListener);
        movingDotsDialog.show();
        menuItemClickListener=this;
        restaurantName = getIntent().getStringExtra("shop_name");
        restaurantId = getIntent().getStringExtra("shop_id");
        ratingShop = getIntent().getFloatExtra("shop_rating", 0.0f);
        // Used as the shop's availability flag and forwarded to the adapters and the product
        // detail screen.
        isOnline=getIntent().getStringExtra("is_online");
        Log.e("rating",""+ratingShop);
        shopImageList = getIntent().getParcelableArrayListExtra("shop_image");

        // Needs a non-empty restaurantName; see changeTitlecolor for how the title is split and
        // coloured.
        changeTitlecolor(restaurantName);
        // Child 0 of the TabLayout is the strip that holds the tabs. Giving it a 1x1 white
        // drawable with 20px padding draws a thin divider between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tbShopMenu.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(20);
        linearLayout.setDividerDrawable(drawable);
        tvAddress.setText(new SharedPref().getCurrentAddress());

        rvShopMenu.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        shopMenuListAdapter = new EatMenuListAdapter(mContext,clickonEatProductListListener);
        rvShopSubMenu.setAdapter(shopMenuListAdapter);

        // The sticky manager takes the adapter so it can ask which rows are headers; this matches
        // the header rows produced for sub-menu tabs.
        StickyLayoutManager layoutManager = new StickyLayoutManager(this, shopMenuListAdapter);
        layoutManager.elevateHeaders(true);
        rvShopSubMenu.setLayoutManager(layoutManager);
        // Starts the network request. Tabs, and so tab selection, appear only after the response,
        // which is why the tab listener below can assume menuListResponses is set.
        setShopDetail();

        if(shopImageList!=null) {
            ShopImageAdapter shopImageAdapter = new ShopImageAdapter(mContext,shopImageList);
            shopImageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            vpShopDetails.setAdapter(shopImageAdapter);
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
        // Adding the first tab selects it, so this listener fills the list for tab 0 as soon as
        // initializeMenuListView runs.
        tbShopMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sub-menu tabs use rvShopSubMenu with sticky headers. Other tabs use the plain
                // rvShopMenu, or show the "no items" text when the menu has no product list.
                if(menuListResponses.get(tab.getPosition()).isSubMenu()) {
                    rvShopSubMenu.setVisibility(View.VISIBLE);
                    rvShopMenu.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.GONE);
                    Log.e("submenu","true");
                    productList = getMenuListWithHeader(menuListResponses.get(tab.getPosition()).getSubMenus());
                     shopMenuListAdapter = new EatMenuListAdapter(mContext,clickonEatProductListListener);
                    rvShopSubMenu.setAdapter(shopMenuListAdapter);
                    shopMenuListAdapter.setData(productList, menuItemClickListener,isOnline);

                    // The previous header decoration is removed before a new one is bound to the
                    // new adapter, so decorations don't pile up across tab switches.
                    rvShopSubMenu.removeItemDecoration(headerItemDecoration);
                    headerItemDecoration = new HeaderItemDecoration(rvShopSubMenu, shopMenuListAdapter);

                    rvShopSubMenu.addItemDecoration(headerItemDecoration);

                 }else {
                    Log.e("submenu","false");
                    productList = menuListResponses.get(tab.getPosition()).getProducts();
                    Log.e("productResponseList",""+productList);

                        if(productList!=null){
                            rvShopSubMenu.setVisibility(View.GONE);
                            rvShopMenu.setVisibility(View.VISIBLE);
                            tvNoItems.setVisibility(View.GONE);
                            shopMenuListAdapter = new EatMenuListAdapter(mContext, clickonEatProductListListener);
                            rvShopMenu.setAdapter(shopMenuListAdapter);
                            shopMenuListAdapter.setData(productList, menuItemClickListener, isOnline);
                            // A plain tab hides rvShopSubMenu, but its header decoration is
                            // removed anyway so it no longer refers to the replaced adapter.
                            rvShopSubMenu.removeItemDecoration(headerItemDecoration);
                        }else {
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
        // Opens the product detail screen for a tapped product. The result comes back under
        // ADD_MENU_ITEM and is added to the cart in onActivityResult.
        clickonEatProductListListener=new ClickonEatProductListListener() {
            @Override
            public void productClick(Product product) {
                Intent ProductDetailActivityIntent = new Intent(mContext, ProductDetailActivity.class);
                ProductDetailActivityIntent.putExtra("product_name", product.getProductName());
                ProductDetailActivityIntent.putExtra("product_price", (product.getPrice()));
                ProductDetailActivityIntent.putExtra("is_online", isOnline);
                ProductDetailActivityIntent.putExtra("is_product_available", product.getIsAvailable());

                ProductDetailActivityIntent.putExtra(Const.PRODUCT_ID, product.getProductId());
                // The restaurant id on the product was set in getMenuList from this screen's
                // "shop_id" extra.
                ProductDetailActivityIntent.putExtra("shop_id", product.getRestaurantId());
                ProductDetailActivityIntent.putExtra("product_ingredients", product.getIngredients());
                ProductDetailActivityIntent.putExtra("product_description", product.getDescription());
                ProductDetailActivityIntent.putExtra("product_allergy", product.getAllergy());
                ProductDetailActivityIntent.putExtra("product_data",product);
                ProductDetailActivityIntent.putParcelableArrayListExtra("product_image", product.getImages());

                startActivityForResult(ProductDetailActivityIntent,ADD_MENU_ITEM);
            }
        };

    }

    /**
     * Sends the menu request for the given shop. The industry type value is sent as given; the
     * response is handled on the Retrofit callback.
     */
    public void getMenuList(int shoId) {
        MenuListRequest menuListRequest = new MenuListRequest();
        menuListRequest.setShopId(shoId);
        menuListRequest.setIndustryType(2);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<MenuListResponse> call = apiInterface.getMenuList(menuListRequest);
        call.enqueue(new Callback<MenuListResponse>() {

            @Override
            public void onResponse(Call<MenuListResponse> call, Response<MenuListResponse> response) {
                // A null body, for example on an HTTP error, leaves menuListResponses null, so no
                // tabs are built and the screen stays empty.
                menuListResponses = response.body() != null ? response.body().getResponse() : null;
                Log.e("menuListResponses",""+menuListResponses);

                movingDotsDialog.dismiss();
                // Every product is tagged with this shop's id and name so cart code can compare
                // restaurants (see onAddMenuClick) and the detail screen receives the shop id.
                // Because of the else-if, a menu whose product list is non-null does not have its
                // sub-menus walked. Each sub-menu's product list is assumed to be non-null.
                if (menuListResponses != null) {
                    for (int menuPos=0;menuPos<menuListResponses.size();menuPos++) {
                        if(menuListResponses.get(menuPos).getProducts()!=null) {
                            for(int productPos=0;productPos<menuListResponses.get(menuPos).getProducts().size();productPos++){
                                Product product=menuListResponses.get(menuPos).getProducts().get(productPos);
                                product.setRestaurantId(restaurantId);
                                product.setRestaurantName(restaurantName);
                                // set() writes back the same object it already changed, so the
                                // list stays as it was; only the fields of the product change.
                                menuListResponses.get(menuPos).getProducts().set(productPos,product);
                            }

                        }else  if(menuListResponses.get(menuPos).getSubMenus()!=null){
                            for(int submenuPos=0;submenuPos<menuListResponses.get(menuPos).getSubMenus().size();submenuPos++)
                            {
                                for(int productPos=0;productPos<menuListResponses.get(menuPos).getSubMenus().get(submenuPos).getProducts().size();productPos++)
                                {
                                    Product product=menuListResponses.get(menuPos).getSubMenus().get(submenuPos).getProducts().get(productPos);
                                    product.setRestaurantId(restaurantId);
                                    product.setRestaurantName(restaurantName);
                                    menuListResponses.get(menuPos).getSubMenus().get(submenuPos).getProducts().set(productPos,product);
                                }// end of product loop
                            }// end of sub menu loop

                        }// end of else if
                    } // end of main menu loop
                }


                if (menuListResponses != null)
                    initializeMenuListView(menuListResponses);
            }

            @Override
            public void onFailure(Call<MenuListResponse> call, Throwable t) {
                // On failure the dialog is closed and no tabs are created; the user sees no error
                // message.
                movingDotsDialog.dismiss();
            }
        });
    }

    /**
     * @description :use to get shop detail
     */
    public void setShopDetail() {
        // Integer.parseInt throws if the "shop_id" extra is missing or not a decimal number, so
        // the launcher must always supply it as a numeric string.
        shopId = Integer.parseInt(getIntent().getStringExtra("shop_id"));
        tvNameShopDetail.setText(getIntent().getStringExtra("shop_name"));
        tvLocationShopDetail.setText(getIntent().getStringExtra("shop_location"));
        rbShopDetail.setRating(ratingShop);
        Log.e("shopId", "" + shopId);
        getMenuList(shopId);
    }

    /**
     * Builds one custom tab view per menu, in list order, showing only the menu name with the
     * category icon hidden. Adding the first tab triggers onTabSelected for position 0.
     */
    private void initializeMenuListView(List<MenuList> menuListResponses) {
        if (menuListResponses != null) {
             for (int i = 0; i < menuListResponses.size(); i++) {
                TabLayout.Tab newTab = tbShopMenu.newTab();
                 LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_rv_shop_category, null);
                TextView tvCategory = layout.findViewById(R.id.tv_category);
                 ImageView ivCategory = layout.findViewById(R.id.iv_category);
                 ivCategory.setVisibility(View.GONE);
                 tvCategory.setText(menuListResponses.get(i).getMenuName());
                newTab.setCustomView(layout);
                 tbShopMenu.addTab(newTab);
            }

        }
    }


    /**
     * Shows the list and hides the empty text when true; does the reverse when false.
     */
    private void showProgress(boolean isShow) {
        rvShopMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvNoItems.setVisibility(isShow ? View.GONE : View.VISIBLE);

    }

    /**
     * Flattens sub-menus into one list for the sticky adapter. Each sub-menu adds a header Product
     * (its name and menu id, flagged as a sub-menu), then all its products, and the last element
     * added is marked as the last item. Example: A with a1, a2 and B with none gives [A-header,
     * a1, a2(last), B-header(last)]; an empty sub-menu marks its own header.
     */
    private ArrayList<Product> getMenuListWithHeader(List<SubMenu> subMenuList) {
        ArrayList<Product> productList=new ArrayList<>();
        for(int subMenuPos=0;subMenuPos<subMenuList.size();subMenuPos++) {
          SubMenu subMenu=  subMenuList.get(subMenuPos);
          Product product=new Product();
          product.setProductName(subMenu.getMenuName());
          product.setMenuId(subMenu.getMenuId());
          product.setSubMenu(true);
          productList.add(product);
          productList.addAll(subMenu.getProducts());
          productList.get(productList.size()-1).setLastItem(true);
        }
        return productList;

    }
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onQuickScrollOptionClicked() {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only logs the last visible row of rvShopMenu. The cast holds because onCreate gives
        // rvShopMenu a LinearLayoutManager.
        if(scrollY>0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvShopMenu.getLayoutManager();
            int position = layoutManager.findLastVisibleItemPosition();

            Log.e("position", "" + position + "==");
        }


    }

    @Override
    public void onMenuItemClick(Product menuList, int pos) {

    }

    /**
     * Entry point for the add button. Realm stores the restaurant id of the current cart, and 0 is
     * treated as an empty cart. If the cart holds a different shop, for example shop 12 while
     * viewing shop 15, a dialog asks to clear the cart and the add runs only after the user
     * confirms. Products with add-on types go to FoodSelectionDialog first; others have their
     * in-memory quantity raised by one and are written to Realm at once.
     */
    @Override
    public void onAddMenuClick(Product tempMenuDetail, int tempMenuDetailPos) {
        this.tempMenuDetail=tempMenuDetail;
        this.tempMenuDetailPos=tempMenuDetailPos;
        int  locationRealm = RealmController.getInstance().getRestaurentId();
        Log.e("id",locationRealm + "====" + restaurantId);
        // parseInt on restaurantId holds for the same reason as in setShopDetail, since both read
        // the "shop_id" extra.
        if ( Integer.parseInt(restaurantId) != locationRealm && locationRealm != 0) {
            DialogUtils.showClearCartDialog(RestaurantMenuListActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                            // The cart is cleared before the new item is added, so the cart never
                            // mixes products from two shops.
                            RealmController.getInstance().clearCart();
                            if(tempMenuDetail.getAddonTypes()!=null&&tempMenuDetail.getAddonTypes().size()>0) {
                                 sentToAddONActivity(tempMenuDetail);
                            }else {

                                tempMenuDetail.setOrderQuantity(tempMenuDetail.getOrderQuantity()+1);
                                addProductIntoOrderTable(tempMenuDetail);

                            }

                        }
                    }
            );


        }else {
            if(tempMenuDetail.getAddonTypes()!=null&&tempMenuDetail.getAddonTypes().size()>0){
                sentToAddONActivity(tempMenuDetail);
            }else {
                tempMenuDetail.setOrderQuantity(tempMenuDetail.getOrderQuantity()+1);
                addProductIntoOrderTable(tempMenuDetail);
            }
        }



    }




    /**
     * With a quantity above 1 and more than one add-on combination in Realm, the menu cannot know
     * which row to reduce. The user is sent toward the cart instead, and the method returns
     * without changing the quantity. Otherwise the Realm row is decremented, or deleted when the
     * quantity is 1, and the in-memory quantity is lowered to match (for example 1 becomes 0).
     */
    @Override
    public void onRemoveMenuClick(Product currentproduct, int pos) {
        tempMenuDetailPos=pos;


        if (currentproduct.getOrderQuantity()>1) {

            boolean result = RealmController.getInstance().haveMultipleCombination(currentproduct);
            Log.e("result", "====" + result);
            if (result) {

                // Go to cart
                DialogUtils.showTwoButtonDialog(RestaurantMenuListActivity.this,
                        getString(R.string.oops),
                        getString(R.string.more_than_one_combination),
                        getString(R.string.cancel),
                        getString(R.string.go_to_cart),
                        new TwoButtonDialogClickListener() {
                            @Override
                            public void onButtonOneClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }

                            @Override
                            public void onButtonTwoClick(View v) {
                                // The cart screen opens only when Realm has at least one order
                                // row; otherwise a toast is shown.
                                ArrayList<Product> productList = RealmController.getInstance().getOrderListRealm();
                                if (productList != null && !productList.isEmpty()) {
                                    Intent cartIntent = new Intent(RestaurantMenuListActivity.this, OrderCartActivity.class);
                                    startActivity(cartIntent);
                                } else {
                                    Toast.makeText(mContext, "Add atleast one item in cart", Toast.LENGTH_SHORT).show();
                                }
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                return;

            } else {
                RealmController.getInstance().decrementOrderQuantity(currentproduct);
            }
        } else {
            RealmController.getInstance().deletProductItem(currentproduct);
        }

        currentproduct.setOrderQuantity(currentproduct.getOrderQuantity() - 1);
        updateListItem(currentproduct);


    }

    /**
     * The argument is not read. The whole list is rebound and the badge re-read, and only when an
     * adapter exists.
     */
    private void updateListItem(Product product) {
            if (shopMenuListAdapter != null) {

                shopMenuListAdapter.notifyDataSetChanged();
                showCartDetail();
            }
        }


    /**
     * isMenuExistRealm returns the id of an existing matching row, or a value of 0 or less when
     * none exists. A match increments that row; otherwise a new row is inserted and its id is only
     * logged.
     */
    private void addProductIntoOrderTable(Product product) {

        long result = RealmController.getInstance().isMenuExistRealm(product);
        Log.e("count", result + "===");
        long uniqMenuOrderId = 0;

        if (result > 0) {
            // increment quantity
            RealmController.getInstance().incrementOrderQuantity(result,product);
        } else {

            uniqMenuOrderId = RealmController.getInstance().addProduct(product);
            Log.e("Order menuOrder Id", "ID " + uniqMenuOrderId);
        }

        updateListItem(tempMenuDetail);
    }


    /**
     * Same flow as addProductIntoOrderTable, but the increment goes through
     * incrementOrderQuantityWithAddons. It handles products returned from the add-on or detail
     * screens.
     */
    private void addProductWithAddonsIntoOrderTable(Product product) {

        long result = RealmController.getInstance().isMenuExistRealm(product);
        Log.e("count", result + "===");
        long uniqMenuOrderId = 0;

        if (result > 0) {
            // increment quantity
            RealmController.getInstance().incrementOrderQuantityWithAddons(result,product);
        } else {

            uniqMenuOrderId = RealmController.getInstance().addProduct(product);
            Log.e("Order menuOrder Id", "ID " + uniqMenuOrderId);
        }


        updateListItem(tempMenuDetail);
    }



    /**
     * Always starts the add-on picker with a quantity of 1. The chosen product comes back under
     * "product_list" with request code ADD_MENU_ITEM.
     */
    private void sentToAddONActivity(Product product) {
        Log.e("addon","sent to addon activity");

        Intent intent = new Intent(this, FoodSelectionDialog.class);
        intent.putExtra("product_list", product);
        intent.putExtra("quantity", 1);
        startActivityForResult(intent, ADD_MENU_ITEM);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            place = Autocomplete.getPlaceFromIntent(data);
        }
        // Both screens started with ADD_MENU_ITEM must return RESULT_OK with a Product under
        // "product_list". Any other result, such as a cancel, adds nothing.
        if (requestCode == ADD_MENU_ITEM && resultCode == RESULT_OK) {
            Log.e("add menu item","called");

            addProductWithAddonsIntoOrderTable((Product)data.getParcelableExtra("product_list"));

        }

    }

    /**
     * ButterKnife binds these clicks; the back button here behaves like the listener set in
     * onCreate.
     */
    @OnClick({R.id.iv_back, R.id.iv_shop_info, R.id.fl_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop_info:
                Intent intent=new Intent(mContext,RestauarantDetailActivity.class);
                intent.putExtra("shop_rating",ratingShop);
                // shopId is the parsed int, not the original string extra.
                intent.putExtra("shop_id",shopId);
                intent.putExtra("shop_name",restaurantName);
                startActivity(intent);
                break;
            case R.id.fl_cart:
                clickOnCart();
                break;
        }
    }

    /**
     * Opens the cart only when Realm holds at least one order row; otherwise it shows an OK
     * dialog.
     */
    private void clickOnCart() {
        ArrayList<Product> productList = RealmController.getInstance().getOrderListRealm();
        if (productList != null && !productList.isEmpty()) {
            startActivity(new Intent(RestaurantMenuListActivity.this, OrderCartActivity.class));

        } else {
           DialogUtils.showOkDialog(this,"There is no item in cart");

        }

    }

    /**
     * The badge shows the cart total from Realm and is hidden when the total is 0 or less. It runs
     * on resume and after every cart change made on this screen.
     */
    private void showCartDetail() {
        CartItem cartItem = RealmController.getInstance().getCartDetailRealm();
        if (cartItem.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + cartItem.getTotalCart());
        }else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Colours part of the title black through HTML. With a space, everything after the first space
     * is wrapped: "Green Leaf Cafe" becomes "Green" plus black "Leaf Cafe". A single word keeps
     * its first two characters plain and wraps the rest: "Pizzeria" becomes "Pi" plus black
     * "zzeria". replace() wraps every occurrence of the chosen text, not just the tail.
     */
    private void changeTitlecolor(String title) {
        String subStr[] = title.split(" ", 2);
        if (subStr.length > 1) {
            String firstWord = title.replace(subStr[1], "<font color='#000000'>" + subStr[1] + "</font>");
            tvTitle.setText(Html.fromHtml(firstWord));
        } else {
            String subString = String.valueOf(title.substring(2));
            String firstWord = title.replace(subString, "<font color='#000000'>" + subString + "</font>");
            tvTitle.setText(Html.fromHtml(firstWord));
        }
    }
}
