/*
 * Lists hub drop-off pin records in a RecyclerView and lets the user start collection pin
 * verification for a row. onBindViewHolder fills each card from a HubDropOffPinRes, then hands off
 * to showJourneyStatus. That method turns the numeric journey status into a label and rewrites the
 * ordered-on and delivered-on fields with formatted dates. Payment status picks a Paid or Pending
 * label, and the Verify Collection Pin button stays visible only while the record has an empty pin
 * verification time. Tapping the button passes the record's payment status and journey receiver id
 * to the VerifyPinListener, and setData swaps the list and listener and then redraws every row.
 */
package com.jalledex.customer.adapter.hubadapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.model.hubPins.hubPickupPin.hubDropOffPin.HubDropOffPinRes;
import com.jalledex.customer.newDeliveryFLow.interfaces.VerifyPinListener;

import java.util.ArrayList;

public class HubDropOffPinAdapter extends RecyclerView.Adapter<HubDropOffPinAdapter.HubDropOffPinViewHolder> {

    /**
     * Held by reference and read by position in onBindViewHolder and getItemCount; setData
     * replaces it.
     */
    private ArrayList<HubDropOffPinRes> pinResArrayList;
    private Context context;
    VerifyPinListener verifyPinListener;

    public HubDropOffPinAdapter(Context context, ArrayList<HubDropOffPinRes> pinResArrayList, VerifyPinListener verifyPinListener) {
        this.context = context;
        this.pinResArrayList = pinResArrayList;
        this.verifyPinListener = verifyPinListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so rows already on screen pick up both the new
     * records and the new listener.
     */
    public void setData(ArrayList<HubDropOffPinRes> pinResArrayList, VerifyPinListener verifyPinListener) {
        this.pinResArrayList = pinResArrayList;
        this.verifyPinListener = verifyPinListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HubDropOffPinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the RecyclerView attaches the card
        // and not the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hubpins_view_design, parent, false);
        return new HubDropOffPinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HubDropOffPinViewHolder holder, int position) {

        HubDropOffPinRes hubDropOffPinRes = pinResArrayList.get(position);

        holder.tvOrderId.setText(hubDropOffPinRes.getJourneyId());
        holder.tvHubName.setText(hubDropOffPinRes.getHubReceiverName());
        holder.tvHubContact.setText(hubDropOffPinRes.getHubReceiverContact());
        // tvOrderedOn and tvDeliveredOn get the raw timestamps first; showJourneyStatus replaces
        // tvOrderedOn with the formatted created date for every status it handles, and replaces
        // tvDeliveredOn only for status 5 with a non-empty drop-off time.
        holder.tvOrderedOn.setText(hubDropOffPinRes.getCreatedAt());
        holder.tvDeliveredOn.setText(hubDropOffPinRes.getDropoffAtTime());
        holder.tvTrackingNo.setText(hubDropOffPinRes.getTrackingNumber());
        // Must run after the two timestamp lines above; placed before them, the raw values would
        // overwrite the formatted ones.
        showJourneyStatus(hubDropOffPinRes.getJourneyStatus(),holder,hubDropOffPinRes);
        // The total fare is shown as sent, after the naira sign and a space, without parsing.
        holder.tvAmount.setText("\u20a6 " +hubDropOffPinRes.getTotalFare());

        // Payment status "2" shows Paid in the primary colour and "1" shows Pending in red; any
        // other value leaves tvAmountStatus untouched.
        if (hubDropOffPinRes.getPaymentStatus().equalsIgnoreCase("2")){
            holder.tvAmountStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvAmountStatus.setText("Paid");
        }else if (hubDropOffPinRes.getPaymentStatus().equalsIgnoreCase("1")){
            holder.tvAmountStatus.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvAmountStatus.setText("Pending");
        }


        // The button text is fixed; only its visibility depends on the record.
        holder.tvVerifyPin.setText("Verify Collection Pin");

        // An empty verify datetime shows the button and any other value hides it; both branches
        // set visibility, so a reused card does not carry over the previous item's state.
        if (hubDropOffPinRes.getCollectionPinVerifyDatetime().equalsIgnoreCase("")){
            holder.tvVerifyPin.setVisibility(View.VISIBLE);
        }else {
            holder.tvVerifyPin.setVisibility(View.GONE);
        }

        // The listener captures this row's record, so a tap reports the values of the item bound
        // at that moment rather than looking up a position later.
        holder.tvVerifyPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPinListener.clickOnVerifyPin(hubDropOffPinRes.getPaymentStatus(),hubDropOffPinRes.getJourneyReceiverId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return pinResArrayList.size();
    }

    /**
     * Looks up the card's text views once per inflated card so that each bind can reuse them.
     */
    public class HubDropOffPinViewHolder extends RecyclerView.ViewHolder {

        private TextView tvOrderId,tvHubName,tvHubContact,tvOrderedOn,tvDeliveredOn,tvTrackingNo;
        private TextView tvJourneyStatus,tvAmount,tvAmountStatus, tvVerifyPin;
        private CardView cvOrderDetails;

        public HubDropOffPinViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tv_order_no);
            tvHubName = itemView.findViewById(R.id.tv_hub_name);
            tvHubContact = itemView.findViewById(R.id.tv_hub_contact);
            tvOrderedOn = itemView.findViewById(R.id.tv_order_date);
            tvDeliveredOn = itemView.findViewById(R.id.tv_delivery_date);
            tvTrackingNo = itemView.findViewById(R.id.tv_tracking_no);
            tvJourneyStatus = itemView.findViewById(R.id.tv_journey_status);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvAmountStatus = itemView.findViewById(R.id.tv_amount_status);
            tvVerifyPin = itemView.findViewById(R.id.tv_verify_pin);

        }
    }
    /**
     * Maps the journey status string to a label and fills the ordered-on field with the created
     * timestamp. The timestamp is formatted as the DateUtil.getSplitDate result, called with
     * argument 1, and the DateUtil.getHRMin result joined by a space. Every handled status hides
     * tvDeliveredOn except 5, which shows it. The string is parsed with Integer.parseInt, so a
     * non-numeric status throws NumberFormatException before any view changes.
     */
    private void showJourneyStatus(String orderStatus, HubDropOffPinViewHolder holder, HubDropOffPinRes hubDropOffPinRes) {
        int order_stat = Integer.parseInt(orderStatus);

        Log.e("show status",order_stat+"==");
        /**
         * show status as per order status
         * */
        switch (order_stat) {
            // Values without a case, such as 0 or 13, match nothing, so the label, the ordered-on
            // text and the delivered-on visibility stay as onBindViewHolder or the card's earlier
            // bind left them.
            case -4:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                String selectedDate = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate+" "+selectedTime);
                holder.tvJourneyStatus.setText("Amount Refunded");
                break;
            case -3:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                String selectedDate1 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime1 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate1+" "+selectedTime1);
                holder.tvJourneyStatus.setText("No Driver Found");
                break;
            case 1:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                String selectedDate4 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime4 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate4+" "+selectedTime4);
                holder.tvJourneyStatus.setText("Order placed");
                break;
            case 2:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                String selectedDate5 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime5 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate5+" "+selectedTime5);
                holder.tvJourneyStatus.setText("Order confirmed by vendor");
                break;
            case 3:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                String selectedDate6 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime6 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate6+" "+selectedTime6);
                holder.tvJourneyStatus.setText("Ready for shipment");
                break;
            case 4:
                String selectedDate7 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime7 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate7+" "+selectedTime7);
                holder.tvJourneyStatus.setText("Dispatched");
                holder.tvDeliveredOn.setVisibility(View.GONE);
                break;
            // Status 5 is the only case that shows tvDeliveredOn. It is refilled only when the
            // drop-off time is non-null and non-empty, and otherwise keeps the raw value set in
            // onBindViewHolder.
            case 5:
                holder.tvDeliveredOn.setVisibility(View.VISIBLE);
                String selectedDate8 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime8 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvJourneyStatus.setText("Delivered");
                if(hubDropOffPinRes.getDropoffAtTime()!=null && !hubDropOffPinRes.getDropoffAtTime().isEmpty()) {
                    String selectedDate9 = DateUtil.getSplitDate(hubDropOffPinRes.getDropoffAtTime(), 1);
                    String selectedTime9 = DateUtil.getHRMin(hubDropOffPinRes.getDropoffAtTime());
                    holder.tvDeliveredOn.setText(selectedDate9+" "+selectedTime9);
                }
                holder.tvOrderedOn.setText(selectedDate8+" "+selectedTime8);
                break;
            case 6:
                String selectedDate10 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime10 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate10+" "+selectedTime10);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Cancelled by customer");
                break;
            case 7:
                String selectedDate11 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime11 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate11+" "+selectedTime11);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Cancelled by vendor");
                break;
            case 8:
                String selectedDate12 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime12 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate12+" "+selectedTime12);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Returned");
                break;
            case 9:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                String selectedDate13 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime13 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate13+" "+selectedTime13);
                holder.tvJourneyStatus.setText("Vendor send report shortage");
                break;
            case 10:
                String selectedDate14 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime14 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate14+" "+selectedTime14);
                holder.tvJourneyStatus.setText("Confirmed by customer");
                holder.tvDeliveredOn.setVisibility(View.GONE);
                break;
            // Status 11 sets no label, so tvJourneyStatus keeps the text the card already had; it
            // is also the only case that sets tvOrderedOn visible.
            case 11:
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvOrderedOn.setVisibility(View.VISIBLE);
                String selectedDate15 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime15 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate15+" "+selectedTime15);
                break;
            case 12:
                String selectedDate17 = DateUtil.getSplitDate(hubDropOffPinRes.getCreatedAt(), 1);
                String selectedTime17 = DateUtil.getHRMin(hubDropOffPinRes.getCreatedAt());
                holder.tvOrderedOn.setText(selectedDate17+" "+selectedTime17);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Items at collection point");
                break;
        }
    }
}
