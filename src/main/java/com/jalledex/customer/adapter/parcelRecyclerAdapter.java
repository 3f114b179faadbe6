/*
 * Shows a fixed number of parcel slots, Const.viewPagerSize of them, each with a parcel image,
 * name and quantity. Each bind reads the shared static MoreDetailActivity.copyParcelArraylist.
 * While that list has entries, the count view shows the quantity at the same position, and
 * imageSelector turns the parcel name string at that position into an image and a label. The name
 * array passed to the constructor and that list are indexed by the same position, so both need at
 * least as many entries as getItemCount reports.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.moreDetail.MoreDetailActivity;
import com.jalledex.customer.utils.Const;

public class parcelRecyclerAdapter extends RecyclerView.Adapter<parcelRecyclerAdapter.SubRecyclerViewHolder> {
    String mCategoryId;
    AQuery aq;
    String[] arrayList = new String[5];
    private int[] images = {R.mipmap.envelop, R.mipmap.bag, R.mipmap.ic_small_box, R.mipmap.big_box, R.mipmap.luggage};
    String[] parcelName;

    String[] imageArray;

     Context context;
    private VehicleSelectListener selectListener;
    TextView tvParcelName;

    public parcelRecyclerAdapter(Context context, String[] imageArray) {
        // The same array backs both imageArray and parcelName; imageSelector reads it through
        // parcelName.
        this.imageArray = imageArray;
        this.parcelName = imageArray;

        this.context = context;
        aq = new AQuery(this.context);

    }


    @Override
    public int getItemCount() {
        // The row count comes from Const and not from the name array, so it does not follow
        // parcelName's length.
        return Const.viewPagerSize;
    }

    @Override
    public void onBindViewHolder(@NonNull SubRecyclerViewHolder holder, int position) {
        // The count view is shown when the shared list has entries and hidden when it is empty.
        if (MoreDetailActivity.copyParcelArraylist.size() != 0) {
            holder.tvCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        // The image and name are set only when the name at this position is non-null and the
        // shared list is non-empty; otherwise the holder keeps what the layout or an earlier bind
        // put there.
        if (parcelName[position] != null && MoreDetailActivity.copyParcelArraylist.size() != 0) {
            imageSelector(position, holder);


        }
        if(MoreDetailActivity.copyParcelArraylist != null && MoreDetailActivity.copyParcelArraylist.size() != 0){
            // The quantity is shown as "x" followed by the Qty of the entry at the same position,
            // so a Qty of 3 shows x3.
            holder.tvCount.setText("x"+MoreDetailActivity.copyParcelArraylist.get(position).Qty);
            Log.e("parcel_quantitiy",MoreDetailActivity.copyParcelArraylist.get(position).Qty+"===");
        }

    }


    @Override
    public SubRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup listItem = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.swipe_layout, parent, false);
        return new SubRecyclerViewHolder(listItem);
    }

    public class SubRecyclerViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView items, recycler_count_tv, tvName, tvCount;


        public SubRecyclerViewHolder(View v) {
            super(v);

            img = v.findViewById(R.id.image_swipe_layout);
            tvName = v.findViewById(R.id.parvelName_quote);
            tvCount = v.findViewById(R.id.tv_count);

        }


    }

    /**
     * Maps the name string to a selector number, then the selector to an image and a label; for
     * example "Bag" gives 2, which loads R.mipmap.bag and sets the text Bag. Matching is exact and
     * case-sensitive, and a name with no case leaves selector at -1, so neither the image nor the
     * label changes. The caller checks for null first, which the string switch needs.
     */
    private void imageSelector(int position, SubRecyclerViewHolder holder) {

        String name = parcelName[position];
        int selector = -1;
        switch (name) {
            case "Envelope":
                selector = 1;
                break;
            case "Bag":
                selector = 2;
                break;
            case "Small Box":
                selector = 0;
                break;
            case "Big Box":
                selector = 3;
                break;
            case "Luggage":
                selector = 4;
                break;
        }
        switch (selector) {
            case 0:
                // The image is loaded by resource id through AQuery, bound to the holder's
                // ImageView by id().
                aq.id(holder.img).image(R.mipmap.ic_small_box);
                holder.tvName.setText("Small Box");

                break;
            case 1:
                aq.id(holder.img).image(R.mipmap.envelop);
                holder.tvName.setText("Envelope");
                Log.e("parcelQuote",Const.parcelQty[position]+"=====");

                break;
            case 2:
                aq.id(holder.img).image(R.mipmap.bag);
                holder.tvName.setText("Bag");

                break;
            case 3:
                aq.id(holder.img).image(R.mipmap.big_box);
                holder.tvName.setText("Big Box");

                break;
            case 4:
                aq.id(holder.img).image(R.mipmap.luggage);
                holder.tvName.setText("Luggage");
                break;
        }

    }
}
