/*
 * Inflates one product-name row per VehicleModel entry in the given list. Each holder caches its
 * name and price text views, and the listener is kept alongside the list.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.model.VehicleModel;

import java.util.ArrayList;

public class ProductNameInOrderListAdapter extends RecyclerView.Adapter<ProductNameInOrderListAdapter.ViewHolder> {

    VehicleAdapterListener vehicleAdapterListener;
    ArrayList<VehicleModel> vehicleList;
    Context mContext;

    /**
     * The list is stored by reference, so changes the caller makes show up after the adapter is
     * notified.
     */
    public ProductNameInOrderListAdapter(Context mContext, ArrayList<VehicleModel> list, VehicleAdapterListener vehicleAdapterListener) {
        this.mContext = mContext;
        this.vehicleList = list;
        this.vehicleAdapterListener = vehicleAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // using the parent's layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_products_name_in_oder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it without a check.
        return vehicleList.size();
    }

    /**
     * The views are looked up once when the holder is created and then reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvPrice = itemView.findViewById(R.id.tv_product_price);
        }
    }
}
