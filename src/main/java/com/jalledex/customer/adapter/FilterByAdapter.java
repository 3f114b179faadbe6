/*
 * Lists the given strings as rows and highlights one selected row. The selection is kept in the
 * shared static Constants.NAV_POS. Clicking a row stores its position there, tells the
 * FilterListner, and calls notifyDataSetChanged, so every visible row is rebound: the selected
 * position is painted dark grey and the rest white.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.customer.R;
import com.jalledex.customer.base.FilterListner;
import com.jalledex.customer.utils.Constants;

public class FilterByAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private View mLastView;
    private FilterListner filterListner;
    private String[] myList = new String[10];
    private int distanceLimit = 0;
    private int seekBarProgress = 0;
    private int poss = -1;

    public FilterByAdapter(Context context, FilterListner filterListner, String[] myList) {
        this.myList = myList;
        this.context = context;
        this.filterListner = filterListner;
        inflater = LayoutInflater.from(context);
        distanceLimit = distanceLimit;
    }

    @Override
    public int getCount() {
        // Uses the length of the array passed to the constructor, which replaces the initial
        // ten-slot array.
        return myList.length;
    }

    @Override
    public String getItem(int position) {

        return myList[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyViewHolder mViewHolder;

        if (view == null) {
            view = inflater.inflate(R.layout.row_navigation, viewGroup, false);
            mViewHolder = new MyViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }
        String currentListData = getItem(position);
        mViewHolder.tvTitle.setText(currentListData);
        // The listener is rebuilt on each bind so it captures this row's position, since a
        // recycled view may have shown another row before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poss = position;

                filterListner.onImageClicked(position, v);
                Constants.NAV_POS = position;
                notifyDataSetChanged();
            }
        });
        // Both colours are set because a recycled view may still have the other row's colour.
        if (Constants.NAV_POS == position) {
            view.setBackgroundColor(Color.DKGRAY);
        } else {
            view.setBackgroundColor(Color.WHITE);
        }

        return view;
    }


    private class MyViewHolder {
        TextView tvTitle;

        public MyViewHolder(View item) {
            tvTitle = (TextView) item.findViewById(R.id.row_text);

        }
    }
}
