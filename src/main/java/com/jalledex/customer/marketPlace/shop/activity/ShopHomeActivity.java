/*
 * Lists shops near a stored location, one category at a time, as tabs over a paged list. onCreate
 * seeds the shop location in SharedPref from the lat/lon intent extras, and init then requests the
 * categories and builds one tab per category. Selecting a tab, pulling to refresh and resuming
 * each reload from offset 0, while scrolling to the bottom asks for the next ten shops. The fields
 * offset, loading, isFromOnCreate and categoryid are shared by those callbacks and by the list
 * response handlers, which append each page to restaurantList. Tapping the address opens Places
 * autocomplete; its result replaces the stored location and installs a handler that receives the
 * matching address text.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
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
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.network.FetchLocationMarketPlace;
import com.jalledex.customer.utils.LocationManager;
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
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopHomeActivity extends BaseMarketPlaceFcmActivity implements DialogInterface.OnCancelListener, FavouriteShopListner, ShopCloseListener {
    /**
     * Title text; init colours its "hop" part through HTML.
     */
    String text = "Shop";
    /**
     * True while the pending list request is for a first page (tab, refresh or resume) and false
     * for a next page. It decides whether an empty-result message is written and whether a failure
     * rolls back offset.
     */
    boolean isFromOnCreate;
    LocationManager locationManager;
    /**
     * Request code matched in onActivityResult to recognise the autocomplete result.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    String address;
    double cLat, cLon;
    SpotsDialog movingDotsDialog;
    /**
     * Read from the "come_from_order" extra; when true, back navigation starts
     * LandingPageActivity.
     */
    Boolean redirectFromOrder;
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 101;
    private RestaurantListAdapter restaurantListAdapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<ShopList> shopListArrayList;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.tb_menu_category)
    TabLayout tbMenuCategory;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tv_response)
    TextView tvResponse;
    /**
     * Categories from the last successful category response, in tab order, so a tab's position
     * indexes this list; null until then.
     */
    List<Category> categoryList;
    /**
     * Server id of the selected tab's category; 0 means no tab has been selected yet, and refresh
     * and resume skip the reload.
     */
    int categoryid;
    /**
     * Gate for paging. It becomes true when a list request responds or fails and false as soon as
     * a next page is requested, so repeated scroll events cannot queue several loads of the same
     * page.
     */
    private boolean loading;
    ProgressDialog progressDialog;
    /**
     * Every shop received so far, since each list response appends its page here before handing
     * the whole list to the adapter.
     */
    List<ShopList> restaurantList = new ArrayList<>();
    FavouriteShopListner listner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_toolbar_search)
    ImageView ivToolbarSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;
    private PlaceFieldSelector fieldSelector;
    ProgressBar progressBar;
    SharedPref pref;

    /**
     * Page size sent with each list request; the scroll listener advances offset by the same 10.
     */
    private int limit = 10;
    /**
     * Index of the first shop to request. It is 0 for a first page and rises by 10 per page, so
     * the third page asks for offset 20 with limit 10.
     */
    private int offset = 0;
    RecyclerView recyclerView;
    ImageView ivtabLeft;
    Context context;
    private Place place;
    /**
     * Handler last installed as JalleDexHandler.UIHandler by this screen, kept so onDestroy can
     * release it.
     */
    private Handler addressHandler;
    List<Place.Field> fields = Arrays.asList(Place.Field.ID,
            Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
    DialogInterface.OnCancelListener onCancelListener;
    ShopCloseListener shopCloseListener;

    /**
     * Seeds the shop location in SharedPref from the intent extras, then builds the screen and
     * starts loading. The extras default to 0, so a missing lat leaves the stored value unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        ButterKnife.bind(this);
        context = this;
        onCancelListener = this;
        listner = this;
        // Stays up until the first list response arrives or a request fails.
        movingDotsDialog = new SpotsDialog(context, "Loading Vendors Around You !!", R.style.Custom, true, onCancelListener);
        movingDotsDialog.show();
        redirectFromOrder = getIntent().getBooleanExtra("come_from_order", false);
        pref = new SharedPref();
        cLat = getIntent().getDoubleExtra("lat", 0);
        cLon = getIntent().getDoubleExtra("lon", 0);
        // The start location is the delivery place until one is picked ("0" until then).
        if (pref.getLatShop().equals("0") && cLat != 0) {
            pref.setLatShop(String.valueOf(cLat));
            pref.setLongShop(String.valueOf(cLon));
        }
        address = getIntent().getStringExtra("address");
        // Shows the address saved in SharedPref rather than the "address" extra read above.
        tvAddress.setText(pref.getCurrentAddress());
        shopCloseListener = this;
        isFromOnCreate = true;
        init();
        // A pull restarts the selected category from its first page, so the adapter is emptied
        // before the reload.
        swipeToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Before any tab is selected categoryid is 0, so there is no list to
                        // reload; categories are requested again if none have loaded yet.
                        if (categoryid > 0) {
                            offset = 0;
                            isFromOnCreate = true;
                            restaurantListAdapter.deleteList();
                            getRestaurantList(categoryid, true);
                        } else {
                            if (categoryList == null) {
                                getRestaurantCategory();
                            }
                            swipeToRefresh.setRefreshing(false);
                        }
                    }
                }
        );

    }

    /**
     * Android calls onActivityResult before onResume, so returning from autocomplete lands here
     * and reloads the first page with the newly stored location. On the first resume categoryid is
     * still 0 and nothing is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        {
            // The cart may have changed on another screen, so the badge is read again from Realm
            // on each resume.
            showCartDetail();

            restaurantListAdapter.notifyDataSetChanged();
            if (categoryid > 0) {
                offset = 0;
                isFromOnCreate = true;
                restaurantListAdapter.deleteList();
                getRestaurantList(categoryid, true);
            }


        }
    }

    /**
     * Sets up the title, the list with its paging listener, the category tabs and the address
     * picker, and requests the categories when a connection is available. Without one it shows a
     * dialog that closes the screen.
     */
    public void init() {
        // "Shop" becomes "S<font color='#000000'>hop</font>", so only "hop" is drawn in black.
        String st = text.replace("hop", "<font color='#000000'>hop</font>"); // change color here
        tvTitle.setText(Html.fromHtml(st));

        ivtabLeft = findViewById(R.id.iv_tab_back_left_swap);

        if (Util.isInternetAvailable(context)) {
            getRestaurantCategory();
        } else {
            DialogUtils.showCancelDialog(context, getString(R.string.no_internet_connection), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler expects the clicked view's tag to hold the dialog, which
                    // it dismisses before finishing the activity.
                    Dialog dialog = (Dialog) v.getTag();
                    dialog.dismiss();
                    finish();
                }
            });
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...!");
        recyclerView = (RecyclerView) findViewById(R.id.Rv);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        restaurantListAdapter = new RestaurantListAdapter(getApplicationContext());
        recyclerView.setAdapter(restaurantListAdapter);
        Log.e("called  on creste", "==");
        // Pages only while scrolling down, and only when the loading gate is open.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();


                    if (loading) {

                        // True once the last item is on screen. For example, 10 items with the
                        // first visible at 6 and 4 visible gives 6 + 4 = 10 ≥ 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Closes the gate before the request, so further scroll events do
                            // nothing until the response or failure handler reopens it.
                            loading = false;
                            llLoadmore.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            // Moves to the next page; onFailure subtracts the 10 again so the same
                            // page can be retried.
                            offset = offset + 10;
                            isFromOnCreate = false;
                            getRestaurantList(categoryid, true);


                        }
                    }
                }
            }
        });
        // The scroll listener runs only after init returns, so this assignment is in place before
        // it reads progressBar.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected. The
        // first category's list is therefore loaded as soon as the categories arrive.
        tbMenuCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (categoryList != null && !categoryList.isEmpty()) {
                    // The tab position indexes categoryList because initializeMenuListView adds
                    // the tabs in list order; the id arrives as a string and is parsed to an int.
                    categoryid = Integer.parseInt(categoryList.get(tab.getPosition()).getCategoryId());
                    restaurantListAdapter.deleteList();
                    tvResponse.setVisibility(View.GONE);
                    offset = 0;
                    isFromOnCreate = true;
                    Log.e("categoryId", categoryid + "===");
                    getRestaurantList(categoryid, false);

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Each tap also reports an autocomplete use through callGoogleCountApi, before the picker
        // opens.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callGoogleCountApi("GOOGLE_AUTO_COMPLETE_QUERY_WHILE_SEARCH_TEXT", "ShopHome Screen");
                try {
                    // Places must be initialised with the API key before the autocomplete intent
                    // can be built, and it is done only once.
                    if (!Places.isInitialized()) {
                        Places.initialize(getApplicationContext(), getString(R.string.google_api_key));
                    }
                    fieldSelector = new PlaceFieldSelector();

                    // This local list shadows the fields member and asks the picker only for
                    // address, coordinates and name.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME);

                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(ShopHomeActivity.this);
                // The picked place comes back in onActivityResult under
                // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });
    }


    /**
     * Adds one custom tab per category, showing the category name and its image. When the image
     * URL is empty it falls back to R.drawable.ic_food, otherwise Picasso loads the URL.
     */
    private void initializeMenuListView(List<Category> categoryList) {
        for (int i = 0; i < categoryList.size(); i++) {
            TabLayout.Tab tab = tbMenuCategory.newTab();
            LinearLayout tabViewItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_rv_menu_category, null);
            TextView tvCategory = tabViewItem.findViewById(R.id.tv_category);
            TextView tvCount = tabViewItem.findViewById(R.id.tv_count);
            ImageView categoryImg = tabViewItem.findViewById(R.id.iv_category);
            tvCategory.setText(categoryList.get(i).getCategoryName());
            if (categoryList.get(i).getImageUrl().isEmpty()) {
                categoryImg.setImageResource(R.drawable.ic_food);
            } else {
                Picasso.get().load(categoryList.get(i).getImageUrl()).into(categoryImg);
            }
            tab.setCustomView(tabViewItem);
            tbMenuCategory.addTab(tab);
        }
    }

    /**
     * Asks the server for the categories of industry type 1. Only a successful HTTP response with
     * a true status stores them and builds the tabs; a false status shows the server message as a
     * toast.
     */
    private void getRestaurantCategory() {
        CategoriesRequest request = new CategoriesRequest();
        request.setIndustryType(1);

        Call<GetAllCategoriesResponse> call = ApiClient.getClient()

                .create(ApiInterface.class).getAllRestaurentCategories(request);
        call.enqueue(new Callback<GetAllCategoriesResponse>() {
            @Override
            public void onResponse(Call<GetAllCategoriesResponse> call, Response<GetAllCategoriesResponse> response) {

                if (response.isSuccessful()) {
                    Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                    GetAllCategoriesResponse getAllCategoriesResponse = response.body();
                    if (getAllCategoriesResponse.getStatus()) {
                        categoryList = response.body().getCategories();
                        initializeMenuListView(categoryList);
                    } else {
                        Util.showToast(ShopHomeActivity.this, "" + getAllCategoriesResponse.getMessage());
                    }
                } else {
                    Log.d("ResCategory", ": onResponse " + response.message());
                }

            }

            @Override
            public void onFailure(Call<GetAllCategoriesResponse> call, Throwable t) {
                // A network failure here also removes the loading dialog, since no list request
                // will follow to dismiss it.
                movingDotsDialog.dismiss();
                Util.showToast(ShopHomeActivity.this, getString(R.string.no_internet_connection));
            }
        });

    }


    /**
     * Requests one page of shops for a category at the stored location, using the current limit
     * and offset. Responses append to restaurantList and reopen the paging gate; failures also
     * reopen it and undo a next-page offset. The refresh argument is not read.
     */
    private void getRestaurantList(int categoryId, Boolean refresh) {

        RestaurantListRequest request = new RestaurantListRequest();
        request.setCategoryId(categoryId);
        // Uses the shop location last stored: the autocomplete result, or until one is picked the
        // lat/lon intent extras.
        request.setLatitude(pref.getLatShop());
        request.setLongitude(pref.getLongShop());
        request.setLimit(limit);
        request.setOffset(offset);
        // The stored user id is a string parsed here; a non-numeric value throws before any
        // request is made.
        request.setUserId(Integer.valueOf(pref.getUserId()));

        Call<GetRestaurantListResponse> call = ApiClient.getClient()

                .create(ApiInterface.class).getAllRestaurentList(request);
        call.enqueue(new Callback<GetRestaurantListResponse>() {
            @Override
            public void onResponse(Call<GetRestaurantListResponse> call, Response<GetRestaurantListResponse> response) {
                swipeToRefresh.setRefreshing(false);
                // Reopens paging for every response, whatever it contains.
                loading = true;
                llLoadmore.setVisibility(View.GONE);
                movingDotsDialog.dismiss();
                try {

                    progressBar.setVisibility(View.GONE);
                    // Any exception in this block, such as a null body, is caught and only logged,
                    // after the refresh indicator, load-more row and dialog have already been
                    // cleared.
                    if (response.body().getShopList() != null) {
                        List<ShopList> temp = response.body().getShopList();
                        // Appended before the status is checked, so shops from a response with a
                        // false status still join the list without being shown until a later
                        // page's setData.
                        restaurantList.addAll(response.body().getShopList());

                        if (response.body().getStatus().equals(true)) {
                            if (temp != null) {

                                tvResponse.setVisibility(View.GONE);
                                restaurantListAdapter.setData(restaurantList, listner, shopCloseListener);
                                restaurantListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A false status on a next page is treated as the end of the list, and
                            // no message is shown; on a first page the server message is
                            // displayed.
                            if (isFromOnCreate) {
                                tvResponse.setText(response.body().getMessage() + "!");
                                tvResponse.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // With no shop list, the message text is replaced only for a first page,
                        // but the message view is shown in both cases.
                        if (isFromOnCreate) {
                            tvResponse.setText(response.body().getMessage() + "!");
                        }
                        tvResponse.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetRestaurantListResponse> call, Throwable t) {
                swipeToRefresh.setRefreshing(false);
                llLoadmore.setVisibility(View.GONE);
                movingDotsDialog.dismiss();
                // Only a next-page request moved offset forward, so only that case steps it back
                // by 10.
                if (!isFromOnCreate) {
                    offset = offset - 10;
                }
                loading = true;
                Log.e("shop list", String.valueOf(t.getMessage()));
            }
        });


    }


    /**
     * Handles the cart, back and search toolbar buttons. Search passes the loaded categories as a
     * parcelable list, which is null if none have arrived.
     */
    @OnClick({R.id.fl_cart, R.id.iv_back, R.id.iv_toolbar_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cart:
                clickOnCart();
                break;
            case R.id.iv_back:
                // After an order this opens the landing page instead of finishing.
                if (redirectFromOrder)
                    startActivity(new Intent(this, LandingPageActivity.class));
                else finish();
                break;
            case R.id.iv_toolbar_search:
                Intent intent = new Intent(this, SearchShopListActivity.class);
                intent.putParcelableArrayListExtra("CategoryList", (ArrayList<? extends Parcelable>) categoryList);
                startActivity(intent);
                break;

        }
    }


    /**
     * Registered as the cancel listener of the loading dialog; cancelling it changes no state.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }

    /**
     * Stores the picked place's coordinates as the shop location and starts resolving its address.
     * A handler is installed that, on each message, shows the address string carried in obj and
     * saves it as the current address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the user's selected place from the Intent.
                place = Autocomplete.getPlaceFromIntent(data);
                // Later list requests read these values; the list itself is reloaded by onResume,
                // which runs next.
                pref.setLatShop(String.valueOf(place.getLatLng().latitude));
                pref.setLongShop(String.valueOf(place.getLatLng().longitude));
                Log.e("shopHomeActivity", place.getLatLng().latitude + "==" + place.getLatLng().longitude + "===");
                FetchLocationMarketPlace.convertLocation(getApplicationContext(), place.getLatLng().latitude, place.getLatLng().longitude);
                // The handler is published through the static JalleDexHandler.UIHandler and also
                // kept in addressHandler so onDestroy can clear it.
                JalleDexHandler.UIHandler = addressHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        Util.showLogE("fetchLocation", message.obj + "===");
                        address = (String) message.obj;
                        tvAddress.setText(address);
                        SharedPref pref = new SharedPref();
                        pref.setCurrentAddress(address);
                        return true;
                    }
                });
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // The error status is read but not used, so a failed pick leaves the location
                // unchanged.
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    /**
     * Shows the cart badge with the total from Realm when it is above 0 and hides it otherwise.
     */
    private void showCartDetail() {
        CartItem shopCartDetailRealm = RealmController.getInstance().getShopCartDetailRealm();
        if (shopCartDetailRealm.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + shopCartDetailRealm.getTotalCart());
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the cart only when the stored shop order list has items; for a null or empty list an
     * OK dialog is shown instead.
     */
    private void clickOnCart() {
        ArrayList<ShopProduct> shopOrderListRealm = RealmController.getInstance().getShopOrderListRealm();
        if (shopOrderListRealm == null || shopOrderListRealm.isEmpty()) {
            DialogUtils.showOkDialog(ShopHomeActivity.this, "There is no item in cart");
        } else {
            startActivity(new Intent(ShopHomeActivity.this, ShopCartActivity.class));
        }
    }

    /**
     * Called by the adapter; only the true case sends a request, and false does nothing here.
     */
    @Override
    public void onAddFavouriteShop(boolean isFavouriteShop, ShopList shopList) {
        if (isFavouriteShop) {
            getFavouriteShopResponse(Integer.parseInt(shopList.getShopId()));
        }
    }

    /**
     * Sends the shop and the stored user to the favourite-shop endpoint. A response only redraws
     * the list, and a failure is ignored.
     */
    private void getFavouriteShopResponse(int shopId) {
        AddFavouriteShopRequest request = new AddFavouriteShopRequest();
        request.setShopId(shopId);
        request.setUserId(Integer.valueOf(pref.getUserId()));

        Call<ResponseFavouriteRestaurant> call = ApiClient.getClient()

                .create(ApiInterface.class).getFavouriteShop(request);
        call.enqueue(new Callback<ResponseFavouriteRestaurant>() {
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

    /**
     * The default back handling runs first, then either the landing page is started or finish is
     * called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (redirectFromOrder)
            startActivity(new Intent(this, LandingPageActivity.class));
        else finish();
    }

    /**
     * UIHandler is static, so it is cleared when it still holds this screen's handler; a handler
     * installed later by another screen is left in place.
     */
    @Override
    protected void onDestroy() {
        if (addressHandler != null && JalleDexHandler.UIHandler == addressHandler) {
            JalleDexHandler.UIHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the adapter for a closed shop; the dialog heading is the shop's status text, shown
     * with the utils-package DialogUtils.
     */
    @Override
    public void onClose(int i, ShopList shopList) {
        String heading = shopList.getStatus();
        com.jalledex.customer.utils.DialogUtils.showOkDialogWithDismiss(context, heading);
    }

    /**
     * Posts one usage record with the API name and screen name, os_type "1" and an empty user_id.
     * The outcome is only logged.
     */
    void callGoogleCountApi(String google_count_api_name, String screceName) {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("user_id", "");
        mapData.put("os_type", "1");
        mapData.put("api_work", google_count_api_name);
        mapData.put("screen_name", screceName);

        Call<ResponseBody> call = ApiClient.getClient()
                .create(ApiInterface.class).callGoogleCountApi(mapData);

        call.enqueue(new Callback<ResponseBody>() {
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
                Log.e("google_count", String.valueOf(t.getMessage()));
            }
        });
    }

}
