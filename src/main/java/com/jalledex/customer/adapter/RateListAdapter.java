/*
 * Shows delivery rate options in a RecyclerView as cards, each with the type name, the base fare
 * and its distance, the per-km rate, an example distance with its final fare, and an icon for the
 * delivery type. setRateListData replaces the data and rebuilds selectedRateList from each item's
 * selected flag. A row click then sets the flag on the tapped item only, resets selectedRateList
 * to that one item and redraws every row, so getSelectedRateList reports the latest choice. Until
 * setRateListData runs, the list is empty and getSelectedRateList returns null.
 */
package com.jalledex.customer.adapter;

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

public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.ViewHolder>{

    Context mContext;
    /**
     * Starts empty so getItemCount returns zero until setRateListData supplies data.
     */
    ArrayList<RateList> rateList = new ArrayList<>();
    /**
     * Holds the chosen rates that getSelectedRateList hands out; it stays null until
     * setRateListData first runs.
     */
    ArrayList<RateList> selectedRateList;

    public RateListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The selection is rebuilt from the incoming items' isSelected flags, so several pre-selected
     * items are all collected here, whereas a later click narrows it to one; notifyDataSetChanged
     * then redraws every row.
     */
    public void setRateListData(ArrayList<RateList> rateList) {
        this.rateList=rateList;
        selectedRateList = new ArrayList<>();
        if(rateList.size()>0){
            for(int i=0; i<rateList.size(); i++){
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ratelist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvDeliveryTypeName.setText(rateList.get(position).getDeliveryTypeName());
        holder.tvBaseDistance.setText("Base Fare, 0-"+rateList.get(position).getBaseKm()+" km");
        holder.tvBaseFare.setText("₦ "+rateList.get(position).getBaseFare());
        holder.tvDistanceFare.setText("₦ "+rateList.get(position).getRatePerKm());
        holder.tvDistance.setText("Example, " +rateList.get(position).getDistance()+ " km Delivery costs");
        holder.tvFinalFare.setText("₦ "+rateList.get(position).getFinalFare());

        // The type id string is mapped first to an index and then to an icon: ids "1", "2" and "3"
        // give the rocket, rabbit and man icons. Any other id leaves count at -1 and keeps
        // whatever icon the recycled holder last had. The id must not be null, because a switch on
        // a null String throws NullPointerException.
        int count = -1;
        String type_delivery_id = rateList.get(position).getTypeDeliveryId();
        switch (type_delivery_id){
            case "1":
                count = 0;
                break;
            case "2":
                count = 1;
                break;
            case "3":
                count = 2;
                break;
        }
        switch (count){
            case 0:
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_new_rocket);
                break;
            case 1:
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_new_rabbit);
                break;
            case 2:
                holder.ivDeliveryType.setImageResource(R.mipmap.ic_new_man);
                break;
        }

        // Both branches set the checkbox image and the card colour, so a recycled holder never
        // keeps the look of a row it showed before.
        if(rateList.get(position).isSelected()){
            holder.ivCheckbox.setImageResource(R.drawable.ic_checkbox_checked);
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.ivCheckbox.setImageResource(R.drawable.ic_checkbox_uncheck);
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // position is captured at bind time; every click calls notifyDataSetChanged, so all rows
        // rebind and their listeners get current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walking the whole list clears every other flag, so one item stays selected. For
                // example, tapping position 2 in a three-item list leaves only item 2 true, and
                // selectedRateList holds just that item.
                for(int i=0; i< rateList.size(); i++){
                    if(position == i){
                        rateList.get(i).setSelected(true);
                        selectedRateList = new ArrayList<>();
                        selectedRateList.add(rateList.get(i));
                    }else {
                        rateList.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDeliveryTypeName, tvBaseDistance, tvBaseFare, tvDistanceFare, tvDistance, tvFinalFare;
        ImageView ivDeliveryType, ivCheckbox;
        CardView cvTypeOfDelivery;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDeliveryTypeName = itemView.findViewById(R.id.tv_delivery_type_name);
            tvBaseDistance = itemView.findViewById(R.id.tv_base_distance);
            tvBaseFare = itemView.findViewById(R.id.tv_base_fare);
            tvDistanceFare = itemView.findViewById(R.id.tv_distance_fare);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvFinalFare = itemView.findViewById(R.id.tv_final_fare);
            ivCheckbox = itemView.findViewById(R.id.iv_checkbox);
            ivDeliveryType = itemView.findViewById(R.id.iv_delivery_type);
            cvTypeOfDelivery = itemView.findViewById(R.id.cardview_type_of_delivery);

        }
    }

    /**
     * Returns the field itself, not a copy, and null before setRateListData has run.
     */
    public ArrayList<RateList> getSelectedRateList() {
        return selectedRateList;
    }
}
