/*
 * Shows the customer's home screen, with tiles for delivery, tracking, notifications and wallet,
 * and runs several background tasks around it. onCreate handles a pending dynamic link, asks for
 * location and phone-state permission, and reports device details for an update check. It also
 * starts location updates and, one second later, checks service availability at the last known
 * position. Each onResume with a stored user id other than "0" refreshes the wallet amount,
 * profile and unread-notification badge, and onPause stops location updates. Two HttpConnector
 * requests reply through the shared onResponse, told apart by the service type passed to
 * executeAsyncTask: 18 for profile, 26 for wallet.
 */
package com.jalledex.customer.marketPlace;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.FeedbackDeliveryActivity;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.jsonRequest.LocationReq;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.activity.LandingDrawerActivity;
import com.jalledex.customer.marketPlace.eat.activity.NotificationsActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestNotifications.RequestNotifications;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications.NotificationAllRes;
import com.jalledex.customer.model.CheckServiceResponse;
import com.jalledex.customer.model.deviceDetails.DeviceDetails;
import com.jalledex.customer.model.deviceDetails.DeviceDetailsReq;
import com.jalledex.customer.model.deviceDetails.DeviceDetialsRes;
import com.jalledex.customer.model.retryOrderDTO.RequestRetryOrder;
import com.jalledex.customer.model.retryOrderDTO.RespOrderRetry;
import com.jalledex.customer.navigationDrawer.PayActivity;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.network.FetchLocationMarketPlace;
import com.jalledex.customer.newDeliveryFLow.SelectPickupActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.Constants;
import com.jalledex.customer.utils.DataManager;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.LocationManager;
import com.jalledex.customer.utils.JalleDexHandler;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.READ_PHONE_STATE;

/**
 * Implements LocationListener to receive fused updates started through locationManager,
 * HttpResponseListener for the profile and wallet replies, and OnCancelListener so it can be
 * handed to SpotsDialog; both onCancel methods at the end have empty bodies.
 */
