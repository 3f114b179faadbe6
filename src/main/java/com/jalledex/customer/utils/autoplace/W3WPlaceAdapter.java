/*
 * Fills a RecyclerView with search results. setGooglePlaceList or clearGooglePlaceList replaces
 * the list, then the adapter asks for a full redraw. onBindViewHolder writes each row's text
 * according to the single type of the whole list. It also attaches a click handler that passes
 * that row's PlaceModel to the PlaceSelectListener.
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

/**
 * The search results of SearchPlaceActivity, one per row: Google results (type 1) show their
 * address, what3words results (type 2) their three words and the nearest place. A tapped row's
 * PlaceModel goes to the listener.
 */
public class W3WPlaceAdapter extends RecyclerView.Adapter<W3WPlaceAdapter.ViewHolder> {

    private static final int TYPE_GOOGLE = 1;
    private static final int TYPE_W3W = 2;

    private final Context mContext;
    private final PlaceSelectListener placeSelectListener;
    /**
     * Starts empty, so getItemCount is 0 before the first results arrive.
     */
    private ArrayList<PlaceModel> placeList = new ArrayList<>();
    /**
     * One type applies to every row; a list cannot mix Google and what3words rows.
     */
    private int type = TYPE_GOOGLE;

    public W3WPlaceAdapter(Context context, PlaceSelectListener placeSelectListener) {
        this.mContext = context;
        this.placeSelectListener = placeSelectListener;
    }

    /** Shows these results in place of the earlier ones; type 1 Google, 2 what3words. */
    public void setGooglePlaceList(ArrayList<PlaceModel> places, int type) {
        // The given list itself is kept, not a copy.
        this.placeList = places;
        this.type = type;
        notifyDataSetChanged();
    }

    public void clearGooglePlaceList() {
        placeList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, because both kinds of result share one row layout and differ only
        // in the text set at bind time.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_save_addresses_adater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PlaceModel place = placeList.get(position);
        if (type == TYPE_W3W) {
            // For example, words "index.home.raft" and address "Paris" show as
            // "///index.home.raft" on one line and "Paris" on the next.
            holder.tvAddress.setText("///" + place.getW3wAddress() + "\n" + place.getAddress());
        } else {
            holder.tvAddress.setText(place.getAddress());
        }
        // The listener captures the PlaceModel bound at this position. A recycled row gets a new
        // listener on its next bind, so a tap always reports the row's current place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeSelectListener.onPlaceClick(place);
            }
        });
    }

    @Override
    public int getItemCount() {
        return placeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAddress = (TextView) itemView.findViewById(R.id.address);
        }
    }
}
