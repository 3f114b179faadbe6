/*
 * Shows the signed-in user's notifications in a paged list and sends a tapped notification either
 * to an order details screen or to a shortage report flow. onCreate wires the views and adapter,
 * shows a blocking progress dialog and asks for the first page. getNotificationsList sends limit
 * and offset and adds the returned rows to orderList, while the scroll listener moves offset on by
 * 10 and asks again once the last row is on screen. The loading flag and offset are shared by the
 * scroll listener and the network callbacks. A notification of type "13" fetches the short
 * products, and confirming or cancelling that dialog sends order status 21 or 22.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.OnClickNotificationListener;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.adapter.NotificationsAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestNotifications.RequestNotifications;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestReportShortage.RequestReportShortage;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications.NotificationAllRes;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications.Notifications;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.ResponseReportShortage;
import com.jalledex.customer.marketPlace.shop.activity.OrderDetailsHistoryShopActivity;
import com.jalledex.customer.marketPlace.shop.listener.CancelListener;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation.RequestOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseOrderConfirmation.ResponseOrderConfirmation;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener, OnClickNotificationListener, CancelListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_load_more)
    LinearLayout llLoadMore;
    /**
     * Not bound by ButterKnife, so it stays null until onCreate finds it with findViewById.
     */
    RecyclerView rvNotifications;
    String text = "Notifications";
    NotificationsAdapter notificationsAdapter;
    private WhiteProgressDialog progressDialog;
    Context context;
    OnClickNotificationListener onClickNotificationListener;
    /**
     * Holds every page loaded so far, in order, and is handed whole to the adapter after each
     * response.
     */
    ArrayList<Notifications> orderList;
    LinearLayoutManager layoutManager;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Starts false and first turns true in a response or failure callback, so scrolling before the
     * first page arrives requests nothing.
     */
    private boolean loading;
    TextView tvMessage;
    public int offsetValue = 0;
    /**
     * Page size sent with each request; the scroll listener and onFailure step offset by a literal
     * 10 that matches it.
     */
    int limit = 10;
    /**
     * Row index of the first item of the next page: 0, then 10, 20 and so on as the user scrolls.
     */
    private int offset = 0;
    public int countRows = 0;
    /**
     * When true, getNotificationsList skips the blocking progress dialog and the footer row shows
     * progress instead; only load-more paths set it.
     */
    boolean isFromLoadMore;
    CancelListener cancelListener;
    SharedPref sharedPref;
    String industryType, orderId;
    /**
     * Read from the "flag" extra; it decides whether leaving this screen finishes it or starts
     * LandingPageActivity in a fresh task.
     */
    private boolean isFromNotification = false;
    DialogUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        context = this;
        dialogUtils = new DialogUtils();
        cancelListener = this;
        sharedPref = new SharedPref();
        String s = text.replace("ment", "<font color='#000000'>ment</font>");
        tvTitle.setText(Html.fromHtml(s));
        rvNotifications = findViewById(R.id.rv_notifications);
        tvMessage = findViewById(R.id.tv_response_message);
        onClickNotificationListener = this;
        // The footer row stays hidden until a load-more request starts, and every callback hides
        // it again.
        llLoadMore.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(context);
        rvNotifications.setLayoutManager(layoutManager);
        notificationsAdapter = new NotificationsAdapter(context);
        rvNotifications.setAdapter(notificationsAdapter);
        // Not cancelable by back or touch, so only the network callbacks of getNotificationsList
        // dismiss it.
        progressDialog = new WhiteProgressDialog(context, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        getNotificationsList();
        ivBack.setOnClickListener(this);
        isFromNotification = getIntent().getBooleanExtra("flag", false);
        setLoadMore();
    }

    /**
     * Registers a scroll listener that requests the next page once the last loaded row becomes
     * visible.
     */
    private void setLoadMore() {
        rvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling back up never starts a request.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // loading gates paging. It is cleared here and set again only when the request
                    // completes, so one scroll to the end sends a single request.
                    if (loading) {
                        // With 10 rows loaded, 7 on screen and the first visible at position 3, 7
                        // + 3 = 10 >= 10, so the next page at offset 10 is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            llLoadMore.setVisibility(View.VISIBLE);
                            offset = offset + 10;
                            isFromLoadMore = true;
                            getNotificationsList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the request from limit, the current offset and the stored user id, then handles the
     * reply on Retrofit's callback; callers must set offset before calling.
     */
    public void getNotificationsList() {
        if (!isFromLoadMore) {
            progressDialog.show();
        }
        RequestNotifications requestNotifications = new RequestNotifications();
        requestNotifications.setLimit(limit);
        requestNotifications.setOffset(offset);
        // Integer.valueOf throws NumberFormatException unless the stored user id is a numeric
        // string.
        requestNotifications.setUserId(Integer.valueOf(new SharedPref().getUserId()));
        requestNotifications.setRead(true);

        ApiClient.getClient().create(ApiInterface.class).getNotifications(requestNotifications).enqueue(
                new Callback<NotificationAllRes>() {
                    @Override
                    public void onResponse(Call<NotificationAllRes> call, Response<NotificationAllRes> response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Set on every response, error statuses included, so a later scroll can
                        // try again.
                        loading = true;
                        if (response.body() != null && response.body().getStatus()) {
                            NotificationAllRes res = response.body();

                            // orderList keeps the pages loaded earlier and restarts with the first
                            // page.
                            if (offset == 0 || orderList == null) {
                                orderList = new ArrayList<>();
                            }
                            // When status is true the nested notification list must be non-null,
                            // or addAll throws.
                            orderList.addAll(res.getNotificationRes().getNotificationsRes());

                            // An empty list hides the list and shows the server message.
                            if (orderList.size() > 0) {
                                tvMessage.setVisibility(View.GONE);
                                rvNotifications.setVisibility(View.VISIBLE);
                                // The adapter receives the whole accumulated list, not just the
                                // new page, and then redraws everything.
                                notificationsAdapter.setData(orderList, rvNotifications, onClickNotificationListener);
                                notificationsAdapter.notifyDataSetChanged();
                            } else {
                                rvNotifications.setVisibility(View.GONE);
                                tvMessage.setVisibility(View.VISIBLE);
                                tvMessage.setText("" + response.body().getMessage());
                            }
                        }
                        llLoadMore.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(Call<NotificationAllRes> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Steps offset back one page so the next scroll asks for the same page
                        // again: a failure at offset 20 leaves 10, and the next scroll sends 20
                        // once more; offset 0 stays 0.
                        if (offset > 0)
                            offset = offset - 10;
                        loading = true;
                        llLoadMore.setVisibility(View.GONE);
                        Log.e("error", String.valueOf(t.getMessage()));
                    }
                });

    }

    /**
     * Gives the adapter a load-more listener that, while orderList holds fewer rows than
     * countRows, shows the footer and requests again after a 300 ms delay on a new Handler.
     */
    private void loadAdapterItem() {
        notificationsAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (orderList.size() < countRows) {
                    isFromLoadMore = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llLoadMore.setVisibility(View.VISIBLE);
                            getNotificationsList();
                        }
                    }, 300);

                }
            }
        });
    }


    /**
     * ivBack is the only view registered with this listener in onCreate.
     */
    @Override
    public void onClick(View v) {
        if (isFromNotification) {
            // CLEAR_TASK with NEW_TASK makes LandingPageActivity the root of a new task and
            // removes this screen along with the rest of the old task.
            startActivity(new Intent(this, LandingPageActivity.class).
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            finish();
        }
    }

    /**
     * Runs the default back handling first, then routes the same way as the back icon, based on
     * isFromNotification.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromNotification) {
            startActivity(new Intent(this, LandingPageActivity.class).
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            finish();
        }
    }

    @Override
    public void onClickNoti(Notifications notifications) {
        // The type check runs before the industry checks, so a type "13" notification always goes
        // to the shortage flow; other notifications open eat details for industry "2" and shop
        // details for "1", and any other industry does nothing.
        if (notifications.getNotificationType().equalsIgnoreCase("13")) {
            // Kept in fields because the dialog button and onCancel read them later, after this
            // method has returned.
            industryType = notifications.getIndustryType();
            orderId = notifications.getOrderId();
            callReportShortage();
        } else if (notifications.getIndustryType().equalsIgnoreCase("2")) {
            Intent intent = new Intent(context, OrderDetailsHistoryActivity.class);
            intent.putExtra("industry_type", notifications.getIndustryType());
            intent.putExtra("order_id", notifications.getOrderId());
            intent.putExtra("notification_type", notifications.getNotificationType());
            context.startActivity(intent);
        } else if (notifications.getIndustryType().equalsIgnoreCase("1")) {
            Intent intent = new Intent(context, OrderDetailsHistoryShopActivity.class);
            intent.putExtra("industry_type", notifications.getIndustryType());
            intent.putExtra("order_id", notifications.getOrderId());
            intent.putExtra("notification_type", notifications.getNotificationType());
            context.startActivity(intent);
        }
    }

    /**
     * Fetches the products reported short for the order held in industryType and orderId and shows
     * them in a confirmation dialog.
     */
    public void callReportShortage() {
        RequestReportShortage requestReportShortage = new RequestReportShortage();
        requestReportShortage.setUserId(sharedPref.getUserId());
        requestReportShortage.setIndustryType(industryType);
        requestReportShortage.setOrderId(orderId);

        ApiClient.getClient().create(ApiInterface.class).getReportShortageNotification(requestReportShortage).enqueue(new Callback<ResponseReportShortage>() {
            @Override
            public void onResponse(Call<ResponseReportShortage> call, Response<ResponseReportShortage> response) {

                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());
                // Products are read before the status check, so rsData must be non-null even for a
                // false status.
                if (response.body() == null) {
                    return;
                }
                List<Product> products = response.body().getRsData().getProducts();
                if (response.body().getStatus()) {
                    // Confirming sends status 21; the dialog's cancel path reaches onCancel
                    // through cancelListener, which sends 22.
                    dialogUtils.showConfirmationDialogReportShortage(context, "Vendor Reporting Shortage", products, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is taken from the clicked view's tag, as in the other
                            // DialogUtils callbacks here.
                            callApiAfterReportShortage(21);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, cancelListener);
                }
            }

            @Override
            public void onFailure(Call<ResponseReportShortage> call, Throwable t) {
                DialogUtils.showOkDialogWithDismiss(context, String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Called when the shortage dialog is cancelled; it uses the industry type and order id from
     * the last tapped notification.
     */
    @Override
    public void onCancel(Dialog dialog) {
        callApiAfterReportShortage(22);
        dialog.dismiss();
    }

    /**
     * Sends the user's answer for the current order; orderId must be a numeric string for
     * Integer.valueOf. A null body shows the HTTP message, and otherwise the server's message is
     * shown whatever the status.
     */
    private void callApiAfterReportShortage(int orderStatus) {
        RequestOrderConfirmation requestOrderConfirmation = new RequestOrderConfirmation();
        requestOrderConfirmation.setIndustryType(industryType);
        requestOrderConfirmation.setOrderId(Integer.valueOf(orderId));
        requestOrderConfirmation.setOrderStatus(orderStatus);
        requestOrderConfirmation.setUserId(sharedPref.getUserId());


        ApiClient.getClient().create(ApiInterface.class).getConfirmationRequest(requestOrderConfirmation).enqueue(new Callback<ResponseOrderConfirmation>() {
            @Override
            public void onResponse(Call<ResponseOrderConfirmation> call, Response<ResponseOrderConfirmation> response) {
                Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());

                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(context, response.message());
                    return;
                }
                if (response.body().getStatus()) {

                    DialogUtils.showOkDialog(context, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                } else {
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderConfirmation> call, Throwable t) {
                DialogUtils.showOkDialogWithDismiss(context, String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Any Intent posted as an event reloads the list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Intent intent) {
        // With offset back at 0, the response replaces orderList instead of adding to it.
        offset = 0;
        getNotificationsList();
    }
}
