/*
 * Fills a spinner with one text row per driver record, showing each driver's name. The list is
 * read by reference on every call to getCount and getView, and setData swaps it and tells the
 * attached view to redraw.
 */
package com.jalledex.customer.newDeliveryFLow.adapter.spinnerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.customer.R;
import com.jalledex.customer.errand.models.driverSelection.DriverSelectRes;

import java.util.ArrayList;

public class NearestDriverAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int intHideIndex = 0;
    private Context context;
    private ArrayList<DriverSelectRes> arrayList;

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up the
     * next time rows are built.
     */
    public NearestDriverAdapter(Context context, ArrayList<DriverSelectRes> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void setData(ArrayList<DriverSelectRes> arrayList) {
        this.arrayList = arrayList;
        // Without this call the spinner would keep showing rows counted from the old list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the size of the current list, so the list must be set before the
        // spinner asks for rows.
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A recycled row is reused, and spinner_item is inflated only when there is none to reuse.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.spinner_item, null);
        }
        TextView textView = convertView.findViewById(R.id.spinner_tv);
        // The name is set on every call because a reused row still holds the text of its previous
        // driver.
        textView.setText(arrayList.get(pos).getDriverName());
        return convertView;
    }


    class Holder {
        public TextView tvDriverName;
    }
}
