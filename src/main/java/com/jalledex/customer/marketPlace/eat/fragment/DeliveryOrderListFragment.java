/*
 * Shows the user's delivery journeys as a paged list from the HttpConnector service. onResume and
 * onRefresh reset paging and request the first page through getUserJourney. Scrolling to the last
 * row asks for the next page with offset raised by 10. Every reply comes back to onResponse, where
 * request code 12 fills the list and code 33 handles a retry sent from a row. The loading, offset
 * and isDataExist fields are shared between the scroll listener, the reply handler and the reset
 * paths, and they decide when the next page may be requested and whether the message or the list
 * is shown.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.OrderHistoryRecyclerAdapter;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.adapter.FragmentSwapeAdapter;
import com.jalledex.customer.marketPlace.eat.model.ShopList;
import com.jalledex.customer.model.OrderData;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryOrderListFragment extends Fragment implements HttpConnector.HttpResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    //Context
    ShopOrderListFragment mContext;
    //Context
    Context context;
    //LinearLayoutManager
    LinearLayoutManager layoutManager;
    //Object of WhiteProgressDialog
    private WhiteProgressDialog progressLoader;
    //Dialog shown after a successful retry request
    Dialog dialog;
    //Load more
    LinearLayout llLoadmore;
    //Swipe Refresh SwipeRefreshLayout
    private SwipeRefreshLayout swipeRefreshLayout;
    //RecyclerView
    private RecyclerView rvOrderList;
    //Order Recycler Adapter
    OrderHistoryRecyclerAdapter orderAdapter;
    //Data model
    OrderData orderData;
    //OrderData List
    ArrayList<OrderData> orderList;
    //Rest Parameter
    private int limit = 10, offset = 0;
    /**
     * True after a page arrives with a success status, or after a further page cannot be parsed.
     * The scroll listener clears it before asking for the next page, so one scroll to the bottom
     * sends one request.
     */
    private boolean loading = false;
    private LinearLayoutManager mLayoutManager;
    private int pastVisiblesItems;
    int visibleItemCount, totalItemCount;
    int firstVisibleItem;
    private int previousTotal = 0;
    private int visibleThreshold = 5;

    // swipe refresh
    private SwipeRefreshLayout srlRestaurantList;
    // adapter
    FragmentSwapeAdapter shopSearchAdapter;
    // shopList
    List<ShopList> restaurantList = new ArrayList<>();
    // TextView
    TextView tvNoResponse;
    // flag
    boolean isDataExist = false, isFromLoadMore;



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the list with an empty backing list and a scroll listener, but sends no request here;
     * the first page is asked for by onResume, which the fragment lifecycle runs after the view is
     * created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.delivery_fragment, container, false);

        context = getActivity();
        progressLoader = new WhiteProgressDialog(context, 0);
        orderList = new ArrayList<>();

        rvOrderList = v.findViewById(R.id.lv_orderTrackingHistory);
        swipeRefreshLayout = v.findViewById(R.id.refresh);
        llLoadmore = v.findViewById(R.id.ll_loadmore);
        tvNoResponse = v.findViewById(R.id.tv_response_message);

                                // on refresh
        swipeRefreshLayout.setOnRefreshListener(this);

        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(mLayoutManager);

        //Adapter
        orderAdapter = new OrderHistoryRecyclerAdapter(context
                , R.layout.order_tracking_history_row_2, orderList, retryClickListener);
        rvOrderList.setAdapter(orderAdapter);

        // Paging trigger. It only reacts to downward scrolls, and only while loading is true.
        rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    // Index of the first visible row in the adapter, so visible count plus this
                    // index is one past the last visible row.
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();    // first visible index

                    if (loading == true) {
                        // True once the last row is on screen. For example, with 10 rows in total,
                        // 4 on screen and the first visible at index 6, 4 + 6 = 10 >= 10, so the
                        // next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {

                            loading = false;

                            // Shows the footer in place of the full-screen loader; isFromLoadMore
                            // makes getUserJourney skip progressLoader for this call.
                            llLoadmore.setVisibility(View.VISIBLE);

                            progressLoader.dismiss();
                            // Each page moves the offset by 10 to match limit. The pages start at
                            // 0, then 10, then 20.
                            offset = offset + 10;
                            isFromLoadMore = true;
                            getUserJourney();
                        }
                    }
                }
            }
        });

        return v;
    }

    /**
     * Loads the user's journey history page
     */
    protected void getUserJourney() {
        // Only the first load or a reset shows progressLoader. The flag is cleared right after it
        // is checked, so only the call made from the scroll listener skips the loader.
        if (!isFromLoadMore)
            progressLoader.show();
        isFromLoadMore = false;

        HttpConnector httpConnector = new HttpConnector(context, null, DialogUtils.createProgressDialog(context, 0));
        httpConnector.setHttpResponseListener(this);
        String userId = new SharedPref().getUserId();
        // Request code 12 routes the reply to the list branch of onResponse. Paging sends limit
        // and offset as strings.
        httpConnector.executeAsyncTask("User/Journey/userJourneyNew", 12, "post", true, HTTPRequest.getUserJourney(userId, String.valueOf(limit), String.valueOf(offset)), null, 1, true);


    }

    /**
     * retry
     */
    protected void retryRequest(String orderId) {
        HttpConnector httpConnector = new HttpConnector(context, null, DialogUtils.createProgressDialog(context, 0));
        httpConnector.setHttpResponseListener(this);
        String userId = new SharedPref().getUserId();
        // Request code 33 routes the reply to the retry branch of onResponse. The order id is
        // whatever the row passed to retryClickListener.
        httpConnector.executeAsyncTask("User/Journey/retryRequestJourney", 33, "post", false, HTTPRequest.retryRequest(userId, orderId), null, 1, true);

    }

    @Override
    public void onResponse(int resCode, int statusCode, String response) throws JSONException {
        Log.e("response", response.toString());
        // resCode is the request code given to executeAsyncTask, so each reply is handled by the
        // branch for the request that sent it.
        switch (resCode) {
            case 12:
                Log.e("Response", "Order List Response : " + response.toString());
                if (progressLoader != null && progressLoader.isShowing())
                    progressLoader.dismiss();

                try {
                    JsonParser jsonParser = new JsonParser(context);

                    // Any list reply closes the dialog left by a successful retry, including a
                    // reply for a page loaded by scrolling.
                    if (dialog != null)
                        dialog.dismiss();

                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);

                    if (jsonParser.checkStatus(response)) {
                        // Re-arms the scroll trigger on every success status, even when the array
                        // is empty. A later scroll to the bottom then asks for the next offset
                        // again.
                        loading = true;
                        JSONArray jArray = jsonParser.getJsonArray();
                        // Each row becomes one OrderData appended to orderList. optString gives ""
                        // and optInt gives 0 for a missing key, so absent fields never throw here.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject json_data = jArray.optJSONObject(i);

                            orderData = new OrderData();
                            orderData.setPickup_actual_minutes(json_data.optString("pickup_actual_minutes"));
                            orderData.setDropoff_actual_minutes(json_data.optString("dropoff_actual_minutes"));
                            orderData.setReceiverName(json_data.optString("receiver_name"));
                            orderData.setSource(json_data.optString("pickup_address"));
                            orderData.setDestination(json_data.optString("drop_off_address"));
                            orderData.setRefNumber(json_data.optString("reference_number"));
                            orderData.setJourneyStatus(json_data.optString("journey_status"));
                            orderData.setEstimatedFare(json_data.optString("estimated_fare"));
                            orderData.setJourneyId(json_data.optString("journey_id"));
                            orderData.setShap_coins(json_data.optString("shap_coins"));
                            orderData.setStatusTime(json_data.optString("status_time"));
                            orderData.setVehicleTypeId(json_data.optInt("vehicle_type_id"));
                            orderData.setReceiverContact(json_data.optString("receiver_contact"));
                            orderData.setCreatedAt(json_data.optString("created_at"));
                            orderData.setTimeDifference(json_data.optInt("total_diff_second"));
                            orderData.setIsIntercity(json_data.optString("isIntercity"));
                            orderData.setTotalDropoffAddressCount(json_data.optString("total_dropoff_address_count"));
                            orderList.add(orderData);
                            // After the add the size is at least 1, so this runs for each row.
                            // Each time it hands the whole list to the adapter and redraws. It
                            // also hides the message once a page has rows.
                            if (orderList.size() > 0) {
                                isDataExist = true;
                                tvNoResponse.setVisibility(View.GONE);
                                rvOrderList.setVisibility(View.VISIBLE);
                                orderAdapter.setData(orderList);
                                orderAdapter.notifyDataSetChanged();
                            }
                        }

                    } else if (isDataExist) {
                        rvOrderList.setVisibility(View.VISIBLE);
                        tvNoResponse.setVisibility(View.GONE);
                        tvNoResponse.setText(""+jsonParser.getMessage());
                    } else {
                        rvOrderList.setVisibility(View.GONE);
                        tvNoResponse.setVisibility(View.VISIBLE);
                        tvNoResponse.setText(jsonParser.getMessage());
                    }

                    // The footer is hidden after every parsed reply, whatever its status.
                    llLoadmore.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    llLoadmore.setVisibility(View.GONE);
                    // Rolls back a failed further page and re-arms the trigger, so the next scroll
                    // asks for the same page again. For example, offset 20 fails, goes back to 10,
                    // and the next scroll sends 20 once more. A failed first page (offset 0)
                    // leaves loading as it was.
                    if (offset > 0) {
                        offset = offset - 10;
                        loading = true;
                    }
                }
                break;

            case 33:
                Log.e("response", response.toString());
                JsonParser jsonParser = new JsonParser(context);
                if (jsonParser.checkStatus(response)) {
                    // The dialog is kept so that the next list reply can close it. Its OK button
                    // reloads the list from the first page.
                    dialog = DialogUtils.showOkDialog(context, jsonParser.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });

                } else {
                    // A failed retry only shows the message in a dismiss-only dialog; the list is
                    // not reloaded.
                    DialogUtils.showOkDialogWithDismiss(context, jsonParser.getMessage());
                }

                break;
        }


    }

    //Click Event
    @Override
    public void onClick(View v) {

    }

    // cancel listener
    @Override
    public void onCancel(boolean isCancelled) {

    }

// on refresh
    @Override
    public void onRefresh() {
        // A new list is created, but the adapter keeps showing the old one until the first row of
        // the new page calls setData. Clearing isDataExist lets an empty first page show the
        // server message.
        orderList = new ArrayList<>();
        isDataExist = false;
        loading = false;
        limit = 10;
        // Paging restarts at the first page, and loading stays false until that page succeeds.
        offset = 0;
        getUserJourney();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume throws away the loaded pages and asks for the first page again. The
        // previous scroll position and any further pages are not kept.
        orderList = new ArrayList<>();
        isDataExist = false;
        loading = false;
        limit = 10;
        offset = 0;
        getUserJourney();

    }

    // retry request
    RetryClickListener retryClickListener = new RetryClickListener() {
        @Override
        public void retryClick(String id) {

            // The id the adapter passes from the row is sent as the order id of the retry request.
            retryRequest(id);
        }
    };
}
