/*
 * Shared base screen that inflates activity_base, wires its toolbar, profile image, wallet row and
 * menu entries, and exposes protected views such as toolbar, frameLayout and titleToolbar to
 * subclasses. onCreate runs init to bind views and listeners. onResume asks again for location
 * settings and reloads the profile picture from SharedPref. Most menu taps go through onClick,
 * which opens another screen with startActivityWithAnim; that pairs each start or finish with a
 * BaseAnimation transition. The SharedPref from-more-detail flag decides what back does, and
 * logout confirms in a dialog, posts to the server, then clears stored preferences and returns to
 * LoginActivity.
 */
package com.jalledex.customer.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AppRatingActivity;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.navigationDrawer.AboutActivity;
import com.jalledex.customer.navigationDrawer.AccountSettingActivity;
import com.jalledex.customer.navigationDrawer.FareActivity;
import com.jalledex.customer.navigationDrawer.InquiryListActivity;
import com.jalledex.customer.navigationDrawer.PayActivity;
import com.jalledex.customer.navigationDrawer.PaymenthHistoryActivity;
import com.jalledex.customer.navigationDrawer.PromotionActivity;
import com.jalledex.customer.navigationDrawer.ReportListActivity;
import com.jalledex.customer.navigationDrawer.SettingActivity;
import com.jalledex.customer.navigationDrawer.WalletActivity;
import com.jalledex.customer.navigationDrawer.orderTracking.OrderTrackingHistoryActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.Constants;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.GpsConnectivity;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;

/**
 * Extends BaseMarketPlaceFcmActivity, whose startActivityWithAnim methods are overridden below. It
 * implements OnClickListener so that one onClick handles every menu item registered in init.
 */
public class BaseActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener {

    protected Toolbar toolbar;
    protected RelativeLayout pickUpToolbar;
    protected ImageView backBtn;
    protected ShapTextView titleToolbar;
    /**
     * Package-private rather than protected; both are bound in init and each gets its own
     * anonymous listener instead of this activity's onClick.
     */
    ImageView ivBack; ImageView ivLogout;
    protected TextView tvWallet;
    /**
     * Holds the yes/no dialog taken from the confirm button's tag before userLogOut runs; the
     * response handler dismisses it on success, failed status and parse error alike, so it must be
     * set before any logout request.
     */
    private Dialog dialog;

    /**
     * Same object as this, set in onCreate so the anonymous logout listener can hand a Context to
     * DialogUtils.
     */
    private Context mContext;

    private RelativeLayout drawerLayout;
    private ListView list;
    protected FrameLayout frameLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private NavigationAdapter navigationAdapter;
    private TextView title;
    private AlertDialog networkAlert;
    private String regId;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 101;
    public static final String SENDER_ID = "YOUR_SENDER_ID";
    /**
     * Preference key under which getRegistrationId looks up the stored token.
     */
    private static final String PROPERTY_REG_ID = "token_";
    private JsonParser jsonParser;
    private TextView tvAppFeedback;
    /**
     * Request code handed to GpsConnectivity in onResume so a location-settings result can be
     * matched to that request.
     */
    private static final int REQUEST_CHECK_SETTINGS = 201;

    CircleImageView civProfile;
    TextView tvChangePass,tvAccount,tvOrderTracking,tvPromotion,tvSetting,tvHelp,tvFares;
    RelativeLayout rlWallet;
    LinearLayout llReport,llInquiry,llLegal,llAboutUs,llFare,llHelp,llSettings;
    TextView tvPayment,tvPay;
    protected AppBarLayout ablBaseActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mContext = this;

