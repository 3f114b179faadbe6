/*
 * Shows a list of hub pickup pin records as cards in a RecyclerView, with a button for verifying
 * each order's collection pin. onBindViewHolder copies each record's fields into the cached views.
 * showJourneyStatus then reads the numeric journey status to set the status label, reformat the
 * order date and decide whether the delivery date shows. The payment status picks the "Paid" or
 * "Pending" label and its colour. The verify button appears only while the record has no
 * collection-pin verification time, and a tap passes the payment status and journey id to the
 * VerifyPinListener. setData swaps in a new list and listener and redraws every row.
 */
package com.jalledex.customer.adapter.hubadapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.model.hubPins.hubPickupPin.HubPinRes;
import com.jalledex.customer.newDeliveryFLow.interfaces.VerifyPinListener;

import java.util.ArrayList;

public class HubPinsAdapter extends RecyclerView.Adapter<HubPinsAdapter.HubPinViewHolder> {
    private Context context;
    private ArrayList<HubPinRes> pinResArrayList;
    /**
     * The click handler reads this field when the tap happens, not when the row is bound, so a
     * listener swapped in by setData also serves rows that are already on screen.
     */
    VerifyPinListener verifyPinListener;

    public HubPinsAdapter(Context context, ArrayList<HubPinRes> pinResArrayList,VerifyPinListener verifyPinListener) {
        this.context = context;
        this.pinResArrayList = pinResArrayList;
        this.verifyPinListener=verifyPinListener;
    }

    /**
     * Replaces the list reference itself, not its contents, and then redraws every row, because
     * notifyDataSetChanged gives no per-item diff.
     */
    public void setData(ArrayList<HubPinRes> pinResArrayList,VerifyPinListener verifyPinListener) {
        this.pinResArrayList = pinResArrayList;
        this.verifyPinListener=verifyPinListener;
        notifyDataSetChanged();
    }

