/*
 * Shows the user's orders for industry type 1 in a RecyclerView, fetched in pages of limit rows,
 * and lets an order be cancelled. onCreateView builds the views and adapter, then requests the
 * first page. Each reply appends to orderList and advances offsetValue. The first page hands the
 * list, the RecyclerView and this fragment as cancel listener to the adapter and registers the
 * load-more callback. countRows stays one ahead of the list size while full pages arrive, which
 * lets the next page load. A short, empty or rejected page pins countRows to the list size, so
 * paging stops.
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
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopOrderListFragment extends Fragment implements OrderCancelListener, SwipeRefreshLayout.OnRefreshListener {

    ShopOrderListFragment mContext;
    private RecyclerView rvShopSearch;
    /**
     * Offset for the next request, advanced by the size of each returned page.
     */
    public int offsetValue=0;
    /**
     * Paging bound that the load-more callback compares with orderList.size(); more pages are
     * fetched only while it is larger.
     */
    public int countRows = 0;
    OrderCancelListener listener;
    SharedPref sharedPref;
    List<OrderList> orderList;
    ProgressDialog loadingProgressDiaolog;
    private WhiteProgressDialog progressDialog;
    /**
     * True until the first paged load; only while it is true do server or network messages appear
     * in tvMessage.
     */
    boolean isFromOnCreate;
    TextView tvMessage;
    LinearLayout llLoadMore;
    /**
     * Set only by the load-more callback and never reset here, so only the first fetch shows the
     * blocking progress dialog.
     */
    boolean isFromLoadMore;
    private SwipeRefreshLayout swipeRefreshLayout;
    boolean pullToRefresh;
    /**
     * Page size for each request, also used to tell the first page from later ones and to detect
     * the last page.
     */
    int limit=10;
    FragmentSwapeAdapter fragmentSwapeAdapter;
    private SwipeRefreshLayout srlRestaurantList;
    RetryClickListener retryClickListener =new RetryClickListener() {
             @Override
             public void retryClick(String msg) {

             }

         };
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment, container, false);
        sharedPref=new SharedPref();
        // Created once per view; every page is appended to it and it is the list passed to the
        // adapter.
        orderList=new ArrayList<>();
        // Rows report cancel taps back to this fragment through onOrderCancel.
        listener= this;
        progressDialog=new WhiteProgressDialog(getActivity(), 0);
        rvShopSearch = (RecyclerView) view.findViewById(R.id.rv_shop);
        swipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.refresh);
        loadingProgressDiaolog=new ProgressDialog(getActivity());
        loadingProgressDiaolog.setMessage("Processing...!");
        tvMessage = (TextView) view.findViewById(R.id.tv_response_message);
        llLoadMore = (LinearLayout)view.findViewById(R.id.ll_load_more);
        llLoadMore.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvShopSearch.setLayoutManager(linearLayoutManager);
        fragmentSwapeAdapter = new FragmentSwapeAdapter(getActivity(),retryClickListener);
        rvShopSearch.setAdapter(fragmentSwapeAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Set before the first fetch so errors from that load are shown to the user.
        isFromOnCreate = true;
        getAllOrders();
        return view;
    }

    public void getAllOrders(){
        if(!isFromLoadMore) {
            progressDialog.show();
        }
        RequestGetAllOrderEat requestGetAllOrderEat=new RequestGetAllOrderEat();
        requestGetAllOrderEat.setIndustryType(1);
        requestGetAllOrderEat.setUserId(sharedPref.getUserId());
        requestGetAllOrderEat.setLimit(limit);
        requestGetAllOrderEat.setOffset(offsetValue);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getAllOrdersEat(requestGetAllOrderEat).enqueue(new Callback<ResponseAllOrderEat>() {
            @Override
            public void onResponse(Call<ResponseAllOrderEat> call, Response<ResponseAllOrderEat> response) {
                // The indicators are reset before any branching, so every reply, including an
                // unsuccessful HTTP code, clears the dialog, the footer and the refresh spinner.
                progressDialog.dismiss();
                llLoadMore.setVisibility(View.GONE);
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                if(response.isSuccessful()){
                    if(response.body().getStatus()){
                        if(response.body().getOrderList()!=null){
                            orderList.addAll(response.body().getOrderList());
                            // Example with limit 10: an empty start plus a full page gives
                            // countRows 0+10+1 = 11 and offset 10. Since 11-1 is not above 10, the
                            // adapter is set up. The next full page gives 22, and 21 > 10 only
                            // notifies the adapter.
                            countRows = countRows + response.body().getOrderList().size() + 1;

                            offsetValue = offsetValue + response.body().getOrderList().size();
                            if(swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // later pages only refresh the adapter; the first page wires it up
                            if (countRows-1 > limit) {
                                fragmentSwapeAdapter.notifyDataSetChanged();
                                fragmentSwapeAdapter.setLoaded();
                            }else {
                                // Runs only for the first page, since one full page leaves
                                // countRows-1 equal to limit. This gives the adapter its data and
                                // registers the load-more callback once.
                                fragmentSwapeAdapter.setData(orderList, rvShopSearch, listener);
                                fragmentSwapeAdapter.setLoaded();
                                loadAdapterItem();
                                fragmentSwapeAdapter.notifyDataSetChanged();
                            }
                            // a short page is the last one, so paging stops there
                            if (response.body().getOrderList().size() < limit) {
                                // Example: a 3-row page after 20 rows makes countRows 26 and
                                // offset 23. This resets it to 23, so the next load-more finds
                                // size == countRows and only shows the completion toast.
                                countRows = orderList.size();
                            }
                        }
                        else{
                            // A successful reply without a list ends paging the same way as a
                            // short page.
                            countRows = orderList.size();
                            if(swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        if(swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        llLoadMore.setVisibility(View.GONE);
                    }
                    else{
                        // A rejected status also ends paging. Its message is shown only on the
                        // first load, so later paged rejections leave the list as it is.
                        countRows = orderList.size();
                        if(isFromOnCreate){
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText(""+response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseAllOrderEat> call, Throwable t) {
                // Counters and list are left untouched, so a later load-more asks again for the
                // same offset.
                Log.e("shopFragmnet",""+t.getMessage());
                progressDialog.dismiss();
                llLoadMore.setVisibility(View.GONE);
                if(isFromOnCreate){
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText(""+t.getMessage());
                }
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Registered from the first page. The callback keeps fetching while orderList has fewer rows
     * than countRows. Otherwise it only shows a toast.
     */
    private void loadAdapterItem() {
        fragmentSwapeAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (orderList.size() < countRows) {
                    isFromLoadMore = true;
                    // The next page is requested 300 ms later, showing the footer at that point
                    // instead of the blocking dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llLoadMore.setVisibility(View.VISIBLE);
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // Cleared so that failures of paged loads do not replace the screen
                            // with an error message.
                            isFromOnCreate = false;
                            getAllOrders();

                        }
                    }, 300);
                }
                else {
                    Toast.makeText(getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onOrderCancel(Integer cancelOrder, Integer orderStatus, int value) {
        getOrderCancel(cancelOrder,6,value);
    }
    /**
     * Sends the cancel request, with status and industry type as strings. A successful reply marks
     * the order as cancelled in the list. The dialog is dismissed when the request completes.
     */
    private void getOrderCancel(Integer OrderId, Integer status, final int value){
        loadingProgressDiaolog.show();
        RequestCancelOrder requestCancelOrder = new RequestCancelOrder();
        requestCancelOrder.setOrderId(OrderId);
        requestCancelOrder.setOrderStatus(String.valueOf(status));
        requestCancelOrder.setIndustryType(String.valueOf(1));
        SharedPref sharedPref = new SharedPref();
        requestCancelOrder.setUserId(sharedPref.getUserId());

        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getOrderCancelResponse(requestCancelOrder).enqueue(new Callback<ResponseCancelOrder>() {
            @Override
            public void onResponse(Call<ResponseCancelOrder> call, Response<ResponseCancelOrder> response) {
                loadingProgressDiaolog.dismiss();
                Log.e("response",response.message()+"=="+response.body()+"==="+response.code());
                // Boolean.TRUE.equals treats a null status like false, so only an explicit true
                // changes the row.
                if (response.isSuccessful() && response.body() != null && Boolean.TRUE.equals(response.body().getStatus())) {
                    // value indexes the same orderList the adapter shows. The row's status becomes
                    // "6" in place, and the whole list is pushed back to the adapter.
                    OrderList orderList1 = orderList.get(value);
                    orderList1.setOrderStatus(String.valueOf("6"));
                    orderList.set(value, orderList1);
                    fragmentSwapeAdapter.setShopsList(orderList);
                }
            }

            @Override
            public void onFailure(Call<ResponseCancelOrder> call, Throwable t) {
                loadingProgressDiaolog.dismiss();
                // On failure the order's row keeps its old status.
                Toast.makeText(getActivity(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner here; the list and paging counters are left
        // unchanged.
        swipeRefreshLayout.setRefreshing(false);
    }


}
