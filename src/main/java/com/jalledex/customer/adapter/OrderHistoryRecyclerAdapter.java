/*
 * Shows order history rows in a RecyclerView, one OrderData per row. onBindViewHolder fills in the
 * receiver, reference, coins, addresses and created date and time, then picks a status renderer.
 * setParcelStatus parses the status as an integer when getIsIntercity equals "101" ignoring case.
 * setStatus matches the status as a string otherwise, including when that flag is null. Both
 * renderers reset the Retry and ETA views on each bind because holders are recycled between rows.
 * Tapping Retry hands the journey id to the RetryClickListener, tapping the contact dials it
 * through Util.callToNumber, and tapping the row opens OrderTrackingActivity.
 */
package com.jalledex.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.model.OrderData;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class OrderHistoryRecyclerAdapter extends RecyclerView.Adapter<OrderHistoryRecyclerAdapter.ViewHolder> {
    /**
     * The list given to the constructor or to setData, stored as the same object rather than a
     * copy; every bind and click reads rows from it by position.
     */
    private ArrayList<OrderData> mMyDataList;
    private int mResource;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private AQuery aQuery;
    private Bitmap bm;
    /**
     * Receives the journey id of a row whose Retry label is tapped; only the "-3" status cases
     * make that label visible.
     */
    RetryClickListener retryClickListener;

    /**
     * Vehicle icons indexed by vehicleTypeId - 1, so type 1 maps to ic_cycle and type 6 to
     * ic_roller; the order here must match those ids.
     */
    private int mVehicleImages[] = {
            R.drawable.ic_cycle,
            R.drawable.ic_scooter,
            R.drawable.ic_auto,
            R.drawable.ic_car,
            R.drawable.ic_truck,
            R.drawable.ic_roller
    };

    public static Bitmap bitmap;

    /**
     * Keeps the context for resources, colours and starting activities, the list by reference and
     * the retry listener.
     */
    public OrderHistoryRecyclerAdapter(Context context, int resource, ArrayList<OrderData> objects, RetryClickListener retryClickListener){
        mResource = resource;
        mMyDataList = objects;
        this.context = context;
        this.activity = activity;
        aQuery = new AQuery(context);
        this.retryClickListener = retryClickListener;
    }

    /**
     * Swaps in a new list reference and rebinds every visible row; passing null makes getItemCount
     * report zero.
     */
    public void setData(ArrayList<OrderData> ar){
        mMyDataList = ar;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderHistoryRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_tracking_history_row_2, parent, false);
        OrderHistoryRecyclerAdapter.ViewHolder vh = new OrderHistoryRecyclerAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryRecyclerAdapter.ViewHolder holder, final int position) {

        OrderData orderData = mMyDataList.get(position);

        holder.tvReceiverName.setText(mMyDataList.get(position).getReceiverName());
        // Wraps the journey id in a hash and a trailing comma, so id 482 reads "#482,".
        holder.tvRefNumber.setText("#" + mMyDataList.get(position).getJourneyId() + ",");
        // Appends " Earned" to the coin count, so 15 becomes "15 Earned".
        holder.tvShapCoin.setText(mMyDataList.get(position).getShap_coins() + " Earned");
        holder.tvSource.setText(mMyDataList.get(position).getSource());
        holder.tvDestination.setText(mMyDataList.get(position).getTotalDropoffAddressCount());
        holder.tvStatusTime.setText(mMyDataList.get(position).getStatusTime());

        // The date and time views are cleared first and only filled when createdAt is non-null
        // and DateUtil does not throw. Parse errors are logged, not rethrown.
        holder.tvDate.setText("");
        holder.tvTime.setText("");
        try {
            String createTime = mMyDataList.get(position).getCreatedAt();
            if(createTime!=null){
                // The same createdAt string is split twice with DateUtil.getSplitDate, using index
                // 0 for the date view and index 2 for the time view.
                String date = DateUtil.getSplitDate(createTime,0);
                holder.tvDate.setText(""+date);
                holder.tvTime.setText(DateUtil.getSplitDate(mMyDataList.get(position).getCreatedAt(),2));
            }

        } catch (Exception ex) {
            Log.e("adapter", ex.toString());
        }

        holder.tvReceiverContact.setText(mMyDataList.get(position).getReceiverContact());
        // ORs in the underline flag so the view's other paint flags are kept; assigning the flag
        // alone would drop them.
        holder.tvReceiverContact.setPaintFlags(holder.tvReceiverContact.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        // The listener captures position at bind time and looks the row up in the current list
        // only when tapped.
        holder.tvReceiverContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.callToNumber(context,mMyDataList.get(position).getReceiverContact());
            }
        });

        holder.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the adapter must be built with a
                // non-null RetryClickListener.
                retryClickListener.retryClick(mMyDataList.get(position).getJourneyId());
            }
        });

        // A row whose getIsIntercity equals "101" ignoring case uses the parcel codes in
        // setParcelStatus; any other value, or null, uses setStatus. vehicleTypeId is passed as a
        // string, so 6 becomes "6" for the "-3" wording checks.
        if(mMyDataList.get(position).getIsIntercity() != null) {
            if (mMyDataList.get(position).getIsIntercity().equalsIgnoreCase("101")) {
                setParcelStatus(mMyDataList.get(position).getJourneyStatus(), holder,String.valueOf(mMyDataList.get(position).getVehicleTypeId()));
            }else {
                setStatus(mMyDataList.get(position), mMyDataList.get(position).getTimeDifference(), mMyDataList.get(position).getJourneyStatus(), holder,String.valueOf(mMyDataList.get(position).getVehicleTypeId()));
            }
        } else {
            setStatus(mMyDataList.get(position), mMyDataList.get(position).getTimeDifference(), mMyDataList.get(position).getJourneyStatus(), holder,String.valueOf(mMyDataList.get(position).getVehicleTypeId()));
        }

        // Each branch shows the icon at mVehicleImages[vehicleTypeId - 1], so a vehicleTypeId
        // outside 1 to 6 throws ArrayIndexOutOfBoundsException during the bind.
        if(mMyDataList.get(position).getIsIntercity() != null) {
            if (mMyDataList.get(position).getIsIntercity().equalsIgnoreCase("101")) {
                holder.ivVehicleImage.setVisibility(View.VISIBLE);
                holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId() - 1]);
            }else {
                holder.ivVehicleImage.setVisibility(View.VISIBLE);
                holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId() - 1]);
            }
        }else {
            holder.ivVehicleImage.setVisibility(View.VISIBLE);
            holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId() - 1]);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the tracking screen with the row's journey id under "journeyId" and its
                // status under "journey_status".
                Intent intent = new Intent(context, OrderTrackingActivity.class);
                intent.putExtra("journeyId",mMyDataList.get(position).getJourneyId());
                intent.putExtra("journey_status",mMyDataList.get(position).getJourneyStatus());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        if(mMyDataList == null){
            return 0;
        }
        return mMyDataList.size();
    }

    /**
     * Clears the stored list object in place, which also empties the list the caller passed in,
     * then rebinds; a null list is left as it is.
     */
    public void deleteList(){
        if(mMyDataList != null) {
            mMyDataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike getItemCount, this reads the list without a null check, so a list must have been set
     * first.
     */
    public int getSize() {
        return mMyDataList.size();
    }

    /**
     * Looks up each row view once per holder, so later binds reuse the references instead of
     * calling findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvReceiverName;
        public TextView tvDate;
        public TextView tvTime;
        public TextView tvRefNumber;
        public TextView tvEstimateFare;
        public TextView tvSource;
        public TextView tvDestination;
        public TextView tvStatus;
        public ImageView ivVehicleImage;
        public TextView tvStatusTime;
        public TextView tvShapCoin;
        public TextView tvReceiverContact;
        public TextView tvRetry;
        public TextView tvETATIME;

        public ViewHolder(View itemView) {
            super(itemView);

            ivVehicleImage = (ImageView)itemView.findViewById(R.id.iv_vehicleImage);
            tvReceiverName = (TextView)itemView.findViewById(R.id.tv_ordertrackingreceiverName);
            tvRefNumber = (TextView)itemView.findViewById(R.id.tv_orderReference);
            tvDestination = (TextView)itemView.findViewById(R.id.tv_destination);
            tvSource = (TextView)itemView.findViewById(R.id.tv_source);
            tvStatus = (TextView)itemView.findViewById(R.id.tv_status);
            tvEstimateFare = (TextView)itemView.findViewById(R.id.tv_estimateAmount);
            tvStatusTime = (TextView)itemView.findViewById(R.id.tv_status_time);
            tvReceiverContact = (TextView)itemView.findViewById(R.id.tv_receiver_contact);
            tvRetry = (TextView)itemView.findViewById(R.id.tv_retry);
            tvDate = (TextView)itemView.findViewById(R.id.tv_date);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            tvETATIME = (TextView)itemView.findViewById(R.id.tv_eta_time);
            tvShapCoin = (TextView)itemView.findViewById(R.id.tv_shap_coins_earned);
        }
    }

    /**
     * Renders the delivery status codes, matched as strings. status must be non-null, because a
     * switch on a null String throws NullPointerException. The ETA line is hidden first and only
     * codes "2", "3" and "4" show it again, so a recycled row never keeps an old ETA.
     */
    private void setStatus(final OrderData orderData, int timeDifference, String status, ViewHolder holder, String vehicleTypeId) {
        holder.tvETATIME.setVisibility(View.GONE);
        switch (status) {
            /*-4 = Refund Amount, -3 = No Driver/Rider/Roller, 1 = Search For Driver/Rider On Progress, 2 = Accepted By Driver/Rider/Roller, 3 = Driver/Rider/Roller Arrived, 4 = On Transit, 5 = Delivered, 6 = Collection Point*/
            case "-4":
                holder.tvStatus.setText("Amount Refunded");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                break;

            case "-3":
                // Wording depends on the vehicle type: "6" gives "No Rollers Found", "1" or "2"
                // gives "No Rider Available", and any other type gives "No Driver Available".
                if (vehicleTypeId.equalsIgnoreCase("6")) {
                    holder.tvStatus.setText("No Rollers Found");
                } else if (vehicleTypeId.equalsIgnoreCase("1") || vehicleTypeId.equalsIgnoreCase("2")) {
                    holder.tvStatus.setText("No Rider Available");
                } else {
                    holder.tvStatus.setText("No Driver Available");

                }
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                // Only this case makes Retry visible; every other case hides it, since holders are
                // reused across rows.
                holder.tvRetry.setVisibility(View.VISIBLE);
                holder.tvRetry.setText("Retry");
                break;

            case "1":
                Log.e("timeDiffrence", " " + timeDifference);
                holder.tvRetry.setVisibility(View.GONE);
                // A timeDifference of exactly 1 shows "Pending"; any other value, such as 0 or 5,
                // shows "Accepted".
                if (timeDifference == 1) {
                    holder.tvStatus.setText("Pending");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                } else {
                    holder.tvStatus.setText("Accepted");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                }
                break;

            case "2":
                holder.tvStatus.setText("Assigned");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvETATIME.setVisibility(View.VISIBLE);
                // Appends getPickup_actual_minutes as returned, with no unit added.
                holder.tvETATIME.setText("Pickup ETA: "+orderData.getPickup_actual_minutes());
                break;

            case "3":
                holder.tvStatus.setText("Arrived");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvETATIME.setVisibility(View.VISIBLE);
                holder.tvETATIME.setText("Pickup ETA: "+orderData.getPickup_actual_minutes());
                break;

            case "4":
                holder.tvStatus.setText("On Transit");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvETATIME.setVisibility(View.VISIBLE);
                // At the transit stage the ETA switches to getDropoff_actual_minutes.
                holder.tvETATIME.setText("Delivery ETA: "+orderData.getDropoff_actual_minutes());
                break;

            case "5":
                holder.tvStatus.setText("Delivered");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                break;

            case "6":
                holder.tvStatus.setText("Collection Point");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                break;



            // Any code not listed above, such as "0" or "-1", is shown as "Cancelled" in red.
            default:
                holder.tvStatus.setText("Cancelled");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvRetry.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Renders the parcel status codes. The status string goes through Integer.parseInt, so null or
     * non-numeric input throws NumberFormatException out of onBindViewHolder. The ETA line stays
     * hidden for every parcel code.
     */
    private void setParcelStatus(String status, ViewHolder holder, String vehicleTypeId) {

        holder.tvETATIME.setVisibility(View.GONE);
        switch (Integer.parseInt(status)){
            /*0 = New,
            -4= Refund Amount,
            -3 No driver
            1= Collected by driver,
            2=received at pickup station,
            3= Dispatch to Dropoff Station,
            4= Received At Dropoff Station,
            5= Requested for delivery,
            6= Collected by driver from Dropoff station,
            7= Delivered*/
            case -4:
                holder.tvStatus.setText("Amount Refunded");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                holder.tvRetry.setVisibility(View.GONE);
                break;

            case -3:
                // Same vehicle-based wording as the "-3" case in setStatus, with Retry shown.
                if (vehicleTypeId.equalsIgnoreCase("6")) {
                    holder.tvStatus.setText("No Rollers Found");
                } else if (vehicleTypeId.equalsIgnoreCase("1") || vehicleTypeId.equalsIgnoreCase("2")) {
                    holder.tvStatus.setText("No Rider Available");
                } else {
                    holder.tvStatus.setText("No Driver Available");

                }
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvRetry.setVisibility(View.VISIBLE);
                holder.tvRetry.setText("Retry");
                break;


            case 0:
                holder.tvStatus.setText("Parcel requested");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 1:
                holder.tvStatus.setText("Parcel collected by driver");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 2:
                holder.tvStatus.setText("Received at pickup station");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 3:
                holder.tvStatus.setText("Dispatch to dropoff station");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 4:
                holder.tvStatus.setText("Parcel collected by dropoff station");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 5:
                holder.tvStatus.setText("Requested for delivery");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 6:
                holder.tvStatus.setText("Parcel collected by driver from station");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case 7:
                holder.tvStatus.setText("Delivered");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;


            // Codes outside -4, -3 and 0 to 7, such as -1 or 8, show "Cancelled" in red.
            default:
                holder.tvStatus.setText("Cancelled");
                holder.tvRetry.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;

        }
    }
}