        // AppCompat's default night mode is app-wide, so this pins the day theme for every
        // activity, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Runs after setContentView because every findViewById in init needs activity_base
        // inflated; before it the lookups return null and the first setOnClickListener throws.
        init();
        // Created after init; its only use is in the logout response, which cannot arrive before a
        // logout tap.
        jsonParser=new JsonParser(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back to any screen built on this
        // class checks location settings again.
        GpsConnectivity.displayLocationSettingsRequest(this, REQUEST_CHECK_SETTINGS);
        // An empty stored URL means no profile picture, so the layout's own image stays; otherwise
        // Picasso loads it at 256x256 and shows icon_user_default if loading fails.
        if(!new SharedPref().getProfileImage().equalsIgnoreCase("")) {
            Picasso.get().load(new SharedPref().getProfileImage()).error(R.drawable.icon_user_default).resize(256,256).into(civProfile);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Binds views from activity_base and registers this activity as click listener for most menu
     * entries, so their taps reach onClick; llHelp gets no listener because it is the panel that
     * the tv_help entry shows and hides.
     */
    private void init()
    {
        civProfile = (CircleImageView)findViewById(R.id.profile_image_navi);
        tvPay=(TextView)findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);
        rlWallet = (RelativeLayout)findViewById(R.id.rl_wallet);
        rlWallet.setOnClickListener(this);
        tvWallet = (TextView)findViewById(R.id.tv_wallet_balance);
        tvAppFeedback = (TextView)findViewById(R.id.tv_app_feedback);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        llReport = (LinearLayout)findViewById(R.id.ll_report);
        llReport.setOnClickListener(this);
        tvPayment = (TextView)findViewById(R.id.tv_payment);
        tvPayment.setOnClickListener(this);
        tvPromotion = (TextView)findViewById(R.id.tv_promotions);
        tvPromotion.setOnClickListener(this);
        llInquiry = (LinearLayout)findViewById(R.id.ll_inquiry);
        llInquiry.setOnClickListener(this);
        llLegal = (LinearLayout)findViewById(R.id.ll_legal);
        llLegal.setOnClickListener(this);
        llAboutUs = (LinearLayout)findViewById(R.id.ll_about_us);
        llAboutUs.setOnClickListener(this);
        llFare = (LinearLayout)findViewById(R.id.ll_fare);
        llFare.setOnClickListener(this);
        tvOrderTracking = (TextView)findViewById(R.id.tv_order_tracking);
        tvOrderTracking.setOnClickListener(this);
        tvSetting = (TextView)findViewById(R.id.tv_settings);
        tvSetting.setOnClickListener(this);
        tvHelp = (TextView)findViewById(R.id.tv_help);
        tvHelp.setOnClickListener(this);
        llHelp = (LinearLayout)findViewById(R.id.ll_help);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        pickUpToolbar = (RelativeLayout)findViewById(R.id.searchtool_bar);
        // The search toolbar starts hidden; the field is protected, so a subclass can make it
        // visible.
        pickUpToolbar.setVisibility(View.GONE);

        // The toolbar must be installed before getSupportActionBar, which would otherwise return
        // null; the built-in title is switched off because setActivityName writes into
        // toolbar_title instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ivLogout = (ImageView) findViewById(R.id.iv_logout);
        tvAppFeedback.setOnClickListener(this);

        backBtn = (ImageView) findViewById(R.id.back_btn_iv);
        titleToolbar = (ShapTextView) findViewById(R.id.toolbar_title_tv);


        frameLayout= (FrameLayout) findViewById(R.id.contain_frame);
        drawerLayout= (RelativeLayout) findViewById(R.id.drawer_layout_map);
        title=(TextView)findViewById(R.id.toolbar_title);
        ablBaseActivity = (AppBarLayout)findViewById(R.id.appbar_abl);

        // If SharedPref marks the more-detail flow, back opens LandingPageActivity and then
        // finishes; otherwise it only finishes, returning to whatever screen lies below.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(new SharedPref().isFromMoreDetail())
                {
                    Log.e("OrderTracking", "isFromMoreDetail");
                    Intent intent = new Intent(BaseActivity.this, LandingPageActivity.class);
                    startActivity(intent);
                    finish();
                }else
                {
                    Log.e("OrderTracking", "isFromMoreDetail--not");
                    finish();
                }

            }
        });

        // Logout first asks for confirmation; the yes button's tag carries the Dialog, which is
        // stored so the response handler in userLogOut can dismiss it.
        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showYESNoDialog(mContext, getResources().getString(R.string.lOGOUT_MSG), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = (Dialog) v.getTag();
                        userLogOut();
                    }
                });
            }
        });
    }

    /**
     * Subclasses set their screen title here; it goes into the toolbar_title TextView because the
     * action bar's own title is disabled in init.
     */
    protected void setActivityName(String name)
    {
        title.setText(name);
    }
    private void setNavigationData()
    {
        String[] vehicleArray={"ACCOUNT","ORDER TRACKING/HISTORY","PROMOTIONS","ABOUT","CONTACT US/ FEEDBACK","SETTINGS"};
        ArrayAdapter<String> vehicleListAdapter=new ArrayAdapter<String>(this,R.layout.row_navigation,R.id.row_text,vehicleArray);
        navigationAdapter= new NavigationAdapter(BaseActivity.this,filterListner,vehicleArray);
        list.setAdapter(navigationAdapter);
    }

    /**
     * The shorter start, start-for-result and finish helpers all default to TAB_DEAFULT; each full
     * form runs the start or finish first and setAnimationTransition right after, so the
     * transition belongs to that screen change.
     */
    @Override
    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    @Override
    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE animationType) {
        startActivity(intent);
        setAnimationTransition(animationType);
    }

    public void startActivityWithResultAnim(Intent intent, int requestCode) {
        startActivityWithResultAnim(intent, requestCode, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    /**
     * Like startActivityWithAnim, but the result comes back to onActivityResult under requestCode.
     */
    public void startActivityWithResultAnim(Intent intent, int requestCode, BaseAnimation.EFFECT_TYPE animationType) {
        startActivityForResult(intent, requestCode);
        setAnimationTransition(animationType);
    }

    public void finishActivityWithAnim() {
        finishActivityWithAnim(BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void finishActivityWithAnim(BaseAnimation.EFFECT_TYPE animationType) {
        finish();
        setAnimationTransition(animationType);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE animationType) {
        BaseAnimation.setAnimationTransition(this, animationType);
    }

    /**
     * Finishes with the default transition, lets the parent handle back, then resets the shared
     * Constants.NAV_POS to 0; onDestroy resets it too, so it reads 0 once this screen goes away.
     */
    @Override
    public void onBackPressed() {
        finishActivityWithAnim(BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
        super.onBackPressed();
        Constants.NAV_POS = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.NAV_POS = 0;
    }


    /**
     * Sends the logout request for the stored user id while a progress dialog shows; the handler
     * acts only on request code 7, which matches the code given to executeAsyncTask below.
     */
    private void userLogOut() {
        HttpConnector httpConnector =
                new HttpConnector(BaseActivity.this, null, DialogUtils.createProgressDialog(BaseActivity.this, 0));
        httpConnector.setHttpResponseListener(new HttpConnector.HttpResponseListener() {
            @Override
            public void onResponse(int requestCode, int status, String response) throws JSONException {
                try {
                    if (requestCode == 7) {

                        // On success the server message is shown, the user id set to "0" and
                        // preferences cleared, the confirm dialog closed, both shared navigation
                        // indexes reset to 0, and LoginActivity opened with this screen finished;
                        // on a failed status only the dialog closes and the server message is
                        // shown, and nothing is cleared.
                        if (jsonParser.checkStatus(response)) {
                            Util.showToast(getApplicationContext(), jsonParser.getMessage());
                            new SharedPref().setUserId("0");
                            new SharedPref().setClearPrefrence();
                            dialog.dismiss();
                            Constants.NAV_POS = 0;
                            Const.vehiclePoss = 0;
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivityWithAnim(intent);
                            finish();

                        } else {
                            dialog.dismiss();
                            Util.showToast(getApplicationContext(), "" + jsonParser.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response closes the dialog and shows a fixed retry message
                    // instead of the server's.
                    e.printStackTrace();
                    dialog.dismiss();
                    Util.showToast(getApplicationContext(), "Unable to log out. Please try again.");
                }
            }

            @Override
            public void onCancel(boolean isCancelled) {
            }
        });
        // Posts to User/Signin/logout under request code 7; the body is built by
        // HTTPRequest.userLogout from the current user id.
        httpConnector.executeAsyncTask("User/Signin/logout", 7, "post", false, HTTPRequest.userLogout(new SharedPref().getUserId()),null,1, true);
    }


    //Get Registration Id from Shared Preferences
    private String getRegistrationId(Context context) throws Exception {
        // Reads from the preferences file named after MapActivity's simple class name; a missing
        // key yields an empty string, which is returned as is.
        final SharedPreferences prefs = getSharedPreferences(MapActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        return registrationId;
    }

    /**
     * Dispatches taps by view id for the views registered in init; most cases open one screen with
     * the default transition and leave this one open underneath.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tv_app_feedback:
                startActivityWithAnim(new Intent(getApplicationContext(), AppRatingActivity.class));
                break;
            case R.id.iv_back:

                if(new SharedPref().isFromMoreDetail())
                {
                    Log.e("OrderTracking", "isFromMoreDetail");
                    Intent intent = new Intent(BaseActivity.this,LandingPageActivity.class);
                    startActivity(intent);
                    finish();
                }else
                {
                    Log.e("OrderTracking", "isFromMoreDetail--not");
                    finish();
                }

                break;
            case R.id.tv_order_tracking:
                startActivityWithAnim(new Intent(getApplicationContext(), OrderTrackingHistoryActivity.class));
                // Clears the from-more-detail flag that the back button checks.
                new SharedPref().setValueFromMoreDetail(false);
                break;
            case R.id.tv_promotions:
                startActivityWithAnim(new Intent(getApplicationContext(), PromotionActivity.class));
                break;
            case R.id.ll_inquiry:
                Intent inquiry = new Intent(getApplicationContext(), InquiryListActivity.class);
                inquiry.putExtra("value",Const.LEGAL);
                startActivityWithAnim(inquiry);
                break;
            case R.id.ll_report:
                Intent report = new Intent(getApplicationContext(), ReportListActivity.class);
                report.putExtra("isFromNavi",true);
                report.putExtra("value",Const.LEGAL);
                startActivityWithAnim(report);
                break;
            case R.id.ll_legal:
                Intent legal = new Intent(getApplicationContext(), AboutActivity.class);
                // AboutActivity is opened for both the legal and the about-us entries, told apart
                // only by this value extra, Const.LEGAL here and Const.ABOUT_US below.
                legal.putExtra("value",Const.LEGAL);
                startActivityWithAnim(legal);
                break;
            case R.id.ll_about_us:
                Intent about = new Intent(getApplicationContext(), AboutActivity.class);
                about.putExtra("value",Const.ABOUT_US);
                startActivityWithAnim(about);
                break;
            case R.id.tv_help:
                Log.e("click", "done");
                // Toggles the help panel: GONE becomes VISIBLE, and anything else, VISIBLE or
                // INVISIBLE, becomes GONE.
                if (llHelp.getVisibility() == View.GONE) {
                    llHelp.setVisibility(View.VISIBLE);
                } else
                    llHelp.setVisibility(View.GONE);
                break;
            case R.id.tv_settings:
                startActivityWithAnim(new Intent(getApplicationContext(), SettingActivity.class));
                break;
            case R.id.ll_fare:
                startActivityWithAnim(new Intent(getApplicationContext(), FareActivity.class));
                break;
            case R.id.tv_payment:
                startActivityWithAnim(new Intent(getApplicationContext(), PaymenthHistoryActivity.class));
                break;
            case R.id.rl_wallet:
                startActivityWithAnim(new Intent(getApplicationContext(), WalletActivity.class));
                break;
            case R.id.tv_pay:
               startActivityWithAnim(new Intent(getApplicationContext(), PayActivity.class));
                break;
        }
    }

    /**
     * Given to NavigationAdapter, which calls onImageClicked and then closeDrawer with the tapped
     * row index; the index is matched against Constants, and ACCOUNT, ORDER_TRACKING and
     * PROMOTIONS each open their own screen.
     */
    FilterListner filterListner =new FilterListner() {
        @Override
        public void onImageClicked(int position, View v) {
            navigationAdapter.notifyDataSetChanged();
            Intent intent;

            if(position==Constants.BOOK_YOUR_RIDE)
            {
            }

            if(position==Constants.ACCOUNT)
            {
                intent=new Intent(getApplicationContext(), AccountSettingActivity.class);
                startActivityWithAnim(intent);
            }
            if(position==Constants.ORDER_TRACKING)
            {
                intent=new Intent(getApplicationContext(), OrderTrackingHistoryActivity.class);
                startActivityWithAnim(intent);
                new SharedPref().setValueFromMoreDetail(false);
            }
            if(position==Constants.PROMOTIONS)
            {
                intent=new Intent(getApplicationContext(), PromotionActivity.class);
                startActivityWithAnim(intent);
            }
            if(position== Constants.ABOUT)
            {
            }

            if(position==Constants.CONTACT_US)
            {

            }
        }

        @Override
        public void closeDrawer(int pos) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if(pos==Constants.BOOK_YOUR_RIDE)
                {
                }else {
                }
            }
        }
    };
}
