/*
 * Loads the user's errands page by page into one list that is shared with the adapter. The list's
 * current size is the offset, so each request asks for the rows after those already held. The
 * first load in onCreateView, the bottom-of-list scroll listener and swipe refresh all go through
 * loadErrands. loading and lastPage hold back extra requests, and pending keeps the latest Call so
 * that replies from a cancelled or replaced call are dropped. A short page or any unsuccessful
 * reply ends paging; the message view appears only while nothing has been loaded.
 */
package com.jalledex.customer.errand.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalledex.customer.R;
import com.jalledex.customer.errand.adapter.PreviousErrandAdapter;
import com.jalledex.customer.errand.models.errandList.ErrandListInitRes;
import com.jalledex.customer.errand.models.errandList.ErrandResList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order history's errand tab: the user's errands, newest first, a page of ten at a time as the
 * list reaches its end; a row's "view details" opens ErrandDetailsActivity.
 */
public class ErrandOrderListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The page size, and also the test for the last page: a reply with fewer rows than this means
     * no more pages.
     */
    private static final int LIMIT = 10;
    /**
     * The same list object is handed to the adapter, so it is cleared and appended in place rather
     * than replaced.
     */
    private final ArrayList<ErrandResList> errands = new ArrayList<>();
    private PreviousErrandAdapter adapter;
    private SwipeRefreshLayout refresh;
    private TextView tvMessage;
    /**
     * loading blocks a second request while one is in flight; lastPage blocks requests once the
     * end is reached, until a refresh resets it.
     */
    private boolean loading, lastPage;
    private Call<ErrandListInitRes> pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment, container, false);
        tvMessage = view.findViewById(R.id.tv_response_message);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        RecyclerView rvErrands = view.findViewById(R.id.rv_shop);
        rvErrands.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PreviousErrandAdapter(getActivity(), errands);
        rvErrands.setAdapter(adapter);
        rvErrands.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom;
                // canScrollVertically(1) is false there.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !lastPage) {
                    loadErrands();
                }
            }
        });
        loadErrands();
        return view;
    }

    @Override
    public void onRefresh() {
        // Cancelling and then replacing pending makes the old call's late callback return early,
        // so an old page cannot be appended after the clear.
        if (pending != null) {
            pending.cancel();
        }
        errands.clear();
        lastPage = false;
        loadErrands();
    }

    private void loadErrands() {
        loading = true;
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", new SharedPref().getUserId());
        body.put("limit", LIMIT);
        // After two full pages the offset is 20, so the server returns rows from the 21st on.
        body.put("offset", errands.size());
        pending = ApiClient.getClient().create(ApiInterface.class).callPreviousErrands(body);
        pending.enqueue(new Callback<ErrandListInitRes>() {
            @Override
            public void onResponse(Call<ErrandListInitRes> call, Response<ErrandListInitRes> response) {
                // Replies from any call other than the latest are ignored.
                if (call != pending) {
                    return;
                }
                loading = false;
                refresh.setRefreshing(false);
                ErrandListInitRes reply = response.body();
                if (reply != null && reply.getStatus() && reply.getResponse() != null) {
                    errands.addAll(reply.getResponse());
                    // A reply of 7 rows ends paging; a reply of 10 allows another request on the
                    // next scroll to the bottom.
                    lastPage = reply.getResponse().size() < LIMIT;
                    tvMessage.setVisibility(View.GONE);
                } else {
                    // A false status or an empty body also ends paging, until a refresh resets
                    // lastPage.
                    lastPage = true;
                    if (errands.isEmpty()) {
                        tvMessage.setText(reply != null ? reply.getMessage() : response.message());
                        tvMessage.setVisibility(View.VISIBLE);
                    }
                }
                adapter.setData(errands);
            }

            @Override
            public void onFailure(Call<ErrandListInitRes> call, Throwable t) {
                if (call != pending) {
                    return;
                }
                loading = false;
                refresh.setRefreshing(false);
                // lastPage is left unchanged on failure, so scrolling to the bottom again retries
                // the same offset.
                if (errands.isEmpty()) {
                    tvMessage.setText(t.getMessage() != null ? t.getMessage() : t.toString());
                    tvMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
