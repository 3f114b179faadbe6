/*
 * Searches restaurants as the user types and shows the results in a list, with a sort order and
 * category filters chosen on a separate filter screen. Each edit of the search box reaches
 * onTextChanged, which builds a request from the text, the chosen categories and the saved user id
 * and shop coordinates, then sends it through Retrofit. The reply callback accepts only the most
 * recent call, orders the shop list by sortByValue and passes it to the adapter with this activity
 * as the favourite and closed-shop listener. The filter screen returns its choices through
 * onActivityResult, which may start a new search.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.adapter.RestaurantListAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.FavouriteShopListner;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopCloseListener;
import com.jalledex.customer.marketPlace.eat.model.Category;
import com.jalledex.customer.marketPlace.eat.model.GetSearchingListResponse;
import com.jalledex.customer.marketPlace.eat.model.ShopList;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.SearchingListRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop.AddFavouriteShopRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse.ResponseFavouriteRestaurant;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the TextWatcher for the search box, the FavouriteShopListner for favourite taps in
 * adapter rows, and the ShopCloseListener for closed-shop notices from those rows.
 */
public class SearchRestaurantActivity extends BaseMarketPlaceFcmActivity implements TextWatcher, FavouriteShopListner, ShopCloseListener {

    String TAG = "SearchRestaurantActivity";
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * rvShopSearch and recyclerView are both looked up from R.id.rv_shop_list, so they are the
     * same view; the layout manager and adapter set last in init are the ones in effect.
     */
    private RecyclerView rvShopSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    ArrayList<ShopList> shopListArrayList;

    /**
     * Last shop list received; each accepted reply replaces it, and it is sorted in place before
     * being handed to the adapter.
     */
    List<ShopList> restaurantList = new ArrayList<>();
    /**
     * Most recent search call; the search callbacks compare their own call against it to drop
     * replies to requests that a newer one has replaced.
     */
    Call<GetSearchingListResponse> searchCall;


