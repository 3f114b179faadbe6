/*
 * Binds a list of order-tracking entries into rows that show each entry's creation time and
 * message. The final row is styled as the current status, and entries whose order status is 3 show
 * a tappable track-details area instead of the text-status block. Tapping that area opens the
 * MapOrderTracking screen for the entry's order. The caller's list is stored by reference, so
 * deleteList empties the caller's own list as well.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.map.MapOrderTracking;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseTracking;

import java.util.List;

public class OrderTrackingDetailMarketplaceAdapter extends RecyclerView.Adapter<OrderTrackingDetailMarketplaceAdapter.ViewHolder> {
    Context context;
    /**
     * May be null; getItemCount then reports zero rows, so nothing is ever bound.
     */
    List<ResponseTracking> productList;

    public OrderTrackingDetailMarketplaceAdapter(Context context, List<ResponseTracking> productList){
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public OrderTrackingDetailMarketplaceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params,
        // while leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_tracking_detail_market_place, parent, false);
        return new OrderTrackingDetailMarketplaceAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderTrackingDetailMarketplaceAdapter.ViewHolder holder, int position) {
        final ResponseTracking orderItem = productList.get(position);
        if (orderItem != null){
            // Concatenating with "" turns a null value into the text "null" rather than throwing.
            holder.tvData.setText(""+orderItem.getCreatedAt());
            holder.tvorderStatus.setText(""+orderItem.getMessage());

            // The last entry shows the current status view instead of the plain status text
            if ((productList.size() - 1) == position) {
                holder.llCurrentOrderStatusView.setVisibility(View.VISIBLE);
                holder.tvorderStatus.setVisibility(View.GONE);
            } else {
                // Both visibilities are set in each branch because holders are recycled. A row
                // reused from the last position would otherwise keep the current-status view.
                holder.llCurrentOrderStatusView.setVisibility(View.GONE);
                holder.tvorderStatus.setVisibility(View.VISIBLE);
            }
            // The status value is compared directly, so only entries with status 3 get the
            // track-details block. The else branch restores the text block on recycled rows.
            if (orderItem.getOrderStatus() == 3){
                holder.rlTrackDetails.setVisibility(View.VISIBLE);
                holder.rlTextOrderStatus.setVisibility(View.GONE);
            } else {
                holder.rlTrackDetails.setVisibility(View.GONE);
                holder.rlTextOrderStatus.setVisibility(View.VISIBLE);

            }

        }
        // Set on every bind, so a recycled holder's listener always refers to the entry bound at
        // this position.
        holder.rlTrackDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MapOrderTracking.class);
                // The order id travels under the extra key "order_id".
                intent.putExtra("order_id", orderItem.getOrderId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Clears the shared list in place and then redraws every row. Does nothing when the list is
     * null.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Reads the list size directly, without the null check that getItemCount performs.
     */
    public int getSize(){
        return productList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets their text and
     * visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCurrentOrderStatusView;
        private RelativeLayout rlTextOrderStatus;
        private RelativeLayout rlTrackDetails;
        private TextView tvorderStatus;
        private TextView tvorderStatusDetail;
        private TextView tvData;
        public ViewHolder(View view) {
            super(view);
            tvData = (TextView) view.findViewById(R.id.tv_tracking_date_order_placed);
            tvorderStatus = (TextView) view.findViewById(R.id.tv_order_status_placed);
            tvorderStatusDetail = (TextView) view.findViewById(R.id.tv_order_status_placed_details);
            llCurrentOrderStatusView = (LinearLayout) view.findViewById(R.id.ll_placed);
            rlTextOrderStatus = (RelativeLayout) view.findViewById(R.id.rl_text_order_status);
            rlTrackDetails = (RelativeLayout) view.findViewById(R.id.rl_track_details);
        }

    }
}
