/*
 * Lists support tickets in a vertically scrolling RecyclerView and asks for more when the user
 * nears the end. setData stores the list, installs a linear layout manager on the given
 * RecyclerView and adds a scroll listener. That listener fires OnLoadMoreListener.onLoadMore and
 * then sets isLoading, which blocks further calls until setLoaded clears it. Each ticket row shows
 * the id, formatted date, subject and open or closed status, and tapping it opens
 * TicketDetailsActivity with the ticket id. setShopsList and deleteList replace or empty the data
 * and refresh every row.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.activity.TicketDetailsActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder.OrderList;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList.ListOfTicket;

import java.util.List;

public class TicketsFAQSwapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = FragmentSwapeAdapter.class.getSimpleName();
    Context context;
    OrderCancelListener orderCancelListener;
    private String serviceType;
    List<ListOfTicket> orderList;
    /**
     * Row types: 0 builds an item_ticket_list row, and 1 builds a row with a spinning progress
     * bar.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    RecyclerView mRecyclerView;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set after a load-more request and cleared only by setLoaded, so the scroll listener asks
     * once between setLoaded calls.
     */
    private boolean isLoading;
    /**
     * How many rows from the end a load is requested; see the worked example in onScrolled.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;



    public TicketsFAQSwapAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Must run before scrolling can trigger loads, since it attaches the layout manager and the
     * listener. The list is kept by reference, not copied.
     */
    public void setData(List<ListOfTicket> orderList, RecyclerView recyclerView) {
        this.orderList = orderList;
        this.mRecyclerView = recyclerView;

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Example: with 20 rows and row 15 the last visible, 20 <= 15 + 5 holds and a load
                // starts. With row 14 last visible, 20 > 19 and nothing happens.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so a listener added later sees no
                    // request until setLoaded runs.
                    isLoading = true;
                }

            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_list, parent, false);
            return new OrderHitoryHolder(itemView);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(itemView);
        }


        // Any view type other than 0 or 1 yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The ticket is read before the holder type is checked, so position must be a valid list
        // index for every row type.
        final ListOfTicket orderLists = orderList.get(position);
        if (holder instanceof OrderHitoryHolder) {
            OrderHitoryHolder orderHolder = (OrderHitoryHolder) holder;

            if (orderLists != null) {
                orderHolder.tvticketId.setText(orderLists.getTicketId());

              orderHolder.tvDeliverDate.setText(DateUtil.getDateFormate(orderLists.getTicketDt()));
              orderHolder.tvIssueType.setText(orderLists.getSubject());
                // Status "1" reads "Open"; any other value reads "Closed", the layout's text.
                if(orderLists.getTicketStatus().equalsIgnoreCase("1")){
                    orderHolder.tvTicketStatus.setText("Open");
                } else {
                    orderHolder.tvTicketStatus.setText("Closed");
                }
            }

            // The listener captures this row's ticket, so a recycled holder gets a fresh listener
            // on each bind and opens the right ticket.
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, TicketDetailsActivity.class);
                    intent.putExtra("ticket_id",orderLists.getTicketId());
                    context.startActivity(intent);


                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Call after a requested page has arrived so that the next scroll near the end can request
     * another.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }


    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Clears the list object in place, which is the same one the caller handed in, then redraws
     * every row.
     */
    public void deleteList() {
        if (orderList != null) {
            orderList.clear();
            notifyDataSetChanged();
        }
    }

    public void setShopsList(List<ListOfTicket> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * Unlike getItemCount, this has no null check and needs a list to have been set.
     */
    public int getSize() {
        return orderList.size();
    }

    public List<ListOfTicket> getArrayList() {
        return orderList;
    }

    public class OrderHitoryHolder extends RecyclerView.ViewHolder {
        private CardView cvOrderDetails;
        private TextView tvticketId, tvIssueType, tvDeliverDate;
        private TextView tvOrderTime, tvPaymentStatus, tvCancel, tvCancelled, tvDeliveryTime,tvDot;
        private TextView tvTicketStatus;
        private TextView tvOrderDate;


        public OrderHitoryHolder(@NonNull View itemView) {
            super(itemView);
            tvticketId = itemView.findViewById(R.id.tv_ticket_no);
            tvIssueType = itemView.findViewById(R.id.tv_issue_type);
            tvDeliverDate = itemView.findViewById(R.id.tv_delivery_date);
            tvTicketStatus = itemView.findViewById(R.id.tv_ticket_status);
            tvDot = itemView.findViewById(R.id.tv_bg_blue_dot);

        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Status "1" shows the cancel view and writes the order date, split by DateUtil, into both
     * date views. Status "6" shows the cancelled view and hides the delivery date. Any other
     * status changes nothing.
     */
    public void showStatus(String status, OrderHitoryHolder orderList, OrderList orderFilterList) {
        switch (status) {
            case "1":
                orderList.tvCancel.setVisibility(View.VISIBLE);
                orderList.tvCancelled.setVisibility(View.GONE);
                orderList.tvDeliverDate.setVisibility(View.VISIBLE);
                String splitDate = DateUtil.getSplitDate(orderFilterList.getOrderDate(), 1);
                orderList.tvOrderDate.setText(splitDate);
                orderList.tvDeliverDate.setText(splitDate);
                break;
            case "6":
                orderList.tvCancel.setVisibility(View.GONE);
                orderList.tvCancelled.setVisibility(View.VISIBLE);
                orderList.tvDeliverDate.setVisibility(View.GONE);
                break;
        }

    }

}
