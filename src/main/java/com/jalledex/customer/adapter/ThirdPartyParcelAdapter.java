/*
 * Shows a paged list of third-party parcel journeys in a RecyclerView, each row giving the journey
 * id, estimated fare, payment label and a status-dependent set of labels and dates. The host calls
 * setData, which stores the list by reference and attaches a vertical layout manager and a scroll
 * listener. Near the end of the list, that listener asks the OnLoadMoreListener for more rows and
 * then blocks further requests until setLoaded clears the flag. onBindViewHolder fills each row
 * and passes the status code to showStatus, which chooses the visible views and their texts. Retry
 * and PIN taps are passed on to the listeners supplied by the host.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.FragmentSwapeAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.model.thirdPartyParcelRes.ThirdPartyParcelRes;
import com.jalledex.customer.newDeliveryFLow.interfaces.VerifyPinListener;

import java.util.List;

public class ThirdPartyParcelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = FragmentSwapeAdapter.class.getSimpleName();

    Context context;
    List<ThirdPartyParcelRes> thirdPartyParcelList;
    RecyclerView mRecyclerView;
    OrderCancelListener orderCancelListener;
    RetryClickListener retryClickListener;
    VerifyPinListener verifyPinListener;

    /**
     * onCreateViewHolder maps these codes to layouts. getItemViewType is not overridden here, so
     * RecyclerView's default of 0 selects VIEW_TYPE_ITEM for each row.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private String serviceType;

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set by the scroll listener once a load is requested and cleared only through setLoaded, so
     * at most one load-more request is outstanding at a time.
     */
    private boolean isLoading;
    /**
     * visibleThreshold is how many rows before the end will trigger a load. lastVisibleItem and
     * totalItemCount are refreshed on every scroll event.
     */
    private int lastVisibleItem, totalItemCount, visibleThreshold = 5;

    /**
     * The verify-PIN listener given here is replaced by whichever one setData receives later.
     */
    public ThirdPartyParcelAdapter(Context context, RetryClickListener retryClickListener, VerifyPinListener verifyPinListener) {
        this.context = context;
        this.retryClickListener = retryClickListener;
        this.verifyPinListener = verifyPinListener;

    }

    public void setData(List<ThirdPartyParcelRes> thirdPartyParcelRes, RecyclerView mRecyclerView,
                        OrderCancelListener orderCancelListener, VerifyPinListener verifyPinListener) {
        // The list is kept by reference, not copied, so deleteList and outside changes to the same
        // list act on one shared instance.
        this.thirdPartyParcelList = thirdPartyParcelRes;
        this.mRecyclerView = mRecyclerView;
        this.orderCancelListener = orderCancelListener;
        this.verifyPinListener = verifyPinListener;
        // Each call builds a fresh vertical LinearLayoutManager and adds one more scroll listener
        // to the RecyclerView. Listeners added by earlier calls stay attached.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and the last visible position at 15, 20 <= 15 + 5 holds
                // and a load is requested. At position 14, 20 <= 19 fails and nothing happens.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // The flag is set even when no load listener is registered, so later scrolls
                    // request nothing until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_items, parent, false);
            return new OrderHitoryHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the holder type is checked, so the list must hold an entry at
        // every position being bound.
        final ThirdPartyParcelRes thirdPartyParcelRes = thirdPartyParcelList.get(position);
        if (holder instanceof OrderHitoryHolder) {
            final OrderHitoryHolder userViewHolder = (OrderHitoryHolder) holder;
            if (thirdPartyParcelRes != null) {
                userViewHolder.tvOrderId.setText(thirdPartyParcelRes.getJourneyId());
                // The estimated fare must be an integer string; Integer.parseInt throws
                // NumberFormatException for null or for text such as "12.5". The parsed number is
                // formatted by Util.addCommaInValue and prefixed with the escaped character and a
                // space.
                userViewHolder.tvAmount.setText("\u20A6 " + Util.addCommaInValue(Integer.parseInt(thirdPartyParcelRes.getEstimatedFare())));
                // Status "2" shows Paid and "1" shows Pending. Any other status leaves the payment
                // label with whatever text it already had, and a null status makes
                // equalsIgnoreCase throw.
                if (thirdPartyParcelRes.getJourneyStatus().equalsIgnoreCase("2")) {
                    userViewHolder.tvPaymentStatus.setText("Paid");
                } else if (thirdPartyParcelRes.getJourneyStatus().equalsIgnoreCase("1")) {
                    userViewHolder.tvPaymentStatus.setText("Pending");
                }
            }

            userViewHolder.tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry label is hidden before the listener is called with this row's
                    // journey id.
                    userViewHolder.tvRetry.setVisibility(View.GONE);
                    retryClickListener.retryClick(thirdPartyParcelRes.getJourneyId());
                }
            });
            userViewHolder.tvConfirmPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The PIN tap passes two empty strings rather than any data from this row.
                    verifyPinListener.clickOnVerifyPin("", "");
                }
            });
            userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The same status string is parsed again as an int inside showStatus to decide which
            // views show.
            showStatus(thirdPartyParcelRes.getJourneyStatus(), userViewHolder, thirdPartyParcelRes);


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Loading rows only switch their progress bar to indeterminate mode.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }

    //set load listener
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        // Only one listener is kept. The scroll listener reads this field on each scroll, so it
        // can be set before or after setData.
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    //set load state mean loading is finished or not
    public void setLoaded() {
        // Call after new rows arrive so that the next scroll near the end can request another
        // page.
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setData supplies
        // data.
        return thirdPartyParcelList == null ? 0 : thirdPartyParcelList.size();
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Looks up the row views once, so binding does not repeat findViewById calls.
     */
    public class OrderHitoryHolder extends RecyclerView.ViewHolder {
        private CardView cvOrderDetails;
        private TextView tvOrderId, tvAmount, tvOrderDate, tvDeliver, tvDeliverDate;
        private TextView tvCancel, tvConfirmPin;
        private TextView tvPaymentStatus;
        private TextView tvCancelled;
        private TextView tvOrderTime, tvDeliveryTime;
        TextView tvRetry;

        public OrderHitoryHolder(View itemView) {
            super(itemView);

            tvOrderId = itemView.findViewById(R.id.tv_order_no);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvDeliver = itemView.findViewById(R.id.tv_deliver);
            tvRetry = itemView.findViewById(R.id.tv_retry);

            tvPaymentStatus = itemView.findViewById(R.id.amount_status);
            tvOrderDate = itemView.findViewById(R.id.tv_order_date);
            tvDeliverDate = itemView.findViewById(R.id.tv_delivery_date);
            tvCancelled = itemView.findViewById(R.id.tv_cancelled);
            tvConfirmPin = itemView.findViewById(R.id.tv_confirm_pin);

        }
    }

    /**
     * Holds the progress bar shown in a loading row.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Clears the shared list in place, which empties the caller's list too, then redraws. Does
     * nothing when no list has been set.
     */
    public void deleteList() {
        if (thirdPartyParcelList != null) {
            thirdPartyParcelList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new list reference without touching the scroll listener or the loading flag, then
     * redraws all rows.
     */
    public void setShopsList(List<ThirdPartyParcelRes> items) {
        this.thirdPartyParcelList = items;
        notifyDataSetChanged();
    }

    /**
     * Unlike getItemCount, this expects a list to have been set.
     */
    public int getSize() {
        return thirdPartyParcelList.size();
    }

    public List<ThirdPartyParcelRes> getArrayList() {

        return thirdPartyParcelList;
    }

    /**
     * Parses status as an int, throwing NumberFormatException on non-numeric text. It then sets
     * the visibility and text of the cancel control, the status label, the delivery labels and the
     * order date. Codes 1 to 12 each have a case, and any other code leaves the views as
     * previously bound. The cancel control shows for 1, 2, 3, 9 and 11, and the delivery labels
     * show only for 5.
     */
    public void showStatus(String status, OrderHitoryHolder holder, ThirdPartyParcelRes res) {
        int orderStatus = Integer.parseInt(status);
        Log.e("show status", orderStatus + "==");
        switch (orderStatus) {
            case 1:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Order placed");
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);
                // orderDate and orderTime are declared in this case, but the whole switch body is
                // one scope, so later cases reuse them after assigning first. DateUtil splits the
                // creation timestamp into a date part and an hour-minute part, which are joined by
                // a space.
                String orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                String orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                break;
            case 2:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Order confirmed by vendor");
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                break;

            case 3:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Ready for shipment");
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);


                break;
            case 4:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Dispatched");
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);

                break;
            case 5:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvDeliverDate.setVisibility(View.VISIBLE);
                holder.tvDeliver.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Delivered");
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                // The delivery date text is set only when a value is present. A null or empty
                // value leaves the text from an earlier binding.
                if (res.getDeliveryDate() != null && !res.getDeliveryDate().isEmpty()) {
                    String deliverDate = DateUtil.getSplitDate(res.getDeliveryDate(), 1);
                    String deliverTime = DateUtil.getHRMin(res.getDeliveryDate());
                    holder.tvDeliverDate.setText(deliverDate + " " + deliverTime);
                }

                holder.tvOrderDate.setText(orderDate + " " + orderTime);

                break;
            case 6:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvCancelled.setText("Cancelled by customer");
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);

                break;

            case 7:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvCancelled.setText("Cancelled by vendor");
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);

                break;

            case 8:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Returned");
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);

                break;
            case 9:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Vendor send report shortage");
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);

                break;
            case 10:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Confirmed by customer");
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);

                break;
            case 11:
                holder.tvCancel.setVisibility(View.VISIBLE);
                // Code 11 hides the status label entirely and is the only case that explicitly
                // makes the order date visible.
                holder.tvCancelled.setVisibility(View.GONE);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);


                holder.tvOrderDate.setVisibility(View.VISIBLE);
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);

                break;
            case 12:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvCancelled.setVisibility(View.VISIBLE);
                holder.tvCancelled.setText("Items at collection point");
                orderDate = DateUtil.getSplitDate(res.getCreatedAt(), 1);
                orderTime = DateUtil.getHRMin(res.getCreatedAt());
                holder.tvOrderDate.setText(orderDate + " " + orderTime);
                holder.tvDeliverDate.setVisibility(View.GONE);
                holder.tvDeliver.setVisibility(View.GONE);


                break;

        }
    }

}
