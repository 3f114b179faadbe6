/*
 * Lists notifications with an optional loading row for paged loading. The adapter is built with
 * only a Context, and until setData hands over the list, RecyclerView and click listener, the list
 * counts as empty. A null entry marks a loading row: getItemViewType maps it to the progress
 * layout, and onBindViewHolder sets that row's progress bar to indeterminate. Real entries show a
 * formatted date and an HTML message. Taps on any row go to the listener with the entry at that
 * position.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.OnClickNotificationListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseNotifications.Notifications;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = FragmentSwapeAdapter.class.getSimpleName();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    RecyclerView mRecyclerView;
    private Context context;
    /**
     * A null element stands for the loading row. setData stores the caller's list itself, so
     * deleteList and getArrayList work on that same list.
     */
    private ArrayList<Notifications> driverTransactionsList;
    private String serviceType;
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int lastVisibleItem, totalItemCount;
    private int visibleThreshold = 5;
    OnClickNotificationListener notificationListener;


    public NotificationsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list, RecyclerView and listener in one call without notifying, so a caller
     * swapping data on a list already shown must trigger a refresh itself.
     */
    public void setData(ArrayList<Notifications> driverTransactionsList, RecyclerView mRecyclerView, OnClickNotificationListener notificationListener) {
        this.driverTransactionsList = driverTransactionsList;
        this.mRecyclerView = mRecyclerView;
        this.notificationListener = notificationListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the loading layout, e.g. ten notifications with null appended show
        // a spinner at position 10.
        return driverTransactionsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
            return new OrderHitoryHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new NotificationsAdapter.LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the holder type is checked, and null for a loading row.
        Notifications notificationsList = driverTransactionsList.get(position);
        if (holder instanceof OrderHitoryHolder) {
            final OrderHitoryHolder orderHolder = (OrderHitoryHolder) holder;
            if (notificationsList != null) {
                // DateUtil derives a date part and an hour-minute part from the same creation
                // timestamp, and they are shown as date, " at ", time.
                String date = DateUtil.getSplitDate(notificationsList.getCreatedAt(), 1);
                String time = DateUtil.getHRMin(notificationsList.getCreatedAt());
                orderHolder.tvDate.setText(date + " at " + time);
                // The message is parsed as HTML, so markup sent with it shows as formatting rather
                // than as tags.
                orderHolder.tvNotiMsg.setText(Html.fromHtml(notificationsList.getMessage()));
            }
        } else if (holder instanceof NotificationsAdapter.LoadingViewHolder) {
            ((NotificationsAdapter.LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
        // Attached to every row, so a tap on a loading row passes null to onClickNoti.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationListener.onClickNoti(notificationsList);
            }
        });

    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null and no rows are shown.
        return driverTransactionsList == null ? 0 : driverTransactionsList.size();
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Empties the shared list in place, so the caller's reference also becomes empty, then
     * redraws. Nothing happens before setData.
     */
    public void deleteList() {
        if (driverTransactionsList != null) {
            driverTransactionsList.clear();
            notifyDataSetChanged();
        }

    }

    public int getSize() {
        return driverTransactionsList.size();
    }


    /**
     * Returns the live list, not a copy, so changes made through it alter what the adapter shows
     * after the next notify.
     */
    public List<Notifications> getArrayList() {

        return driverTransactionsList;
    }

    /**
     * Looks up the profile image, date and message views, and the other declared text fields stay
     * null.
     */
    public class OrderHitoryHolder extends RecyclerView.ViewHolder {
        private ImageView ivProfile;
        private TextView tvDeliverDate, tvDeliveryTime, tvDebitAmount, tvCreditAmount, tvOrderDate, tvOrderTime, tvBalance, tvDescription, tvDate, tvNotiMsg;


        public OrderHitoryHolder(View itemView) {
            super(itemView);

            ivProfile = itemView.findViewById(R.id.iv_profile);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNotiMsg = itemView.findViewById(R.id.tv_notification_msg);
        }
    }

    /**
     * Holds the progress bar of the loading row. It is static because it needs nothing from the
     * adapter instance.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }


}
