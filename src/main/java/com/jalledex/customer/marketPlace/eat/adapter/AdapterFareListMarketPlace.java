/*
 * Feeds a list widget with one row per VehicleResponse, showing its base fare, per-km rate,
 * estimated fare and a vehicle icon. getView reuses a recycled row when one is offered. A
 * ViewHolder stored in the row's tag saves repeated findViewById lookups. Each call then fills
 * every field from the item at that position. The fares arrive as text and are parsed to int
 * before Util.addCommaInValue formats them, so a non-numeric value throws NumberFormatException
 * while the list lays out.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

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
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare.VehicleResponse;

import java.util.ArrayList;

public class AdapterFareListMarketPlace extends ArrayAdapter<VehicleResponse> {


    public static Bitmap bitmap;
    private Bitmap bm;
    static class ViewHolder {


        public ImageView ivVehicleImage;
        public TextView  baseFare;
        public TextView  ratePerKm;
        public TextView  estimatedFare;

    }

    private Activity activity;
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<VehicleResponse> mMyDataList;
    private int                    mResource;
    private AQuery                 aQuery;
    /**
     * Indexed by vehicle type id minus one: id 1 gives ic_cycle and id 6 gives ic_roller. Any id
     * outside 1..6 throws ArrayIndexOutOfBoundsException at lookup.
     */
    private int[] mVehicleImages = {R.drawable.ic_cycle,R.drawable.ic_scooter, R.drawable.ic_auto, R.drawable.ic_car, R.drawable.ic_truck, R.drawable.ic_roller};

    public AdapterFareListMarketPlace(Activity activity,Context context, int resourceId, ArrayList<VehicleResponse> mMyDataList) {

        super(context, resourceId, mMyDataList);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resourceId;
        this.mMyDataList = mMyDataList;
        this.context = context;
        this.activity =activity;
        aQuery = new AQuery(context);
    }

    /**
     * Reads from the list held here, which is the same list handed to the superclass.
     */
    @Override
    public VehicleResponse getItem(int position) {
        return mMyDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;

        View view = convertView;

        if (view == null) {
            // Inflated only when no recycled view is offered. The holder is stored with setTag so
            // the else branch can recover it without new lookups.
            view = mInflater.inflate(mResource, null);

            holder = new ViewHolder();

            holder.ivVehicleImage = (ImageView) view.findViewById(R.id.iv_vehicleImage);

            holder.baseFare = (TextView) view.findViewById(R.id.tv_base_fare);

            holder.ratePerKm = (TextView) view.findViewById(R.id.tv_rate_per);

            holder.estimatedFare = (TextView) view.findViewById(R.id.tv_estimated_amount);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String dbFee= mMyDataList.get(position).getCityCharge().getBaseFare();
        // Integer.parseInt rejects decimal text such as "500.00", so the base fare must arrive as
        // a whole-number string.
        int fee = Integer.parseInt(dbFee);
        String mbaseFee= Util.addCommaInValue(fee);
        // The base fare gets the naira sign (U+20A6) in front, while the rate and the estimate end
        // with " /-".
        holder.baseFare.setText("\u20a6 "+mbaseFee);



        int ratePerKm = Integer.parseInt(mMyDataList.get(position).getCityCharge().getRatePerKm());
        String kmRatePerKM= Util.addCommaInValue(ratePerKm);
        holder.ratePerKm.setText(kmRatePerKM+" /-");

        // intValue truncates toward zero, so an estimate of 1234.9 reaches the formatter as 1234.
        String fairPrice= Util.addCommaInValue(mMyDataList.get(position).getEstimatedFare().getEstimatedFare().intValue());
        holder.estimatedFare.setText(fairPrice+" /-");

        // vehicle type ids start at 1
        int vehicleId = Integer.parseInt(mMyDataList.get(position).getVehicleTypeId());
        holder.ivVehicleImage.setImageResource(mVehicleImages[vehicleId-1]);

        return view;
    }

}
