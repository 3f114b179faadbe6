/*
 * Base activity for marketplace screens that turns order notifications into status text and
 * dialogs. Notification extras arrive as an EventBus event or a broadcast and are copied into
 * shared fields. When their flag is true, a message is posted to a main-thread Handler, which
 * switches on notificationType to update the subclass's status views and show dialogs. A shortage
 * report asks the customer to confirm or cancel, and that choice is sent to the server with
 * Retrofit. While resumed, the activity also watches connectivity and shows a blocking dialog when
 * the device goes offline.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.activity.FeedbackShopActivity;
import com.jalledex.customer.marketPlace.shop.listener.CancelListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation.RequestOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseOrderConfirmation.ResponseOrderConfirmation;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses get the notification handling by extending this activity. It also implements
 * CancelListener so the shortage dialog's cancel action comes back to onCancel.
 */
public class BaseMarketPlaceFcmActivity extends AppCompatActivity implements CancelListener {


    private static final int REQUEST_CHECK_SETTINGS = 201;
    /**
     * Subclasses assign these views. Status updates are skipped while tvOrderStatus is null, and
     * that same check guards tvTrack, so a subclass should set both or neither.
     */
    protected TextView tvOrderStatus, tvTrack;
    private AlertDialog networkAlert;
    public static String TAG = BaseMarketPlaceFcmActivity.class.getSimpleName();
    Context context;
    private WhiteProgressDialog progressDialog;
    SharedPref sharedPref;
    /**
     * These fields hold the most recent notification's extras. Each new event or broadcast
     * overwrites them, and every later step reads them at the time it runs.
     */
    String msg, orderId, shopId, shopName, industryType;
    Boolean redirectFromOrder, redirectFromFcm;
    ArrayList<ProductUpdate> productList;
    int notificationType;
    CancelListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_market_place_fcm);
        context = this;
        // Kept in a field so the anonymous click handler below can pass this activity as the
        // shortage dialog's CancelListener.
        cancelListener = this;
        sharedPref = new SharedPref();
        progressDialog = new WhiteProgressDialog(context, 0);
        Log.e(TAG, "market place fcm activity called");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregister in onPause. EventBus throws if the same
        // subscriber is registered twice, so the pairing has to stay balanced.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Location provider changes are received too, but they fall into the receiver's default
        // branch and are ignored.
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

    }

    /**
     * With EventBus's default thread mode this runs on the poster's thread. That is why the work
     * is handed to the main-looper Handler through workerThread instead of touching views here.
     */
    @Subscribe
    public void getNotification(Intent intent) {
        Util.showLogE("Event bus ", "callled");
        redirectFromFcm = intent.getBooleanExtra("flag", false);
        msg = intent.getStringExtra("msg");
        orderId = intent.getStringExtra("order_id");
        shopId = intent.getStringExtra("shop_id");
        shopName = intent.getStringExtra("shop_name");
        industryType = intent.getStringExtra("industry_type");
        // getParcelableArrayList returns null when the extra is absent, so productList may be null
        // for notifications other than shortage reports.
        productList = intent.getExtras().getParcelableArrayList("productList");
        notificationType = intent.getIntExtra("notification_type", 0);
        // Only events whose "flag" extra is true trigger UI work. Otherwise the fields are updated
        // silently.
        if (redirectFromFcm) {
            workerThread();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onPause has already unregistered connectivityReceiver by the time onStop runs.
        // Unregistering a receiver that is not registered throws IllegalArgumentException, and
        // this catch absorbs it and logs.
        try {
            if (marketPlaceReceiver != null)
                unregisterReceiver(marketPlaceReceiver);
            if (connectivityReceiver != null)
                unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Log.e("on stop", "broadcastReceiver is already unregistered");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "on pause called");
        EventBus.getDefault().unregister(this);
        try {
            if (connectivityReceiver != null)
                unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Log.e("on stop", "broadcastReceiver is already unregistered");
        }


    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // Going offline replaces any existing alert with a new one that cannot be
                    // cancelled. Coming back online dismisses it and clears the field, so at most
                    // one network dialog is showing at a time.
                    if (!Util.isInternetAvailable(context)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.network_dialog, null);
                        TextView tvTitle = (TextView) dialogView.findViewById(R.id.title);
                        TextView message = (TextView) dialogView.findViewById(R.id.message);
                        tvTitle.setText(context.getString(R.string.sorry_for_delay));
                        message.setText(context.getString(R.string.trouble_moving));
                        builder.setView(dialogView);
                        if (networkAlert != null) {
                            networkAlert.dismiss();
                        }
                        networkAlert = builder.create();
                        networkAlert.setCancelable(false);
                        networkAlert.show();
                    } else {
                        if (networkAlert != null) {
                            networkAlert.dismiss();
                            networkAlert = null;
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Reads the same extras as getNotification and follows the same path into workerThread.
     */
    public BroadcastReceiver marketPlaceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Util.showLogE("broadcast eat", "callled");
            redirectFromFcm = intent.getBooleanExtra("flag", false);
            msg = intent.getStringExtra("msg");
            orderId = intent.getStringExtra("order_id");
            shopId = intent.getStringExtra("shop_id");
            shopName = intent.getStringExtra("shop_name");
            industryType = intent.getStringExtra("industry_type");
            productList = intent.getExtras().getParcelableArrayList("productList");
            notificationType = intent.getIntExtra("notification_type", 0);
            if (redirectFromFcm) {
                workerThread();
            }
        }
    };

    void workerThread() {
        // The what code 1 and the "done" object are not read by handleMessage. The message only
        // schedules getNoticationStatus on the main thread.
        mHandler.obtainMessage(1, "done").sendToTarget();
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Reads the notificationType field when the message is handled, not when it was
            // posted. If two notifications arrive before the first message runs, both runs use the
            // second one's type.
            getNoticationStatus(notificationType);
        }
    };

    private void getNoticationStatus(int notificationType) {

        // The catch covers the whole switch. For example, a null industryType in the delivered
        // case throws on equalsIgnoreCase and is only logged, so that notification sets no dialog
        // and no status text. Notification types without a case are ignored.
        try {
            switch (notificationType) {
                // ready for shipment
                case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText("Ready for shipment");
                        tvTrack.setVisibility(View.VISIBLE);
                    }
                    break;
                // confirmed by vendor
                case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText("Confirmed by vendor");
                        tvTrack.setVisibility(View.VISIBLE);
                    }
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);
                    break;
                // in transit
                case Const.NOTI_ODR_IN_TRANSIT_STATE:
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText("Order is in transit state");
                        tvTrack.setVisibility(View.VISIBLE);
                    }
                    break;
                // cancelled by vendor
                case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                    DialogUtils.showOkDialogWithDismissFcm(context, msg);
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText("Order cancelled by vendor");
                        tvTrack.setVisibility(View.VISIBLE);
                    }
                    break;
                // delivered
                case Const.NOTI_ODR_DELIVERED:
                    // Industry type "1" leads to shop feedback and "2" leads to eat feedback. Any
                    // other value shows no delivery dialog but still sets the status text below.
                    if (industryType.equalsIgnoreCase("1")) {
                        DialogUtils.showOrderDeliverDialog(context, "Order #" + orderId + " Delivered", "Thanks for using JalleDex. Let us know how it went.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                                Intent in = new Intent(context, FeedbackShopActivity.class);
                                in.putExtra("base_activity", true);
                                in.putExtra("shop_id", shopId);
                                in.putExtra("shop_name", shopName);
                                startActivity(in);
                            }
                        });
                    } else if (industryType.equalsIgnoreCase("2")) {
                        DialogUtils.showOrderDeliverDialog(context, "Order #" + orderId + " Delivered", "Thanks for using JalleDex. Let us know how it went.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                                Intent in = new Intent(context, FeedbackEatActivity.class);
                                in.putExtra("base_activity", true);
                                in.putExtra("shop_name", shopName);
                                in.putExtra("shop_id", shopId);
                                startActivity(in);
                            }
                        });
                    }
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText("Delivered");
                        tvTrack.setVisibility(View.VISIBLE);
                    }
                    break;
                // vendor reported a shortage
                case Const.NOTI_SHORTAGE_REPORT:
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText("Vendor sends a shortage report");
                        tvTrack.setVisibility(View.VISIBLE);
                    }
                    // showConfirmationDialog is an instance method, unlike the static helpers used
                    // above, so a DialogUtils object is created here.
                    DialogUtils dialogUtils = new DialogUtils();
                    // Passes msg and the reported productList to the dialog. The confirm click
                    // sends status 21, and a cancel goes to onCancel with status 22.
                    dialogUtils.showConfirmationDialog(BaseMarketPlaceFcmActivity.this, msg, productList, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tvOrderStatus != null) {
                                tvOrderStatus.setText("Confirmed By Customer");
                            }
                            // confirmed by customer
                            callApiAfterReportShortage(21);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, cancelListener);

                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("exception", exception.toString());
        }
    }


    @Override
    public void onCancel(Dialog dialog) {
        if (tvOrderStatus != null) {
            tvOrderStatus.setText("Cancelled By Customer");
        }
        // cancelled by customer
        callApiAfterReportShortage(22);
        dialog.dismiss();

    }

    /**
     * Builds the confirmation request from the current notification fields. Any industryType other
     * than "2" is sent as "1". orderId must be a decimal integer string, because Integer.valueOf
     * throws NumberFormatException otherwise.
     */
    private void callApiAfterReportShortage(int status) {
        // The progress dialog is dismissed in both onResponse and onFailure, so it is closed
        // whether the call succeeds or fails.
        progressDialog.show();
        RequestOrderConfirmation confirmationModel = new RequestOrderConfirmation();
        if (industryType.equalsIgnoreCase("2")) {
            confirmationModel.setIndustryType("2");
        } else {
            confirmationModel.setIndustryType("1");
        }
        confirmationModel.setOrderId(Integer.valueOf(orderId));
        confirmationModel.setOrderStatus(status);
        confirmationModel.setUserId(sharedPref.getUserId());
        // A new ApiInterface is created for each call. Retrofit's enqueue runs the request in the
        // background and delivers the callbacks on Android's main thread, which makes the dialog
        // calls there valid.
        ApiInterface orderList = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderConfirmation> orderListCall = orderList.getConfirmationRequest(confirmationModel);
        orderListCall.enqueue(new Callback<ResponseOrderConfirmation>() {
            @Override
            public void onResponse(Call<ResponseOrderConfirmation> call, Response<ResponseOrderConfirmation> response) {
                progressDialog.dismiss();
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                // Retrofit leaves body() null for responses that are not successful. In that case
                // the method returns after closing the progress dialog and shows nothing to the
                // user.
                if (response.body() == null) {
                    return;
                }
                // Both branches show the server's message in the same dialog, so success and
                // failure look the same to the user.
                if (response.body().getStatus()) {
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
                } else DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
            }

            @Override
            public void onFailure(Call<ResponseOrderConfirmation> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the activity first and then applies the transition, because the animation has to
     * follow startActivity to affect this launch.
     */
    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE effectType) {
        startActivity(intent);
        setAnimationTransition(effectType);
    }

    public void startActivityWithAnim(Intent intent) {
        // Without an effect argument, TAB_DEAFULT is used.
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE effectType) {
        BaseAnimation.setAnimationTransition(this, effectType);
    }
}
