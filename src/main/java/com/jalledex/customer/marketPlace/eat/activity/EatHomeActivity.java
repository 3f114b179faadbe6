/*
 * Shows nearby food vendors grouped by category tabs. Categories are fetched first and each
 * becomes a tab. Selecting a tab requests one page of shops for that category at the coordinates
 * stored in SharedPref. Scrolling to the bottom requests the next page and appends it. The fields
 * offset, isFromOnCreate, loading, categoryid and restaurantList are shared between the tab,
 * scroll, refresh and resume paths and the list callbacks. Picking a new address through Places
 * autocomplete rewrites the stored coordinates and receives the readable address back through the
 * static JalleDexHandler.UIHandler.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.adapter.RestaurantListAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.FavouriteShopListner;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopCloseListener;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.Category;
import com.jalledex.customer.marketPlace.eat.model.GetAllCategoriesResponse;
import com.jalledex.customer.marketPlace.eat.model.GetRestaurantListResponse;
import com.jalledex.customer.marketPlace.eat.model.ShopList;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.CategoriesRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RestaurantListRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop.AddFavouriteShopRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse.ResponseFavouriteRestaurant;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.network.FetchLocationMarketPlace;
import com.jalledex.customer.utils.PlaceFieldSelector;
import com.jalledex.customer.utils.JalleDexHandler;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own favourite, shop-closed and dialog-cancel listener. onCreate copies this
 * into listner, shopCloseListener and onCancelListener, and those fields are what the adapter and
 * the loading dialog receive.
 */
