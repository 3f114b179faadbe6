/*
 * Lists errand delivery options from quotation results as selectable cards showing details, total
 * price and, when present, a long-distance message. Each card's icon, price color and title size
 * depend on the delivery type id. Selection is single-choice: tapping a card marks only that entry
 * selected on the shared model objects, rebuilds selectedRateList to hold just it, and redraws
 * every row. settData rebuilds selectedRateList from the entries that already arrive marked
 * selected, and getSelectedRateList hands that list to the caller.
 */
package com.jalledex.customer.errand.adapter;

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
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationRes;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ErrandDeliveryTypeAdapter extends RecyclerView.Adapter<ErrandDeliveryTypeAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before settData is called.
     */
    List<ErrandQuotationRes> deliveryTypeResList = new ArrayList<>();
    Context mContext;
    /**
     * Null until settData first runs, so getSelectedRateList returns null before then.
     */
    ArrayList<ErrandQuotationRes> selectedRateList;

    public ErrandDeliveryTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list and collects its already-selected entries; if several arrive selected,
     * all of them go into selectedRateList, whereas a tap leaves exactly one. An empty list yields
     * an empty selection.
     */
    public void settData(List<ErrandQuotationRes> deliveryTypeResList) {
        this.deliveryTypeResList = deliveryTypeResList;

        selectedRateList = new ArrayList<>();
        if (deliveryTypeResList.size() > 0) {
            for (int i = 0; i < deliveryTypeResList.size(); i++) {
                if (deliveryTypeResList.get(i).isSelected()) {
                    selectedRateList.add(deliveryTypeResList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.errand_delivery_type_view_design,
                parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final ErrandQuotationRes deliveryTypeRes = deliveryTypeResList.get(position);
        holder.tvDeliveryTypeHrs.setText(deliveryTypeRes.getDetails());
        // Adds the fare and the nearest driver's long-distance charge after truncating each with
        // intValue, e.g. 1500.75 and 200.5 give 1500 + 200 = 1700; getNearestDriver must not
        // return null here.
        int totalCharges = (deliveryTypeRes.getEstimatedFare().intValue() +
                deliveryTypeRes.getNearestDriver().getLongDistanceCharge().intValue());
        holder.tvAmount.setText("₦ " + Util.addCommaInValue(totalCharges));
        // Reset first because holders are recycled; each case below shows the message again only
        // when it is non-empty.
        holder.tvLongDistanceMsg.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException for a null id, and ids other than "1"
        // to "3" leave the icon, color, title and text size as this holder last had them.
        switch (deliveryTypeRes.getErrandTypeOfDeliveryId()) {
            case "1": // For Food
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_tiger);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvDeliveryTypeName.setText(deliveryTypeRes.getName());
                holder.tvDeliveryTypeName.setTextSize(14);
                if (!TextUtils.isEmpty(deliveryTypeRes.getNearestDriver().getLongDistanceMsg())) {
                    holder.tvLongDistanceMsg.setVisibility(View.VISIBLE);
                    holder.tvLongDistanceMsg.setText(deliveryTypeRes.getNearestDriver().getLongDistanceMsg());
                }
                holder.tvMostPopular.setVisibility(View.GONE);
                holder.tvMostPopular.setText("Most Popular For Food");
                break;

            case "2":
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_rabbit_blue);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.green));
                // Type "2" uses a larger title size, 16, than types "1" and "3", which use 14.
                holder.tvDeliveryTypeName.setTextSize(16);
                if (!TextUtils.isEmpty(deliveryTypeRes.getNearestDriver().getLongDistanceMsg())) {
                    holder.tvLongDistanceMsg.setVisibility(View.VISIBLE);
                    holder.tvLongDistanceMsg.setText(deliveryTypeRes.getNearestDriver().getLongDistanceMsg());
                }
                holder.tvDeliveryTypeName.setText(deliveryTypeRes.getName());
                holder.tvMostPopular.setVisibility(View.GONE);
                holder.tvMostPopular.setText("Most Popular");
                break;

            case "3":
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_tortoise);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.fb_blue));
                holder.tvDeliveryTypeName.setTextSize(14);
                if (!TextUtils.isEmpty(deliveryTypeRes.getNearestDriver().getLongDistanceMsg())) {
                    holder.tvLongDistanceMsg.setVisibility(View.VISIBLE);
                    holder.tvLongDistanceMsg.setText(deliveryTypeRes.getNearestDriver().getLongDistanceMsg());
                }
                holder.tvDeliveryTypeName.setText(deliveryTypeRes.getName());
                holder.tvMostPopular.setVisibility(View.GONE);

                break;
        }

        // Selected cards take the primary color and all others white, so every bind sets the
        // background explicitly.
        if (deliveryTypeRes.isSelected()) {
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the loop clears every other entry
                // so exactly one stays selected, e.g. tapping position 1 of three leaves entries 0
                // and 2 unselected and selectedRateList holding only entry 1.
                for (int i = 0; i < deliveryTypeResList.size(); i++) {

                    if (position == i) {
                        deliveryTypeResList.get(i).setSelected(true);
                        selectedRateList = new ArrayList<>();
                        selectedRateList.add(deliveryTypeResList.get(i));

                    } else {
                        deliveryTypeResList.get(i).setSelected(false);
                    }
                }

                // Redraws all rows so the previously selected card turns white again.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return deliveryTypeResList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeliveryTypeName, tvLongDistanceMsg;
        TextView tvDeliveryTypeHrs, tvAmount, tvMostPopular, tvShapCoin;
        CardView cvTypeOfDelivery;
        ImageView ivDeliveryType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDeliveryTypeName = itemView.findViewById(R.id.tv_delivery_type_name);
            tvDeliveryTypeHrs = itemView.findViewById(R.id.tv_delivery_hours);
            ivDeliveryType = itemView.findViewById(R.id.iv_delivery_type);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            cvTypeOfDelivery = itemView.findViewById(R.id.cardview_type_of_delivery);
            tvMostPopular = itemView.findViewById(R.id.tv_most_popular);
            tvLongDistanceMsg = itemView.findViewById(R.id.tv_long_distance_msg);
            tvShapCoin = itemView.findViewById(R.id.tv_shap_coin);
        }
    }

    /**
     * Returns the field itself, so a later tap replaces the field with a new list object and
     * leaves the one the caller already holds unchanged.
     */
    public ArrayList<ErrandQuotationRes> getSelectedRateList() {
        return selectedRateList;
    }
}
