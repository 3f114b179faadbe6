/*
 * Shows a quotation's delivery options as selectable cards and tracks which one the user picked.
 * settData takes the option list and seeds selectedRateList with every option already flagged
 * selected. A card tap flags only that option, replaces selectedRateList with that option alone
 * and redraws all cards. Each card shows a fare range and is styled by its delivery type id. The
 * selected card is drawn on the primary colour and the others on white, and the screen reads the
 * choice through getSelectedRateList.
 */
package com.jalledex.customer.newDeliveryFLow.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeRes;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.ViewHolder> {
    Context mContext;
    /**
     * Starts empty, so getItemCount is zero before settData runs.
     */
    List<DeliveryTypeRes> deliveryTypeResList = new ArrayList<>();
    /**
     * Null until settData runs. After that each tap assigns a new list, so a list returned earlier
     * by getSelectedRateList does not follow later taps.
     */
    ArrayList<DeliveryTypeRes> selectedRateList;

    public DeliveryTypeAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference, so setSelected calls made by taps change the caller's
     * objects too. If several items arrive flagged selected, all of them go into selectedRateList
     * until the first tap.
     */
    public void settData(List<DeliveryTypeRes> deliveryTypeResList) {
        this.deliveryTypeResList = deliveryTypeResList;
        selectedRateList = new ArrayList<>();
        if(deliveryTypeResList.size() > 0) {
            for(int i = 0; i < deliveryTypeResList.size(); i++) {
                if(deliveryTypeResList.get(i).isSelected()) {
                    selectedRateList.add(deliveryTypeResList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.delivery_type_view_design, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final DeliveryTypeRes model = deliveryTypeResList.get(position);
        holder.tvDeliveryTypeHrs.setText(model.getName());
        // The lower bound is built from the truncated estimated fare and the nearest driver's
        // long-distance charge. The upper bound uses those together with the truncated amount
        // range. intValue drops fractions, so a fare of 1500.9 counts as 1500 before commas are
        // inserted.
        holder.tvAmount.setText("₦ " + Util.addCommaInValue(model.getEstimatedFare().intValue()
                + model.getNearestDriver().getLongDistanceCharge()) + "-" +
                Util.addCommaInValue(model.getAmountRange().intValue() +
                        model.getEstimatedFare().intValue() + model.getNearestDriver().getLongDistanceCharge()));

        holder.tvLongDistanceMsg.setVisibility(View.GONE); //it makes this text gone at the first, if data exists then will show
        int value = -1;
        // Maps the string id to a case number. Any id other than "1", "2" or "3" leaves -1, which
        // no case below handles, so the icon, colours, name and badge keep whatever the layout or
        // the holder's previous row set.
        switch (model.getDeliveryTypeId()) {
            case "1":
                //jalledex
                value = 0;
                break;

            case "2":
                //ShapDelivery
                value = 1;
                break;

            case "3":
                //Tortoise
                value = 2;
                break;
        }
        // Each case sets the same views: icon, amount colour, name, text size, coins,
        // long-distance message and badge. That way a reused holder is fully restyled when the
        // type changes.
        switch (value) {
            case 0:
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_tiger);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvDeliveryTypeName.setText("JalleDex");
                holder.tvDeliveryTypeName.setTextSize(14f);
                holder.tvShapCoin.setText(model.getShap_coins());
                // The message becomes visible only when non-empty. Otherwise it stays hidden from
                // the reset done before the switch.
                if(!TextUtils.isEmpty(model.getNearestDriver().getLongDistanceMsg())) {
                    holder.tvLongDistanceMsg.setVisibility(View.VISIBLE);
                    holder.tvLongDistanceMsg.setText(model.getNearestDriver().getLongDistanceMsg());
                }
                holder.tvMostPopular.setVisibility(View.VISIBLE);
                holder.tvMostPopular.setText("Most Popular For Food");
                break;
            case 1:
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_rabbit_blue);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.tvDeliveryTypeName.setTextSize(16f);
                holder.tvShapCoin.setText(model.getShap_coins());
                if(!TextUtils.isEmpty(model.getNearestDriver().getLongDistanceMsg())) {
                    holder.tvLongDistanceMsg.setVisibility(View.VISIBLE);
                    holder.tvLongDistanceMsg.setText(model.getNearestDriver().getLongDistanceMsg());
                }
                holder.tvDeliveryTypeName.setText("ShapDelivery");
                holder.tvMostPopular.setVisibility(View.VISIBLE);
                holder.tvMostPopular.setText("Most Popular");
                break;
            case 2:
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_tortoise);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.fb_blue));
                holder.tvDeliveryTypeName.setTextSize(14f);
                holder.tvShapCoin.setText(model.getShap_coins());
                if(!TextUtils.isEmpty(model.getNearestDriver().getLongDistanceMsg())) {
                    holder.tvLongDistanceMsg.setVisibility(View.VISIBLE);
                    holder.tvLongDistanceMsg.setText(model.getNearestDriver().getLongDistanceMsg());
                }
                holder.tvDeliveryTypeName.setText("ShapLite");
                holder.tvMostPopular.setVisibility(View.GONE);
                break;
        }
        // Both branches set a colour because holders are reused. Selection is drawn from the model
        // flag, not kept in the view.
        if (model.isSelected()) {
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        //TODO this is seeting item onClick listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single choice: the tapped item is flagged, every other item is cleared, and a
                // full refresh then recolours all cards. For example, with three options and a tap
                // on position 2, items 0 and 1 become unselected and selectedRateList holds only
                // item 2.
                for (int i = 0; i < deliveryTypeResList.size(); i++) {
                    if (position == i) {
                        deliveryTypeResList.get(i).setSelected(true);
                        selectedRateList = new ArrayList<>();
                        selectedRateList.add(deliveryTypeResList.get(i));
                    } else {
                        deliveryTypeResList.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return deliveryTypeResList.size();
    }

    /**
     * Returns the adapter's own list, or null if settData has never run.
     */
    public ArrayList<DeliveryTypeRes> getSelectedRateList() {
        return selectedRateList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDeliveryType;
        TextView tvDeliveryTypeName, tvDeliveryTypeHrs, tvAmount, tvMostPopular, tvLongDistanceMsg, tvShapCoin;
        CardView cvTypeOfDelivery;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvDeliveryTypeName = (TextView) v.findViewById(R.id.tv_delivery_type_name);
            tvDeliveryTypeHrs = (TextView) v.findViewById(R.id.tv_delivery_hours);
            ivDeliveryType = (ImageView) v.findViewById(R.id.iv_delivery_type);
            tvAmount = (TextView) v.findViewById(R.id.tv_amount);
            cvTypeOfDelivery = (CardView) v.findViewById(R.id.cardview_type_of_delivery);
            tvMostPopular = (TextView) v.findViewById(R.id.tv_most_popular);
            tvLongDistanceMsg = (TextView) v.findViewById(R.id.tv_long_distance_msg);
            tvShapCoin = (TextView) v.findViewById(R.id.tv_shap_coin);
        }
    }
}
