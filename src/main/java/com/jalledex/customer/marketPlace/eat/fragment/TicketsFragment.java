/*
 * Shows the signed-in user's support tickets in a paged vertical list. onCreateView builds the
 * list and adapter, asks getAllTicketList for the first ten tickets, then binds tvResponseMessage
 * through ButterKnife. Each response appends to orderList and advances offsetValue and countRows.
 * The first full-status page installs a load-more listener that requests more after 300 ms until a
 * short page ends paging. onDestroyView releases the binding.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.TicketsFAQSwapAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestTicketList.RequestTicketList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList.ListOfTicket;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList.ResponseTicketList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsFragment extends Fragment{

    ShopOrderListFragment mContext;

    private SwipeRefreshLayout srlRestaurantList;
    private WhiteProgressDialog progressDialog;
    private RecyclerView rvShopSearch;
    ProgressDialog loadingProgressDiaolog;

    /**
     * Same counters as the parcel list. offsetValue counts tickets received, and countRows counts
     * tickets received plus one while a further page may exist.
     */
    public int offsetValue = 0;
    public int countRows = 0;
    /**
     * Only the load-more listener sets this flag, and it is not reset here. Once paging starts,
     * later requests run without the progress dialog.
     */
    boolean isFromLoadMore;
    int  limit=10;

    SharedPref sharedPref;
    TextView tvMessage;
    LinearLayout llLoadMore;

    TicketsFAQSwapAdapter fragmentSwapeAdapter;
    OrderCancelListener listener;
    List<ListOfTicket> orderList;
    /**
     * Uses the same view id as tvMessage. ButterKnife.bind sets it and onDestroyView clears it.
     */
    @BindView(R.id.tv_response_message)
    TextView tvResponseMessage;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_ticket_fragment, container, false);
        sharedPref = new SharedPref();
        orderList= new ArrayList<>();

        progressDialog = new WhiteProgressDialog(getActivity(),0);
        rvShopSearch = view.findViewById(R.id.rv_shop);
        loadingProgressDiaolog=new ProgressDialog(getActivity());
        loadingProgressDiaolog.setMessage("Processing...!");
        tvMessage = view.findViewById(R.id.tv_response_message);
        llLoadMore = view.findViewById(R.id.ll_load_more);
        llLoadMore.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvShopSearch.setLayoutManager(layoutManager);
        fragmentSwapeAdapter= new TicketsFAQSwapAdapter(getActivity());
        rvShopSearch.setAdapter(fragmentSwapeAdapter);

        // The first request goes out before ButterKnife.bind runs. Its callbacks touch only the
        // views found with findViewById above.
        getAllTicketList();


        unbinder = ButterKnife.bind(this,view );

        return view;
    }

    public void getAllTicketList() {
        if (!isFromLoadMore) {
            progressDialog.show();
        }

        RequestTicketList requestTicketList= new RequestTicketList();
        requestTicketList.setUserId(sharedPref.getUserId());
        // limit and offset are sent as strings, and offset is the number of tickets received so
        // far.
        requestTicketList.setLimit(String.valueOf(limit));
        requestTicketList.setOffset(String.valueOf(offsetValue));


        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseTicketList> call = apiService.getAllTicketList(requestTicketList);
        call.enqueue(new Callback<ResponseTicketList>() {
            @Override
            public void onResponse(Call<ResponseTicketList> call, Response<ResponseTicketList> response) {
                    // The dialog and footer are hidden first, so they clear even when the body or
                    // its ticket list is missing.
                    progressDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);

                if (response.body() != null && (response.body().getResponse() != null)) {
                    if(response.body().getResponse().getListOfTickets()!=null){

                        orderList.addAll(response.body().getResponse().getListOfTickets());
                        // countRows is the list size plus one after a full page, and exactly the
                        // list size after a short one. For example, 10 tickets give 11, then 4
                        // more give 14, so onLoadMore stops.
                        countRows = orderList.size() + (response.body().getResponse().getListOfTickets().size() < limit ? 0 : 1);
                        offsetValue = offsetValue + response.body().getResponse().getListOfTickets().size();
                        // The list and counters change before status is checked. A page with a
                        // false status still advances offsetValue but leaves the adapter
                        // untouched.
                        if (response.body().getStatus()){

                            // A first page of up to 10 gives countRows - 1 of at most 10 and takes
                            // the setData branch, which installs the load-more listener. Later
                            // pages only notify the adapter.
                            if (countRows - 1 > limit) {

                                fragmentSwapeAdapter.notifyDataSetChanged();
                                fragmentSwapeAdapter.setLoaded();
                            } else {
                                fragmentSwapeAdapter.setData(orderList, rvShopSearch);
                                fragmentSwapeAdapter.setLoaded();
                                loadAdapterItem();
                                fragmentSwapeAdapter.notifyDataSetChanged();

                            }

                        }
                    llLoadMore.setVisibility(View.GONE);


                }
                }
            }

            @Override
            public void onFailure(Call<ResponseTicketList> call, Throwable t) {
                progressDialog.dismiss();
                llLoadMore.setVisibility(View.GONE);
                fragmentSwapeAdapter.setLoaded();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load tickets", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadAdapterItem() {
        fragmentSwapeAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A further page is requested only while countRows exceeds the list size, which
                // holds only after a full page.
                if (orderList.size() < countRows) {
                    isFromLoadMore = true;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llLoadMore.setVisibility(View.VISIBLE);
                            getAllTicketList();

                        }
                    }, 300);
                } else {
                    Toast.makeText(getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
