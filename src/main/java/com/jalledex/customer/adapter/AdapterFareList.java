/*
 * Binds each Fare in a list to a reused row layout showing a vehicle icon, the base fare and the
 * rate per kilometre. getView inflates a row only when no recycled view is offered, caches its
 * three child views in a ViewHolder stored as the view's tag, and rebinds recycled rows from that
 * tag. The icon comes from a fixed drawable table indexed by the fare's vehicle type id.
 */
package com.jalledex.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.Fare;

import java.util.ArrayList;

public class AdapterFareList extends ArrayAdapter<Fare> {

    public static   Bitmap bitmap;
    /**
     * Indexed by vehicle type id minus one, so ids 1 to 6 map to these six drawables in order: id
     * 1 gives the cycle icon and id 6 the roller icon.
     */
    private int[] mVehicleImages ={
            R.drawable.ic_cycle,R.drawable.ic_scooter,
            R.drawable.ic_auto,R.drawable.ic_car,
            R.drawable.ic_truck,R.drawable.ic_roller};

    private LayoutInflater mInflater;
    private int mResource;
    private ArrayList<Fare> mMyDataList;
    private Activity activity;
    private Bitmap bm;
    private Context context;
    private AQuery aQuery;
    public AdapterFareList(Activity activity, Context context, int resource, ArrayList<Fare> objects) {
        super(context, resource, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        this.mMyDataList = objects;
        this.context = context;
        this.activity = activity;
        aQuery = new AQuery(context);
    }

    @Override
    public Fare getItem(int position) {
        return mMyDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView,final ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is reused and
        // findViewById is not repeated.
        if (convertView == null) {
            view = mInflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.ivVehicleImage = (ImageView) view.findViewById(R.id.iv_vehicleImage);
            holder.baseFare=(TextView)view.findViewById(R.id.tv_base_fare);
            holder.ratePerKm=(TextView)view.findViewById(R.id.tv_rate_per);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Puts the naira sign and a space before the comma-formatted base fare.
        holder.baseFare.setText("\u20a6"+" "+ Util.addCommaInValue(mMyDataList.get(position).getBaseFare()));
        // The rate is shown as it comes from the Fare, followed by a space and "/-".
        holder.ratePerKm.setText(mMyDataList.get(position).getRatePerKm()+" "+"/-");
        holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId()-1]);
        return view;
    }



    static class ViewHolder{
        public ImageView ivVehicleImage;
        public TextView baseFare,ratePerKm;
    }

}
