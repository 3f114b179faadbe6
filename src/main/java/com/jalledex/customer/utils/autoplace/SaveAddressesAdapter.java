/*
 * Shows each PlaceModel as one row with its address as the text, and reports a tap on a row to a
 * PlaceSelectListener. The adapter keeps the list by reference, so the row count and the bound
 * text follow whatever that same list holds when the RecyclerView asks for them.
 */
package com.jalledex.customer.utils.autoplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;

import java.util.ArrayList;

public class SaveAddressesAdapter extends RecyclerView.Adapter<SaveAddressesAdapter.ViewHolder> {

    Context mContext;
    ArrayList<PlaceModel> addressLis;
    PlaceSelectListener placeSelectListener;

    public SaveAddressesAdapter(Context context, ArrayList<PlaceModel> alist) {
        this.mContext = context;
        this.addressLis = alist;
    }

    /**
     * Only this constructor stores the listener that row taps are forwarded to.
     */
    public SaveAddressesAdapter(Context context, ArrayList<PlaceModel> alist, PlaceSelectListener psl) {
        this.mContext = context;
        this.addressLis = alist;
        this.placeSelectListener = psl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_save_addresses_adater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvAddress.setText(addressLis.get(position).getAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, so a tap reports the item that was in
                // that slot when the row was last bound.
                placeSelectListener.onPlaceClick(addressLis.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressLis.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so rebinding a recycled row only swaps its
            // text.
            tvAddress = (TextView) itemView.findViewById(R.id.address);
        }
    }
}
