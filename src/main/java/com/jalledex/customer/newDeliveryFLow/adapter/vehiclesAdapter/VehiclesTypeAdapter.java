/*
 * Shows delivery rate options as cards in a RecyclerView and keeps a single selection among them.
 * setRateListData loads the options and gathers those already flagged selected. A tap on a card
 * flags only that entry, rebuilds the selection and rebinds every card so the highlight moves.
 * getSelectedRateList returns that selection, which is null until data is first loaded.
 */
package com.jalledex.customer.newDeliveryFLow.adapter.vehiclesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.model.rateListDto.RateList;

import java.util.ArrayList;

public class VehiclesTypeAdapter extends RecyclerView.Adapter<VehiclesTypeAdapter.ViewHolder> {
     Context mContext;
     /**
      * Starts empty so getItemCount returns 0 before any data is loaded.
      */
     ArrayList<RateList> rateList = new ArrayList<>();
     /**
      * Rebuilt on each load and on each tap, and null until the first load.
      */
     ArrayList<RateList> selectedRateList;

    public VehiclesTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setRateListData(ArrayList<RateList> rateList) {
        // The caller's list is kept by reference, so taps write their selected flags into the
        // caller's RateList objects.
        this.rateList = rateList;
        // Every entry that arrives flagged is kept, so two flagged entries give a selection of
        // size 2 until the next tap.
        selectedRateList = new ArrayList<>();
        if(rateList.size()>0){
            for (int i = 0 ; i < rateList.size() ; i++){
                if(rateList.get(i).isSelected()){
                    selectedRateList.add(rateList.get(i));
                }
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.delivery_type_view_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDeliveryTypeHrs.setText(rateList.get(position).getDeliveryTypeName());
        // The fare is shown after a currency sign, as returned by getFinalFare with no formatting.
        holder.tvAmount.setText("\u20A6 "+rateList.get(position).getFinalFare());
        // Only ids "1", "2" and "3" set the icon, amount colour, name and tag. Any other id leaves
        // the values a recycled card last showed, or the layout defaults.
        switch (rateList.get(position).getTypeDeliveryId()) {
            case "1":
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_tiger);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvDeliveryTypeName.setText("JalleDex");
                holder.tvMostPopular.setVisibility(View.GONE);
                break;
            case "2":
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_rabbit_blue);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.tvDeliveryTypeName.setText("ShapDelivery");
                holder.tvMostPopular.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_tortoise);
                holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.fb_blue));
                holder.tvDeliveryTypeName.setText("ShapLite");
                holder.tvMostPopular.setVisibility(View.GONE);
                break;
        }

        // Both branches set a colour so a recycled card never keeps the highlight of an earlier
        // row.
        if (rateList.get(position).isSelected()) {
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // A new listener is set on each bind and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is walked so the tapped index ends up as the only selected entry.
                // With 3 entries, tapping index 1 gives flags false, true, false, and the
                // selection holds only entry 1.
                for (int i =0 ; i < rateList.size() ; i++) {
                    if(position == i) {
                        rateList.get(i).setSelected(true);
                        selectedRateList = new ArrayList<>();
                        selectedRateList.add(rateList.get(i));
                    } else {
                        rateList.get(i).setSelected(false);
                    }
                }
                // Every card is rebound, since both the newly selected card and the previously
                // selected one change colour.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    /**
     * Looks up each card's views once, when the card is inflated, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeliveryTypeName, tvDeliveryTypeHrs, tvAmount, tvMostPopular;
        ImageView ivDeliveryType;
        CardView cvTypeOfDelivery;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDeliveryTypeName = itemView.findViewById(R.id.tv_delivery_type_name);
            tvDeliveryTypeHrs = itemView.findViewById(R.id.tv_delivery_hours);
            ivDeliveryType = itemView.findViewById(R.id.iv_delivery_type);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            cvTypeOfDelivery = itemView.findViewById(R.id.cardview_type_of_delivery);
            tvMostPopular = itemView.findViewById(R.id.tv_most_popular);
        }
    }

    public ArrayList<RateList> getSelectedRateList() {
        return selectedRateList;
    }
}