    Context mContext;
    ShopSearchAdapter shopSearchAdapter;
    /**
     * Sort choice returned by the filter screen: 1 names A to Z, 2 names Z to A, 3 most reviews
     * first, 0 server order. Emptying the search box resets it to 0.
     */
    int sortByValue;
    /**
     * Id of the last selected category seen while reading the filter result.
     */
    String categories;
    /**
     * Categories passed in by the launching screen under "CategoryList"; onActivityResult updates
     * their selected flags, and they are sent back to the filter screen the next time it opens.
     */
    ArrayList<Category> categoryArrayList;
    SharedPref pref;
    /**
     * Lower-cased copy of the whole search box, kept so that a filter change can rerun the search
     * with the current text.
     */
    String text = "";
    /**
     * Ids of the selected categories, sent with every search; null until the filter screen first
     * returns a result.
     */
    List<String> categoryList;
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    ShopCloseListener shopCloseListener;
    @BindView(R.id.tv_response_message)
    TextView tvResponseMessage;
    RecyclerView recyclerView;
    RestaurantListAdapter restaurantListAdapter;
    FavouriteShopListner listner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_restaurant);
        // Binding has to come before init, because init attaches the text watcher to etSearch.
        ButterKnife.bind(this);
        shopCloseListener = this;

        init();

    }

    public void init() {
        mContext = this;
        listner = this;
        pref = new SharedPref();

        progressBar = findViewById(R.id.progress_bar);
        // May be null if the launcher sent no list; it is forwarded to the filter screen
        // unchanged.
        categoryArrayList = getIntent().getParcelableArrayListExtra("CategoryList");

        rvShopSearch = (RecyclerView) findViewById(R.id.rv_shop_list);
        rvShopSearch.setLayoutManager(new LinearLayoutManager(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...!");

        // Registering this activity makes every edit call onTextChanged, so each keystroke can
        // start a search.
        etSearch.addTextChangedListener(this);

        recyclerView = findViewById(R.id.rv_shop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        restaurantListAdapter = new RestaurantListAdapter(getApplicationContext());
        recyclerView.setAdapter(restaurantListAdapter);
    }


    /**
     * Back closes the screen. Filter opens DialogFilterActivity with the current categories and
     * sort value under request code 5, which onActivityResult checks for.
     */
    @OnClick({R.id.iv_back, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                view.setVisibility(View.VISIBLE);
                Intent intent = new Intent(this, DialogFilterActivity.class);
                intent.putParcelableArrayListExtra("CategoryListSearchActivity", categoryArrayList);
                intent.putExtra("sortByValue", sortByValue);
                startActivityForResult(intent, 5);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            sortByValue = data.getIntExtra("sortByValue", 0);
            ArrayList<Category> categoryArrayList = data.getParcelableArrayListExtra("categoryListObject");

            // Rebuilt on each result so that earlier picks do not carry over.
            categoryList = new ArrayList<>();
            for (int i = 0; categoryArrayList != null && i < categoryArrayList.size(); i++) {
                // Indexes the local list by the returned list's positions, so both lists must
                // share one order and the local list must be at least as long.
                Category category = this.categoryArrayList.get(i);
                category.setSelected(false);
                this.categoryArrayList.set(i, category);
                if (categoryArrayList.get(i).isSelected()) {
                    categories = categoryArrayList.get(i).getCategoryId();
                    Category category1 = this.categoryArrayList.get(i);
                    category1.setSelected(true);
                    this.categoryArrayList.set(i, category1);
                    categoryList.add(categories);
                }
            }
            // With any category chosen, a search runs even if the text is empty. With none chosen,
            // only a non-zero sort does anything: an empty box then shows a prompt instead of
            // sending a request. With no category and sort 0, nothing is sent.
            if (categoryList != null && categoryList.size() != 0) {
                getSearchingRestaurantList(text, categoryList);
            } else if (sortByValue != 0) {
                if (categoryList.size() == 0 && text.equalsIgnoreCase("")) {
                    DialogUtils.showOkDialog(mContext, "Please Select categories");
                } else {
                    getSearchingRestaurantList(text, categoryList);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("beforeTextChanged", s + "==");
    }

    /**
     * Every change sends its own request, and only the response to the latest one fills the list.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("onTextChanged", s + "==");

        // text keeps the whole box lower-cased for later filter reruns, while the request below
        // uses s as typed.
        text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
        // An empty box sends no request: it hides the message, clears the list and resets the sort
        // to 0, so the next search shows server order.
        if (s.length() != 0) {
            getSearchingRestaurantList(String.valueOf(s), categoryList);
        } else {
            tvResponseMessage.setVisibility(View.GONE);
            restaurantListAdapter.deleteList();
            sortByValue = 0;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("afterTextChanged", s + "==");
    }

    /**
     * Builds the search request and sends it asynchronously. City, country, distance and filterBy
     * are left empty or zero, and the location comes from the saved shop latitude and longitude.
     * The saved user id and coordinates must be numeric strings, or Integer.valueOf and
     * Double.parseDouble throw NumberFormatException before anything is sent.
     */
    private void getSearchingRestaurantList(String text, List<String> categoryList) {
        SearchingListRequest searchShopRequest = new SearchingListRequest();
        searchShopRequest.setSearchKeyword(text);
        searchShopRequest.setCity("");
        searchShopRequest.setUserId(Integer.valueOf(pref.getUserId()));
        searchShopRequest.setIndustryType(2);
        searchShopRequest.setLatitude(Double.parseDouble(pref.getLatShop()));
        searchShopRequest.setLongitude(Double.parseDouble(pref.getLongShop()));
        searchShopRequest.setCountry("");
        // categoryList may still be null if no filter has been applied yet; it is passed through
        // unchanged.
        searchShopRequest.setCategories(categoryList);
        searchShopRequest.setDistance(0);
        searchShopRequest.setFilterBy(0);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetSearchingListResponse> call = apiInterface.getSearchingRestaurantList(searchShopRequest);
        // Recorded before enqueue, so this call counts as the latest until a newer search replaces
        // it.
        searchCall = call;

        call.enqueue(new Callback<GetSearchingListResponse>() {
            @Override
            public void onResponse(Call<GetSearchingListResponse> call, Response<GetSearchingListResponse> response) {
                Log.e("respone", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                // A reference comparison. Typing "ab" sends calls for "a" and then "ab"; if the
                // reply for "a" arrives last, it no longer matches searchCall and is dropped.
                if (call != searchCall) {
                    return;
                }
                // A null body, which Retrofit gives for a non-2xx status, leaves the current list
                // and message as they are.
                if (response.body() == null) {
                    return;
                }
                // If the shop list is missing, the previous restaurantList stays and is what gets
                // sorted and shown below.
                if (response.body() != null && response.body().getShopList() != null) {
                    restaurantList = response.body().getShopList();
                }
                // A true status shows the list in the order given by sortByValue. Any other status
                // clears the list and shows the server's message followed by "!".
                if (response.body().getStatus().equals(true)) {
                    // Sort values outside 0 to 3 match no case, so the list is neither updated nor
                    // cleared.
                    switch (sortByValue) {
                        case 1:
                            Collections.sort(restaurantList, new Comparator<ShopList>() {
                                @Override
                                public int compare(ShopList lhs, ShopList rhs) {
                                    return lhs.getShopName().compareToIgnoreCase(rhs.getShopName());
                                }
                            });
                            tvResponseMessage.setVisibility(View.GONE);
                            restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                            restaurantListAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            // reverseOrder turns the ascending name order into Z to A. For
                            // example, Burger, Pizza, Sushi is shown as Sushi, Pizza, Burger.
                            Collections.sort(restaurantList, Collections.reverseOrder(new Comparator<ShopList>() {
                                public int compare(ShopList shopL, ShopList shopR) {
                                    return shopL.getShopName().compareToIgnoreCase(shopR.getShopName());
                                }
                            }));
                            tvResponseMessage.setVisibility(View.GONE);
                            restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                            restaurantListAdapter.notifyDataSetChanged();
                            break;
                        case 3:
                            // Sorts by review count, most first: shops with 12, 3 and 40 reviews
                            // are shown as 40, 12, 3.
                            Collections.sort(restaurantList, Collections.reverseOrder(new Comparator<ShopList>() {
                                public int compare(ShopList shopL, ShopList shopR) {
                                    return shopL.getNoOfReviews().compareTo(shopR.getNoOfReviews());
                                }
                            }));
                            tvResponseMessage.setVisibility(View.GONE);
                            restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                            restaurantListAdapter.notifyDataSetChanged();
                            break;
                        case 0:
                            // Handles a reply that arrives after the box was cleared. The request
                            // text was non-empty, but the box is now empty, so the list is cleared
                            // instead of filled.
                            if (text.length() != 0) {
                                if (etSearch.getText().toString().equalsIgnoreCase("")) {
                                    restaurantListAdapter.deleteList();
                                    tvResponseMessage.setVisibility(View.GONE);
                                } else {
                                    tvResponseMessage.setVisibility(View.GONE);
                                    restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                                    restaurantListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                tvResponseMessage.setVisibility(View.GONE);
                                restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                                restaurantListAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                } else {
                    restaurantListAdapter.deleteList();
                    tvResponseMessage.setText(response.body().getMessage() + "!");
                    tvResponseMessage.setVisibility(View.VISIBLE);
                }
            }

            // A failure of the latest request clears the list and shows a message.
            @Override
            public void onFailure(Call<GetSearchingListResponse> call, Throwable t) {
                if (call != searchCall) {
                    return;
                }
                restaurantListAdapter.deleteList();
                tvResponseMessage.setText("Unable to load results!");
                tvResponseMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the add-favourite request for one shop and redraws the list when any reply arrives,
     * whatever its status; a failure changes nothing on screen.
     */
    private void getFavouriteShopResponse(int shopId) {
        AddFavouriteShopRequest favouriteShopRequest = new AddFavouriteShopRequest();
        favouriteShopRequest.setShopId(shopId);
        favouriteShopRequest.setUserId(Integer.valueOf(pref.getUserId()));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseFavouriteRestaurant> call = apiInterface.getFavouriteShop(favouriteShopRequest);
        call.enqueue(new Callback<ResponseFavouriteRestaurant>() {
            @Override
            public void onResponse(Call<ResponseFavouriteRestaurant> call, Response<ResponseFavouriteRestaurant> response) {
                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                restaurantListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {

            }
        });
    }

    /**
     * A second search that sends a fixed city and country, fixed coordinates, a distance of 400
     * and filterBy 1 in place of the saved location, and applies the same sorting rules to the
     * reply. It does not record its call in searchCall, so its reply is never dropped as out of
     * date.
     */
    private void getSearchingRestaurantListWithFilter(String text) {
        SearchingListRequest searchingListRequest = new SearchingListRequest();

        searchingListRequest.setSearchKeyword(text);
        searchingListRequest.setCity("indore");
        searchingListRequest.setUserId(Integer.valueOf(pref.getUserId()));
        searchingListRequest.setIndustryType(2);
        searchingListRequest.setLatitude(22.7196);
        searchingListRequest.setLongitude(75.8577);
        searchingListRequest.setCountry("india");
        searchingListRequest.setDistance(400);
        searchingListRequest.setFilterBy(1);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetSearchingListResponse> call = apiInterface.getSearchingRestaurantList(searchingListRequest);

        call.enqueue(new Callback<GetSearchingListResponse>() {
            @Override
            public void onResponse(Call<GetSearchingListResponse> call, Response<GetSearchingListResponse> response) {
                Log.e("respone", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                restaurantList = response.body().getShopList();
                if (response.body().getStatus().equals(true)) {
                    switch (sortByValue) {
                        case 1:
                            Collections.sort(restaurantList, new Comparator<ShopList>() {
                                @Override
                                public int compare(ShopList lhs, ShopList rhs) {
                                    return lhs.getShopName().compareToIgnoreCase(rhs.getShopName());
                                }
                            });
                            tvResponseMessage.setVisibility(View.GONE);
                            restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                            restaurantListAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            Collections.sort(restaurantList, Collections.reverseOrder(new Comparator<ShopList>() {
                                public int compare(ShopList shopL, ShopList shopR) {
                                    return shopL.getShopName().compareToIgnoreCase(shopR.getShopName());
                                }
                            }));
                            tvResponseMessage.setVisibility(View.GONE);
                            restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                            restaurantListAdapter.notifyDataSetChanged();
                            break;
                        case 3:
                            Collections.sort(restaurantList, Collections.reverseOrder(new Comparator<ShopList>() {
                                public int compare(ShopList shopL, ShopList shopR) {
                                    return shopL.getNoOfReviews().compareTo(shopR.getNoOfReviews());
                                }
                            }));
                            tvResponseMessage.setVisibility(View.GONE);
                            restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                            restaurantListAdapter.notifyDataSetChanged();
                            break;
                        case 0:
                            // Same cleared-box check as the main search: a reply for non-empty
                            // text that arrives after the box was emptied clears the list.
                            if (text.length() != 0) {
                                if (etSearch.getText().toString().equalsIgnoreCase("")) {
                                    restaurantListAdapter.deleteList();
                                    tvResponseMessage.setVisibility(View.GONE);
                                } else {
                                    tvResponseMessage.setVisibility(View.GONE);
                                    restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                                    restaurantListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                tvResponseMessage.setVisibility(View.GONE);
                                restaurantListAdapter.setData(restaurantList, listner,shopCloseListener);
                                restaurantListAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                } else {
                    restaurantListAdapter.deleteList();
                    tvResponseMessage.setText(response.body().getMessage() + "!");
                    tvResponseMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetSearchingListResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Only additions reach the server; when isAdd is false, no request is made. The shop id string
     * must parse as an int.
     */
    @Override
    public void onAddFavouriteShop(boolean isAdd, ShopList shopList) {
        if (isAdd) {
            getFavouriteShopResponse(Integer.parseInt(shopList.getShopId()));
        }
    }

    /**
     * Needs a view in the activity to have focus, because the window token is taken from
     * getCurrentFocus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Shows the status text of the shop reported as closed in a dismissable OK dialog from the
     * utils package; shopId is not used.
     */
    @Override
    public void onClose(int shopId, ShopList statusMessage) {
        com.jalledex.customer.utils.DialogUtils.showOkDialogWithDismiss(context, statusMessage.getStatus());

    }
}
