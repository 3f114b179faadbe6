/*
 * Turns a string array into navigation rows built from row_navigation and reuses each row view
 * through a holder kept in its tag. Taps go to a FilterListner: onImageClicked with the row index,
 * then a list refresh, then closeDrawer.
 */
package com.jalledex.customer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalledex.customer.R;

public class NavigationAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private String[] myList = new String[10];
	private FilterListner filterListner;
	/**
	 * Index of the last tapped row, -1 until the first tap.
	 */
	private int poss = -1;

	public NavigationAdapter(Context context, FilterListner filterListner,
							 String[] vehicleArray) {
		super();
		this.myList = vehicleArray;
		this.context = context;
		this.filterListner = filterListner;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return myList.length;
	}

	@Override
	public String getItem(int position) {
		return myList[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView( int position, View view, ViewGroup parent) {
		MyViewHolder myViewHolder=null;
		// A null view means nothing to recycle, so a row is inflated and its holder cached in the
		// tag; a recycled row reuses that holder.
		if (view == null) {
			view = inflater.inflate(R.layout.row_navigation, parent, false);
			myViewHolder = new MyViewHolder(view);
			view.setTag(myViewHolder);
		} else {
			myViewHolder = (MyViewHolder) view.getTag();
		}
		final String item = getItem(position);

		myViewHolder.tvTitle.setText(item);

		// Set on every bind so the listener captures this call's position; otherwise a recycled
		// row would report the row it first showed.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				poss = position;
				filterListner.onImageClicked(position, v);
				notifyDataSetChanged();
				filterListner.closeDrawer(position);
			}
		});


		
		return view;
	}
	
	private class MyViewHolder {
		TextView tvTitle;

		public MyViewHolder(View item) {
			tvTitle = (TextView) item.findViewById(R.id.row_text);
		}
	}

}
