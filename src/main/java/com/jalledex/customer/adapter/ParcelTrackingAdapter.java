/*
 * Draws a vertical timeline of parcel status entries in a RecyclerView. Entries whose isActive
 * equals "101" (ignoring case) get a green circle and line, and the others get gray ones. The last
 * entry hides its connecting line, and each entry shows a date and a time taken from createdAt
 * through DateUtil. currentActive, set with setCurrentActive, picks the one row that expands the
 * llCurrentOrderStatusView block in place of the plain status text. Two helpers map numeric status
 * codes 0 to 13 to label texts.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.TrackingDetailListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.model.parcelTrackingResponse.ParcelStatusList;

import java.util.List;

public class ParcelTrackingAdapter extends RecyclerView.Adapter<ParcelTrackingAdapter.ViewHolder> {
    List<ParcelStatusList> productList;
    Context context;
    /**
     * Defaults to 0, so the first row is the expanded one until setCurrentActive is called.
     */
    int currentActive;
    TrackingDetailListener trackingDetailListener;

    public ParcelTrackingAdapter(Context context, List<ParcelStatusList> productList, TrackingDetailListener trackingDetailListener) {
        this.context = context;
        this.productList = productList;
        this.trackingDetailListener = trackingDetailListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_tracking_market_place, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParcelStatusList parcelStatusList = productList.get(position);
        if (parcelStatusList != null) {
            // isActive must be non-null, because equalsIgnoreCase is called on it directly.
            if (parcelStatusList.getIsActive().equalsIgnoreCase("101")) {
                holder.tvCircle.setBackground(context.getResources().getDrawable(R.drawable.bg_green_time_line));
                holder.tvline.setBackgroundColor(context.getColor(R.color.green));
                holder.tvorderStatus.setText("" + parcelStatusList.getMessage());
                // The last row hides its line so the timeline ends at the final circle. For
                // example, with a list of 4 entries, position 3 hides it.
                if (position == (productList.size() - 1)) {
                    holder.tvline.setVisibility(View.GONE);
                } else {
                    holder.tvline.setVisibility(View.VISIBLE);
                }
                // If DateUtil throws, the exception is only printed, and the date and time views
                // keep whatever text the recycled holder had.
                try {

                    String date = DateUtil.getSplitDate(parcelStatusList.getCreatedAt(), 1);
                    holder.tvData.setText("" + date);
                    String time = DateUtil.getHRMin(parcelStatusList.getCreatedAt());
                    holder.tvTimeDelivery.setText("" + time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.tvorderStatus.setText("" + parcelStatusList.getMessage());
                holder.tvline.setBackgroundColor(context.getColor(R.color.gray));
                if (position == (productList.size() - 1)) {
                    holder.tvline.setVisibility(View.GONE);
                } else {
                    holder.tvline.setVisibility(View.VISIBLE);
                }
                holder.tvCircle.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_time_line_drawable));

                try {
                    String date = DateUtil.getSplitDate(parcelStatusList.getCreatedAt(), 1);
                    holder.tvData.setText("" + date);
                    String time = DateUtil.getHRMin(parcelStatusList.getCreatedAt());
                    holder.tvTimeDelivery.setText("" + time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the row at currentActive shows the expanded block and hides the plain status
            // line.
            if (currentActive == position) {


                // The short status text is set only when this row is "101". Otherwise the view
                // keeps the text it already had.
                if (parcelStatusList.getIsActive().equalsIgnoreCase("101")) {

                    holder.tvInOrderStatus.setText("" + parcelStatusList.getMessage());

                }

                holder.llCurrentOrderStatusView.setVisibility(View.VISIBLE);
                holder.tvorderStatus.setVisibility(View.GONE);
                // rlTextOrderStatus is only ever made visible here, and the else branch leaves its
                // visibility as it is.
                holder.rlTextOrderStatus.setVisibility(View.VISIBLE);

            } else {
                holder.llCurrentOrderStatusView.setVisibility(View.GONE);
                holder.tvorderStatus.setVisibility(View.VISIBLE);
                // Rows that are not current still fill the short status text when they are "101"
                // and carry a notification type, even though its container is hidden.
                if (parcelStatusList.getIsActive().equalsIgnoreCase("101") && parcelStatusList.getNotificationType() != null) {
                    holder.tvInOrderStatus.setText("" + parcelStatusList.getMessage());
                }
            }
        }

        holder.rlTrackDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Parses status as an int and writes the matching long label into the detail status view.
     * Codes outside 0 to 13 leave the text unchanged, and a non-numeric string throws
     * NumberFormatException.
     */
    public void getOrderStatus(String status, ViewHolder holder) {
        switch (Integer.parseInt(status)) {

            case 0:
                holder.tvInOrderDetailStatus.setText("Parcel requested");
                break;
            case 1:
                holder.tvInOrderDetailStatus.setText("Request accepted");
                break;
            case 2:
                holder.tvInOrderDetailStatus.setText("Parcel collected by driver");
                break;
            case 3:
                holder.tvInOrderDetailStatus.setText("Dropped on transfer station");
                break;
            case 4:
                holder.tvInOrderDetailStatus.setText("Received at pickup station");
                break;
            case 5:
                holder.tvInOrderDetailStatus.setText("Dispatch to dropoff station");
                break;
            case 6:
                holder.tvInOrderDetailStatus.setText("Collected at dropoff station");
                break;
            case 7:
                holder.tvInOrderDetailStatus.setText("Requested for delivery");
                break;
            case 8:
                holder.tvInOrderDetailStatus.setText("Accepted by driver ");
                break;
            case 9:
                holder.tvInOrderDetailStatus.setText("Parcel gave to driver");
                break;
            case 10:
                holder.tvInOrderDetailStatus.setText("Collected by driver from station");
                break;
            case 11:
                holder.tvInOrderDetailStatus.setText("Delivered");
                break;
            case 12:
                holder.tvInOrderDetailStatus.setText("Cancelled by customer");
                break;
            case 13:
                holder.tvInOrderDetailStatus.setText("cancelled by driver");
                break;

        }
    }

    /**
     * Same mapping as getOrderStatus but with shorter labels for codes 0, 2 and 10, written into
     * the short status view.
     */
    public void getOrderStatusInCurrent(String status, ViewHolder holder) {

        switch (Integer.parseInt(status)) {
            case 0:
                holder.tvInOrderStatus.setText("Requested");
                break;
            case 1:
                holder.tvInOrderStatus.setText("Request accepted");
                break;
            case 2:
                holder.tvInOrderStatus.setText("Collected");
                break;
            case 3:
                holder.tvInOrderStatus.setText("Dropped on transfer station");
                break;
            case 4:
                holder.tvInOrderStatus.setText("Received at pickup station");
                break;
            case 5:
                holder.tvInOrderStatus.setText("Dispatch to dropoff station");
                break;
            case 6:
                holder.tvInOrderStatus.setText("Collected at dropoff station");
                break;
            case 7:
                holder.tvInOrderStatus.setText("Requested for delivery");
                break;
            case 8:
                holder.tvInOrderStatus.setText("Accepted by driver ");
                break;
            case 9:
                holder.tvInOrderStatus.setText("Parcel gave to driver");
                break;
            case 10:
                holder.tvInOrderStatus.setText("Collected by driver");
                break;
            case 11:
                holder.tvInOrderStatus.setText("Delivered");
                break;
            case 12:
                holder.tvInOrderStatus.setText("Cancelled by customer");
                break;
            case 13:
                holder.tvInOrderStatus.setText("cancelled by driver");
                break;


        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return productList == null ? 0 : productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlTrackDetails, rlTextOrderStatus;
        private TextView tvData, tvorderStatus, tvCircle, tvline, tvTimeDelivery;
        private TextView tvInOrderStatus, tvInOrderDetailStatus;
        private LinearLayout llCurrentOrderStatusView;

        public ViewHolder(View view) {
            super(view);
            tvData = view.findViewById(R.id.tv_tracking_date_order_placed);
            tvorderStatus = view.findViewById(R.id.tv_order_status_placed);
            llCurrentOrderStatusView = view.findViewById(R.id.ll_placed);

            rlTextOrderStatus = view.findViewById(R.id.rl_text_order_status);
            rlTrackDetails = view.findViewById(R.id.rl_track_details);
            tvInOrderStatus = view.findViewById(R.id.tv_short_order_status);
            tvInOrderDetailStatus = view.findViewById(R.id.tv_detail_order_status);

            tvCircle = view.findViewById(R.id.tv_circle_order_placed);
            tvline = view.findViewById(R.id.tv_line);
            tvTimeDelivery = view.findViewById(R.id.tv_time_order_tracking);

        }
    }

    /**
     * Clears the stored list in place. Because the constructor keeps the caller's reference, the
     * caller's list is emptied too.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the index. The caller must refresh the adapter for rows to re-expand.
     */
    public void setCurrentActive(int currentActive) {
        this.currentActive = currentActive;

    }

    /**
     * Unlike getItemCount, this has no null check and throws NullPointerException when the list is
     * null.
     */
    public int getSize() {
        return productList.size();
    }
}
