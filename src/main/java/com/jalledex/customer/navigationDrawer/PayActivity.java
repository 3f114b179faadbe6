/*
 * Payment hub screen. ButterKnife binds the annotated views, then init looks up the rest. Each
 * onResume chooses between a guest layout with a login prompt and the full content. The full
 * content shows the wallet balance cached in SharedPref and then refreshes it, the credit limit
 * and the ShapCoin balance through two requests. Wallet figures arrive through HttpConnector in
 * onResponse, and the ShapCoin figure arrives through a Retrofit callback; both cached values are
 * written to SharedPref before they are shown. Image and text buttons open the transfer, history
 * and login screens.
 */
package com.jalledex.customer.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.ShapCoinsActivity;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.model.userInfo.UserInfoInitRes;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {
    ImageView ivAccountToWallet;
    ImageView ivWalletToWallet;
    ImageView ivWalletToAccount;
    ImageView ivPaymentHistory, ivJalledexTitle;
    TextView toolbar;
    SharedPref sharedPref;
    TextView tvWalletAmount;
    TextView btnMyTransactions;
    ImageView btnBack;
    TextView tvCreditLimit;
    /**
     * These four views are filled by ButterKnife.bind in onCreate; init and onResume use them, so
     * binding must come first.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_log_in_to_continue)
    ShapTextView tvLogInToContinue;
    @BindView(R.id.tv_shapCoin_balance)
    TextViewJalleDex tvShapcoinBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must come before init, which puts a click listener on btnLogin, a bound field.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, for example after LoginActivity, so the guest
        // check and both balance requests are repeated each time.
        if (Util.isFromGuest(this)) {
            llContent.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            tvLogInToContinue.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            tvLogInToContinue.setVisibility(View.GONE);
            getWalletAmount();
            callUserInfoApi();
        }
    }

    private void init() {
        sharedPref = new SharedPref();
        ivJalledexTitle = findViewById(R.id.iv_jalledex_title);
        ivJalledexTitle.setVisibility(View.VISIBLE);
        ivAccountToWallet = (ImageView) findViewById(R.id.iv_account_to_wallet);
        ivWalletToWallet = (ImageView) findViewById(R.id.iv_wallet_to_wallet);
        ivWalletToAccount = (ImageView) findViewById(R.id.iv_wallet_to_account);
        ivPaymentHistory = (ImageView) findViewById(R.id.iv_payment_history);
        btnMyTransactions = (TextView) findViewById(R.id.btn_my_transactions);
        tvCreditLimit = (TextView) findViewById(R.id.tv_credit_limit);

        ivAccountToWallet.setOnClickListener(this);
        ivWalletToAccount.setOnClickListener(this);
        ivWalletToWallet.setOnClickListener(this);
        ivPaymentHistory.setOnClickListener(this);
        btnMyTransactions.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        tvWalletAmount = (TextView) findViewById(R.id.tv_wallet_balance);
        // Shows the cached balance at once, before the network refresh; Double.parseDouble throws
        // NumberFormatException if the stored string is not a number.
        double walletAmount = Double.parseDouble(new SharedPref().getWalletAmount());
        tvWalletAmount.setText("₦ " + com.jalledex.customer.marketPlace.eat.Utility.Util.addCommaInValue(walletAmount));
        toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        toolbar.setText("PAYMENT");
        // The title text is set but hidden, while the iv_jalledex_title image was made visible
        // above.
        toolbar.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_payment_history:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.iv_account_to_wallet:
                startActivity(new Intent(this, AccountToWalletActivity.class));
                break;
            case R.id.iv_wallet_to_wallet:
                startActivity(new Intent(this, WalletToWalletTransferActivity.class));
                break;
            case R.id.iv_wallet_to_account:
                startActivity(new Intent(this, WalletToAccountActivity.class));
                break;
            case R.id.btn_my_transactions:
                startActivity(new Intent(this, PaymenthHistoryActivity.class));
                break;
            case R.id.btn_login:
                // As on the guest screen: LoginActivity is told the user came from guest mode.
                startActivity(new Intent(this, LoginActivity.class).putExtra("isFromGuest", true));
                break;
            // No break follows, but this is the last case, so nothing falls through.
            case R.id.back_btn_iv:
                this.finish();
        }
    }

    private void getWalletAmount() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // Tag 26 is passed, but onResponse does not check tags. The body holding the user id is
        // built with HTTPRequest.userLogout.
        httpConnector.executeAsyncTask("User/Wallet/getWallet", 26, "post", false, HTTPRequest.userLogout(new SharedPref().getUserId()), null, 1, true);
    }


    @Override
    public void onResponse(int tagId, int STATUS_CODE, String httpResponse) throws JSONException {
        // tagId is not inspected, so every reply this listener gets is parsed as a wallet reply.
        JsonParser jsonParser = new JsonParser(this);
        try {
            if (jsonParser.checkStatus(httpResponse)) {
                JSONObject jsonObject = jsonParser.getResponseJson();
                String walletamount = jsonObject.optString("wallet_amount");
                String credit_limit = jsonObject.optString("credit_limit");
                Log.e("walletAmount", walletamount);
                // An empty or missing wallet_amount leaves both SharedPref and the displayed
                // balance unchanged.
                if (!walletamount.isEmpty()) {
                    // The value is saved and then read back, so the screen matches the cache that
                    // init shows on the next visit.
                    new SharedPref().setWalletAmount(walletamount);
                    double walletAmount = Double.parseDouble(new SharedPref().getWalletAmount());
                    tvWalletAmount.setText("₦ " + com.jalledex.customer.marketPlace.eat.Utility.Util.addCommaInValue(walletAmount));
                }
                // credit_limit may carry decimals, like the wallet amount.
                if (!credit_limit.isEmpty()) {
                    // Unlike the wallet amount, the credit limit is only displayed and never
                    // cached.
                    tvCreditLimit.setText("₦ " + com.jalledex.customer.marketPlace.eat.Utility.Util.addCommaInValue(Double.parseDouble(credit_limit)));
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCancel(boolean isCancel) {

    }

    /**
     * PayActivity_ViewBinding calls this with the tapped view; the switch has one case, so only
     * the ShapCoin balance text opens ShapCoinsActivity.
     */
    @OnClick(R.id.tv_shapCoin_balance)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shapCoin_balance:
                startActivity(new Intent(this, ShapCoinsActivity.class));
                break;
        }
    }

    private void callUserInfoApi() {
        HashMap map = new HashMap<>();
        // user_id comes from the same SharedPref value the wallet request uses.
        map.put("user_id", sharedPref.getUserId());

        Call<UserInfoInitRes> call = ApiClient.getClient().create(ApiInterface.class).callUserInfoApi(map);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the TextView can be updated directly.
        call.enqueue(new Callback<UserInfoInitRes>() {
            @Override
            public void onResponse(Call<UserInfoInitRes> call, Response<UserInfoInitRes> response) {
                if (response.isSuccessful()) {
                    UserInfoInitRes userInfoInitRes = response.body();
                    if (userInfoInitRes.getStatus()) {
                        // The ShapCoin value is cached and then read back as an int. For example,
                        // "1500" parses to 1500 before comma formatting, while a non-integer
                        // string makes Integer.parseInt throw.
                        sharedPref.setShapCoin(userInfoInitRes.getUserInfoRes().getShapCoin());
                        int shapCoinAmount = Integer.parseInt(sharedPref.getShapCoin());
                        tvShapcoinBalance.setText("ShapCoin Balance  : " + com.jalledex.customer.marketPlace.eat.Utility.Util.addCommaInValue(shapCoinAmount));
                    }

                } else {
                    // Only unsuccessful HTTP replies are logged; onFailure does nothing, so the
                    // previous ShapCoin text stays.
                    Log.d("UserInfo", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<UserInfoInitRes> call, Throwable t) {

            }
        });
    }
}
