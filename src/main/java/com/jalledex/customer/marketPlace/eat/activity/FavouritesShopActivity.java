/*
 * Lists the signed-in user's favourite shops. Each onResume either shows a login prompt for guests
 * or requests the favourites for the stored user id and shop coordinates. The result goes to
 * FavouriteListAdapter, with this activity as its GetFavouriteShop listener. When the adapter
 * calls onRemoveFromFav, the shop and user ids go to the getFavouriteShop endpoint, and the
 * empty-list text is toggled by the adapter's size. Views are bound with ButterKnife in onCreate,
 * before onResume first touches them.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.FavouriteListAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop.AddFavouriteShopRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestGetFavouriteShop.RequestGetFavouriteShopList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse.ResponseFavouriteRestaurant;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ResponseGetFavouriteShop;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ResponseGetFvaouriteShopList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ShopDetails;
import com.jalledex.customer.marketPlace.shop.listener.GetFavouriteShop;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesShopActivity extends BaseMarketPlaceFcmActivity implements GetFavouriteShop {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rv_fav_shop_list)
    RecyclerView rvFavShopList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_response)
    TextView tvNoResponse;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_log_in_to_continue)
    ShapTextView tvLogInToContinue;
    String text = "Favourites";
    FavouriteListAdapter favouriteListAdapter;
    Context context;
    /**
     * Points at this activity and is handed to the adapter so it can call onRemoveFromFav.
     */
    GetFavouriteShop listner;
     SharedPref sharedPref;
    private WhiteProgressDialog progressDialog;

    /**
     * Runs on every return to the screen, so the list is fetched again each time; guests get the
     * login prompt and no request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Util.isFromGuest(FavouritesShopActivity.this)) {
            btnLogin.setVisibility(View.VISIBLE);
            tvLogInToContinue.setVisibility(View.VISIBLE);
        } else {
            btnLogin.setVisibility(View.GONE);
            tvLogInToContinue.setVisibility(View.GONE);
            getAddedShopInFavList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites_shop);
        ButterKnife.bind(this);
        sharedPref=new SharedPref();
        context = this;
         listner=this;
        progressDialog = new WhiteProgressDialog(context, 0);
        // Only the "ourites" part is wrapped in a black font tag, so "Fav" keeps the view's own
        // colour once Html.fromHtml renders it.
        String titleText = text.replace("ourites", "<font color='#000000'>ourites</font>");
        tvTitle.setText(Html.fromHtml(titleText));

        rvFavShopList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Both the back arrow and the title are bound here, but only the back arrow has a case, so
     * title clicks do nothing.
     */
    @OnClick({R.id.iv_back,  R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    private void getAddedShopInFavList() {
        progressDialog.show();
        RequestGetFavouriteShopList requestGetFavouriteShopList=new RequestGetFavouriteShopList();
        // The stored user id must be a numeric string, otherwise Integer.valueOf throws
        // NumberFormatException before the request is built.
        requestGetFavouriteShopList.setUserId(Integer.valueOf(sharedPref.getUserId()));
        requestGetFavouriteShopList.setLat(new SharedPref().getLatShop());
        requestGetFavouriteShopList.setLong(new SharedPref().getLongShop());

        Call<ResponseGetFvaouriteShopList> returnCall= ApiClient.getClient().create(ApiInterface.class).getFavouriteShops(requestGetFavouriteShopList);
        returnCall.enqueue(new Callback<ResponseGetFvaouriteShopList>() {
            @Override
            public void onResponse(Call<ResponseGetFvaouriteShopList> call, Response<ResponseGetFvaouriteShopList> response) {
                progressDialog.dismiss();
                Log.e("responseFavourite", response.message() + "==" + response.body() + "===" + response.code());
                // A null body, as Retrofit gives for a non-2xx reply, puts the HTTP message into
                // the empty-list text instead.
                if (response.body() == null) {
                    tvNoResponse.setVisibility(View.VISIBLE);
                    tvNoResponse.setText(""+response.message());
                    return;
                }
                List<ResponseGetFavouriteShop> responseGetFavouriteShopList=response.body().getResponse();
                // A true status puts a new adapter over the fresh list and hides the empty-list
                // text; otherwise the server's message is shown.
                if(response.body().getStatus()==true){
                    tvNoResponse.setVisibility(View.GONE);
                     favouriteListAdapter = new FavouriteListAdapter(context, responseGetFavouriteShopList,listner);
                    rvFavShopList.setAdapter(favouriteListAdapter);
                }else{
                    tvNoResponse.setVisibility(View.VISIBLE);
                    tvNoResponse.setText(""+response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseGetFvaouriteShopList> call, Throwable t) {
                progressDialog.dismiss();
                tvNoResponse.setVisibility(View.VISIBLE);
                tvNoResponse.setText(""+t.getMessage());
                Log.e("onFailure", ""+t.getMessage());
            }
        });
    }

    @Override
    public void onRemoveFromFav(ShopDetails shopId, int pos) {
        // Both branches send the same request, and the adapter's remaining size only decides
        // whether the empty-list text is visible; getShopId must parse as an int.
        if (favouriteListAdapter.getSize() == 0) {
            getFavouriteShopResponse(Integer.parseInt(shopId.getShopId()));
            tvNoResponse.setVisibility(View.VISIBLE);
        } else{
            tvNoResponse.setVisibility(View.GONE);
            getFavouriteShopResponse(Integer.parseInt(shopId.getShopId()));
        }
    }

    /**
     * Sends the shop and user ids to the getFavouriteShop endpoint; the reply is only logged and a
     * failure shows nothing, so the list on screen is not refreshed from this call.
     */
    private void getFavouriteShopResponse(int shopId) {

        AddFavouriteShopRequest addFavouriteShopRequest=new AddFavouriteShopRequest();
        addFavouriteShopRequest.setShopId(shopId);
        addFavouriteShopRequest.setUserId(Integer.valueOf(sharedPref.getUserId()));


        final Call<ResponseFavouriteRestaurant> returnCall= ApiClient.getClient().create(ApiInterface.class).getFavouriteShop(addFavouriteShopRequest);
        returnCall.enqueue(new Callback<ResponseFavouriteRestaurant>() {
            @Override
            public void onResponse(Call<ResponseFavouriteRestaurant> call, Response<ResponseFavouriteRestaurant> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());


            }

            @Override
            public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {

            }
        });
    }
}