public class LandingPageActivity extends BaseMarketPlaceFcmActivity implements LocationListener, HttpConnector.HttpResponseListener, DialogInterface.OnCancelListener {
    @BindView(R.id.tv_what_would_you_like)
    TextView tvWhatWouldYouLike;
    @BindView(R.id.iv_drawer_icon)
    ImageView ivDrawerIcon;
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.rl_eat)
    RelativeLayout rlEat;
    @BindView(R.id.rl_errand)
    RelativeLayout rlErrand;
    @BindView(R.id.rl_track)
    RelativeLayout rlTrack;
    @BindView(R.id.tv_notification_count)
    TextView tvNotificationCount;
    @BindView(R.id.rl_notification)
    RelativeLayout rlNotification;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    /**
     * Card that holds tvNotificationCount; getNotificationsList hides it at the start of every
     * refresh and shows it again only for a count above zero.
     */
    @BindView(R.id.cv_notification)
    CardView cvNotification;
    Context context;
    /**
     * Filled from the profile reply (service type 18) in onResponse; isHubUser decides the hub
     * flag kept in SharedPref.
     */
    String userStatus, userName, userEmail, isHubUser;
    /**
     * Read from the launch intent extras "contact" and "password" in onCreate.
     */
    String userConatct, userPassword;
    SharedPref sharedPref;
    SpotsDialog movingDotsDialog;
    DialogInterface.OnCancelListener onCancelListener;
    public static final int REQUEST_CODE_PHONE_STATE_READ = 121;
    /**
     * Static, so a finished-ride bundle can be placed here before this screen is shown; onStart
     * consumes it and sets it back to null, so each bundle opens the feedback screen once.
     */
    public static Bundle completeRide;
    private ProgressDialog loadingProgressDiaolog;
    String orderId;
    /**
     * Starts at -1, the value of PackageManager.PERMISSION_DENIED, so showDeviceInformation sends
     * nothing unless onCreate changes it to 0 (PERMISSION_GRANTED).
     */
    private int checkedPermission = -1;

    private JsonParser jsonParser;
    int notificationType;
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 101;
    String address = "";
    boolean isFromLink;

    LocationManager locationManager;

    /**
     * Set to true only when the delayed lookup in onCreate finds a last known location.
     */
    boolean isFetchLocation;
    /**
     * Written by both the delayed lookup and every onLocationChanged, so they hold whichever fix
     * arrived last.
     */
    double currentLat, currentLon;

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are restarted in onResume only when a user id other than "0" is stored, so with
        // "0" they stay stopped after the first pause.
        locationManager.stopLocationUpdates();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration at the end of onCreate, so the receiver is not left attached
        // to LocalBroadcastManager after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mGoHomeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);

        Log.d("Version", "Version Code : 19");


        if (Build.VERSION.SDK_INT >= 19) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        // Binding must come before init(), which writes to tvWhatWouldYouLike, and before any
        // bound click or view access.
        ButterKnife.bind(this);
        jsonParser = new JsonParser(this);
        context = this;
        // The link listeners read the sharedPref field, which init() assigns on the next line.
        getDynamicLink();
        init();
        onCancelListener = this;
        movingDotsDialog = new SpotsDialog(context, "Coming soon...", R.style.Custom, false, onCancelListener);
        checkLocationPermision();
        userConatct = getIntent().getStringExtra("contact");
        userPassword = getIntent().getStringExtra("password");
        // Defaults to 0 when the extra is absent; only NOTI_NO_RESPONSE_FROM_VENDOR reads the
        // "orderId" extra and opens the retry dialog.
        notificationType = getIntent().getIntExtra("notification_type", 0);
        if (notificationType == Const.NOTI_NO_RESPONSE_FROM_VENDOR) {
            orderId = getIntent().getStringExtra("orderId");
            showRetryDialog();
        }
        loadingProgressDiaolog = new ProgressDialog(this);
        loadingProgressDiaolog.setMessage("Processing...!");
        // On API 23+ without READ_PHONE_STATE, the value from checkSelfPermission (-1) is kept and
        // the system request is shown, so showDeviceInformation skips its report on this launch.
        // When the permission is granted or the device is older, the field becomes 0 and the
        // report is sent.
        this.checkedPermission = ContextCompat.checkSelfPermission(this,
                READ_PHONE_STATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkedPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else
            this.checkedPermission = 0;
        // Runs right after the permission request is issued, without waiting for the answer, so
        // granting it in the dialog does not send the report during this onCreate.
        showDeviceInformation();
        // Must be built here because onPause, onResume and the delayed runnable below all call
        // into locationManager.
        locationManager = new LocationManager(this);
        locationManager.buildGoogleClientAndStartUpdates(this);

        // fetch the last known location after a short delay
        final Handler handler = new Handler();
        // Runs once, 1000 ms after onCreate; when no last known location exists, nothing happens
        // here and positions come only through onLocationChanged.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Location lastLocation = locationManager.getLastKnowLocatioin();

                Log.e("landing_screen", "handler_call");
                if (lastLocation != null) {
                    isFetchLocation = true;
                    currentLat = lastLocation.getLatitude();
                    currentLon = lastLocation.getLongitude();
                    // The service-availability check is made only from this delayed lookup, so it
                    // runs at most once per onCreate and never on later location updates.
                    checkLocationService(currentLat, currentLon);
                    FetchLocationMarketPlace.convertLocation(getApplicationContext(), currentLat, currentLon);

                }
            }
        }, 1000);


        // Replaces the static JalleDexHandler.UIHandler with one bound to this thread's looper;
        // each message's obj is cast to String and saved as the current address, and returning
        // true marks the message handled.
        JalleDexHandler.UIHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                Util.showLogE("fetchLocation", message.obj + "===");
                address = (String) message.obj;
                SharedPref sharedPref=new SharedPref();
                sharedPref.setCurrentAddress(address);

                return true;
            }
        });



        // Listens only for the local action "custom-event-name"; the receiver is removed again in
        // onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mGoHomeReceiver,
                        new IntentFilter("custom-event-name"));


    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and on every return to this screen, so a bundle set at any
        // point before then is picked up.
        if (completeRide != null) {
            Log.e("notification", completeRide.getString("driverName"));
            String driverName = completeRide.getString("driverName");
            String driverContact = completeRide.getString("driverContact");
            String refNumber = completeRide.getString("refNumber");
            String jId = completeRide.getString(Const.JOURNEY_ID);
            String driverId = completeRide.getString("driver_id");
            // Only driverName, the journey id and driver_id are passed to the feedback screen.
            Intent intent = new Intent(this, FeedbackDeliveryActivity.class);
            intent.putExtra("driverName", driverName);
            intent.putExtra(Const.JOURNEY_ID, jId);
            intent.putExtra("driver_id", driverId);
            startActivity(intent);
            // Cleared after launching so the next onStart does not open feedback again for the
            // same ride.
            completeRide = null;
        }
    }

    private void showRetryDialog() {
        // The dialog instance is taken from the clicked view's tag; it is dismissed before the
        // retry call, which uses the orderId read from the launch intent.
        DialogUtils.showRetryOrderDialog(LandingPageActivity.this, orderId, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = (Dialog) view.getTag();
                dialog.dismiss();
                callRetryApi(orderId);
            }
        });
    }

    private void init() {
        sharedPref = new SharedPref();
        // Shows the stored name first; the profile reply in onResponse may replace it with the
        // server's name.
        tvWhatWouldYouLike.setText("Hi " + new SharedPref().getCustomerName());
    }

    /**
     * One handler for eight bound views; shop, eat and errand only show a "Coming soon..." dialog,
     * while track, notifications and wallet send guests to GuestDemoActivity instead of their
     * screens.
     */
    @OnClick({R.id.rl_delivery, R.id.rl_track, R.id.rl_shop, R.id.rl_eat, R.id.iv_drawer_icon, R.id.rl_errand, R.id.rl_notification, R.id.rl_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delivery:
                // Clears the more-detail flag before each new delivery flow, which begins at
                // pickup selection.
                sharedPref.setValueFromMoreDetail(false);
                startActivity(new Intent(this, SelectPickupActivity.class));
                break;
            case R.id.rl_shop:
                DialogUtils.showOkDialog(this, "Coming soon...", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog to close is cast from the clicked view's tag.
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();

                    }
                });
                break;
            case R.id.rl_eat:
                DialogUtils.showOkDialog(this, "Coming soon...", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();

                    }
                });
                break;
            case R.id.rl_errand:
                DialogUtils.showOkDialog(this, "Coming soon...", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();

                    }
                });
                break;
            case R.id.iv_drawer_icon:

                startActivity(new Intent(this, LandingDrawerActivity.class));
                break;
            case R.id.rl_track:

                // Guest check is made on every tap, so the same tile can lead to different screens
                // for guest and signed-in sessions.
                if (Util.isFromGuest(LandingPageActivity.this)) {
                    callGuestLogin();
                } else
                    startActivity(new Intent(this, OrderHistoryActivity.class));
                break;

            case R.id.rl_notification:
                if (Util.isFromGuest(LandingPageActivity.this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(this, NotificationsActivity.class));

                }
                break;
            case R.id.rl_wallet:
                if (Util.isFromGuest(LandingPageActivity.this)) {
                    callGuestLogin();
                } else {
                    startActivity(new Intent(this, PayActivity.class));
                }
                break;
        }
    }

    /**
     * Shared target for every tile that a guest may not use.
     */
    private void callGuestLogin() {
        startActivity(new Intent(this, GuestDemoActivity.class));

    }


    /**
     * requestPermissions exists on Activity only from API 23, so the version guard is needed; this
     * no-argument overload only asks for READ_PHONE_STATE with request code 121.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE_READ);
        }
    }


    /**
     * Reports app version, brand, model, OS version and ANDROID_ID, and uses the reply to prompt
     * for an update. Skipped entirely while checkedPermission is PERMISSION_DENIED. The OS
     * version is sent as the SDK number, e.g. API 33 becomes "33".
     */
    private void showDeviceInformation() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (checkedPermission != PackageManager.PERMISSION_DENIED) {
            DeviceDetailsReq deviceDetailsReq = new DeviceDetailsReq();
            // App version is taken from Util.getPackgeName; platform type and user type are always
            // sent as "1".
            deviceDetailsReq.setAppVersion(Util.getPackgeName(this));
            deviceDetailsReq.setPlatformType("1");
            deviceDetailsReq.setUserType("1");

            DeviceDetails deviceDetails = new DeviceDetails();
            deviceDetails.setBrand(Build.BRAND);
            deviceDetails.setDeviceName(Build.MODEL);
            deviceDetails.setUniqueId(android_id);
            // Concatenating with "" turns the stored user id into the String the model expects.
            deviceDetails.setUserId(new SharedPref().getUserId() + "");
            deviceDetails.setOsVersion(Build.VERSION.SDK_INT + "");
            Log.e("code name", Build.VERSION.CODENAME + "==");
            deviceDetailsReq.setDeviceDetails(deviceDetails);

            Call<DeviceDetialsRes> call = ApiClient.getClient().create(ApiInterface.class).getAppUpdate(deviceDetailsReq);
            call.enqueue(new Callback<DeviceDetialsRes>() {
                @Override
                public void onResponse(Call<DeviceDetialsRes> call, final Response<DeviceDetialsRes> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            // A dialog is shown only when showDailog equals "101"; within that,
                            // appCode "801" picks the forced update dialog and any other code the
                            // soft one, and both buttons open the store page through
                            // Util.redirectToPlayStore.
                            if (response.body().getReponse().getShowDailog().equalsIgnoreCase("101")) {
                                if (response.body().getReponse().getAppCode().equalsIgnoreCase("801")) {
                                    DialogUtils.showForceFullyAppUpdateDialog(context, response.body().getMessage(), response.body().getReponse().getDescription(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Util.redirectToPlayStore(context);
                                        }
                                    });
                                } else
                                    DialogUtils.showSoftAppUpdateDialog(context, response.body().getMessage(), response.body().getReponse().getDescription(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Util.redirectToPlayStore(context);
                                        }
                                    });
                            }
                        }
                        Log.e("response", response.code() + "==" + response.body());
                    }

                }

                // A failed call is ignored and not retried, so no update prompt appears for that
                // launch.
                @Override
                public void onFailure(Call<DeviceDetialsRes> call, Throwable t) {

                }
            });

        }

    }

    /**
     * When fine location is already granted this only logs; otherwise the static helper decides
     * between a toast and the system request, using code 101.
     */
    private void checkLocationPermision() {
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext(), this)) {
            Util.showLog("Location", "checkPermissiontrue");
        } else {
            Util.showLog("Location:", "checkPermission false");
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_REQUEST_CODE_LOCATION
                    , getApplicationContext(), this);
        }
    }

    /**
     * Returns true only for PERMISSION_GRANTED; every other result, including a denial, gives
     * false.
     */
    public static boolean checkPermission(String strPermission,
                                          Context _c, Activity _a) {
        int result = ContextCompat.checkSelfPermission(_c, strPermission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            return true;

        } else {
            Util.showLog("Location:", "checkPermission false");
            return false;
        }
    }


    /**
     * When Android reports that a rationale should be shown, after an earlier denial, only a toast
     * appears and no system dialog is requested; otherwise the request goes out with perCode.
     */
    public static void requestPermission(String strPermission, int perCode, Context _c, Activity _a) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(_a, strPermission)) {
            Util.showLog("requestPermission:", "requestPermission true");


            Util.showToast(_c, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
        } else {
            Util.showLog("requestPermission:", "requestPermission false");

            ActivityCompat.requestPermissions(_a, new String[]{strPermission}, perCode);

        }
    }


    /**
     * Each update records two usage counters, stores the coordinates and asks
     * FetchLocationMarketPlace to convert them; unlike the delayed lookup in onCreate it neither
     * sets isFetchLocation nor checks service availability.
     */
    @Override
    public void onLocationChanged(Location location) {

        Log.e("landing_screen", "on location change");

        callGoogleCountApi("GOOGLE FUSED LOCATION API", "LandingPage Screen");
        callGoogleCountApi("GOOGLE_GEOCODING_API", "LandingPage Screen");
         currentLat = location.getLatitude();
         currentLon = location.getLongitude();
        Log.e("onlocationchange",location.getLatitude()+"=="+location.getLongitude());
        FetchLocationMarketPlace.convertLocation(getApplicationContext(), currentLat, currentLon);

    }

    /**
     * Service type 26 routes the reply to the matching case in onResponse; the request body is
     * built with HTTPRequest.userLogout from the stored user id.
     */
    private void getWalletAmount() {
        HttpConnector httpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Wallet/getWallet", 26,
                "post", true, HTTPRequest.userLogout(new SharedPref().getUserId()),
                null, 1, true);
    }


    /**
     * Only service types 18 (profile) and 26 (wallet) are handled; other types fall through the
     * switch, and a JSONException is only printed.
     */
    @Override
    public void onResponse(int serviceType, int statusCode, String response) {
        switch (serviceType) {
            case 18:
                Log.e("getUser", response);
                JsonParser jsonParser = new JsonParser(this);
                try {
                    if (jsonParser.checkStatus(response)) {
                        JSONObject jsonObject = jsonParser.getResponseJson();
                        userStatus = jsonObject.optString("user_status");
                        userName = jsonObject.optString("name");
                        userEmail = jsonObject.optString("email_id");
                        isHubUser = jsonObject.optString("isHubUser");
                        // Any value other than "101", including "" for a missing key, clears the
                        // hub flag.
                        if (isHubUser.equalsIgnoreCase("101")) {
                            sharedPref.setValueForShapHubUser(true);
                        } else {
                            sharedPref.setValueForShapHubUser(false);
                        }
                        // The email is saved before the status check, so it is stored even for a
                        // suspended account.
                        new SharedPref().setCustomerEmail(userEmail);
                        // status "3" means the account is suspended
                        if (userStatus.equalsIgnoreCase("3")) {
                            DialogUtils.showOkDialogWithDismiss(this, "Your account has been temporary suspended. Please contact to customer support team.");
                            Intent intent = new Intent(this, LoginActivity.class);
                            // These flags clear the existing task so that back does not return to
                            // this screen, and finish() ends this activity too.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();

                        } else {
                            // When the server name differs from the stored one, the server name is
                            // shown; otherwise the stored name is, so both branches display the
                            // same text when the names match.
                            if (!(new SharedPref().getCustomerName().equalsIgnoreCase(userName))) {
                                tvWhatWouldYouLike.setText("Hi " + userName);
                            } else {
                                tvWhatWouldYouLike.setText("Hi " + new SharedPref().getCustomerName());


                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 26:
                Log.e("walletAPI", response);
                JsonParser jsonParser1 = new JsonParser(this);
                try {
                    if (jsonParser1.checkStatus(response)) {
                        JSONObject jsonObject = jsonParser1.getResponseJson();
                        // optString gives "" when the key is missing, and that empty value is
                        // not stored.
                        String amount = jsonObject.optString("wallet_amount");
                        Log.e("walletAmount", amount);
                        if (!amount.isEmpty()) {
                            new SharedPref().setWalletAmount(amount);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // "0" is the user id userLogOut writes on sign-out, so for that value no wallet, profile
        // or notification requests are made and location updates are not restarted.
        if (!sharedPref.getUserId().equalsIgnoreCase("0")) {
            getWalletAmount();
            getProfileData();
            // Clears LocationDao.instance and the DataManager instance on every resume of a
            // signed-in user.
            LocationDao.instance = null;
            DataManager.setInstance(null);
            getNotificationsList();
            locationManager.startLocationUpdates();
        }
    }


    /**
     * Service type 18 routes the reply to the profile case in onResponse; the request body is
     * built with HTTPRequest.resendOtp from the stored user id.
     */
    private void getProfileData() {
        HttpConnector httpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Signin/getUser", 18,
                "post", true, HTTPRequest.resendOtp(new SharedPref().getUserId()),
                null, 1, true);
    }


    // calls the retry order API
    public void callRetryApi(String orderId) {
        // The progress dialog is shown first and dismissed on every path: an empty body, a reply,
        // or a network failure.
        loadingProgressDiaolog.show();
        RequestRetryOrder orderRetry = new RequestRetryOrder();
        orderRetry.setOrderId(orderId);
        orderRetry.setUserId(new SharedPref().getUserId());
        Call<RespOrderRetry> call = ApiClient.getClient().create(ApiInterface.class).callRetryOrder(orderRetry);
        call.enqueue(new Callback<RespOrderRetry>() {
            @Override
            public void onResponse(Call<RespOrderRetry> call, Response<RespOrderRetry> response) {
                // With no body, for example on an unsuccessful HTTP status, only the progress
                // dialog is closed and no message is shown.
                if (response.body() == null) {
                    loadingProgressDiaolog.dismiss();
                    return;
                }
                Log.e("response", response.body().getMessage() + "==" + response.body().getMessage() + "===" + response.code());
                loadingProgressDiaolog.dismiss();
                // Both branches show the server's message in the same dialog, so the status only
                // matters to the server's wording.
                if (response.body().getStatus())
                    DialogUtils.showOkDialogWithDismiss(LandingPageActivity.this, response.body().getMessage());
                else
                    DialogUtils.showOkDialogWithDismiss(LandingPageActivity.this, response.body().getMessage());
            }

            @Override
            public void onFailure(Call<RespOrderRetry> call, Throwable t) {
                loadingProgressDiaolog.dismiss();
            }
        });


    }

    /**
     * Coordinates are sent as strings built by concatenation, e.g. 6.5 becomes "6.5".
     */
    private void checkLocationService(double lat, double lon) {
        LocationReq locationReq = new LocationReq();
        locationReq.setLat(lat + "");
        locationReq.setLon(lon + "");
        Call<CheckServiceResponse> call = ApiClient.getClient().create(ApiInterface.class).checkSeriveAvailableOrNot(locationReq);
        call.enqueue(new Callback<CheckServiceResponse>() {
            @Override
            public void onResponse(Call<CheckServiceResponse> call, Response<CheckServiceResponse> response) {
                if (response.isSuccessful()) {
                    CheckServiceResponse checkServiceResponse = response.body();
                    // A false status shows the server's message, and its button closes this
                    // activity; unsuccessful HTTP replies and network failures are ignored.
                    if (!checkServiceResponse.getStatus()) {
                        DialogUtils.showOkDialog(LandingPageActivity.this, checkServiceResponse.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckServiceResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Reads any dynamic link that opened this activity and removes a fixed link prefix, leaving
     * only the contact value, e.g. prefix + "12345" gives "12345".
     */
    private void getDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {

                            String deeplink = pendingDynamicLinkData.getLink().toString().trim().replace("https://links.parcelapp.example/?contact=", "");
                            Log.e("link", deeplink);
                            // A contact equal to the stored number opens order history flagged as
                            // coming from the link and resets the stored link number to "0"; any
                            // other contact signs the current user out.
                            if (deeplink.equalsIgnoreCase(sharedPref.getContactNumber())) {
                                new SharedPref().setDeepLinkNo("0");
                                Intent intent = new Intent(LandingPageActivity.this, OrderHistoryActivity.class);
                                intent.putExtra("IsfromDeepLink", true);
                                startActivity(intent);

                            } else {
                                Log.e("deeplink", "logout");
                                userLogOut(deeplink);
                            }
                        } else {
                            Log.e("deeplink", "null");

                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("deeplink", "getDynamicLink:onFailure", e);
                    }
                });
    }

    /**
     * Uses its own listener instead of the activity's onResponse, and it handles only service type
     * 7; the jsonParser field it reads is created in onCreate.
     */
    private void userLogOut(String deepLinkNo) {

        HttpConnector httpConnector = new HttpConnector(LandingPageActivity.this, null,
                DialogUtils.createProgressDialog(LandingPageActivity.this, 0));
        httpConnector.setHttpResponseListener(new HttpConnector.HttpResponseListener() {
            @Override
            public void onResponse(int serviceType, int statusCode, String response) throws JSONException {
                switch (serviceType) {
                    case 7:
                        try {
                            if (jsonParser.checkStatus(response)) {
                                Util.showToast(getApplicationContext(), jsonParser.getMessage());
                                // On success the user id becomes "0", the link contact is stored,
                                // preferences are cleared, the static navigation positions are
                                // reset, and login opens in a fresh task.
                                new SharedPref().setUserId("0");
                                new SharedPref().setDeepLinkNo(deepLinkNo);
                                new SharedPref().setClearPrefrence();
                                Constants.NAV_POS = 0;
                                Const.vehiclePoss = 0;
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                // On a false status only the server message is shown and the
                                // session stays signed in.
                                Util.showToast(getApplicationContext(), "" + jsonParser.getMessage());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }

            @Override
            public void onCancel(boolean isCancelled) {

            }

        });


        httpConnector.executeAsyncTask("User/Signin/logout", 7, "post", false, HTTPRequest.userLogout(new SharedPref().getUserId()), null, 1, true);
    }


    /**
     * Posts one usage counter naming the service and screen, with an empty user_id and os_type
     * "1"; the reply is only logged, and onLocationChanged calls this twice per update.
     */
    void callGoogleCountApi(String apiHit, String pageName) {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "");
        params.put("os_type", "1");
        params.put("api_work", apiHit);
        params.put("screen_name", pageName);


        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).callGoogleCountApi(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.e("google_count", " pushed");
                } else {
                    Log.e("google_count", response.message());

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("google_count", "" + t.getMessage());


            }
        });
    }

    public void getNotificationsList() {
        // Hiding the badge first means a zero count, a false status or a failed call leaves it
        // hidden.
        cvNotification.setVisibility(View.GONE);
        RequestNotifications requestNotifications = new RequestNotifications();
        // Asks for the first page of unread items: limit 10, offset 0, read false.
        requestNotifications.setLimit(10);
        requestNotifications.setOffset(0);
        // The stored user id is parsed as an integer for this request model.
        requestNotifications.setUserId(Integer.parseInt(new SharedPref().getUserId()));
        requestNotifications.setRead(false);
        Call<NotificationAllRes> call = ApiClient.getClient().create(ApiInterface.class).getNotifications(requestNotifications);
        call.enqueue(new Callback<NotificationAllRes>() {
            @Override
            public void onResponse(Call<NotificationAllRes> call, Response<NotificationAllRes> response) {
                if (response.isSuccessful()) {
                    NotificationAllRes res = response.body();
                    if (res.getStatus()) {
                        // The badge shows the server's notification count, not the size of the
                        // returned page, e.g. a count of 3 shows "3".
                        int count = res.getNotificationRes().getNotificationCount();
                        if (count > 0) {
                            cvNotification.setVisibility(View.VISIBLE);
                            tvNotificationCount.setText(count + "");
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<NotificationAllRes> call, Throwable t) {
                Log.e("error", "" + t.getMessage());

            }
        });
    }

    /**
     * Does the same forwarding as onStart for a broadcast ride, sending only driverName, the
     * journey id and driver_id.
     */
    public BroadcastReceiver mGoHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("MapActivity", "broadcast" + intent.getStringExtra("driverName"));
            String driverName = intent.getStringExtra("driverName");
            String driverContact = intent.getStringExtra("driverContact");
            String refNumber = intent.getStringExtra("refNumber");
            String jId = intent.getStringExtra(Const.JOURNEY_ID);
            String driverId = intent.getStringExtra("driver_id");
            // Nothing is started once the activity is finishing, so a late broadcast does not open
            // feedback over a closing screen.
            if (!isFinishing()) {
                Intent intent1 = new Intent(LandingPageActivity.this, FeedbackDeliveryActivity.class);
                intent1.putExtra("driverName", driverName);
                intent1.putExtra(Const.JOURNEY_ID, jId);
                intent1.putExtra("driver_id", driverId);
                startActivity(intent1);

            }

        }

    };

    /**
     * Any Intent posted to the event bus is delivered on the main thread and only refreshes the
     * notification badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Intent intent) {
        getNotificationsList();
    }

    /**
     * Cancel callback from the dialog listener interface; cancelling has no effect here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Cancel callback from HttpResponseListener; a cancelled profile or wallet request has no
     * effect here.
     */
    @Override
    public void onCancel(boolean isCancelled) {

    }
}