    @Override
    public HubPinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hubpins_view_design, parent, false);
        return new HubPinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HubPinViewHolder holder, int position) {
        // The position indexes straight into the list whose size getItemCount reports, so both
        // must read the same list.
        final HubPinRes hubPinRes = pinResArrayList.get(position);
        holder.tvOrderId.setText(hubPinRes.getJourneyId());
        holder.tvHubName.setText(hubPinRes.getHubPickupName());
        holder.tvHubContact.setText(hubPinRes.getHubPickupContact());
        // The raw createdAt value set here is replaced by a formatted date for every status
        // showJourneyStatus handles. Any other status keeps this raw text.
        holder.tvOrderedOn.setText(hubPinRes.getCreatedAt());
        // Only status 5 with a non-empty dropoff time replaces this raw value with a formatted
        // one. The other handled statuses hide this view.
        holder.tvDeliveredOn.setText(hubPinRes.getDropoffAtTime());
        holder.tvTrackingNo.setText(hubPinRes.getTrackingNumber());
        // Runs before the payment and pin views are set. A journey status that is not an integer
        // string throws here, so the rest of the row is never bound.
        showJourneyStatus(hubPinRes.getJourneyStatus(),holder,hubPinRes);
        holder.tvAmount.setText("₦ "+hubPinRes.getTotalFare());
        // "2" gives "Paid" in the colour captured when the holder was built, and "1" gives red
        // "Pending". Any other value leaves the text and colour from the holder's previous row.
        if (hubPinRes.getPaymentStatus().equalsIgnoreCase("2")) {
            holder.tvAmountStatus.setTextColor(holder.amountStatusDefaultColor);
            holder.tvAmountStatus.setText("Paid");
        }else if (hubPinRes.getPaymentStatus().equalsIgnoreCase("1")) {
            holder.tvAmountStatus.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvAmountStatus.setText("Pending");
        }
        // The label is reset on every bind, and only its visibility depends on the row.
        holder.tvVerifyPin.setText("Verify Collection Pin");

        // An empty verification time means the pin is not yet verified, so the button shows. For
        // example, "" gives VISIBLE and any timestamp gives GONE.
        if(hubPinRes.getCollectionPinVerifyDatetime().equalsIgnoreCase("")){
            holder.tvVerifyPin.setVisibility(View.VISIBLE);
        }else {
            holder.tvVerifyPin.setVisibility(View.GONE);
        }
        // The listener is reattached on every bind so that a recycled holder reports the values of
        // the row it now shows, through the final hubPinRes captured here.
        holder.tvVerifyPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyPinListener.clickOnVerifyPin(hubPinRes.getPaymentStatus(),hubPinRes.getJourneyId());
            }
        });



    }

    @Override
    public int getItemCount() {
        return pinResArrayList.size();
    }

    /**
     * Looks up each child view once per inflated card, so binding does no view lookups.
     */
    public class HubPinViewHolder extends RecyclerView.ViewHolder {
        private CardView cvOrderDetails;
        private TextView tvOrderId, tvHubName,tvHubContact,tvOrderedOn, tvDeliveredOn, tvTrackingNo ,tvJourneyStatus , tvAmount ,tvAmountStatus, tvVerifyPin ;
        private int amountStatusDefaultColor;

        public HubPinViewHolder(View itemView) {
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
            // Captured before any bind recolours the view, so "Paid" can restore the layout's own
            // colour on a holder that showed red "Pending" for an earlier row.
            amountStatusDefaultColor = tvAmountStatus.getCurrentTextColor();
            tvVerifyPin= itemView.findViewById(R.id.tv_verify_pin);
        }
    }

    /**
     * Each handled status sets tvOrderedOn to DateUtil.getSplitDate(createdAt, 1) and
     * DateUtil.getHRMin(createdAt) joined by one space, and sets a fixed status label. A status
     * outside the handled cases changes nothing, so the views keep their values from the previous
     * row.
     */
    private void showJourneyStatus(String status, HubPinsAdapter.HubPinViewHolder holder, HubPinRes model) {
        int jstatus = Integer.parseInt(status);
        Log.e("show status", jstatus + "==");
        String singleDate, singleTime;
        // Status 5 is the only case that shows tvDeliveredOn, and status 11 is the only one that
        // leaves tvJourneyStatus untouched.
        switch (jstatus) {
            case 1:
                //Order Placed
                holder.tvDeliveredOn.setVisibility(View.GONE);
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvJourneyStatus.setText("Order placed");

                break;
            case 2:
                //Order Confirmed
                holder.tvDeliveredOn.setVisibility(View.GONE);
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvJourneyStatus.setText("Order confirmed by vendor");

                break;
            case 3:
                //Ready for Shipment
                holder.tvDeliveredOn.setVisibility(View.GONE);
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvJourneyStatus.setText("Ready for shipment");

                break;
            case 4:
                //Dispatch
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvJourneyStatus.setText("Dispatched");

                holder.tvDeliveredOn.setVisibility(View.GONE);

                break;
            case 5:
                //Delivered
                holder.tvDeliveredOn.setVisibility(View.VISIBLE);
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvJourneyStatus.setText("Delivered");

                // Guards against null or empty before formatting. When the dropoff time is
                // missing, the raw value from onBindViewHolder stays.
                if (model.getDropoffAtTime() != null && !model.getDropoffAtTime().isEmpty()) {
                    String singleDate1 = DateUtil.getSplitDate(model.getDropoffAtTime(), 1);
                    String singleTime1 = DateUtil.getHRMin(model.getDropoffAtTime());
                    holder.tvDeliveredOn.setText(singleDate1 + " " + singleTime1);
                }
                // The order date was computed before the dropoff branch but is written only after
                // it, and it does not depend on that branch.
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);


                break;
            case 6:
                //Canceled by Customer
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Cancelled by customer");

                break;
            case 7:
                //Canceled By Vendor
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Cancelled by vendor");

                break;
            case 8:
                //returned
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);

                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Returned");

                break;
            case 9:
                //Vendor have less item
                holder.tvDeliveredOn.setVisibility(View.GONE);

                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);

                holder.tvJourneyStatus.setText("Vendor send report shortage");

                break;
            case 10:
                //Confrim by Customer
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);

                holder.tvJourneyStatus.setText("Confirmed by customer");
                holder.tvDeliveredOn.setVisibility(View.GONE);

                break;
            case 11:
                // Only the order date is shown; the status text is left unchanged
                holder.tvDeliveredOn.setVisibility(View.GONE);
                // The only case that forces the order date visible. The other cases rely on its
                // current visibility.
                holder.tvOrderedOn.setVisibility(View.VISIBLE);

                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);

                break;
            case 12:
                //Item at collection point
                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);
                holder.tvDeliveredOn.setVisibility(View.GONE);
                holder.tvJourneyStatus.setText("Items at collection point");

                break;
            // The negative codes -3 and -4 are handled the same way as the positive cases: they
            // format the order date, hide the delivery date and set a label.
            case -3:
                //No driver found
                holder.tvDeliveredOn.setVisibility(View.GONE);

                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);

                holder.tvJourneyStatus.setText("No Driver Found");

                break;
            case -4:
                //Amount refunded
                holder.tvDeliveredOn.setVisibility(View.GONE);

                singleDate = DateUtil.getSplitDate(model.getCreatedAt(), 1);
                singleTime = DateUtil.getHRMin(model.getCreatedAt());
                holder.tvOrderedOn.setText(singleDate + " " + singleTime);

                holder.tvJourneyStatus.setText("Amount Refunded");

                break;
        }
    }

}
