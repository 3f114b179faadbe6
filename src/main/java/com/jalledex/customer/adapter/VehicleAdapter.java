/*
 * Shows a list of VehicleModel entries as rows, each with an image and a name, and reports taps to
 * a VehicleAdapterListener by row position. The RecyclerView calls onCreateViewHolder to inflate a
 * row and look up its two views once, then onBindViewHolder to fill them from the list entry at
 * that position. getItemCount reads the size of the same list, which the adapter holds by
 * reference.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.model.VehicleModel;

import java.util.ArrayList;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> {
    Context mContext ;
    ArrayList<VehicleModel> vehicleList;
    VehicleAdapterListener vehicleAdapterListener;

    public VehicleAdapter(Context context, ArrayList<VehicleModel> vehicleList, VehicleAdapterListener vehicleAdapterListener) {
        this.mContext = context;
        this.vehicleList = vehicleList;
        this.vehicleAdapterListener = vehicleAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView, which then attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_vehicle_adapter, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getVehicleImage is passed to setImageResource, so it must hold a drawable resource id.
        holder.ivVehicle.setImageResource(vehicleList.get(position).getVehicleImage());
        holder.tvVehicleName.setText(vehicleList.get(position).getVehicleName());

        // Each bind sets a new listener in place of the one from the row's previous item, so a tap
        // reports the position this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleAdapterListener.vehicleListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVehicle;
        TextView tvVehicleName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivVehicle = itemView.findViewById(R.id.iv_vehicle);
            tvVehicleName = itemView.findViewById(R.id.tv_vehicle_name);
        }
    }
}
