/*
 * Shows the details of one restaurant, identified by the shop_id, shop_rating and shop_name extras
 * in the launching intent. onCreate sets up the header and starts the detail request. When the
 * reply arrives, its callback fills the text, image pager, weekly hours and reviews through
 * setData and setRestaurantWeekDetail. It then stores the start and shop coordinates in fields and
 * calls getDirectionPath, whose own callback reads those fields to build and load a static route
 * map. Favourite taps update the icon at once and call the favourite endpoint. Each onResume
 * refreshes the cart badge from Realm.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.maps.model.LatLng;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.adapter.RestaurantWeeklyDetailAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.ShopImageAdapter;
import com.jalledex.customer.marketPlace.eat.adapter.UserReviewAdapter;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.EatInfoRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop.AddFavouriteShopRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ResponseRestaurantInfo;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopDetails;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopReview;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopWorking;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse.ResponseFavouriteRestaurant;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.listener.OnScrollUptoCurrentPositionListener;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.MapUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own scroll listener for the weekly-hours adapter and as an HttpConnector response
 * listener; both callbacks are at the end of the class.
 */
public class RestauarantDetailActivity extends BaseMarketPlaceFcmActivity implements
        OnScrollUptoCurrentPositionListener, HttpConnector.HttpResponseListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.view_pager_shop_info)
    ViewPager viewPagerShopInfo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rv_week_detail)
    RecyclerView rvWeekDetail;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_read_all_review)
    TextView tvReadAllReview;
    @BindView(R.id.rv_review)
    RecyclerView rvReview;
    @BindView(R.id.tv_review_count)
    TextView tvReviewCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.rl_overlay)
    RelativeLayout rlOverlay;
    String text = "Smoky Grill";


    Context mContext;
    RestaurantWeeklyDetailAdapter restaurantWeeklyDetailAdapter;
    OnScrollUptoCurrentPositionListener onScrollUptoCurrentPosition;
    UserReviewAdapter userReviewAdapter;
    boolean isExpand;
    WhiteProgressDialog progressDialog;
    int shopId;
    /**
     * Comes from the launching intent rather than the detail response, and setData shows it on the
     * rating bar.
     */
    Float ratingShop;
    /**
     * Set by setData once details arrive, so a cart tap before then sends null as shop_name.
     */
    String shopInfoName;

    SharedPref sharedPref;
    ShopDetails shopDetailsResponse;
    List<ShopReview> shopReviewList;
    /**
     * Mirrors the favourite icon: set from the server's favourite code in setData, then flipped by
     * taps and by failed favourite requests.
     */
    boolean isFavaouiteSelect = false;
    /**
     * Stays 0 when the response carries no review list.
     */
    int reviewCount;
    /**
     * Static map URL built in getDirectionPath; it is null until the directions reply has been
     * parsed, so getMapUrl depends on that reply having arrived.
     */
    String urlPath;

    /**
     * Start and shop coordinates are written in the detail callback before getDirectionPath is
     * called, and read again inside its callback to place the two map markers.
     */
    Double currentLat;
    Double currentLong;
    Double shopLat;
    Double shopLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restauarant_detail);
        ButterKnife.bind(this);
        mContext = this;
        sharedPref = new SharedPref();
        onScrollUptoCurrentPosition = this;
        ivStar.setVisibility(View.GONE);
        // Defaults to 0 when the extra is absent.
        ratingShop = getIntent().getFloatExtra("shop_rating", 0);
        // The dialog stays up until the detail request answers or fails, because both of its
        // callbacks dismiss it.
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.show();

        // shop_name must be present in the intent, since changeTitlecolor calls split on it
        // directly.
        changeTitlecolor(getIntent().getStringExtra("shop_name"));
        ivSearch.setVisibility(View.GONE);
        ivStar.setVisibility(View.VISIBLE);
        // Replaces the click listener that ButterKnife.bind set on this view; both paths just
        // finish the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 0 when missing; this id goes into both the detail request and the favourite request.
        shopId = getIntent().getIntExtra("shop_id", 0);
        // The distance is read from SharedPref, not from this shop's response.
        tvDetail.setText(sharedPref.getShopDistance() + "km Away");
        // With a reversed horizontal layout, the first review sits at the end edge of the list.
        rvReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // Asynchronous, so everything below the header stays empty until the reply arrives.
        getShopDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge reflects cart changes made elsewhere.
        showCartDetail();
    }

    @OnClick({R.id.iv_back, R.id.fl_cart, R.id.iv_map, R.id.iv_favourite, R.id.tv_review_count, R.id.tv_read_all_review})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_cart:
                // Opens the QR screen under the keys shopId and shop_name, using the name taken
                // from the detail response.
                Intent intent = new Intent(this, QRCodeGeneratorActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("shop_name", shopInfoName);
                startActivity(intent);
                break;
            case R.id.iv_favourite:
                // The same request is sent whether the shop is being added or removed. The icon
                // and flag flip right away, without waiting for the reply, which is only logged.
                // A failed request flips them back.
                if (isFavaouiteSelect) {
                    ivFavourite.setBackgroundResource(R.drawable.ic_favourite);
                    getFavouriteShopResponse(shopId);
                    isFavaouiteSelect = false;
                } else {
                    ivFavourite.setBackgroundResource(R.drawable.ic_favourite_select);
                    getFavouriteShopResponse(shopId);
                    isFavaouiteSelect = true;
                }
                break;
            case R.id.tv_read_all_review:
                Intent intent1 = new Intent(this, UserReviewActivity.class);
                // The cast needs the review list to be an ArrayList of Parcelable items; before
                // details load the list is null and null is passed.
                intent1.putParcelableArrayListExtra("reviewList", (ArrayList<? extends Parcelable>) shopReviewList);
                startActivity(intent1);
                break;

            case R.id.tv_review_count:
                // Toggles the horizontal review list between shown and hidden.
                if (rvReview.getVisibility() == View.VISIBLE) {
                    rvReview.setVisibility(View.GONE);
                } else {
                    rvReview.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Sends the shop id and the signed-in user id in one request body; nothing in the reply
     * changes the screen.
     */
    private void getFavouriteShopResponse(int shopId) {
        AddFavouriteShopRequest addFavouriteShopRequest = new AddFavouriteShopRequest();
        addFavouriteShopRequest.setShopId(shopId);
        addFavouriteShopRequest.setUserId(Integer.valueOf(sharedPref.getUserId()));
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseFavouriteRestaurant> responseCall = mApiInterface.getFavouriteShop(addFavouriteShopRequest);
        responseCall.enqueue(new Callback<ResponseFavouriteRestaurant>() {
            @Override
            public void onResponse(Call<ResponseFavouriteRestaurant> call, Response<ResponseFavouriteRestaurant> response) {
                // Only logged. Retrofit treats a non-2xx code as a response too, so the icon keeps
                // its new state.
                Log.e("response", response.message()+"=="+String.valueOf(response.body())+"==="+response.code());

            }

            @Override
            public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {
                // Reached only on a network or conversion failure; inverting the flag undoes the
                // toggle made in onViewClicked.
                isFavaouiteSelect = !isFavaouiteSelect;
                ivFavourite.setBackgroundResource(isFavaouiteSelect ? R.drawable.ic_favourite_select : R.drawable.ic_favourite);
            }
        });


    }

    /**
     * Fetches the shop details and fills every data-driven view from inside its callback.
     */
    public void getShopDetails() {
        EatInfoRequest eatInfoRequest = new EatInfoRequest();
        eatInfoRequest.setShopId(shopId);
        eatInfoRequest.setUserId(Integer.valueOf(sharedPref.getUserId()));
        ApiInterface shopDetailService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseRestaurantInfo> responseHomeRestaurantCall = shopDetailService.getShopDetailList(eatInfoRequest);
        responseHomeRestaurantCall.enqueue(new Callback<ResponseRestaurantInfo>() {
            @Override
            public void onResponse(Call<ResponseRestaurantInfo> call, Response<ResponseRestaurantInfo> response) {
                // Dismissed before the checks, so an error reply does not leave the dialog
                // showing.
                progressDialog.dismiss();
                // An unsuccessful or empty reply leaves only the header views set in onCreate.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                shopDetailsResponse = response.body().getShopDetails();
                // setData also builds the image pager and the weekly hours list, so those appear
                // before the review and time text below.
                setData(shopDetailsResponse);
                shopReviewList = shopDetailsResponse.getShopReviews();
                if (shopDetailsResponse.getShopReviews() != null) {
                    // After the loop reviewCount equals the list size; with three reviews the
                    // label reads Reviews 3.
                    for (int i = 0; i < shopDetailsResponse.getShopReviews().size(); i++) {
                        reviewCount = shopDetailsResponse.getShopReviews().size();
                    }
                }
                tvReviewCount.setText("Reviews " + reviewCount);
                tvDescription.setText("" + shopDetailsResponse.getShopDescription());

                if (shopDetailsResponse.getShopWorkings() != null) {
                    for (int t = 0; t < shopDetailsResponse.getShopWorkings().size(); t++) {
                        // Compares today's day name from DateUtil with each working day, ignoring
                        // case. For a Monday entry opening at 10:00 and closing at 22:00 the text
                        // becomes 10:00 to 22:00 (Monday). If several entries match, the last
                        // wins; if none match, tvTime keeps its layout text.
                        if (DateUtil.getDayOfWeek().equalsIgnoreCase(shopDetailsResponse.getShopWorkings().get(t).getWorkDay())) {
                        tvTime.setText(shopDetailsResponse.getShopWorkings().get(t).getOpeningTime() + " to " + shopDetailsResponse.getShopWorkings().get(t).getClosingTime() + " " + "(" + shopDetailsResponse.getShopWorkings().get(t).getWorkDay() + ")");
                        }

                    }
                }
                // parseDouble throws on a null or non-numeric string, and here that happens inside
                // the callback after the text views above are already filled.
                currentLat = Double.parseDouble(sharedPref.getLatShop());
                currentLong = Double.parseDouble(sharedPref.getLongShop());
                shopLat = Double.parseDouble(shopDetailsResponse.getShopLat());
                shopLong = Double.parseDouble(shopDetailsResponse.getShopLong());


                // The review adapter is created only here, so the list stays empty until details
                // arrive.
                userReviewAdapter = new UserReviewAdapter(mContext, shopDetailsResponse.getShopReviews());
                rvReview.setAdapter(userReviewAdapter);
                // The saved location goes first and the shop second; inside getDirectionPath they
                // are named destLatLng and orgLatLng and passed to MapUtils in that order.
                getDirectionPath(new LatLng(currentLat, currentLong), new LatLng(shopLat, shopLong));
                Log.e("shopDetailsResponse", "" + shopDetailsResponse);
            }

            @Override
            public void onFailure(Call<ResponseRestaurantInfo> call, Throwable t) {
                // A failure is only logged; the screen keeps its header views.
                progressDialog.dismiss();
                Log.e("resa details", "" + t.getMessage());
            }
        });


    }

    /**
     * Opens the order cart only when Realm holds at least one product; otherwise it shows an OK
     * dialog.
     */
    private void clickOnCart() {
        ArrayList<Product> orderCartList = RealmController.getInstance().getOrderListRealm();
        if (orderCartList != null && !orderCartList.isEmpty()) {
            Intent intent = new Intent(this, OrderCartActivity.class);
            startActivity(intent);
        } else {
            DialogUtils.showOkDialog(mContext, "There is no item in cart");
        }

    }

    /**
     * Fills the header views from the response. The rating shown comes from the intent field, not
     * the response.
     */
    public void setData(ShopDetails shopDetailsResponse) {
        shopInfoName = shopDetailsResponse.getShopName();
        tvShopName.setText(shopDetailsResponse.getShopName());
        tvLocation.setText(shopDetailsResponse.getShopLocation());
        rbShop.setRating(ratingShop);
        // Uses the server's review count, which can differ from the review list length shown in
        // tvReviewCount.
        tvReview.setText(String.valueOf(shopDetailsResponse.getNoOfReviews() + " Review"));

        // 101 marks the shop as already favourited by this user
        if (shopDetailsResponse.getIsFavshop() == 101) {
            isFavaouiteSelect = true;
            ivFavourite.setBackgroundResource(R.drawable.ic_favourite_select);

        } else {
            ivFavourite.setBackgroundResource(R.drawable.ic_favourite);
        }

        ShopImageAdapter shopImageAdapter = new ShopImageAdapter(mContext, shopDetailsResponse.getShopImages());
        // The indicator observes the adapter before it is attached, so its dot count follows the
        // image count.
        shopImageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPagerShopInfo.setAdapter(shopImageAdapter);
        indicator.setViewPager(viewPagerShopInfo);
        setRestaurantWeekDetail(shopDetailsResponse);


    }

    /**
     * Shows the weekly hours horizontally and scrolls to today's entry; any exception, such as one
     * from a null hours list, is only logged.
     */
    private void setRestaurantWeekDetail(ShopDetails shopDetailsResponse) {


        try {
            rvWeekDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
            List<ShopWorking> shopWorkingsList = shopDetailsResponse.getShopWorkings();
            for (int i = 0; i < shopWorkingsList.size(); i++) {
                String currentDay = shopWorkingsList.get(i).getWorkDay();
                String todayDay = DateUtil.getDayOfWeek();
                if (todayDay.equalsIgnoreCase(currentDay)) {
                    // The scroll is requested before the adapter is set; with several matching
                    // days the last index is the one used.
                    rvWeekDetail.scrollToPosition(i);
                }
            }
            // Passes this activity as the adapter's scroll listener, which receives calls in
            // onScrollingAdapter.
            restaurantWeeklyDetailAdapter = new RestaurantWeeklyDetailAdapter(mContext, shopDetailsResponse.getShopWorkings(), this);
            rvWeekDetail.setAdapter(restaurantWeeklyDetailAdapter);
            restaurantWeeklyDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
    }

    /**
     * Wraps part of the name in a black HTML font tag. Smoky Grill Point splits into Smoky and
     * Grill Point, which gives Smoky <font color='#000000'>Grill Point</font>. A single word such
     * as Pizza is split after its second character instead, which gives Pi<font
     * color='#000000'>zza</font>.
     */
    private void changeTitlecolor(String value) {

        String[] arrOfStr = value.split(" ", 2);
        if (arrOfStr.length > 1) {
            // replace acts on every occurrence of the tail, so the tag is inserted wherever that
            // text appears in the name.
            String replaced = value.replace(arrOfStr[1], "<font color='#000000'>" + arrOfStr[1] + "</font>");
            tvTitle.setText(Html.fromHtml(replaced));
        } else {
            String value1 = String.valueOf(value.substring(2));
            String replaced = value.replace(value1, "<font color='#000000'>" + value1 + "</font>");
            tvTitle.setText(Html.fromHtml(replaced));
        }
    }

    /**
     * Shows the Realm cart total on the badge when it is above zero, and hides the badge
     * otherwise.
     */
    private void showCartDetail() {
        CartItem cartDetail = RealmController.getInstance().getCartDetailRealm();
        if (cartDetail.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText("" + cartDetail.getTotalCart());

        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    String getMapUrl(String fromAddress, String Toaddress) {

        return urlPath.trim();
    }

    @Override
    public void onScrollingAdapter(int positionOnScroll) {
        Log.e("positionOn scroll", "" + positionOnScroll);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1000);

    }

    /**
     * Requests directions between the two points from the URL that MapUtils builds, then turns the
     * route polyline and two markers into a static map image shown in ivMap.
     */
    private void getDirectionPath(LatLng destLatLng, LatLng orgLatLng) {
        AndroidNetworking.get(MapUtils.getDirectionsUrl(destLatLng, orgLatLng)).setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jRoutes = response.getJSONArray("routes");
                            String points = "";
                            // Each pass overwrites points, so only the last route's encoded
                            // polyline reaches the map. With no routes, points stays empty and the
                            // image shows the markers without a path.
                            for (int k = 0; k < jRoutes.length(); k++) {
                                points = ((JSONObject) jRoutes.get(k)).getJSONObject("overview_polyline").optString("points");
                                Log.e("points", points + "====");
                            }
                            // S marks the saved location and C the shop; the coordinates are the
                            // fields set in the detail callback before this request was sent.
                            String url = "https://maps.googleapis.com/maps/api/staticmap?size=600x300" + "&path=enc:"
                                    + points + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY" + "&maptype=normal&format=png&visual_refresh=true&markers=color:blue|label:S|" + currentLat + "," + currentLong + "&markers=color:red|" + "color:red|" + "label:C|" + shopLat + "," + shopLong + "&sensor=true";
                            // The URL goes through MapUtils.staticMapUrl and is trimmed before it
                            // is stored and loaded.
                            urlPath = MapUtils.staticMapUrl(url);
                            urlPath = urlPath.trim();
                            // fit scales the image to ivMap's measured bounds, and the overlay is
                            // shown only after a successful parse.
                            Picasso.get().load(urlPath).fit().centerInside().into(ivMap);
                            rlOverlay.setVisibility(View.VISIBLE);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });


    }

    @Override
    public void onCancel(boolean isCancelled) {

    }

    @Override
    public void onResponse(int method, int statuscode, String response) throws JSONException {
        if (method == 14) {
            try {
                JSONObject jsonObject = new JSONObject(response.toString());
                Log.e("path", response.toString() + "  ========");
                MapUtils mapUtils = new MapUtils();
                mapUtils.parse(jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
