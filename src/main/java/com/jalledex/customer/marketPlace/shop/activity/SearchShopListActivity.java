/*
 * Lets the user search shops by keyword, optionally narrowed by categories and reordered by a sort
 * choice picked on a filter screen. Each edit to a non-empty search box sends a new search
 * request, and only the reply to the most recently sent request is applied. That reply is sorted
 * locally by sortByValue and handed to the adapter, with this activity as favourite and
 * closed-shop listener. The filter screen returns under request code 5; its result updates
 * sortByValue and categoryList and may rerun the search with the current text. Favourite taps post
 * a request and refresh the list, and a closed-shop tap shows the shop's status in a dialog.
 */
package com.jalledex.customer.marketPlace.shop.activity;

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
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.activity.DialogFilterActivity;
import com.jalledex.customer.marketPlace.eat.adapter.RestaurantListAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.FavouriteShopListner;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopCloseListener;
import com.jalledex.customer.marketPlace.eat.model.Category;
import com.jalledex.customer.marketPlace.eat.model.GetRestaurantListResponse;
import com.jalledex.customer.marketPlace.eat.model.GetSearchingListResponse;
import com.jalledex.customer.marketPlace.eat.model.ShopList;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RestaurantListRequest;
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

public class SearchShopListActivity extends BaseMarketPlaceFcmActivity implements TextWatcher, FavouriteShopListner, ShopCloseListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_response_message)
    TextView tvResponseMessage;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;


    private RecyclerView rvShopSearch;

    RecyclerView recyclerView;
    ArrayList<Category> categoryArrayList;
    ProgressBar progressBar;
    /**
     * Chooses the order applied to results on the device: 0 keeps the server's order, 1 sorts
     * names A to Z, 2 sorts them Z to A, 3 sorts by review count with the highest first; reset to
     * 0 when the search box is emptied.
     */
    int sortByValue;
    RestaurantListAdapter restaurantListAdapter;
    ShopSearchAdapter shopSearchAdapter;
    ArrayList<ShopList> shopListArrayList;
    SharedPref pref;
    /**
     * Result list from the latest accepted successful reply; sorting reorders this list in place
     * before it goes to the adapter.
     */
    List<ShopList> restaurantList;
    /**
     * The most recently enqueued search; replies and failures from any other call are ignored, so
     * an older, slower request cannot overwrite newer results.
     */
    Call<GetSearchingListResponse> searchCall;
    Context mContext;
    String TAG = "SearchRestaurantActivity";
    String categories;
    /**
     * Category ids from the last filter result; stays null until the filter screen first returns,
     * and keystroke searches send that null until then.
     */
    List<String> categoryList;
    FavouriteShopListner listner;
    ProgressDialog progressDialog;
    /**
     * Lower-cased copy of the search box, refreshed on every edit and reused as the keyword when a
     * filter result triggers a search.
     */
    String text = "";
    ShopCloseListener shopCloseListener;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_list);
        // Binding must come before init, because init registers the text watcher on etSearch,
        // which only the binding sets.
        ButterKnife.bind(this);
        shopCloseListener = this;
        init();

    }



    public void init(){
        mContext = this;
        listner = this;
        pref = new SharedPref();

        progressBar = findViewById(R.id.progress_bar);
        // Category list passed in by the caller; it is forwarded to the filter screen, and its
        // selected flags are rewritten when a filter result comes back.
        categoryArrayList = getIntent().getParcelableArrayListExtra("CategoryList");
        rvShopSearch =  findViewById(R.id.rv_shop_list);
        rvShopSearch.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...!");
        etSearch.addTextChangedListener(this);
        // rvShopSearch and recyclerView resolve the same id and so name one list; the layout
        // manager and adapter set through recyclerView are the ones that list ends up with.
        recyclerView = findViewById(R.id.rv_shop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        restaurantListAdapter = new RestaurantListAdapter(getApplicationContext());
        recyclerView.setAdapter(restaurantListAdapter);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        Log.e("beforeTextChanged",s + "==");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("onTextChanged",s + "==");

        text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
        // A non-empty box sends the text as typed, not the lower-cased copy; an emptied box hides
        // the message, clears the results and resets the sort choice without sending a request.
        if (s.length() != 0){
            getSearchingRestaurantList(String.valueOf(s),categoryList);
        }else {
            tvResponseMessage.setVisibility(View.GONE);
            restaurantListAdapter.deleteList();
            sortByValue=0;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("afterTextChanged",s + "==");

    }


    /**
     * Builds a search request from the keyword and category ids, with fixed values for city,
     * country, industry type, distance and filter, and with the user id and shop coordinates read
     * from preferences. The call is stored in searchCall before it is enqueued so the callbacks
     * can tell whether they belong to the latest search.
     */
    private void getSearchingRestaurantList(String text,List<String> categoryIds){
                SearchingListRequest searchingListRequest = new SearchingListRequest();
                searchingListRequest.setSearchKeyword(text);
                searchingListRequest.setCity("");
                searchingListRequest.setUserId(Integer.valueOf(pref.getUserId()));
                searchingListRequest.setIndustryType(1);
                // The stored latitude and longitude must parse as doubles; Double.parseDouble
                // throws on null or non-numeric text before any request is sent.
                searchingListRequest.setLatitude(Double.parseDouble(pref.getLatShop()));
                searchingListRequest.setLongitude(Double.parseDouble(pref.getLongShop()));
                searchingListRequest.setCountry("");
                searchingListRequest.setCategories(categoryIds);
                searchingListRequest.setDistance(0);
                searchingListRequest.setFilterBy(0);



                ApiInterface requestInterface = ApiClient.getClient().create(ApiInterface.class);
                Call<GetSearchingListResponse> getListResponseCall = requestInterface.getSearchingRestaurantList(searchingListRequest);
                searchCall = getListResponseCall;
                getListResponseCall.enqueue(new Callback<GetSearchingListResponse>() {
                    @Override
                    public void onResponse(Call<GetSearchingListResponse> call, final Response<GetSearchingListResponse> response) {
                        Log.e("respone", response.message() + "==" + response.body() + "===" + response.code());
                        // Example: typing "pi" then "piz" enqueues two calls; if the "pi" reply
                        // lands after "piz" was sent, searchCall is the "piz" call and this reply
                        // is dropped.
                        if (call != searchCall) {
                            return;
                        }
                        // A reply without a body, as Retrofit gives for an unsuccessful HTTP
                        // status, leaves the current list and message unchanged.
                        if (response.body() == null) {
                            return;
                        }
                        restaurantList = response.body().getShopList();

                        if (response.body().getStatus().equals(true)) {
                            // A sortByValue outside 0 to 3 matches no case, so a successful reply
                            // updates restaurantList but changes nothing on screen.
                            switch (sortByValue){
                                case 0:
                                    // With a non-empty query, the box is checked again when the
                                    // reply arrives; if it has been cleared by then, the list is
                                    // emptied instead of filled.
                                    if (text.length()!=0){
                                        if (etSearch.getText().toString().equalsIgnoreCase("")){
                                            restaurantListAdapter.deleteList();
                                            tvResponseMessage.setVisibility(View.GONE);
                                        }else {
                                            tvResponseMessage.setVisibility(View.GONE);
                                            restaurantListAdapter.setData(restaurantList,listner,shopCloseListener);
                                            restaurantListAdapter.notifyDataSetChanged();
                                        }

                                    }else {

                                        tvResponseMessage.setVisibility(View.GONE);

                                        restaurantListAdapter.setData(restaurantList,listner,shopCloseListener);
                                        restaurantListAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                // compareToIgnoreCase keeps "apple", "Banana", "cherry" in that
                                // order, where a case-sensitive sort would put "Banana" first.
                                case 1:
                                    // A to Z
                                    Collections.sort(restaurantList, new Comparator<ShopList>() {
                                        public int compare(ShopList obj1, ShopList obj2) {
                                            return obj1.getShopName().compareToIgnoreCase((obj2.getShopName()));
                                        }
                                    });
                                    tvResponseMessage.setVisibility(View.GONE);
                                    restaurantListAdapter.setData(restaurantList,listner,shopCloseListener);
                                    restaurantListAdapter.notifyDataSetChanged();

                                    break;
                                // Reversing the same ascending comparator gives names from Z to A,
                                // still ignoring case.
                                case 2:
                                    // Z to A
                                    Collections.sort(restaurantList, Collections.reverseOrder(new Comparator<ShopList>() {
                                        public int compare(ShopList obj1, ShopList obj2) {
                                            return obj1.getShopName().compareToIgnoreCase((obj2.getShopName()));
                                        }
                                    }));
                                    tvResponseMessage.setVisibility(View.GONE);
                                    restaurantListAdapter.setData(restaurantList,listner,shopCloseListener);
                                    restaurantListAdapter.notifyDataSetChanged();
                                    break;
                                // Review counts of 5, 12 and 3 come out as 12, 5, 3 because the
                                // ascending comparison is reversed.
                                case 3:
                                    // most reviews first
                                    Collections.sort(restaurantList, Collections.reverseOrder(new Comparator<ShopList>() {
                                        public int compare(ShopList obj1, ShopList obj2) {
                                            return obj1.getNoOfReviews().compareTo((obj2.getNoOfReviews()));
                                        }
                                    }));
                                    tvResponseMessage.setVisibility(View.GONE);
                                    restaurantListAdapter.setData(restaurantList,listner,shopCloseListener);
                                    restaurantListAdapter.notifyDataSetChanged();
                                    break;
                            }



                        } else {
                            // A status other than true clears the list and shows the server's
                            // message with "!" added.
                            restaurantListAdapter.deleteList();
                            tvResponseMessage.setText(response.body().getMessage() + "!");
                            tvResponseMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSearchingListResponse> call, Throwable t) {
                        if (call != searchCall) {
                            return;
                        }
                        // A failure of the current call empties the list and shows a fixed message
                        // in place of results.
                        restaurantListAdapter.deleteList();
                        tvResponseMessage.setText("Unable to load results!");
                        tvResponseMessage.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Sends the shop id and the user id to mark the shop as a favourite. The reply is not
     * inspected: any response only redraws the list, and a failure is dropped silently.
     */
    private void getFavouriteShopResponse(int id) {
        AddFavouriteShopRequest addFavouriteShopRequest = new AddFavouriteShopRequest();
        addFavouriteShopRequest.setShopId(id);
        addFavouriteShopRequest.setUserId(Integer.valueOf(pref.getUserId()));


        ApiInterface requestInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseFavouriteRestaurant> favouriteRestaurantCall = requestInterface.getFavouriteShop(addFavouriteShopRequest);
        favouriteRestaurantCall.enqueue(new Callback<ResponseFavouriteRestaurant>() {
            @Override
            public void onResponse(Call<ResponseFavouriteRestaurant> call, final Response<ResponseFavouriteRestaurant> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());

                restaurantListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {

            }
        });

    }







    @OnClick({R.id.iv_back, R.id.iv_filter})
    public void onViewClicked(View view) {
        // Back closes the screen. Filter opens the filter screen with the full category list and
        // the current sort so it can show the choices already made; its result comes back in
        // onActivityResult under request code 5.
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

        if (requestCode == 5 && resultCode == RESULT_OK) {
            // A missing extra falls back to 0, the server's order.
            sortByValue = data.getIntExtra("sortByValue", 0);
            ArrayList<Category> categoryListTag = data.getParcelableArrayListExtra("categoryListObject");

            categoryList = new ArrayList<>();
            // Walks the returned list by index and copies each item's selected flag onto the same
            // index of categoryArrayList, clearing it first, so both lists must hold the same
            // categories in the same order. Example: a returned list of [A not selected, B
            // selected] leaves A cleared, B marked and categoryList holding only B's id. A null
            // returned list skips the loop and leaves categoryList empty.
            for (int i = 0; categoryListTag != null && i < categoryListTag.size(); i++) {
                Category category = categoryArrayList.get(i);
                category.setSelected(false);
                categoryArrayList.set(i, category);
                if (categoryListTag.get(i).isSelected()) {
                    categories = categoryListTag.get(i).getCategoryId();
                    Category category1 = categoryArrayList.get(i);
                    category1.setSelected(true);
                    categoryArrayList.set(i, category1);
                    categoryList.add(categories);
                }
            }


            // Any selected category triggers a search with the current text, even when that text
            // is empty.
            if (categoryList != null && categoryList.size() != 0) {

                getSearchingRestaurantList(text, categoryList);


            } else if (sortByValue != 0) {
                // With no category chosen, a new sort on an empty query asks the user to pick
                // categories instead of searching; with a query, it searches with an empty
                // category list. If neither a category nor a sort was chosen, no request is sent.
                if (categoryList.size() == 0 && text.equalsIgnoreCase("")) {
                    DialogUtils.showOkDialog(mContext, "Please Select categories");

                } else {
                    getSearchingRestaurantList(text, categoryList);
                }

            }


        }


    }

    /**
     * Fetches the shops of category 4 and sorts them by name with compareTo, which is
     * case-sensitive, so "Zed" comes before "apple". It then shows the list or the server's
     * message depending on the status. Failures are ignored.
     */
    private void getRestaurantList() {
        RestaurantListRequest restaurantListRequest = new RestaurantListRequest();
        restaurantListRequest.setCategoryId(4);


        ApiInterface requestInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetRestaurantListResponse> getListResponseCall = requestInterface.getAllRestaurentList(restaurantListRequest);
        getListResponseCall.enqueue(new Callback<GetRestaurantListResponse>() {
            @Override
            public void onResponse(Call<GetRestaurantListResponse> call, final Response<GetRestaurantListResponse> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                List<ShopList> shopList = response.body().getShopList();
                Collections.sort(shopList, new Comparator<ShopList>() {
                    public int compare(ShopList obj1, ShopList obj2) {
                        return obj1.getShopName().compareTo((obj2.getShopName()));
                    }
                });

                if (response.body().getStatus().equals(true)) {
                    tvResponseMessage.setVisibility(View.GONE);
                    restaurantListAdapter.setData(shopList,listner,shopCloseListener);
                    restaurantListAdapter.notifyDataSetChanged();
                } else {
                    restaurantListAdapter.deleteList();
                    tvResponseMessage.setText(response.body().getMessage() + "!");
                    tvResponseMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetRestaurantListResponse> call, Throwable t) {

            }
        });

    }


    @Override
    public void onAddFavouriteShop(boolean isFavouriteShop, ShopList shopList) {
        // Only adding a favourite sends a request; removing one does nothing here. The shop id
        // string must parse as an int, or parseInt throws.
        if (isFavouriteShop) {
            getFavouriteShopResponse(Integer.parseInt(shopList.getShopId()));

        }

    }

    /**
     * Hides the soft keyboard for the window holding focus; the token comes from getCurrentFocus,
     * so some view must have focus when this is called.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);

    }

    @Override
    public void onClose(int position, ShopList shopList) {
        // Shows the closed shop's status text in an OK dialog that dismisses; the position
        // argument is not used.
        com.jalledex.customer.utils.DialogUtils.showOkDialogWithDismiss(mContext,shopList.getStatus());

    }
}
