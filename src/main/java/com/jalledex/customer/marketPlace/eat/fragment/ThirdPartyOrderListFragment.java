/*
 * Shows the signed-in user's third-party parcel orders in a paged vertical list and lets the
 * adapter cancel a row. onCreateView builds the views and the adapter, then asks getAllOrders for
 * a first page of ten. Each response appends rows to thirdPartyParcelList and advances offsetValue
 * and countRows. The first page also installs a load-more listener that fetches further pages
 * after a short delay, until a short page ends paging. Cancel taps come back through
 * onOrderCancel, which posts a request and, on success, marks the row in place.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.ThirdPartyParcelAdapter;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.adapter.FragmentSwapeAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestCancelOrder.RequestCancelOrder;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseCancelOrder.ResponseCancelOrder;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.model.thirdPartyParcelRes.ThirdPartyParcelAllRes;
import com.jalledex.customer.model.thirdPartyParcelRes.ThirdPartyParcelRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.interfaces.VerifyPinListener;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe-refresh listener, and is handed to the adapter as both its cancel listener
 * and its PIN listener.
 */
public class ThirdPartyOrderListFragment extends Fragment implements OrderCancelListener, SwipeRefreshLayout.OnRefreshListener,VerifyPinListener {

    ShopOrderListFragment mContext;

    private SwipeRefreshLayout srlRestaurantList;
    private WhiteProgressDialog progressDialog;
    private RecyclerView rvShopSearch;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog loadingProgressDiaolog;

    /**
     * offsetValue is the number of rows received so far and becomes the next request's offset.
     * countRows grows by each page's size plus one, and falls to the row count once a page shorter
     * than limit arrives. After pages of 10 and 4 rows, offset and countRows are both 14.
     */
    public int offsetValue = 0;
    public int countRows = 0;
    /**
     * Only the load-more listener sets this flag, and nothing here resets it. So once a second
     * page has been asked for, every later call runs without the progress dialog.
     */
    boolean isFromLoadMore;
    /**
     * True until the first load-more runs. Only while it is true does an unsuccessful response put
     * the server message into tvMessage.
     */
    boolean isFromOnCreate;
    /**
     * Sent as the page size. It is also the threshold that marks a page as the last one.
     */
    int  limit=10;

    SharedPref sharedPref;
    TextView tvMessage;
    LinearLayout llLoadMore;
    boolean pullToRefresh;
    ThirdPartyParcelAdapter thirdPartyParcelAdapter;
    OrderCancelListener listener;
    VerifyPinListener verifyPinListener;
    List<ThirdPartyParcelRes> thirdPartyParcelList;
    FragmentSwapeAdapter fragmentSwapeAdapter;

    RetryClickListener retryClickListener = new RetryClickListener() {
        @Override
        public void retryClick(String from) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment, container, false);
        sharedPref = new SharedPref();
        thirdPartyParcelList= new ArrayList<>();
        // These alias this fragment. setData hands them to the adapter so that its rows can report
        // cancel and PIN actions.
        listener=this;
        verifyPinListener=this;
        progressDialog = new WhiteProgressDialog(getActivity(),0);
        rvShopSearch = view.findViewById(R.id.rv_shop);
        swipeRefreshLayout = view.findViewById(R.id.refresh);
        loadingProgressDiaolog=new ProgressDialog(getActivity());
        loadingProgressDiaolog.setMessage("Processing...!");
        tvMessage = view.findViewById(R.id.tv_response_message);
        llLoadMore = view.findViewById(R.id.ll_load_more);
        llLoadMore.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvShopSearch.setLayoutManager(layoutManager);
        thirdPartyParcelAdapter= new ThirdPartyParcelAdapter(getActivity(), retryClickListener,this);
        rvShopSearch.setAdapter(thirdPartyParcelAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        isFromOnCreate = true;
        // Requests the first page at offset 0. isFromOnCreate is already true, so a failed first
        // response can show its message.
        getAllOrders();

        return view;
    }

