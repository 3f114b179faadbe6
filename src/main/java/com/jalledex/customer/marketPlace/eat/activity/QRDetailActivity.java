/*
 * Shows a shop identified by a scanned id and lets the user either add it to favourites or pay it
 * from their wallet. onCreate reads the "shopId" extra, wires the views and fetches shop details
 * over Retrofit. A successful reply is stored in shopDetails and fills the name, id, contact and
 * image pager. A wallet click opens an amount dialog whose confirm handler checks the amount
 * against the cached wallet balance and then posts the transfer through HttpConnector, whose reply
 * arrives in onResponse. The shared progressDialog is shown before each request and dismissed in
 * each Retrofit callback and in onResponse.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.adapter.ShopImageAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.EatInfoRequest;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestFavouriteShop.AddFavouriteShopRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ResponseRestaurantInfo;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopDetails;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.favouriteShopResponse.ResponseFavouriteRestaurant;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HttpResponseListener so walletToShop can pass this activity to HttpConnector and
 * receive the transfer result in onResponse.
 */
public class QRDetailActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {

    TextView tvShopName;
    TextView tvShopId;
    LinearLayout llAddToFav;
    LinearLayout llWallet;
    TextView tvContact;
    Context mContext;
    /**
     * Filled by ButterKnife.bind in onCreate through QRDetailActivity_ViewBinding, unlike the
     * other views, which are looked up with findViewById.
     */
    @BindView(R.id.view_pager_shop_info)
    ViewPager viewPagerShopInfo;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * One dialog instance reused by getShopDetails, getFavouriteShopResponse and walletToShop.
     */
    WhiteProgressDialog progressDialog;
    /**
     * Raw "shopId" intent extra; each request parses it with Integer.parseInt, so a non-numeric
     * value throws before the call is queued.
     */
    String shopId;
    ImageView ivBack;
    TextView tvTitle;
    /**
     * Set to the EditText returned by the wallet dialog; read both by the confirm handler and by
     * walletToShop, which sends its text unchanged.
     */
    EditText etAmount;
    SharedPref sharedPref;
    /**
     * Stays null until the detail request succeeds; the wallet click returns early while it is
     * null because the dialog and the transfer read its name, contact and id.
     */
    ShopDetails shopDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_detail);
        mContext = this;
        // Must run after setContentView so the binding can find the pager and indicator in the
        // inflated layout.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        Log.e("shopId", shopId);
        sharedPref = new SharedPref();
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvShopId = (TextView) findViewById(R.id.tv_shop_id);
        // The view with id ll_wallet is stored in llAddToFav and ll_add_to_fav in llWallet;
        // onClick dispatches by view id, so ll_wallet still opens the wallet dialog and
        // ll_add_to_fav still adds the favourite.
        llAddToFav = (LinearLayout) findViewById(R.id.ll_wallet);
        llWallet = (LinearLayout) findViewById(R.id.ll_add_to_fav);
        tvContact = (TextView) findViewById(R.id.tv_contact_shop);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        progressDialog = new WhiteProgressDialog(mContext, 0);
        llAddToFav.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // getShopDetails throws synchronously when shopId or the stored user id is not an integer,
        // for example scanned text such as "abc"; the catch then reports that no shop was found
        // and closes the screen. Errors inside the Retrofit callbacks happen later and are not
        // caught here.
        try {
            getShopDetails();
        } catch (Exception e) {
            DialogUtils.showOkDialogWithDismiss(mContext,"No shop Found");
            Toast.makeText(this, "No shop Found", Toast.LENGTH_LONG).show();
            finish();
            Log.e("QR detail", e.getMessage());

        }

    }

    /**
     * Posts the shop and user ids as a favourite request; a true status shows a confirmation
     * dialog whose button opens FavouritesShopActivity, while a false status or a network failure
     * only dismisses the progress dialog.
     */
    private void getFavouriteShopResponse() {
        progressDialog.show();
        AddFavouriteShopRequest addFavouriteShopRequest = new AddFavouriteShopRequest();
        addFavouriteShopRequest.setShopId(Integer.parseInt(shopId));
        addFavouriteShopRequest.setUserId(Integer.valueOf(new SharedPref().getUserId()));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getFavouriteShop(addFavouriteShopRequest).enqueue(new Callback<ResponseFavouriteRestaurant>() {
            @Override
            public void onResponse(Call<ResponseFavouriteRestaurant> call, Response<ResponseFavouriteRestaurant> response) {
                progressDialog.dismiss();

                if (response.body() != null && response.body().getStatus()) {
                    DialogUtils.showFeedbackSumittedDialog(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button's tag is expected to carry the dialog it belongs to, so
                            // the dialog can be dismissed before the favourites screen opens.
                            Dialog alertDialog = (Dialog) view.getTag();
                            alertDialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), FavouritesShopActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseFavouriteRestaurant> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Fetches the shop for the parsed shopId and current user, caching it in shopDetails before
     * setData so later clicks can use it. Nothing is shown to the user when the status is false or
     * the call fails.
     */
    public void getShopDetails() {
        progressDialog.show();
        EatInfoRequest eatInfoRequest = new EatInfoRequest();
        eatInfoRequest.setShopId(Integer.parseInt(shopId));
        eatInfoRequest.setUserId(Integer.valueOf(new SharedPref().getUserId()));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getShopDetailList(eatInfoRequest).enqueue(new Callback<ResponseRestaurantInfo>() {
            @Override
            public void onResponse(Call<ResponseRestaurantInfo> call, Response<ResponseRestaurantInfo> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus()) {
                    shopDetails = response.body().getShopDetails();
                    setData(response.body().getShopDetails());
                }
            }

            @Override
            public void onFailure(Call<ResponseRestaurantInfo> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("resa details", "" + t.getMessage());
            }
        });
    }

    public void setData(ShopDetails shopDetails) {
        tvShopName.setText(shopDetails.getShopName());
        tvShopId.setText("" + shopDetails.getShopId());
        tvContact.setText("" + shopDetails.getShopContact());
        // Registering the indicator's observer on the adapter lets the dots follow later changes
        // in the image count; setViewPager then ties the indicator to the pager's pages.
        ShopImageAdapter shopImageAdapter = new ShopImageAdapter(mContext, shopDetails.getShopImages());
        shopImageAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPagerShopInfo.setAdapter(shopImageAdapter);
        indicator.setViewPager(viewPagerShopInfo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wallet:
                // Clicks that arrive before the detail reply has been stored are ignored.
                if (shopDetails == null) {
                    break;
                }
                etAmount = DialogUtils.showWalletAmtSubmitDialog(mContext, shopDetails.getShopName(), shopDetails.getShopContact(), shopId,
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                // The dialog is closed before the amount is validated, so after an
                                // invalid entry the user must reopen it from the wallet button.
                                Dialog alertDialog = (Dialog) v.getTag();
                                alertDialog.dismiss();
                                int amount;
                                try {
                                    // An empty or non-numeric entry, or one outside int range,
                                    // lands in the catch and shows an error instead of sending
                                    // anything.
                                    amount = Integer.parseInt(etAmount.getText().toString());
                                } catch (NumberFormatException e) {
                                    DialogUtils.showOkDialogWithDismiss(mContext, "Please enter a valid amount");
                                    return;
                                }
                                // The amount must be non-zero and strictly below the stored wallet
                                // balance. With a balance of 500, an amount of 499 is sent, while
                                // 500 shows Insufficient Fund. The balance string is parsed as an
                                // int on every confirm.
                                if ((double) amount < Integer.parseInt(sharedPref.getWalletAmount()) && amount != 0) {
                                    walletToShop();
                                } else {
                                    DialogUtils.showOkDialogWithDismiss(mContext,"Insufficient Fund");
                                }
                            }
                        });
                break;
            case R.id.ll_add_to_fav:
                getFavouriteShopResponse();
                break;
        }
    }

    /**
     * Posts the amount text and the shop id to User/Payment/transferAmountToShop. HttpConnector
     * gets its own progress dialog from DialogUtils in addition to progressDialog shown here, and
     * it reports back to onResponse because this activity is its listener.
     */
    private void walletToShop() {
        progressDialog.show();
        Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        String urlPostFix = "User/Payment/transferAmountToShop";
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask(urlPostFix, 37, "post", false, HTTPRequest.walletToMerchant(etAmount.getText().toString(), shopDetails.getShopId()),
                null, 1, true);
    }

    /**
     * Interface method to notify user that the server request is complete and
     * response is returned.
     */
    @Override
    public void onResponse(int requestCode, int responseCode, String result) throws JSONException {
        // The requestCode is not checked, since walletToShop is the only place in this class that
        // registers this listener.
        progressDialog.dismiss();
        Log.e("response", result);
        JsonParser jsonParser = new JsonParser(this);
        if (jsonParser.checkStatus(result)) {
            // On success the balance returned by the server replaces the cached wallet amount, so
            // the next insufficient-funds check uses it.
            new SharedPref().setWalletAmount(jsonParser.getWalletAmount());
            DialogUtils.showOkWithoutDismissDialog(this, jsonParser.getMessage(), new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(mContext, LandingPageActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the current task, so the scanner and this
                    // screen cannot be reached with Back after the landing page opens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });

        } else {
            DialogUtils.showOkDialogWithDismiss(this, jsonParser.getMessage());
        }

    }

    /**
     * Interface method to notify user that the server request is cancelled.
     */
    @Override
    public void onCancel(boolean requestCode) {

    }

    /**
     * Overridden with an empty body, so pointer-capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
