/*
 * Shows a list of parcels, each row with a title, weight and unit, a quantity and plus and minus
 * buttons, and passes every quantity change to an AddparcelListner. Binding a row also writes
 * shared state into Const: the parcel name at that position, the list size, and the image of the
 * heaviest parcel bound so far. The items live in myList rather than in the parent ArrayAdapter,
 * so getCount and getItem read that list. setData swaps the list and calls notifyDataSetChanged,
 * which clears the weight maximum before rows are bound again.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.AddparcelListner;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class AddParcelAdapter extends ArrayAdapter<Parcel> {

    int mResource, mMaxWeight;
    private Context context;
    private ArrayList<Parcel> myList;
    private AddparcelListner parcelListner;
    private int poss = -1;
    private LayoutInflater inflater;
    int count = 1;
    int[] itemWeight = new int[9];
    int tempWeight = 0;
    int weight = 0;
    private int[] images = {
            R.mipmap.envelop, R.mipmap.bag,
            R.mipmap.ic_small_box, R.mipmap.big_box,
            R.mipmap.luggage};

    public AddParcelAdapter(Context context, int resource, ArrayList<Parcel> objects,
                            AddparcelListner listner, int max_weight) {
        // The parent gets no list, so all item access goes through the overridden getCount and
        // getItem on myList.
        super(context, resource);
        this.context = context;
        this.myList = objects;
        this.parcelListner = listner;
        this.mResource = resource;
        this.mMaxWeight = max_weight;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<Parcel> objects) {
        this.myList = objects;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the maximum before the parent triggers a redraw lets the heaviest-parcel search
        // in getView start again on the current data.
        weight = 0;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myList.size();
    }

    @Override
    public Parcel getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so ids cannot tell rows apart.
        return 0;
    }

    private class MyViewHolder {
        TextView tvTitle, tvQty, unitTv;
        ImageView tvDelete, subIv, addIv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final MyViewHolder holder;
        if (convertView == null) {
            view = inflater.inflate(mResource, null);
            holder = new MyViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.item_tv);
            holder.tvDelete = (ImageView) view.findViewById(R.id.delete_tv);
            holder.tvQty = (TextView) view.findViewById(R.id.quantity_Ib);
            holder.subIv = (ImageView) view.findViewById(R.id.addonssub_iv);
            holder.addIv = (ImageView) view.findViewById(R.id.addonsadd_iv);
            holder.unitTv = (TextView) view.findViewById(R.id.unit_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }
        final Parcel currentListData = getItem(position);
        // The title opens a parenthesis that unitTv closes: a parcel of weight 5 with unit "kg"
        // reads "<name> (5" in the title and "kg)" beside it.
        holder.tvTitle.setText(currentListData.getParcel() + " (" + currentListData.getWeight());
        holder.unitTv.setText(currentListData.getUnit() + ")");
        holder.tvQty.setText("" + currentListData.Qty);
        AQuery aQuery = new AQuery(context);
        // getImagePoss is 1-based into images: 1 gives the envelope and 5 the luggage icon. The
        // image goes into the view held as tvDelete.
        aQuery.id(holder.tvDelete).image(images[currentListData.getImagePoss() - 1]);
        Util.showLogE("parcels", currentListData.getParcel() + "===" + position);
        // Const.parcelName is indexed by adapter position, so every position must fit within that
        // array.
        Const.parcelName[position] = currentListData.getParcel();
        Const.viewPagerSize = myList.size();
        // The weight field is reset whenever the list changes, so Const.IVPARCEL keeps the image of
        // the heaviest parcel bound since then. On a tie the first parcel keeps it.
        if (currentListData.getWeight() > weight) {
            weight = currentListData.getWeight();
            Const.IVPARCEL = currentListData.getParcel_image();
        }


        Util.showLogE("list length", myList.size() + "===");
        final MyViewHolder mViewHolder = holder;
        holder.addIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current quantity is read back from the row's text, not from the Parcel, so
                // the shown number is what gets incremented. For example, a row showing 2 becomes
                // 3, and the listener receives 3.
                count = Integer.parseInt(mViewHolder.tvQty.getText().toString());

                count++;
                mViewHolder.tvQty.setText(count + "");
                parcelListner.addParcel(currentListData, count, position);
                // This local shadows the weight field. Each tap adds exactly one unit of this
                // parcel's weight to Const.totalValue: a parcel of weight 4 adds 4.
                int weight = 1;
                Const.totalValue = Const.totalValue + (weight * currentListData.getWeight());

            }

        });
        holder.subIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                count = Integer.parseInt(mViewHolder.tvQty.getText().toString());
                count--;

                // The shown quantity never drops below 1, but subParcel is given the decremented
                // count: tapping minus on a row showing 1 displays 1 and passes 0.
                if (count < 1) {
                    mViewHolder.tvQty.setText("1");
                } else {
                    mViewHolder.tvQty.setText(count + "");
                }
                parcelListner.subParcel(currentListData, count, position);


            }
        });

        return view;
    }

    private int calculateWeight(int maxWeight, int weight, int qty) {
        if (tempWeight > maxWeight)
            return tempWeight;

        if ((tempWeight + (weight * qty)) <= maxWeight)
            tempWeight = tempWeight + (weight * qty);

        return tempWeight;
    }

}
