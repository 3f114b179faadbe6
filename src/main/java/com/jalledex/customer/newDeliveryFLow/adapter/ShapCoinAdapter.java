/*
 * Shows a scrollable list of earned coin entries, where any null element becomes a spinner row
 * instead of a coin row. getItemViewType picks the row kind from that null check,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Paging runs on
 * shared state. The scroll listener attached by setData sets isLoading after it asks for more
 * data. The caller must then call setLoaded once new entries are in place, or no further request
 * is made.
 */
package com.jalledex.customer.newDeliveryFLow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.newDeliveryFLow.model.shapcoinDetails.EarnShapCoins;

import java.util.List;

public class ShapCoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;

    List<EarnShapCoins> shapCoinsList;
    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_LOADING = 1;

    RecyclerView mRecyclerView;
    /**
     * How many rows from the end the last visible row may be before more data is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Does not attach the scroll listener, so paging starts only once setData is called.
     */
    public ShapCoinAdapter(Context mContext, List<EarnShapCoins> shapCoinsList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.shapCoinsList = shapCoinsList;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element stands for the loading row, and any other element is a coin row.
        return shapCoinsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    /**
     * Replaces the list without notifying the adapter and attaches the paging listener to the
     * given RecyclerView. That view's layout manager must be a LinearLayoutManager, or the cast
     * fails.
     */
    public void setData(List<EarnShapCoins> shapCoinsList, RecyclerView recyclerView) {
        this.shapCoinsList = shapCoinsList;
        this.mRecyclerView = recyclerView;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last visible position is within visibleThreshold of the end. With
                // 20 items, position 15 gives 20 <= 20 and triggers, while position 14 gives 20 <=
                // 19 and does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so scrolling makes no further
                    // requests until setLoaded clears it.
                    isLoading = true;
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shap_coin_view_design, parent, false);
            return new ShapCoinViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For a loading row this is null, but it is only read in the coin-row branch.
        final EarnShapCoins coins = shapCoinsList.get(position);
        if (holder instanceof ShapCoinViewHolder) {
            ShapCoinViewHolder shapCoinHolder = (ShapCoinViewHolder) holder;
            shapCoinHolder.tvOrderId.setText("Order Id: " + coins.getJourneyId());
            shapCoinHolder.tvAmount.setText(coins.getShapCoins() + "");
            // A missing creation date clears the text, so a recycled row does not keep an older
            // date.
            if (coins.getCreatedDate() != null) {
                String date = coins.getCreatedDate();
                shapCoinHolder.tvCreditedOn.setText("Credited on " + date);
            } else {
                shapCoinHolder.tvCreditedOn.setText("");
            }
            shapCoinHolder.tvExpiry.setVisibility(View.VISIBLE);
            // The redeemed check wins over the expiry check. Only when getIsredeemed is not "101"
            // does getIsexpiry choose between the past and the future expiry wording, and both
            // compare without regard to case.
            if (coins.getIsredeemed().equalsIgnoreCase("101")) {
                shapCoinHolder.tvExpiry.setText(mContext.getString(R.string.redeemed));
            } else {
                if (coins.getIsexpiry().equalsIgnoreCase("101")) {
                    shapCoinHolder.tvExpiry.setText("Expired on " + coins.getExpiryDate());
                } else {
                    shapCoinHolder.tvExpiry.setText("Expiry on " + coins.getExpiryDate());
                }
            }

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public class ShapCoinViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId, tvCreditedOn, tvExpiry, tvAmount, tvProductName;

        public ShapCoinViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductName=itemView.findViewById(R.id.tv_product_name);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            tvCreditedOn = itemView.findViewById(R.id.tv_credited_on);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvExpiry = itemView.findViewById(R.id.tv_expiry_on);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return shapCoinsList == null ? 0 : shapCoinsList.size();
    }

    /**
     * Must be called after each load finishes so the scroll listener can request the next page.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
