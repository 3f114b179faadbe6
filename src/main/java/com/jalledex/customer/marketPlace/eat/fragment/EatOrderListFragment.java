/*
 * Shows the user's food orders as a paged list fetched with Retrofit, and lets a row cancel or
 * retry an order. getAllOrders sends limit and offsetValue, appends the returned rows to
 * orderList, and updates offsetValue and countRows. The first page hands the list to
 * FragmentSwapeAdapter and registers an OnLoadMoreListener. That listener asks for another page
 * only while orderList.size() is below countRows. Cancelling marks the row locally and posts the
 * new status. A successful retry resets the paging fields and reloads from the first page. The
 * flags isFromLoadMore and isFromOnCreate decide whether the full-screen loader and the empty-list
 * message are shown.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.adapter.FragmentSwapeAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RequestGetAllOrderEat;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestCancelOrder.RequestCancelOrder;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder.OrderList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder.ResponseAllOrderEat;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseCancelOrder.ResponseCancelOrder;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.model.retryOrderDTO.RequestRetryOrder;
import com.jalledex.customer.model.retryOrderDTO.RespOrderRetry;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EatOrderListFragment extends Fragment implements OrderCancelListener, SwipeRefreshLayout.OnRefreshListener {

    ShopOrderListFragment mContext;
    // Swipe Refresh SwipeRefreshLayout
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Footer shown while a further page is loading and hidden after every reply.
     */
    LinearLayout llLoadMore;
    private SwipeRefreshLayout srlRestaurantList;
    // recycler view
    private RecyclerView rvShopSearch;
    FragmentSwapeAdapter fragmentSwapeAdapter;
    /**
     * The same list object is handed to the adapter by setData, so appending rows to it changes
     * what the adapter holds until a retry replaces it.
     */
    List<OrderList> orderList;
    TextView tvMessage;
    OrderCancelListener listener;
    SharedPref sharedPref;
    /**
     * Advances by the number of rows received, not by limit. countRows grows by each page's size
     * plus one, falls to the row count once a page shorter than limit arrives, and is compared
     * with orderList.size() before loading more.
     */
    public int offsetValue = 0;
    public int countRows = 0;
    /**
     * Page size, sent with each request and compared with the number of rows returned to spot the
     * last page.
     */
    int limit = 10;
    //Loading progressDialog;
    private WhiteProgressDialog progressDialog;
    /**
     * Modal "Processing" dialog shown during the cancel and retry calls, and dismissed by their
     * callbacks.
     */
    ProgressDialog loadingProgressDiaolog;
    //boolean
    boolean isFromOnCreate, isFromLoadMore;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike the delivery list, the first page is requested here when the view is built, not on
     * resume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.eat_fragment, container, false);

        // init preferences and list
        sharedPref = new SharedPref();
        orderList = new ArrayList<>();
        // cancel listener
        listener = this;
        // loader
        progressDialog = new WhiteProgressDialog(getActivity(), 0);
        // cancel loader
        loadingProgressDiaolog = new ProgressDialog(getActivity());
        loadingProgressDiaolog.setMessage("Processing...!");

        rvShopSearch = v.findViewById(R.id.rv_eat);
        tvMessage = v.findViewById(R.id.tv_response_message);
        // llLoadmore
        llLoadMore = v.findViewById(R.id.ll_load_more);
        llLoadMore.setVisibility(View.GONE);

        // swipeRefreshLayout
        swipeRefreshLayout = v.findViewById(R.id.refresh);
        // set layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopSearch.setLayoutManager(linearLayoutManager);

        // adapter
        fragmentSwapeAdapter = new FragmentSwapeAdapter(getActivity(), retryClickListener);
        rvShopSearch.setAdapter(fragmentSwapeAdapter);

        // on refresh
        swipeRefreshLayout.setOnRefreshListener(this);

        // Set so that an empty or failed first page shows the server message; load more clears it.
        isFromOnCreate = true;
        // for getting all Orders from server
        getAllOrders();


        return v;
    }


    //get All Orders from server
    public void getAllOrders() {

        // isFromLoadMore is not cleared here. After the first load more it stays true, and no
        // later page shows the full-screen loader, until a successful retry sets it back to false.
        if (!isFromLoadMore)
            progressDialog.show();

        RequestGetAllOrderEat requestGetAllOrderEat = new RequestGetAllOrderEat();

        requestGetAllOrderEat.setIndustryType(2);
        requestGetAllOrderEat.setUserId(sharedPref.getUserId());
        requestGetAllOrderEat.setLimit(limit);
        requestGetAllOrderEat.setOffset(offsetValue);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // Retrofit delivers both callbacks on the main thread, so they update views directly.
        apiService.getAllOrdersEat(requestGetAllOrderEat).enqueue(new Callback<ResponseAllOrderEat>() {
            @Override
            public void onResponse(Call<ResponseAllOrderEat> call, Response<ResponseAllOrderEat> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                llLoadMore.setVisibility(View.GONE);

                // A non-2xx reply only hides the loaders and footer; nothing else on screen
                // changes.
                if (response.isSuccessful()) {

                    // The status is a Boolean that may be null, so null is treated like false.
                    if (response.body().getStatus()!= null && response.body().getStatus()) {
                        orderList.addAll(response.body().getOrderList());
                        // Example with limit 10. A first page of 10 rows gives countRows 11 and
                        // offsetValue 10. A second page of 4 rows gives countRows 16 and
                        // offsetValue 14, then the short-page rule sets countRows to 14. At that
                        // point 14 < 14 fails, and load more reports completion.
                        countRows = countRows + response.body().getOrderList().size() + 1;
                        offsetValue = offsetValue + response.body().getOrderList().size();

                        // For the first page countRows - 1 equals the row count, so up to 10 rows
                        // take the else branch. Later pages exceed 10 and only release the
                        // adapter's loading state and redraw the shared list.
                        if (countRows - 1 > limit) {
                            fragmentSwapeAdapter.setLoaded();
                            fragmentSwapeAdapter.notifyDataSetChanged();
                        } else {
                            // Gives the adapter the list, the RecyclerView and this fragment as
                            // cancel listener, then registers the load-more callback.
                            fragmentSwapeAdapter.setData(orderList, rvShopSearch, listener);
                            fragmentSwapeAdapter.setLoaded();
                            loadAdapterItem();
                            fragmentSwapeAdapter.notifyDataSetChanged();
                        }
                        // a short page is the last one, so paging stops there
                        if (response.body().getOrderList().size() < limit) {
                            countRows = orderList.size();
                        }


                    } else {
                        // A non-success status is shown only before any load more. A later empty
                        // page passes silently.
                        if (isFromOnCreate) {
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("" + response.body().getMessage());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseAllOrderEat> call, Throwable t) {
                Log.e("EatFragmnet", t.getMessage() + "");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                llLoadMore.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    //load more
    private void loadAdapterItem() {
        // Registered each time the first-page branch runs. The callback reads the fields as they
        // are when it fires, not when it was set.
        fragmentSwapeAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                // Another page is requested only while countRows is above the list size. After a
                // page shorter than limit they are equal, so this stops.
                if (orderList.size() < countRows) {

                    isFromLoadMore = true;

                    // The request is posted 300 ms later on the main thread's looper. The footer
                    // appears at the same moment as the request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            llLoadMore.setVisibility(View.VISIBLE);
                            // From here on, an empty or failed page no longer shows a message.
                            isFromOnCreate = false;
                            // for getting all Orders from server
                            getAllOrders();


                        }
                    }, 300);

                } else {
                    Toast.makeText(getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // cancel listener
    @Override
    public void onOrderCancel(Integer orderid, Integer idonStatus, int position) {

        // Sends status 6 and marks the row "6" at once, without waiting for the reply. The reply
        // only closes the loader, and a failure shows a toast.
        getOrderCancel(orderid, 6);
        OrderList list = orderList.get(position);
        list.setOrderStatus("6");
        orderList.set(position, list);
        // The changed row is pushed back to the adapter so that it redraws with the new status.
        fragmentSwapeAdapter.setShopsList(orderList);
    }


    //order cancel from server
    private void getOrderCancel(Integer orderId, Integer orderStatus) {
        loadingProgressDiaolog.show();
        RequestCancelOrder requestCancelOrder = new RequestCancelOrder();
        requestCancelOrder.setOrderId(orderId);
        requestCancelOrder.setOrderStatus(String.valueOf(orderStatus));
        requestCancelOrder.setIndustryType("2");
        requestCancelOrder.setUserId((new SharedPref().getUserId()));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseCancelOrder> call1 = apiService.getOrderCancelResponse(requestCancelOrder);
        call1.enqueue(new Callback<ResponseCancelOrder>() {
            @Override
            public void onResponse(Call<ResponseCancelOrder> call, Response<ResponseCancelOrder> response) {
                //Server Response handling
                if (response.body() != null)
                    Log.e("response", response.body().getMessage() + "==" + response.body().getMessage() + "===" + response.code());
                // A reply of any status only logs and closes the loader; the row keeps the status
                // set in onOrderCancel.
                loadingProgressDiaolog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseCancelOrder> call, Throwable t) {
                loadingProgressDiaolog.dismiss();
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    // retry listener
    RetryClickListener retryClickListener = new RetryClickListener() {
        @Override
        public void retryClick(String id) {

            // The id the adapter passes from the row is used as the order id of the retry request.
            callRetryApi(id);
        }
    };

    // on refresh
    @Override
    public void onRefresh() {


        // Only stops the refresh indicator. No request is sent, and the list stays as it is.
        swipeRefreshLayout.setRefreshing(false);

    }

    //Retry api
    public void callRetryApi(String orderId) {

        // The retry request carries the order id and the stored user id.
        loadingProgressDiaolog.show();
        RequestRetryOrder requestRetryOrder = new RequestRetryOrder();
        requestRetryOrder.setOrderId(orderId);
        requestRetryOrder.setUserId((new SharedPref().getUserId()));


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<RespOrderRetry> call1 = apiService.callRetryOrder(requestRetryOrder);
        call1.enqueue(new Callback<RespOrderRetry>() {
            @Override
            public void onResponse(Call<RespOrderRetry> call, Response<RespOrderRetry> response) {
                //Server Response handling
                loadingProgressDiaolog.dismiss();
                // With no body, such as an error status, the HTTP reason phrase is shown in place
                // of a server message.
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(getActivity(), "" + response.message());
                    return;
                }
                Log.e("response", response.body().getMessage() + "==" + response.body().getMessage() + "===" + response.code());
                if (response.body().getStatus()) {
                    // for getting all Orders from server, again from the first page
                    orderList = new ArrayList<>();
                    offsetValue = 0;
                    countRows = 0;
                    isFromLoadMore = false;
                    getAllOrders();
                    // shown after the reload's loader, so the message stays on top of it
                    DialogUtils.showOkDialogWithDismiss(getActivity(), response.body().getMessage());
                    // Cleared after the reload is enqueued but before its reply runs on the main
                    // thread, so an empty reload shows no message. The first page replaces the
                    // list through setData.
                    isFromOnCreate = false;

                } else {
                    // A rejected retry shows the server message and leaves the list and paging
                    // untouched.
                    DialogUtils.showOkDialogWithDismiss(getActivity(), response.body().getMessage());
                }


            }

            @Override
            public void onFailure(Call<RespOrderRetry> call, Throwable t) {
                // On failure, the loader closes and the exception message is shown in an OK
                // dialog.
                loadingProgressDiaolog.dismiss();
                DialogUtils.showOkDialogWithDismiss(getActivity(), "" + t.getMessage());
            }
        });


    }

}