public class EatHomeActivity extends BaseMarketPlaceFcmActivity implements LocationListener, FavouriteShopListner,
        ShopCloseListener, DialogInterface.OnCancelListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_search)
    ImageView ivToolbarSearch;
    @BindView(R.id.tb_menu_category)
    TabLayout tbMenuCategory;
    @BindView(R.id.tv_response)
    TextView tvResponse;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    /**
     * Found by id in init rather than bound by ButterKnife, so it is null until init runs.
     */
    RecyclerView recyclerView;
    private RestaurantListAdapter restaurantListAdapter;
    private ArrayList<ShopList> shopListArrayList;
    ProgressDialog progressDialog;
    /**
     * Id of the selected tab's category. It stays 0 until the first tab is selected, and while it
     * is 0, pull-to-refresh and the reload in onResume do nothing.
     */
    int categoryid;
    Context context;
    String text = "Eat";
    String address;

    List<Category> categoryList;
    private Handler addressHandler;
    SharedPref pref;
    /**
     * Matched in onActivityResult to recognise the autocomplete result.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Starts false, so scroll paging is off until the first shop list request responds or fails
     * and sets it to true.
     */
    private boolean loading;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * The scroll listener advances offset by a fixed 10, which matches this page size.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * True for first-page loads (tab change, refresh, resume) and false for appended pages. It
     * decides whether an empty reply shows tvResponse and whether a failure rolls offset back.
     */
    boolean isFromOnCreate;
    ProgressBar progressBar;
    FavouriteShopListner listner;
    /**
     * Collects every page received, and the whole list is handed to the adapter after each
     * successful reply; nothing in this activity removes entries from it.
     */
    List<ShopList> restaurantList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Come from the intent extras "lat" and "lon", and 0.0 when the extras are absent.
     */
    double cLat;
    double cLon;
    ImageView ivtabLeft;
    /**
     * Filled from getBooleanExtra with a false default, so it is never null when unboxed in the
     * back handlers.
     */
    Boolean redirectFromOrder;
    private PlaceFieldSelector fieldSelector;
    ShopCloseListener shopCloseListener;
    DialogInterface.OnCancelListener onCancelListener;
    /**
     * Shown in onCreate. It is dismissed by a category failure, a null category body, or any shop
     * list response or failure.
     */
    SpotsDialog movingDotsDialog;
    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
            Place.Field.LAT_LNG);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat);
        // Binding must come before any use of the @BindView fields, including tvAddress a few
        // lines below.
        ButterKnife.bind(this);


        listner = this;
        // Must be set before the SpotsDialog is built, because the dialog is constructed with this
        // listener.
        onCancelListener = this;
        shopCloseListener = this;


        // True when the activity was opened after an order; both back paths then open
        // LandingPageActivity.
        redirectFromOrder = getIntent().getBooleanExtra("come_from_order", false);
        context = this;

        pref = new SharedPref();
        cLat = getIntent().getDoubleExtra("lat", 0.0);
        cLon = getIntent().getDoubleExtra("lon", 0.0);
        // The start location is the delivery place until one is picked ("0" until then).
        if (pref.getLatShop().equals("0") && cLat != 0) {
            pref.setLatShop(String.valueOf(cLat));
            pref.setLongShop(String.valueOf(cLon));
        }
        address = getIntent().getStringExtra("address");
        isFromOnCreate = true;
        // The stored current address is shown, not the "address" extra; the extra is only kept in
        // the field.
        tvAddress.setText(pref.getCurrentAddress());
        movingDotsDialog = new SpotsDialog(context, "Loading Vendors Around You !!", R.style.Custom, true, onCancelListener);

        movingDotsDialog.show();


        // init creates restaurantListAdapter, and the refresh listener and onResume both call it,
        // so init must run before them.
        init();

        swipeToRefresh.setOnRefreshListener(() -> {

            // Refresh only works once a category is known; otherwise categories are requested
            // again if none have loaded yet, and the spinner is stopped.
            if (categoryid > 0) {
                offset = 0;
                isFromOnCreate = true;
                // The adapter is emptied before the first page is requested again at offset 0.
                restaurantListAdapter.deleteList();
                getRestaurantList(categoryid, true);
            } else {
                if (categoryList == null) {
                    getRestaurantCategory();
                }
                swipeToRefresh.setRefreshing(false);
            }


        });

    }

    /**
     * onResume also runs right after onCreate, when categoryid is still 0, so no reload happens
     * then. A later resume, including the return from autocomplete, reloads the first page of the
     * current category with the current stored coordinates.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The badge is recomputed from Realm on each resume, so changes made in the cart screen
        // appear here.
        showCartDetail();

        restaurantListAdapter.notifyDataSetChanged();

        if (categoryid > 0) {
            offset = 0;
            isFromOnCreate = true;
            restaurantListAdapter.deleteList();
            getRestaurantList(categoryid, true);
        }
    }

    public void init() {

        // Wraps the literal "at" inside "Eat" in a black font tag, so Html.fromHtml shows "E" in
        // the default colour and "at" in black.
        String title = text.replace("at", "<font color='#000000'>at</font>");
        tvTitle.setText(Html.fromHtml(title));

        ivtabLeft = findViewById(R.id.iv_tab_back_left_swap);

        // Without a connection, categories are never requested, and the dialog's button closes the
        // activity. The adapter and listeners below are still set up in both branches.
        if (Util.isInternetAvailable(context)) {
            getRestaurantCategory();
        } else {
            DialogUtils.showCancelDialog(context, getString(R.string.no_internet_connection), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler expects the dialog to be stored as the clicked view's tag.
                    Dialog dialog = (Dialog) v.getTag();
                    dialog.dismiss();
                    finish();
                }
            });
        }


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...!");


        mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView = findViewById(R.id.Rv);

        recyclerView.setLayoutManager(mLayoutManager);
        restaurantListAdapter = new RestaurantListAdapter(getApplicationContext());
        recyclerView.setAdapter(restaurantListAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can trigger another page.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // The loading flag admits one page request at a time. It is cleared before the
                    // request and set back to true when the request responds or fails.
                    if (loading) {
                        // This is true when the last item is visible. For example, 5 children
                        // shown starting at position 5 with 10 items in total gives 5 + 5 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            llLoadmore.setVisibility(View.VISIBLE);

                            progressBar.setVisibility(View.GONE);

                            // Moves to the next page. With limit 10, offset 0 becomes 10, which
                            // asks for items 11 to 20.
                            offset = offset + 10;


                            // Marks this as an append, so an empty reply shows no message and a
                            // failure restores the previous offset.
                            isFromOnCreate = false;
                            getRestaurantList(categoryid, true);


                        }
                    }
                }
            }
        });
        // Assigned after the scroll listener is registered. That listener reads it only when a
        // scroll happens, by which time this line has run.
        progressBar = findViewById(R.id.progress_bar);


        tbMenuCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab position indexes categoryList directly, because initializeMenuListView
                // adds one tab per category in list order.
                if (categoryList != null && !categoryList.isEmpty()) {
                    // The category id arrives as a string and is parsed, so a non-numeric id
                    // throws NumberFormatException here.
                    categoryid = Integer.parseInt(categoryList.get(tab.getPosition()).getCategoryId());
                    restaurantListAdapter.deleteList();
                    tvResponse.setVisibility(View.GONE);
                    Log.e("categoryId", categoryid + "===");


                    offset = 0;
                    isFromOnCreate = true;
                    getRestaurantList(categoryid, false);

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A usage report is sent before each autocomplete launch, and the launch does not
                // wait for its reply.
                callGoogleCountApi("GOOGLE_AUTO_COMPLETE_QUERY_WHILE_SEARCH_TEXT", "EatHome Screen");

                try {
                    if (!Places.isInitialized()) {
                        Places.initialize(getApplicationContext(), getString(R.string.google_api_key));
                    }
                    fieldSelector = new PlaceFieldSelector();
                    // LAT_LNG has to be in this field list, because onActivityResult reads
                    // place.getLatLng().
                    List<Place.Field> fieldsMod = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME);
                    Intent autocompleteIntent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldsMod).build(EatHomeActivity.this);
                    startActivityForResult(autocompleteIntent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Builds one custom tab view per category, holding its name and an image. Adding tabs to an
     * empty TabLayout selects the first one, which starts the first shop list request.
     */
    private void initializeMenuListView(List<Category> categoryList) {

        for (int i = 0; i < categoryList.size(); i++) {
            TabLayout.Tab tab = tbMenuCategory.newTab();
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_rv_menu_category, null);
            TextView tv_category = view.findViewById(R.id.tv_category);
            TextView tv_Count = view.findViewById(R.id.tv_count);


            ImageView iv_category = view.findViewById(R.id.iv_category);

            tv_category.setText(categoryList.get(i).getCategoryName());
            // An empty image URL falls back to the ic_food drawable. Otherwise Picasso loads the
            // URL into the tab icon asynchronously.
            if (categoryList.get(i).getImageUrl().isEmpty()) {
                iv_category.setImageResource(R.drawable.ic_food);
            } else {
                Picasso.get().load(categoryList.get(i).getImageUrl()).into(iv_category);
            }
            tab.setCustomView(view);
            tbMenuCategory.addTab(tab);
        }


    }

    /**
     * Requests the category list. On success the loading dialog stays up and is dismissed later by
     * the shop list callback. If the list is empty, no tab is added and no shop request follows.
     */
    private void getRestaurantCategory() {

        CategoriesRequest restaurantCategoryRequest = new CategoriesRequest();
        restaurantCategoryRequest.setIndustryType(2);


        ApiClient.getClient().create(ApiInterface.class).getAllRestaurentCategories(restaurantCategoryRequest)
                .enqueue(new Callback<GetAllCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<GetAllCategoriesResponse> call, Response<GetAllCategoriesResponse> response) {

                        Log.e("response", response.message() + "==" + response.body() + "===" + response.code());


                        // categoryList must be assigned before the tabs are built, because adding
                        // the first tab fires onTabSelected, which reads this list. A null body
                        // only closes the loading dialog.
                        if (response.body() == null) {
                            movingDotsDialog.dismiss();
                            return;
                        }
                        categoryList = response.body().getCategories();
                        initializeMenuListView(categoryList);


                    }

                    @Override
                    public void onFailure(Call<GetAllCategoriesResponse> call, Throwable t) {

                        Log.e("onFailure", "" + t.getMessage());
                        movingDotsDialog.dismiss();
                        Util.showToast(EatHomeActivity.this, getString(R.string.no_internet_connection));


                    }
                });

    }

    /**
     * Pages are selected by limit and offset, and the location comes from the stored latShop and
     * longShop strings rather than cLat and cLon. Integer.valueOf on the stored user id throws if
     * that value is not numeric.
     */
    private void getRestaurantList(int catgeoryId, Boolean isRefresh) {

        RestaurantListRequest restaurantListRequest = new RestaurantListRequest();
        restaurantListRequest.setCategoryId(catgeoryId);
        restaurantListRequest.setLatitude(pref.getLatShop());
        restaurantListRequest.setLongitude(pref.getLongShop());
        restaurantListRequest.setLimit(limit);
        restaurantListRequest.setOffset(offset);
        restaurantListRequest.setUserId(Integer.valueOf(pref.getUserId()));


        ApiClient.getClient().create(ApiInterface.class).getAllRestaurentList(restaurantListRequest)
                .enqueue(new Callback<GetRestaurantListResponse>() {
                    @Override
                    public void onResponse(Call<GetRestaurantListResponse> call, Response<GetRestaurantListResponse> response) {


                        // Spinners and the loading dialog are reset, and paging is re-enabled, for
                        // every reply before its content is checked.
                        swipeToRefresh.setRefreshing(false);
                        loading = true;
                        llLoadmore.setVisibility(View.GONE);
                        movingDotsDialog.dismiss();

                        // A null body throws a NullPointerException inside this block, which is
                        // caught and only logged, so the UI keeps its reset state.
                        try {
                            progressBar.setVisibility(View.GONE);


                            if (response.body().getShopList() != null) {

                                List<ShopList> shopList = response.body().getShopList();
                                // The page is appended to restaurantList before the status check,
                                // so entries are kept even when the status is not true.
                                restaurantList.addAll(response.body().getShopList());

                                if (response.body().getStatus().equals(true) && shopList != null) {
                                    tvResponse.setVisibility(View.GONE);
                                    // The adapter receives the full accumulated list and this
                                    // activity's listeners on each successful page.
                                    restaurantListAdapter.setData(restaurantList, listner, shopCloseListener);

                                    restaurantListAdapter.notifyDataSetChanged();
                                } else {
                                    // The server message is shown only for a first-page load. An
                                    // empty appended page leaves the list as it is, with no
                                    // message.
                                    if (isFromOnCreate) {
                                        tvResponse.setText(response.body().getMessage() + "!");
                                        tvResponse.setVisibility(View.VISIBLE);
                                    }

                                }

                            } else {
                                if (isFromOnCreate) {
                                    tvResponse.setText(response.body().getMessage() + "!");
                                    tvResponse.setVisibility(View.VISIBLE);
                                }
                            }


                        } catch (Exception e) {

                            Log.e("exeception", "" + e.toString());
                        }


                    }

                    @Override
                    public void onFailure(Call<GetRestaurantListResponse> call, Throwable t) {

                        Log.e("onFailure", "" + t.getMessage());

                        swipeToRefresh.setRefreshing(false);
                        llLoadmore.setVisibility(View.GONE);
                        movingDotsDialog.dismiss();
                        // Rolls back only an appended page, so the next scroll asks for the same
                        // page again. For example, a failed request at offset 20 returns offset to
                        // 10, and the next scroll requests 20 again.
                        if (!isFromOnCreate) {
                            offset = offset - 10;
                        }
                        loading = true;


                    }
                });

    }

    /**
     * One handler serves the cart, back and search buttons, dispatched by view id.
     */
    @OnClick({R.id.fl_cart, R.id.iv_back, R.id.iv_toolbar_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cart:
                clickOnCart();
                break;
            case R.id.iv_back:
                // When opened after an order, back opens the landing page instead of only closing
                // this screen.
                if (redirectFromOrder) {
                    Intent intent = new Intent(this, LandingPageActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }

                break;
            case R.id.iv_toolbar_search:

                Intent intent = new Intent(this, SearchRestaurantActivity.class);
                // The cast assumes categoryList is an ArrayList of Parcelable items. Before
                // categories load it is null, and null is passed.
                intent.putParcelableArrayListExtra("CategoryList", (ArrayList<? extends Parcelable>) categoryList);
                startActivity(intent);

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // This result arrives before onResume, so the adapter cleared here is refilled by
                // onResume's reload with the new coordinates, once a category is selected.
                final Place place = Autocomplete.getPlaceFromIntent(intent);
                // Coordinates are stored as strings, because getRestaurantList reads them back as
                // strings.
                pref.setLatShop(String.valueOf(place.getLatLng().latitude));
                pref.setLongShop(String.valueOf(place.getLatLng().longitude));

                restaurantListAdapter.deleteList();

                // Converts the coordinates into an address. The handler installed below through
                // the static JalleDexHandler.UIHandler receives the result.
                FetchLocationMarketPlace.convertLocation(getApplicationContext(), place.getLatLng().latitude,
                        place.getLatLng().longitude);


                // The handler treats message.obj as a String and writes it to the field, to
                // tvAddress and to the stored current address.
                JalleDexHandler.UIHandler = addressHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {


                        Util.showLogE("fetchLocation", message.obj + "===");

                        address = (String) message.obj;
                        tvAddress.setText(address);

                        // This local SharedPref shadows the field of the same name.
                        SharedPref pref = new SharedPref();

                        pref.setCurrentAddress(address);


                        return true;
                    }
                });

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(EatHomeActivity.this, intent);
            }
        }
    }


    /**
     * Reads the cart summary from Realm and shows the item total on the badge only when it is
     * above zero.
     */
    private void showCartDetail() {
        RealmController databaseRealm = RealmController.getInstance();
        CartItem cartItem = databaseRealm.getCartDetailRealm();
        if (cartItem.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + cartItem.getTotalCart());
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    private void clickOnCart() {
        ArrayList<Product> OrderList = RealmController.getInstance().getOrderListRealm();
        // The cart screen opens only when Realm holds at least one product. Otherwise an OK dialog
        // is shown.
        if (OrderList != null && !OrderList.isEmpty()) {
            Intent intent = new Intent(this, OrderCartActivity.class);
            startActivity(intent);
        } else {
            DialogUtils.showOkDialog(this, "There is no item in cart");
        }
    }

    /**
     * Location updates are only logged and do not change the stored coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {

        Log.e("location change", location.getLatitude() + "==" + location.getLongitude() + "==");
    }


    /**
     * Sends the shop and user ids to the favourite endpoint. A reply only redraws the list, and a
     * failure is ignored.
     */
    private void getFavouriteShopResponse(int shopId) {

        AddFavouriteShopRequest addFavouriteShopRequest = new AddFavouriteShopRequest();
        addFavouriteShopRequest.setShopId(shopId);
        addFavouriteShopRequest.setUserId(Integer.valueOf(pref.getUserId()));


        ApiClient.getClient().create(ApiInterface.class).getFavouriteShop(addFavouriteShopRequest)
                .enqueue(new Callback<ResponseFavouriteRestaurant>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteRestaurant> call, Response<ResponseFavouriteRestaurant> response) {

                        Log.e("response", response.message() + "==" + response.body() + "===" + response.code());

                        restaurantListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {


                    }
                });

    }

    @Override
    public void onAddFavouriteShop(boolean isFavrite, ShopList shopList) {

        // Only marking a shop as favourite sends a request. Passing false does nothing here.
        if (isFavrite) {


            // The shop id is a string and is parsed, so a non-numeric id throws
            // NumberFormatException.
            getFavouriteShopResponse(Integer.parseInt(shopList.getShopId()));

        }
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes the activity. The redirect to the landing page
        // runs after that.
        super.onBackPressed();

        if (redirectFromOrder) {
            Intent intent = new Intent(this, LandingPageActivity.class);
            startActivity(intent);
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static handler only if it is still the one this activity installed. Its
        // callback holds this activity, so a stale reference would keep it alive, and a handler
        // set by another screen is left in place.
        if (addressHandler != null && JalleDexHandler.UIHandler == addressHandler) {
            JalleDexHandler.UIHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClose(int position, ShopList shopList) {
        // Shows the shop's status text in a dismissible dialog when a closed shop is tapped.
        com.jalledex.customer.utils.DialogUtils.showOkDialogWithDismiss(context, shopList.getStatus());
    }

    /**
     * Cancelling the loading dialog triggers nothing further, and requests already sent still
     * complete.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Reports one Google API use together with the screen name. The outcome is only logged, and
     * callers do not wait for it.
     */
    void callGoogleCountApi(String api, String screen) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", "");
        map.put("os_type", "1");
        map.put("api_work", api);
        map.put("screen_name", screen);
        ApiClient.getClient().create(ApiInterface.class).callGoogleCountApi(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.e("google_count", " pushed");
                } else {
                    Log.e("google_count", response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("google_count", "" + t.getMessage());
            }
        });
    }
}
