/*
 * Marketplace navigation drawer screen that shows the user's name, profile image, app version and
 * coin balance, sends each menu tap to another screen, and handles logout. onCreate binds the
 * views and styles the title, then init picks the guest or signed-in layout from the stored user
 * id ("0" means guest) and, for signed-in users, fetches the coin balance. Most taps close this
 * screen before starting their target, and several targets send guests to a demo screen instead.
 * Logout runs in a fixed order: the confirm listener stores the dialog in a field, clears both
 * carts, then posts the logout request. The response handler dismisses that stored dialog, so the
 * field must be set before userLogOut runs.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AppRatingActivity;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.activity.ReferNEarnActivity;
import com.jalledex.customer.activity.ShapCoinsActivity;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.activity.TicketListActivity;
import com.jalledex.customer.navigationDrawer.AboutActivity;
import com.jalledex.customer.navigationDrawer.FareActivity;
import com.jalledex.customer.navigationDrawer.PayActivity;
import com.jalledex.customer.navigationDrawer.ReportListActivity;
import com.jalledex.customer.navigationDrawer.SettingActivity;
import com.jalledex.customer.navigationDrawer.WalletActivity;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.HubPinsActivity;
import com.jalledex.customer.newDeliveryFLow.model.userInfo.UserInfoInitRes;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.socialAccounts.FacebookAccountActivity;
import com.jalledex.customer.socialAccounts.InstagramAccountActivity;
import com.jalledex.customer.socialAccounts.LinkedInAccountActivity;
import com.jalledex.customer.socialAccounts.TweeterAccountActivity;
import com.jalledex.customer.socialAccounts.YoutubeAccountActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.Constants;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class LandingDrawerActivity extends BaseMarketPlaceFcmActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_total_shap_coins)
    ImageView ivTotalShapCoins;
    @BindView(R.id.iv_shap_shap)
    ImageView ivProfile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_favourite)
    TextView tvFavourite;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_shap_coins)
    TextView tvShapCoins;
    @BindView(R.id.tv_refer)
    TextView tvRefer;
    @BindView(R.id.tv_app_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_queries)
    TextView tvQueries;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_version)
    TextView tvVersionName;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_total_shap_coins)
    TextView tvTotalShapCoins;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_tracking)
    TextView tvOrderTracking;
    @BindView(R.id.tv_promotions)
    TextView tvPromotions;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_view_transaction)
    TextView tvViewTransaction;
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.iv_tweeter)
    ImageView ivTweeter;
    @BindView(R.id.iv_insta)
    ImageView ivInsta;
    @BindView(R.id.iv_you_tube)
    ImageView ivYouTube;
    @BindView(R.id.iv_linkedin)
    ImageView ivLinkedIn;
    @BindView(R.id.ll_inquiry)
    LinearLayout llInquiry;
    @BindView(R.id.ll_legal)
    LinearLayout llLegal;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_fare)
    LinearLayout llFare;
    /**
     * Looked up by id in init rather than bound by ButterKnife; of these only rlHubPins gets a
     * listener here, while taps on rl_order_tracking and rl_login arrive through onViewClicked.
     */
    RelativeLayout rlOrderTracking, rlPayment, rlLogin, rlFavourite, rlSettings, rlHelp, rlLogout, rlShapCoins, rlPromotion, rlReferEarn, rlScanQr, rlHubPins;
    SharedPref sharedPref;
    /**
     * Source of the title; onCreate turns "Settings" into "Sett<font color='#000000'>ings</font>"
     * so only the last four letters are drawn black.
     */
    String text = "Settings";
    RelativeLayout rlRateUs;
    /**
     * Kept so the anonymous click listeners can reach the activity, because inside them this
     * refers to the listener.
     */
    Context context;
    private JsonParser jsonParser;
    /**
     * Set from the clicked view's tag when logout is confirmed, and dismissed in the logout
     * response on both success and failure.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_drawer);
        // Must follow setContentView and come before any use of the bound views (tvTitle, tvLogout
        // and those used in init), otherwise they are still null.
        ButterKnife.bind(this);
        sharedPref = new SharedPref();
        String oldString = text;
        String am = oldString.replace("ings", "<font color='#000000'>" + "ings" + "</font>");
        tvTitle.setText(Html.fromHtml(am));
        jsonParser = new JsonParser(this);
        context = this;
        init();
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener passed here reads the Dialog from the clicked view's tag, so the
                // dialog is available later in userLogOut.
                DialogUtils.showYESNoDialog(context, getResources().getString(R.string.lOGOUT_MSG),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = (Dialog) v.getTag();
                                // Both carts are cleared before the request is sent, so they stay
                                // empty even if the server refuses the logout.
                                RealmController.getInstance().clearShopCart();
                                RealmController.getInstance().clearCart();
                                userLogOut();
                            }
                        });

            }
        });
    }

    private void init() {
        rlScanQr = findViewById(R.id.rl_scan_qr);
        rlPayment = findViewById(R.id.rl_payment);
        rlOrderTracking = findViewById(R.id.rl_order_tracking);
        rlShapCoins = findViewById(R.id.rl_order_tracking);
        rlPromotion = findViewById(R.id.rl_promotion);
        rlReferEarn = findViewById(R.id.rl_refer_earn);
        rlFavourite = findViewById(R.id.rl_favourites);
        rlSettings = findViewById(R.id.rl_settings);
        rlRateUs = findViewById(R.id.rl_rate_us);
        rlHelp = findViewById(R.id.rl_help);
        rlLogout = findViewById(R.id.rl_logOut);
        rlLogin = findViewById(R.id.rl_login);
        rlHubPins = findViewById(R.id.rl_hub_pins);
        // Only hub users (so marked when the landing page loads the profile) get their collection PINs.
        goneView(!sharedPref.isFromShapHubUser(), rlHubPins);
        rlHubPins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen finishes before the target starts, so pressing back there does not
                // return to the drawer.
                finish();
                startActivity(new Intent(getApplicationContext(), HubPinsActivity.class));
            }
        });


        tvVersionName.setText("Version " + Util.getPackgeName(this));
        // An empty stored image path falls back to the launcher icon; otherwise Picasso loads the
        // stored path into the profile view.
        if (!sharedPref.getProfileImage().equalsIgnoreCase("")) {
            Picasso.get().load(sharedPref.getProfileImage()).into(ivProfile);
        } else {
            ivProfile.setImageResource(R.mipmap.ic_launcher);
        }
        // A user id of "0" marks a guest; logout also writes "0". Guests see Login instead of
        // Logout, the name "Guest" and no coin views. Signed-in users keep the coin views as the
        // layout sets them until callUserInfoApi shows them.
        if (sharedPref.getUserId().equalsIgnoreCase("0")) {
            goneView(true, rlLogout);
            goneView(false, rlLogin);
            tvName.setText("Guest");
            tvTotalShapCoins.setVisibility(View.GONE);
            ivTotalShapCoins.setVisibility(View.GONE);
        } else {
            goneView(false, rlLogout);
            goneView(true, rlLogin);
            tvName.setText(sharedPref.getCustomerName());
            callUserInfoApi(sharedPref.getUserId());
        }
    }

    /**
     * Maps z to visibility: true gives GONE and false gives VISIBLE; INVISIBLE is never used.
     */
    private void goneView(boolean z, View view) {
        if (z) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Routes every listed id to onViewClicked; each id in the list has a matching case below, and
     * rl_order_tracking shares its case with tv_order_tracking.
     */
    @OnClick({R.id.ll_inquiry, R.id.ll_report, R.id.rl_order_tracking, R.id.tv_favourite, R.id.tv_payment, R.id
            .tv_promotions, R.id.tv_wallet, R.id.tv_view_transaction, R.id.iv_back, R.id.tv_setting, R.id.ll_about_us,
            R.id.tv_shap_coins, R.id.ll_legal, R.id.tv_help, R.id.tv_app_feedback, R.id.tv_queries, R.id.tv_order_tracking,
            R.id.tv_refer, R.id.rl_login, R.id.ll_fare, R.id.iv_fb, R.id.iv_tweeter, R.id.iv_insta, R.id.iv_you_tube, R.id.iv_linkedin})


    public void onViewClicked(View view) {
        // Most cases call finish() and then start their target. Guest-gated cases finish before
        // the guest check, so a guest lands on the demo screen and the drawer is closed either
        // way. tv_help and tv_refer do not finish.
        switch (view.getId()) {
            case R.id.iv_fb:
                finish();
                startActivity(new Intent(getApplicationContext(), FacebookAccountActivity.class));
                break;
            case R.id.iv_tweeter:
                finish();
                startActivity(new Intent(getApplicationContext(), TweeterAccountActivity.class));
                break;
            case R.id.iv_insta:

                finish();
                startActivity(new Intent(getApplicationContext(), InstagramAccountActivity.class));
                break;
            case R.id.iv_you_tube:

                finish();
                startActivity(new Intent(getApplicationContext(), YoutubeAccountActivity.class));
                break;

            case R.id.iv_linkedin:

                finish();
                startActivity(new Intent(getApplicationContext(), LinkedInAccountActivity.class));
                break;

            case R.id.tv_wallet:
                finish();
                startActivity(new Intent(getApplicationContext(), WalletActivity.class));
                break;
            case R.id.tv_view_transaction:
                // For signed-in users the transaction entry opens the QR reader screen.
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), QrReader.class));
                }
                break;
            case R.id.ll_inquiry:
                finish();
                startActivity(new Intent(getApplicationContext(), TicketListActivity.class));
                break;
            case R.id.ll_fare:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), FareActivity.class));
                }
                break;
            case R.id.ll_about_us:
                finish();
                // About and legal both open AboutActivity; only the "value" extra (Const.ABOUT_US
                // or Const.LEGAL) tells them apart.
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                intent.putExtra("value", Const.ABOUT_US);
                startActivity(intent);
                break;
            case R.id.tv_shap_coins:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(this, ShapCoinsActivity.class));
                }
                break;
            case R.id.tv_promotions:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), AllOfferListActivity.class));
                }
                break;
            case R.id.tv_payment:

                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), PayActivity.class));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_report:
                finish();
                // The report list gets isFromNavi set to true and the same "value" extra that the
                // legal entry uses.
                Intent intent1 = new Intent(getApplicationContext(), ReportListActivity.class);
                intent1.putExtra("isFromNavi", true);
                intent1.putExtra("value", Const.LEGAL);
                startActivity(intent1);
                break;
            case R.id.ll_legal:
                finish();
                Intent intent2 = new Intent(getApplicationContext(), AboutActivity.class);
                intent2.putExtra("value", Const.LEGAL);
                startActivity(intent2);
                break;
            case R.id.tv_setting:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                }
                break;
            case R.id.tv_app_feedback:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), AppRatingActivity.class));
                }
                break;
            case R.id.tv_help:
                // Help stays on this screen: for signed-in users it toggles the llHelp section
                // between GONE and VISIBLE on each tap.
                Log.e("click", "done");
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    if (llHelp.getVisibility() == View.GONE) {
                        llHelp.setVisibility(View.VISIBLE);
                    } else {
                        llHelp.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.tv_queries:
                finish();
                startActivity(new Intent(getApplicationContext(), TicketListActivity.class));
                break;

            case R.id.tv_refer:
                // Unlike most entries this one does not finish, so the drawer stays in the back
                // stack under the referral screen.
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), ReferNEarnActivity.class));
                }
                break;

            case R.id.tv_favourite:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(getApplicationContext(), FavouritesShopActivity.class));
                }
                break;
            case R.id.rl_login:
                Intent intent4 = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes the whole existing task, so login becomes the
                // only screen; the finish() that follows closes this one as well.
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent4);
                finish();
                break;
            case R.id.rl_order_tracking:
            case R.id.tv_order_tracking:
                finish();
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(this, OrderHistoryActivity.class));
                }
                break;

        }
    }

    /**
     * Only starts the guest demo screen; finishing the drawer is left to each caller.
     */
    private void callGuestLogin() {
        startActivity(new Intent(this, GuestDemoActivity.class));
    }


    /**
     * Sends the logout request through HttpConnector with a progress dialog and handles the reply
     * in the listener. Request code 7 ties the reply to this request, and the listener ignores
     * every other code.
     */
    private void userLogOut() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(new HttpConnector.HttpResponseListener() {
            @Override
            public void onResponse(int requestCode, int resultCode, String result) throws JSONException {
                if (requestCode == 7) {
                    try {
                        if (jsonParser.checkStatus(result)) {
                            Util.showToast(getApplicationContext(), jsonParser.getMessage());
                            // The user id is set to the guest value before all preferences are
                            // cleared.
                            new SharedPref().setUserId("0");
                            new SharedPref().setClearPrefrence();//clear all existing preference.
                            // Relies on the dialog field set by the logout confirm listener in
                            // onCreate.
                            dialog.dismiss();
                            // Static navigation positions are reset to 0 so the next session does
                            // not inherit the old values.
                            Constants.NAV_POS = 0;
                            Const.vehiclePoss = 0;
                            Intent intent2 = new Intent(getApplicationContext(), LoginActivity.class);
                            // CLEAR_TOP, NEW_TASK and CLEAR_TASK together empty the back stack, so
                            // back from login cannot reach signed-in screens.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent2);
                            finish();
                        } else {
                            // When the server reports failure, the dialog closes and its message
                            // is shown; the user stays signed in, but the carts are already
                            // cleared.
                            dialog.dismiss();
                            Util.showToast(getApplicationContext(), "" + jsonParser.getMessage());
                        }
                    } catch (JSONException e) {
                        // A parse error only prints the stack trace, so the dialog stays open and
                        // no message is shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancel(boolean isCanceled) {

            }
        });

        // The user id is read from preferences here, before the success path clears them. The code
        // 7 passed here must match the check in onResponse.
        httpConnector.executeAsyncTask("User/Signin/logout",
                7, "post", false, HTTPRequest.userLogout
                        (new SharedPref().getUserId()), null, 1, true);
    }

    /**
     * Posts user_id to the user-info endpoint asynchronously with Retrofit, which on Android
     * delivers the callback on the main thread. That lets the callback update the coin views
     * directly.
     */
    private void callUserInfoApi(String customerId) {
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("user_id", customerId);
        retrofit2.Call<UserInfoInitRes> userInfoInitResCall = ApiClient.getClient().create(ApiInterface.class)
                .callUserInfoApi(postParam);
        userInfoInitResCall.enqueue(new retrofit2.Callback<UserInfoInitRes>() {
            @Override
            public void onResponse(retrofit2.Call<UserInfoInitRes> call, retrofit2.Response<UserInfoInitRes> response) {
                if (response.isSuccessful()) {
                    UserInfoInitRes userInfoInitRes = response.body();
                    // Only a true status shows the coin icon and count and caches the balance in
                    // preferences; a false status leaves the views as they were.
                    if (userInfoInitRes.getStatus()) {
                        ivTotalShapCoins.setVisibility(View.VISIBLE);
                        tvTotalShapCoins.setVisibility(View.VISIBLE);
                        tvTotalShapCoins.setText(userInfoInitRes.getUserInfoRes().getShapCoin());
                        sharedPref.setShapCoin(userInfoInitRes.getUserInfoRes().getShapCoin());
                    }
                } else {
                    // An unsuccessful HTTP response is only logged, so the coin views keep their
                    // current state.
                    Log.d("UserInfoApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UserInfoInitRes> call, Throwable t) {

            }
        });
    }


}
