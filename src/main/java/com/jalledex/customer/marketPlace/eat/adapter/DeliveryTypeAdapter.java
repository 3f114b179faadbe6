/*
 * Shows delivery types as a single-choice list of checkbox rows in a RecyclerView. The index of
 * the last tapped row is kept in seleted. A tap records its position and parses the item's
 * delivery type id to int. That id is passed to VehicleSelectListener.selectVehicle, and then all
 * rows are redrawn so only the chosen one binds checked.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.Addon;
import com.jalledex.customer.model.responseDeliveryType.DeliveryTypeList;

import java.util.List;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.ViewHolder> {
    /**
     * The chosen row's position defaults to 0, so the first row binds checked before any tap.
     */
    int seleted;
    Context context;
    List<DeliveryTypeList> productList;
    VehicleSelectListener deliveryType;

    public DeliveryTypeAdapter(Context context, List<DeliveryTypeList> productList, VehicleSelectListener vehicleSelectListener) {
        this.context = context;
        this.productList = productList;
        this.deliveryType=vehicleSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_type, parent, false);
        return new ViewHolder(view);
    }
    private int selectedPosition = -1;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DeliveryTypeList orderItem = productList.get(position);
        if (orderItem != null) {
            holder.cbSelection.setChecked(position == selectedPosition);

            holder.tvTimeDuration.setText(orderItem.getName() + "");
            // This comparison sets the final checked state and overrides the setChecked above. For
            // example, with seleted at 2, only the row at position 2 binds checked.
            if (position == seleted) {
                holder.cbSelection.setChecked(true);

            } else {
                holder.cbSelection.setChecked(false);
            }
        }
        // Each bind replaces the listener, so it captures this row's own position and item.
        holder.cbSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ndsjfchnd","====");
                seleted = position;
                // The tapped box is checked at once. notifyDataSetChanged then rebinds every row,
                // which unchecks the previous choice.
                holder.cbSelection.setChecked(true);
                // The id arrives as a string and must parse as an int: "3" reaches selectVehicle
                // as 3, and non-numeric text throws NumberFormatException.
                deliveryType.selectVehicle(Integer.parseInt(orderItem.getDeliveryTypeId()));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return productList == null ? 0 : productList.size();
    }


    private View getAddonView(Addon addOn) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View viewObject = layoutInflater.inflate(R.layout.layout_item_add_on, null, false);
        TextView tvAddOn = viewObject.findViewById(R.id.tv_add_on);
        tvAddOn.setText("#" + addOn.getAddonName());
        return viewObject;
    }


    /**
     * Finds the duration label and the checkbox once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProductprice, tvQuantityAdd, tvTimeDuration;
        CheckBox cbSelection;
        private FlexboxLayout flbAddons;

        public ViewHolder(View view) {
            super(view);
            tvTimeDuration = (TextView) view.findViewById(R.id.tv_time_duration);
            cbSelection= view.findViewById(R.id.cb_selected);

        }
    }

    /**
     * Empties the caller's list in place and redraws. seleted keeps its value, so a later list
     * binds that same index checked.
     */
    public void deleteList() {
        if (productList!= null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Reads the held list's size directly, without the null check that getItemCount makes.
     */
    public int getSize(){
        return productList.size();
    }
}
