/*
 * Shows one shop's details: its name, images, rating, today's hours, a weekly schedule, reviews
 * and a static map of the route to it. onCreate reads the shop id, name and rating from the
 * launching Intent, then getShopDetails fetches the rest with Retrofit. The reply drives setData,
 * setRestaurantWeekDetail and then getDirectionPath, whose own request loads the map image. The
 * coordinate fields and shopInfoName are filled only after that reply, so the map URL and the cart
 * button's extras depend on it. The favourite icon, the review panel and the cart badge are
 * updated by clicks and by onResume.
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
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.activity.ShopCartActivity;
import com.jalledex.customer.marketPlace.shop.listener.OnScrollUptoCurrentPositionListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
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

public class ShopDetailsInfoActivity extends BaseMarketPlaceFcmActivity implements OnScrollUptoCurrentPositionListener {

    String text = "Smoky Grill";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.tv_review_count)
    TextView tvReviewCount;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_read_all_review)
    TextView tvReadAllReview;
    @BindView(R.id.rv_week_detail)
    RecyclerView rvWeekDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rv_review)
    RecyclerView rvReview;
    /**
     * Points at this Activity; the adapters and dialogs get it as their Context.
     */
    Context mContext;
    WhiteProgressDialog progressDialog;
    ShopDetails shopDetailsResponse;
    SharedPref sharedPref;
    UserReviewAdapter userReviewAdapter;
    @BindView(R.id.view_pager_shop_info)
    ViewPager viewPagerShopInfo;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    List<ShopReview> shopReviewList;
    /**
     * Rating passed in by the caller, not taken from the details reply; it is 0 when the Intent
     * has no "shop_rating".
     */
    Float ratingShop;

    RestaurantWeeklyDetailAdapter restaurantWeeklyDetailAdapter;
    OnScrollUptoCurrentPositionListener onScrollUptoCurrentPosition;

    //Map
    Double currentLat, currentLong, shopLat, shopLong;
    /**
     * Last static map URL built in getDirectionPath; it stays null until the directions reply is
     * parsed.
     */
    String urlPath;
    /**
     * Id from the Intent's "shop_id", or 0 when absent; used by every request and by the QR
     * screen.
     */
    int shopId;

    //Favourite
    boolean isFavaouiteSelect = false;
    /**
     * Number of entries in the fetched review list; it stays 0 when the list is null or empty.
     */
    int reviewCount;
    String shopInfoName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details_info);
        ButterKnife.bind(this);
        mContext = this;
        sharedPref = new SharedPref();
        onScrollUptoCurrentPosition = this;
        ivStar.setVisibility(View.GONE);

        ratingShop = getIntent().getFloatExtra("shop_rating",0f);

        // Both lists use reverseLayout=true, so the reviews fill from the bottom up and the week
        // strip starts from the far end.
        rvReview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        rvReview.setNestedScrollingEnabled(false);
        rvReview.setVisibility(View.GONE);

        rvWeekDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        // Shown before the request starts; the Retrofit callbacks in getShopDetails dismiss it on
        // both success and failure.
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.show();
        changeTitlecolor(getIntent().getStringExtra("shop_name"));
        ivSearch.setVisibility(View.GONE);
        ivStar.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopId = getIntent().getIntExtra("shop_id",0);
        // Distance is read from stored preferences, not computed from the shop coordinates, e.g.
        // "2.5km Away".
        tvDetail.setText(new SharedPref().getShopDistance()+"km Away");
        getShopDetails();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge reflects items added or removed
        // elsewhere.
        showCartDetail();
    }

    @OnClick({R.id.iv_back, R.id.fl_cart, R.id.iv_map, R.id.tv_read_all_review, R.id.iv_favourite, R.id.tv_review_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_cart:
                // shopInfoName is null until the details reply has arrived, so an early tap sends
                // no shop name.
                Intent i = new Intent(ShopDetailsInfoActivity.this, QRCodeGeneratorActivity.class);
                i.putExtra("shopId",shopId);
                i.putExtra("shop_name",shopInfoName);
                startActivity(i);
                break;
            case R.id.iv_favourite:
                // The same request is sent both to add and to remove a favourite. The icon and
                // flag flip at once without waiting for the reply, and a failed call flips them
                // back.
                if(isFavaouiteSelect){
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
                Intent intent = new Intent(ShopDetailsInfoActivity.this, UserReviewActivity.class);
                // shopReviewList is null before the details reply; the cast passes the list itself
                // to the next screen.
                intent.putParcelableArrayListExtra("reviewList", (ArrayList<? extends Parcelable>) shopReviewList);
                startActivity(intent);
                break;

            case R.id.tv_review_count:
               // Toggles the review panel; the count is shown only while it is collapsed, e.g.
               // "Reviews 4" collapsed, "Reviews" expanded.
               if(rvReview.getVisibility() == View.VISIBLE){
                   rvReview.setVisibility(View.GONE);
                   tvReadAllReview.setVisibility(View.GONE);
                   tvReviewCount.setText("Reviews "+reviewCount);
               } else {

                   rvReview.setVisibility(View.VISIBLE);
                   tvReadAllReview.setVisibility(View.VISIBLE);
                   tvReviewCount.setText("Reviews");
               }
                break;
        }
    }

    /**
     * Loads the shop details, then fills the views in a set order. setData goes first and fills
     * the name, rating and images. The review count and the description come next, then today's
     * hours. The adapter is attached last, and the map request starts after that.
     */
    public void getShopDetails() {
        EatInfoRequest eatInfoRequest = new EatInfoRequest();
        eatInfoRequest.setShopId(shopId);
        // The stored user id is a string parsed here; a non-numeric value throws before any
        // request is made.
        eatInfoRequest.setUserId(Integer.valueOf(sharedPref.getUserId()));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseRestaurantInfo> call = apiService.getShopDetailList(eatInfoRequest);

        call.enqueue(new Callback<ResponseRestaurantInfo>() {
            @Override
            public void onResponse(Call<ResponseRestaurantInfo> call, Response<ResponseRestaurantInfo> response) {
                progressDialog.dismiss();
                // On an error status or empty body the dialog is gone and the views keep their
                // layout defaults.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                shopDetailsResponse = response.body().getShopDetails();
                setData(shopDetailsResponse);
                shopReviewList = shopDetailsResponse.getShopReviews();

                if(shopDetailsResponse.getShopReviews() != null ){
                    // Each pass writes the same list size, so reviewCount ends equal to it, e.g. 4
                    // reviews gives "Reviews 4".
                    for(int i = 0; i< shopDetailsResponse.getShopReviews().size(); i++){
                        reviewCount = shopDetailsResponse.getShopReviews().size();
                    }
                }
                tvReviewCount.setText("Reviews "+reviewCount);
                tvDescription.setText(shopDetailsResponse.getShopDescription() + "");

                if (shopDetailsResponse.getShopWorkings() != null) {
                    for (int i = 0; i < shopDetailsResponse.getShopWorkings().size(); i++) {
                        // Matches today's weekday name ignoring case; if several entries match,
                        // the last one sets the text, e.g. "10:00 to 22:00 (Monday)".
                        if (DateUtil.getDayOfWeek().equalsIgnoreCase(shopDetailsResponse.getShopWorkings().get(i).getWorkDay())) {
                        tvTime.setText(shopDetailsResponse.getShopWorkings().get(i).getOpeningTime()
                                + " to " + shopDetailsResponse.getShopWorkings().get(i).getClosingTime() + " ("
                                + shopDetailsResponse.getShopWorkings().get(i).getWorkDay() + ")");
                        }
                    }
                }
                // The user's position comes from stored preferences and the shop's from the reply,
                // all as strings parsed to doubles.
                currentLat = Double.parseDouble(sharedPref.getLatShop());
                currentLong = Double.parseDouble(sharedPref.getLongShop());
                shopLat = Double.parseDouble(shopDetailsResponse.getShopLat());
                shopLong = Double.parseDouble(shopDetailsResponse.getShopLong());

                userReviewAdapter = new UserReviewAdapter(mContext, shopDetailsResponse.getShopReviews());
                rvReview.setAdapter(userReviewAdapter);

                    // These four fields must be set before this call, because the directions
                    // callback reads them again to place the map markers.
                    getDirectionPath(new LatLng(currentLat, currentLong), new LatLng(shopLat, shopLong));
                Log.e("shopDetailsResponse", shopDetailsResponse + "");

                Log.e("shopDetailsResponse", shopDetailsResponse + "");
            }

            @Override
            public void onFailure(Call<ResponseRestaurantInfo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the cart screen when the stored shop order list has items, else shows an OK dialog.
     */
    private void clickOnCart() {
        ArrayList<ShopProduct> itemList = RealmController.getInstance().getShopOrderListRealm();
        if (itemList != null && !itemList.isEmpty()) {
            startActivity(new Intent(ShopDetailsInfoActivity.this, ShopCartActivity.class));
        } else {
            DialogUtils.showOkDialog(mContext, "There is no item in cart");
        }
    }

    /**
     * Fills the header views from the reply and sets up the image pager and the weekly schedule.
     * The rating bar uses the Intent value ratingShop. The review label uses the server's review
     * count, not the list size.
     */
    public void setData(ShopDetails restaurantInfo) {

        shopInfoName = restaurantInfo.getShopName();
        tvShopName.setText(restaurantInfo.getShopName());
        tvLocation.setText(restaurantInfo.getShopLocation());
        rbShop.setRating(ratingShop);
        tvReview.setText(restaurantInfo.getNoOfReviews() + " Review");
        // 101 marks the shop as one of the user's favourites
        if(restaurantInfo.getIsFavshop() == 101){
            isFavaouiteSelect = true;
            ivFavourite.setBackgroundResource(R.drawable.ic_favourite_select);
        } else {
            ivFavourite.setBackgroundResource(R.drawable.ic_favourite);
        }

        ShopImageAdapter shopImageAdapter = new ShopImageAdapter(mContext, restaurantInfo.getShopImages());
        // The indicator observes the adapter so its dots follow the image count; setViewPager
        // comes after setAdapter because the indicator reads the pager's adapter.
        shopImageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPagerShopInfo.setAdapter(shopImageAdapter);
        indicator.setViewPager(viewPagerShopInfo);

        setRestaurantWeekDetail(restaurantInfo);

    }

    /**
     * Builds the horizontal day strip and asks it to show today's entry. scrollToPosition is
     * called before the adapter is set; RecyclerView keeps the pending position and applies it at
     * the next layout. For example, with Wednesday at index 2, the strip opens at 2. Any
     * exception, such as a null list, is logged and the strip is left without an adapter.
     */
    private void setRestaurantWeekDetail(ShopDetails restaurantInfo) {
        try {
            rvWeekDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
            List<ShopWorking> workingList = restaurantInfo.getShopWorkings();

            for (int i = 0; i < workingList.size(); i++) {
                String workingDay = workingList.get(i).getWorkDay();
                if (DateUtil.getDayOfWeek().equalsIgnoreCase(workingDay)) {
                    rvWeekDetail.scrollToPosition(i);
                }
            }
            // The adapter gets this Activity as its OnScrollUptoCurrentPositionListener, so it can
            // call onScrollingAdapter back.
            restaurantWeeklyDetailAdapter = new RestaurantWeeklyDetailAdapter(mContext, restaurantInfo.getShopWorkings(), this);
            rvWeekDetail.setAdapter(restaurantWeeklyDetailAdapter);
            restaurantWeeklyDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", e + "");
        }
    }

    /**
     * Sends the shop and user ids to the favourite endpoint, and the reply decides nothing.
     * onResponse only logs, so an HTTP error status keeps the already flipped icon. Only a
     * transport failure in onFailure undoes the toggle.
     */
    private void getFavouriteShopResponse(int shopId) {

        AddFavouriteShopRequest favouriteShopRequest = new AddFavouriteShopRequest();
        favouriteShopRequest.setShopId(shopId);
        favouriteShopRequest.setUserId(Integer.valueOf(sharedPref.getUserId()));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseFavouriteRestaurant> call = apiService.getFavouriteShop(favouriteShopRequest);

        call.enqueue(new Callback<ResponseFavouriteRestaurant>() {
            @Override
            public void onResponse(Call<ResponseFavouriteRestaurant> call, Response<ResponseFavouriteRestaurant> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {
                // Reverses whichever state onViewClicked just set, keeping the flag and the
                // drawable in step.
                isFavaouiteSelect = !isFavaouiteSelect;
                ivFavourite.setBackgroundResource(isFavaouiteSelect ? R.drawable.ic_favourite_select : R.drawable.ic_favourite);
            }
        });
    }


    /**
     * Colours all but the first word of the title black with HTML, leaving the first word in the
     * TextView's own colour. The split has a limit of 2, so "Smoky Grill House" gives "Smoky" plus
     * black "Grill House". String.replace changes every occurrence of the rest text.
     */
    private void changeTitlecolor(String tvHead) {
        String[] firstWord = tvHead.split(" ", 2);
        String editedString = "";
        if (firstWord.length > 1) {
            editedString = tvHead.replace(firstWord[1],
                    "<font color='#000000'>" + firstWord[1] + "</font>");
            tvTitle.setText(Html.fromHtml(editedString));
        } else {
            // With no space, the text from index 2 on is coloured, e.g. "Pizza" shows "Pi" plus
            // black "zza".
            editedString = String.valueOf(tvHead.substring(2));
            String nextString = tvHead.replace(editedString,
                    "<font color='#000000'>" + editedString + "</font>");
            tvTitle.setText(Html.fromHtml(nextString));
        }
    }

    private void showCartDetail() {
        // Reads the cart totals from Realm; a total of 0 or less hides the badge.
        CartItem cartItemList = RealmController.getInstance().getShopCartDetailRealm();
        if (cartItemList.getTotalCart() > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText(cartItemList.getTotalCart() + "");
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a static map URL centred on one point with a red marker labelled 1 at the same point.
     * MapUtils.staticMapUrl then processes it and returns the final URL.
     */
    String getMapUrl(String orgLat, String orgLng) {
        String urlMap = "https://maps.googleapis.com/maps/api/staticmap?center="
                + orgLat + "," + orgLng +
                "&zoom=20&scale=2&size=600x300&maptype=roadmap&format=png&key=YOUR_MAPS_API_KEY" +
                "&visual_refresh=true&markers=size:mid%7Ccolor:0xff0000%7Clabel:1%7C" +
                orgLat + "," + orgLng;
        return MapUtils.staticMapUrl(urlMap.trim());
    }

    @Override
    public void onScrollingAdapter(int position) {
        Log.e("positionOn scroll", position + "");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                rvWeekDetail.scrollToPosition(position);
            }
        }, 1000);

    }

    /**
     * Requests driving directions between the two points and, on success, loads a static map of
     * the route into ivMap. Errors are ignored, so the image view keeps whatever it showed before.
     */
    private void getDirectionPath(LatLng origin, LatLng dest) {

        // The "test" tag lets AndroidNetworking cancel this request by tag; HIGH priority moves it
        // ahead of queued lower-priority requests.
        AndroidNetworking.get(MapUtils.getDirectionsUrl(origin, dest))
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray routes = response.getJSONArray("routes");
                            String path = "";
                            // Each route overwrites path, so the last route's encoded polyline is
                            // used; with no routes, path stays "" and the map shows only the
                            // markers.
                            for (int i = 0; i < routes.length(); i++) {
                                path = ((JSONObject)(routes.get(i))).getJSONObject("overview_polyline").optString("points");
                                Log.e("points",path+"====");
                            }
                            // Marker S sits at the stored user position and marker C at the shop,
                            // both read from the fields set in getShopDetails.
                            urlPath = "https://maps.googleapis.com/maps/api/staticmap?size=600x300&path=enc:"
                                    +path
                                    +"&key=YOUR_MAPS_API_KEY&maptype=normal&format=png&visual_refresh=true&markers=color:blue|label:S|"
                                    +currentLat+","+currentLong
                                    +"&markers=color:red|color:red|label:C|"+shopLat+","+shopLong
                                    +"&sensor=true";

                            urlPath = MapUtils.staticMapUrl(urlPath.trim());
                            // fit() makes Picasso wait until ivMap has been measured, then scales
                            // the map to fit inside it.
                            Picasso.get().load(urlPath).fit().centerInside().into(ivMap);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                    }
                });
    }

}
