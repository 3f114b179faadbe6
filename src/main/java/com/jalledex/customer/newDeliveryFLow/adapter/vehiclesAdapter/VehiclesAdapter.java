/*
 * Backs a spinner whose rows pair the image resource at each index of flags with the number at the
 * same index of vehicleType, when one is given. The row count comes from flags.length, so a
 * supplied vehicleType must be at least that long.
 */
package com.jalledex.customer.newDeliveryFLow.adapter.vehiclesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalledex.customer.R;

public class VehiclesAdapter extends BaseAdapter {
    Context context;
    int[] flags;
    LayoutInflater inflter;
    int[] vehicleType;

    /**
     * This constructor leaves vehicleType null, so rows show only the icon.
     */
    public VehiclesAdapter(Context applicationContext, int[] flags) {
        this.context = applicationContext;
        this.flags = flags;
        inflter = (LayoutInflater.from(applicationContext));
    }

    public VehiclesAdapter(Context applicationContext, int[] flags,int[] vehicleType) {
        this.context = applicationContext;
        this.flags = flags;
        this.vehicleType = vehicleType;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the passed-in view is not reused.
        view = inflter.inflate(R.layout.vehicles_spinner_view_design, null);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView);
        TextView tvVehicleType =(TextView) view.findViewById(R.id.textView);
        icon.setImageResource(flags[i]);
        // This check separates the two constructors: without type numbers, the text keeps the
        // layout's default.
        if (vehicleType != null) {
            // The empty-string concatenation turns the int into text, for example 4 becomes "4".
            // Passing the int straight to setText would be read as a string resource id.
            tvVehicleType.setText(""+vehicleType[i]);
        }
        return view;
    }
}
