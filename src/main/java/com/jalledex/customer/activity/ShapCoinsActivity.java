/*
 * Shows the user's coin balance, level and cumulative coins, a paged history of coin earnings, and
 * lets the user redeem the balance. callShapCoinDetailsApi is the single loader. It posts the user
 * id, limit and offset, refreshes the summary fields, appends the page to shapCoinsList, and
 * advances offset and countRows. The adapter's load-more listener compares countRows with the list
 * size to decide whether to fetch again. Resetting shapCoinsList, offset and countRows before
 * calling the loader restarts paging from the first page, as the redeem tap and the redeem-success
 * dialog do. Redemption sends coinBalance and rateConversion from the latest details response.
 */
package com.jalledex.customer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.ShapCoinAdapter;
import com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails.EarnShapCoins;
import com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails.ShapCoinDetailsInitRes;
import com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails.ShapCoinDetailsRes;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShapCoinsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.tv_cummulative_shap_coin)
    ShapTextViewBold tvCumulativeCoins;
    @BindView(R.id.tv_levels)
    TextViewJalleDex tvLevels;
    @BindView(R.id.tv_redeem_period)
    TextViewJalleDex tvRedeemPeriod;
    @BindView(R.id.tv_redeem_coins)
    TextViewJalleDex tvRedeemCoins;
    @BindView(R.id.rv_shap_coins)
    RecyclerView rvShapCoins;
    @BindView(R.id.tv_coin_balance)
    TextViewJalleDex tvCoinBalance;
    @BindView(R.id.tv_previous_earned)
    TextViewJalleDex tvPreviousEarned;
    @BindView(R.id.tv_know_more)
    TextViewJalleDex tvKnowmore;
    ShapCoinAdapter shapCoinAdapter;
    List<EarnShapCoins> shapCoinsList;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    private LinearLayoutManager mLayoutManager;

    WhiteProgressDialog progressDialog;
    SharedPref sharedPref;
    int totalItemCount, pastVisiblesItems, visibleItemCount;
    /**
     * The same server limit is parsed here as a number for comparison and kept in redeemcoinmsg as
     * text for the message.
     */
    double redeemCreditLimit = 0;
    /**
     * Replaced on each successful details load; coinBalance is also the amount sent for
     * redemption.
     */
    int coinBalance = 0, cummulativeBalance = 0;
    double rateConversion = 0;

    /**
     * Page size sent as limit; offset advances by the number of items each page actually returns.
     */
    private int limit = 10;
    private int offset = 0;
    private boolean loading = true;
    Context mContext;
    /**
     * Ensures the automatic redeem prompt opens at most once per activity instance.
     */
    private boolean isForFirstTime = true;

    boolean isFromLoadMore = false;
    /**
     * Grows by each page's item count plus one, until a page shorter than limit sets it to the
     * list size. For example, a first page of 10 items gives
     * countRows 11 and offset 10, and a second page of 10 gives countRows 22 and offset 20.
     */
    public int countRows = 0;
    public String redeemcoinmsg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shap_coins);
        ButterKnife.bind(this);
        // init must run first: it creates shapCoinsList and sharedPref, which setRecyclerView
        // hands to the adapter and the loader reads.
        init();
        setRecyclerView();
        callShapCoinDetailsApi();

    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("ShapCoins");
        sharedPref = new SharedPref();

        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);

        shapCoinsList = new ArrayList<>();
    }

    private void setRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShapCoins.setLayoutManager(mLayoutManager);
        shapCoinAdapter = new ShapCoinAdapter(mContext, shapCoinsList, rvShapCoins);
        rvShapCoins.setAdapter(shapCoinAdapter);
    }

    /**
     * Called from the first-page branch of the loader, so the listener is registered again after
     * each reset load.
     */
    private void loadAdapterItem() {
        shapCoinAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is expected while the list is shorter than countRows. After a full
                // first page of 10, size 10 is below 11, so it fetches; after a short page,
                // countRows equals the size, so the toast appears.
                if (shapCoinsList.size()<countRows) {
                    isFromLoadMore = true;
                    // Waits 300 ms before showing the loading row and requesting the next page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llLoadMore.setVisibility(View.VISIBLE);
                            callShapCoinDetailsApi();
                        }
                    }, 300);
                } else {
                    Toast.makeText(mContext, "Loading data completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_redeem_coins, R.id.tv_know_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_know_more:
                startActivityWithAnim(new Intent(this, ShapCoinsFaqActivity.class));
                break;
            case R.id.tv_redeem_coins:
                // Clears paging state and reloads from the first page so the summary and list are
                // refreshed.
                shapCoinsList = new ArrayList<>();
                offset = 0;
                countRows = 0;
                callShapCoinDetailsApi();
                // This check runs at once on coinBalance and redeemCreditLimit from the last
                // completed load, since the reload above finishes asynchronously.
                if (coinBalance >= redeemCreditLimit) {
                    DialogUtils.showShapCoinDialog(mContext, getString(R.string.shap_coin_redeem_msg), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked view's tag carries the dialog, which is dismissed before
                            // the redeem request starts.
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                            callRedeemShapCoinsApi();
                        }
                    });
                }
                else{
                    // redeemcoinmsg holds the limit exactly as the server sent it.
                    DialogUtils.showOkDialogWithDismiss(mContext,"Redemption applicable for "+redeemcoinmsg+" coins and above");
                }

                break;

        }
    }

    /**
     * Sends the current limit and offset, so the caller controls whether this appends a page or
     * starts over.
     */
    private void callShapCoinDetailsApi() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", sharedPref.getUserId());
        hashMap.put("limit", limit);
        hashMap.put("offset", offset);

        Log.d("UserIs",sharedPref.getUserId());


        ApiClient.getClient().create(ApiInterface.class).callShapCoinDetails(hashMap).enqueue(new Callback<ShapCoinDetailsInitRes>() {
            @Override
            public void onResponse(Call<ShapCoinDetailsInitRes> call, Response<ShapCoinDetailsInitRes> response) {
                if (response.isSuccessful()) {
                    ShapCoinDetailsInitRes details = response.body();

                    // A false status shows the server message and leaves the list and paging state
                    // unchanged.
                    if (details.getStatus()) {
                        rvShapCoins.setVisibility(View.VISIBLE);
                        ShapCoinDetailsRes res = details.getShapCoinDetailsRes();
                        // Counts arrive as strings and are parsed to ints before comma formatting
                        // for display.
                        coinBalance = Integer.parseInt(res.getShapCoins());
                        tvCoinBalance.setText("Coin Balance : " + Util.addCommaInValue(coinBalance));
                        tvLevels.setText(res.getLevel());

                        cummulativeBalance = Integer.parseInt(res.getCummulativeCoins());
                        tvCumulativeCoins.setText(Util.addCommaInValue(cummulativeBalance));
                        tvPreviousEarned.setText("" + res.getCummulative_msg());

                        redeemCreditLimit = Double.parseDouble(res.getRedeemCoinLimit());

                        redeemcoinmsg = res.getRedeemCoinLimit();

                        rateConversion = res.getRateConversion();
                        // Offer redemption once, on the first load, when the balance qualifies
                        if (isForFirstTime) {
                            isForFirstTime = false;
                            // The redeem button becomes visible in every branch; only the first
                            // qualifying load also opens the prompt.
                            if (coinBalance >= redeemCreditLimit) {
                                tvRedeemCoins.setVisibility(View.VISIBLE);
                                DialogUtils.showShapCoinDialog(mContext, "Do you want to redeem your ShapCoins now?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                        callRedeemShapCoinsApi();
                                    }
                                });
                            } else {
                                tvRedeemCoins.setVisibility(View.VISIBLE);
                            }
                        }else{
                            tvRedeemCoins.setVisibility(View.VISIBLE);
                        }

                        // A null list leaves the list, offset and countRows unchanged, but the
                        // loading row below is still hidden.
                        if (res.getEarnShapCoinsList() != null) {
                            shapCoinsList.addAll(res.getEarnShapCoinsList());
                            countRows += res.getEarnShapCoinsList().size() + 1;
                            offset+=res.getEarnShapCoinsList().size();
                            // A short page caps countRows at the list size. Example: pages of 10
                            // and 4 give countRows 22, then 14, with offset 14. The next load-more
                            // sees 14 < 14 as false and stops.
                            if (res.getEarnShapCoinsList().size() < limit) {
                                countRows = shapCoinsList.size();
                            }
                            // Holds only after more than one full page (for example, countRows 22
                            // gives 21 > 10), when the adapter already has the list and needs only
                            // a refresh. On a first page (countRows 11 gives 10, not above 10),
                            // setData passes the current list to the adapter. This matters after a
                            // reset replaces shapCoinsList with a new object.
                            if(countRows-1 > limit){
                                shapCoinAdapter.notifyDataSetChanged();
                                shapCoinAdapter.setLoaded();
                            }else {
                                shapCoinAdapter.setData(shapCoinsList, rvShapCoins);
                                shapCoinAdapter.setLoaded();
                                loadAdapterItem();
                                shapCoinAdapter.notifyDataSetChanged();
                            }


                        }
                        // Hides the load-more row whether or not a page arrived.
                        llLoadMore.setVisibility(View.GONE);


                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, details.getMessage());
                    }
                } else {
                    // Non-success HTTP responses are only logged; the screen keeps its current
                    // state.
                    Log.d("ShapCoinDetailsApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ShapCoinDetailsInitRes> call, Throwable t) {
                Log.d("Failure", "" + t.getMessage());
            }
        });

    }

    private void callRedeemShapCoinsApi() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", sharedPref.getUserId());
        // Sends the whole current balance together with the conversion rate from the last details
        // load.
        hashMap.put("shap_coins", coinBalance);
        hashMap.put("rate_conversion", rateConversion);
        ApiClient.getClient().create(ApiInterface.class).callRedeemShapCoinApi(hashMap).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                if (response.isSuccessful()) {
                    CommonRes commonRes = response.body();
                    if (commonRes.getStatus()) {
                        DialogUtils.showShapCoinSuccessDialog(mContext, commonRes.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                // After a successful redemption, paging is reset, with limit
                                // restored to 10, and the details reload from the first page.
                                shapCoinsList = new ArrayList<>();
                                limit = 10;
                                offset = 0;
                                countRows = 0;

                                callShapCoinDetailsApi();
                            }
                        });
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, commonRes.getMessage());
                    }
                } else {
                    Log.d("RedeemShapCoinApi", ": onResponse " + response.message());
                }
            }

            // Redemption failures are ignored without notice to the user.
            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed and nulled here. init does not run again on resume, so
        // progressDialog stays null afterwards, and onDestroy's null check covers that.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