    public void getAllOrders() {
        // The initial load blocks the screen with the dialog, while load-more pages show the
        // llLoadMore footer instead.
        if (!isFromLoadMore) {
            progressDialog.show();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("offset", offsetValue);
        params.put("user_id",sharedPref.getUserId());


        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ThirdPartyParcelAllRes> call = apiService.getThirdPartyParcelList(params);
        call.enqueue(new Callback<ThirdPartyParcelAllRes>() {
            @Override
            public void onResponse(Call<ThirdPartyParcelAllRes> call, Response<ThirdPartyParcelAllRes> response) {
                    // The dialog, footer and spinner are cleared before the body is checked, so
                    // they reset whatever the outcome.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    llLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        if (response.body().getThirdPartyParcelRes() != null) {

                        thirdPartyParcelList.addAll(response.body().getThirdPartyParcelRes());
                        // The extra one keeps countRows above the list size while another page may
                        // exist, and that is what lets onLoadMore ask again. For example, a first
                        // page of 10 gives countRows 11 and offset 10.
                        countRows = countRows + response.body().getThirdPartyParcelRes().size() + 1;
                        offsetValue = offsetValue + response.body().getThirdPartyParcelRes().size();

                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // countRows - 1 exceeds limit only after a later page. A first page of 10
                        // gives 11 - 1 = 10, which is not above 10, so it takes the setData
                        // branch. A second page of 4 gives 16 - 1 = 15 and only notifies the
                        // adapter.
                        if (countRows - 1 > limit) {

                            thirdPartyParcelAdapter.notifyDataSetChanged();
                            thirdPartyParcelAdapter.setLoaded();
                        } else {
                            // Only this branch hands the shared list and both listeners to the
                            // adapter and installs the load-more listener.
                            thirdPartyParcelAdapter.setData(thirdPartyParcelList, rvShopSearch,listener,verifyPinListener);
                            thirdPartyParcelAdapter.setLoaded();
                            loadAdapterItem();
                            thirdPartyParcelAdapter.notifyDataSetChanged();

                        }
                        // A page shorter than limit ends paging. countRows drops to the list size
                        // (from 16 to 14 after pages of 10 and 4), so the next onLoadMore shows
                        // the completion toast instead of requesting.
                        if (response.body().getThirdPartyParcelRes().size() < limit) {
                            countRows = thirdPartyParcelList.size();
                        }
                    }
                        else {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    llLoadMore.setVisibility(View.GONE);


                } else if (isFromOnCreate) {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("" + response.body().getMessage());
                }
                }
            }

            @Override
            public void onFailure(Call<ThirdPartyParcelAllRes> call, Throwable t) {
                Log.e("shopFragmnet" , "" +t.getMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                llLoadMore.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void loadAdapterItem() {
        thirdPartyParcelAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches again only while countRows is above the list size, which holds only
                // after a full page. With 10 rows and countRows 11 it requests; with 14 and 14 it
                // stops.
                if (thirdPartyParcelList.size() < countRows) {
                    isFromLoadMore = true;
                    // The request starts 300 ms later on a Handler bound to the calling thread's
                    // Looper. The footer is shown and isFromOnCreate is cleared before the next
                    // page is asked for.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llLoadMore.setVisibility(View.VISIBLE);
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            isFromOnCreate = false;
                            getAllOrders();

                        }
                    }, 300);
                } else {
                    Toast.makeText(getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The cancel request always sends status 6, whatever orderStatus holds.
     */
    @Override
    public void onOrderCancel(Integer orderId, Integer orderStatus, int position) {
        getOrderCancel(orderId,6,position);
    }

    /**
     * Cancels one order with industry type "1" for the stored user. The row is marked journey
     * status "6" only once the server has cancelled it.
     */
    private void getOrderCancel(Integer orderId, Integer orderStatus, final int position) {
        loadingProgressDiaolog.show();
        RequestCancelOrder requestCancelOrder=new RequestCancelOrder();
        requestCancelOrder.setOrderId(orderId);
        requestCancelOrder.setOrderStatus(String.valueOf(orderStatus));
        requestCancelOrder.setIndustryType("1");
        requestCancelOrder.setUserId(new SharedPref().getUserId());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseCancelOrder> call = apiService.getOrderCancelResponse(requestCancelOrder);
        call.enqueue(new Callback<ResponseCancelOrder>() {
            @Override
            public void onResponse(Call<ResponseCancelOrder> call, Response<ResponseCancelOrder> response) {
                loadingProgressDiaolog.dismiss();
                Log.e("response",response.message()+"=="+response.body()+"==="+response.code());
                // A row changes only when the call succeeds, the body exists and its status is
                // TRUE. A null status or any other outcome leaves the list alone.
                if (response.isSuccessful() && response.body() != null && Boolean.TRUE.equals(response.body().getStatus())) {
                    // position is the index the adapter reported at tap time. It must still point
                    // at the same row here, because the row is looked up only when the response
                    // arrives.
                    ThirdPartyParcelRes res=thirdPartyParcelList.get(position);
                    res.setJourneyStatus("6");
                    thirdPartyParcelList.set(position,res);
                    thirdPartyParcelAdapter.setShopsList(thirdPartyParcelList);
                }
            }

            @Override
            public void onFailure(Call<ResponseCancelOrder> call, Throwable t) {
                // A failed call only hides the dialog, and the row keeps its old status.
                loadingProgressDiaolog.dismiss();
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void clickOnVerifyPin(String orderId, String otp) {

    }

    /**
     * Builds, shows and returns a title-less PIN dialog with a transparent window background,
     * which closes on an outside tap.
     */
    public Dialog showVerifyPinDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.verify_pin);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvConfirmPin = dialog.findViewById(R.id.tv_confirm_pin);
        EditText etPin =dialog.findViewById(R.id.et_verify_pin);

        tvConfirmPin.setTag(dialog);
        etPin.setTag(dialog);

        tvConfirmPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty PIN closes the dialog and echoes the text in a toast; nothing is
                // sent from here. An empty field keeps the dialog open with a prompt.
                if (!TextUtils.isEmpty(etPin.getText().toString())) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), "" + etPin.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context, "Please Enter Pin", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
        return dialog;

    }
}
