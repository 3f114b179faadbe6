/*
 * Renders an order's tracking steps as a vertical timeline. Each row gets a green or gray circle
 * and connector depending on whether the step's isActive equals 101, plus a date and time derived
 * from createdAt through DateUtil. The row whose position equals currentActive, which is set
 * through setCurrentActive, shows the expanded current-status view. Its short and detailed texts
 * are picked from the step's notification type by getOrderStatusInCurrent and getOrderStatus.
 * Other rows show the plain message, and a tap on the track-details area hands the bound step to
 * the caller's TrackingDetailListener.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.TrackingDetailListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseTracking;
import com.jalledex.customer.utils.Const;

import java.util.List;

public class OrderTrackingMarketPlaceAdapter extends RecyclerView.Adapter<OrderTrackingMarketPlaceAdapter.ViewHolder> {
    Context context;
    List<ResponseTracking> productList;
    /**
     * Receives the bound ResponseTracking when the track-details area is tapped.
     */
    TrackingDetailListener trackingDetailListener;
    /**
     * A list position, not a status; it stays 0 until setCurrentActive is called, so the first row
     * counts as current by default.
     */
    int currentActive;

    public OrderTrackingMarketPlaceAdapter(Context context, List<ResponseTracking> productList, TrackingDetailListener trackingDetailListener) {
        this.context = context;
        this.productList = productList;
        this.trackingDetailListener = trackingDetailListener;
    }

    @NonNull
    @Override
    public OrderTrackingMarketPlaceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_tracking_market_place, parent, false);
        return new OrderTrackingMarketPlaceAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderTrackingMarketPlaceAdapter.ViewHolder holder, int position) {
        final ResponseTracking orderItem = productList.get(position);
        if (orderItem != null){
            // 101 marks a step that has already been reached
            if (orderItem.getIsActive() == 101){
                holder.tvCircle.setBackground(context.getResources().getDrawable(R.drawable.bg_green_time_line));
                holder.tvline.setBackgroundColor(context.getColor(R.color.green));
                holder.tvorderStatus.setText(""+orderItem.getMessage());
                // On the last row the connector is hidden, so the timeline ends at the final
                // circle; every other row shows it again after recycling.
                if ((productList.size() - 1) == position) {
                    holder.tvline.setVisibility(View.GONE);
                } else {
                    holder.tvline.setVisibility(View.VISIBLE);
                }

                // getSplitDate with argument 1 fills the date field and getHRMin the time field.
                // Any exception from either is printed and binding carries on, leaving those two
                // text views as they were.
                try {
                    holder.tvData.setText(""+  DateUtil.getSplitDate(orderItem.getCreatedAt(), 1));
                    String time = DateUtil.getHRMin(orderItem.getCreatedAt());
                    holder.tvTimeDelivery.setText(""+time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Unreached steps keep their message but get the gray connector and gray circle.
                holder.tvorderStatus.setText(""+ orderItem.getMessage());
                holder.tvline.setBackgroundColor(context.getColor(R.color.gray));
                if ((productList.size() - 1) == position) {
                    holder.tvline.setVisibility(View.GONE);
                } else {
                    holder.tvline.setVisibility(View.VISIBLE);
                }

                holder.tvCircle.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_time_line_drawable));

                try {
                    holder.tvData.setText(""+  DateUtil.getSplitDate(orderItem.getCreatedAt(), 1));
                    String time = DateUtil.getHRMin(orderItem.getCreatedAt());
                    holder.tvTimeDelivery.setText(""+time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Example: with currentActive 2, row 2 shows llCurrentOrderStatusView and hides the
            // plain message, while rows 0, 1 and 3 show the message and the text block.
            if (currentActive == position) {
                // Status texts are filled only for reached steps whose notification type is
                // present, since both helpers parse that string.
                if (orderItem.getIsActive() == 101 && orderItem.getNotificationType()!= null){
                    getOrderStatusInCurrent(orderItem.getNotificationType(), holder);
                    getOrderStatus(orderItem.getNotificationType(), holder);
                }
                holder.llCurrentOrderStatusView.setVisibility(View.VISIBLE);
                holder.tvorderStatus.setVisibility(View.GONE);
                holder.rlTextOrderStatus.setVisibility(View.VISIBLE);
                holder.rlTrackDetails.setVisibility(View.GONE);
                // The check here is against currentActive, a position, so track details replace
                // the text block only when the row at position 3 is the current one.
                if (currentActive == 3){
                    holder.rlTrackDetails.setVisibility(View.VISIBLE);
                    holder.rlTextOrderStatus.setVisibility(View.GONE);
                }
            } else {
                // Every visibility is reset here because a recycled holder may come from the
                // current row.
                holder.llCurrentOrderStatusView.setVisibility(View.GONE);
                holder.tvorderStatus.setVisibility(View.VISIBLE);
                holder.rlTrackDetails.setVisibility(View.GONE);
                holder.rlTextOrderStatus.setVisibility(View.VISIBLE);
                // Non-current reached rows still get the detailed status text, but not the short
                // one.
                if (orderItem.getIsActive() == 101 && orderItem.getNotificationType()!= null){
                    getOrderStatus(orderItem.getNotificationType(), holder);
                }
            }

        }
        // Forwards whatever entry was bound; the area is only visible, and so only tappable, under
        // the position-3 rule above.
        holder.rlTrackDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingDetailListener.selectTracking(orderItem);
            }
        });

    }
    /**
     * Sets the long status text for a notification code. Integer.parseInt throws
     * NumberFormatException on a non-numeric string, and nothing here catches it. Any code not
     * listed falls through to "Expected Delivery"; for example "6" yields "Your order has been
     * placed with the vendor". The Const cases must be compile-time constants distinct from 6, 7,
     * 9 and 22, or the switch will not compile.
     */
    public void getOrderStatus(String notificationType, ViewHolder holder){
        switch (Integer.parseInt(notificationType)) {
            case 6:
                holder.tvInOrderDetailStatus.setText("Your order has been placed with the vendor");
                break;
            case 7:
                holder.tvInOrderDetailStatus.setText("Confirmed by customer");
                break;
            case 9:
                holder.tvInOrderDetailStatus.setText("Cancelled by customer");
                break;
            case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                holder.tvInOrderDetailStatus.setText("Your order has been confirmed by vendor");
                break;
            case Const.NOTI_SHORTAGE_REPORT:
                holder.tvInOrderDetailStatus.setText("Vendor sends a shortage report");
                break;
            case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                holder.tvInOrderDetailStatus.setText("Order cancelled by vendor");
                break;
            case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                holder.tvInOrderDetailStatus.setText("Ready for shipment");
                break;
            case Const.NOTI_ODR_IN_TRANSIT_STATE:
                holder.tvInOrderDetailStatus.setText("Order has been dispatched");
                break;
            case Const.NOTI_ODR_DELIVERED:
                holder.tvInOrderDetailStatus.setText("Your order has been delivered");
                break;
            case 22:
                holder.tvInOrderDetailStatus.setText("Dropped at collection point");
                break;
            case Const.NOTI_RETURN_TO_VENDOR:
                holder.tvInOrderDetailStatus.setText("Your order has been returned to vendor");
                break;
            case Const.NOTI_NO_RESPONSE_FROM_VENDOR:
                holder.tvInOrderDetailStatus.setText("No NearDriverRes From Vendor");
                break;
            default:
                holder.tvInOrderDetailStatus.setText("Expected Delivery");
                break;

        }
    }
    /**
     * Short counterpart of getOrderStatus, writing a label to tvInOrderStatus; "6" yields "Order
     * Placed". A code added to one switch needs a matching case in the other, or its label drops
     * to "Expected Delivery" in one view only.
     */
    public void getOrderStatusInCurrent(String notificationType, ViewHolder holder){
        switch (Integer.parseInt(notificationType)) {
            case 6:
                holder.tvInOrderStatus.setText("Order Placed");
                break;
            case 7:
                holder.tvInOrderStatus.setText("Confirmed by customer");
                break;
            case 9:
                holder.tvInOrderStatus.setText("Cancelled by customer");
                break;
            case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                holder.tvInOrderStatus.setText("Confirmed by vendor");
                break;
            case Const.NOTI_SHORTAGE_REPORT:
                holder.tvInOrderStatus.setText("Vendor sends a shortage report");
                break;
            case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                holder.tvInOrderStatus.setText("Order cancelled by vendor");
                break;
            case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                holder.tvInOrderStatus.setText("Ready for shipment");
                break;
            case Const.NOTI_ODR_IN_TRANSIT_STATE:
                holder.tvInOrderStatus.setText("Dispatched");
                break;
            case Const.NOTI_ODR_DELIVERED:
                holder.tvInOrderStatus.setText("Delivered");
                break;
            case 22:
                holder.tvInOrderStatus.setText("Dropped at collection point");
                break;

            case Const.NOTI_RETURN_TO_VENDOR:
                holder.tvInOrderStatus.setText("Returned");
                break;
            case Const.NOTI_NO_RESPONSE_FROM_VENDOR:
                holder.tvInOrderStatus.setText("No NearDriverRes From Vendor");
                break;
            default:
                holder.tvInOrderStatus.setText("Expected Delivery");
                break;

        }
    }
    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Clears the caller's list in place and redraws; a null list is left untouched.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Unlike getItemCount, this does not guard against a null list.
     */
    public int getSize(){
        return productList.size();
    }

    /**
     * Holds both the current-status views and the timeline pieces (circle, connector, date, time)
     * for one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCurrentOrderStatusView;
        private RelativeLayout rlTextOrderStatus;
        private RelativeLayout rlTrackDetails;
        private TextView tvorderStatus;
        private TextView tvInOrderStatus;
        private TextView tvInOrderDetailStatus;
        private TextView tvCircle;
        private TextView tvline;
        private TextView tvData;
        private TextView tvTimeDelivery;
        public ViewHolder(View view) {
            super(view);
            tvData = (TextView) view.findViewById(R.id.tv_tracking_date_order_placed);
            tvorderStatus = (TextView) view.findViewById(R.id.tv_order_status_placed);

         llCurrentOrderStatusView = (LinearLayout) view.findViewById(R.id.ll_placed);
        tvInOrderStatus = (TextView) view.findViewById(R.id.tv_short_order_status);
        tvInOrderDetailStatus = (TextView) view.findViewById(R.id.tv_detail_order_status);
        rlTextOrderStatus = (RelativeLayout) view.findViewById(R.id.rl_text_order_status);
        rlTrackDetails = (RelativeLayout) view.findViewById(R.id.rl_track_details);
        tvCircle = (TextView) view.findViewById(R.id.tv_circle_order_placed);
        tvline = (TextView) view.findViewById(R.id.tv_line);
        tvTimeDelivery = (TextView) view.findViewById(R.id.tv_time_order_tracking);
        }

    }
    /**
     * Affects only rows bound afterwards; already visible rows change only once the adapter is
     * told to rebind them.
     */
    public void setCurrentActive(int currentActive) {
        this.currentActive = currentActive;
    }
}
