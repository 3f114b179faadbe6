/*
 * Shows picked images as rows, each with a thumbnail and a delete icon. The owning screen supplies
 * the list and a DeleteImageClickListner, and setData swaps the list and redraws every row.
 * Tapping a delete icon only reports the row position to the listener, so the caller must remove
 * the image and push the new list back through setData.
 */
package com.jalledex.customer.newDeliveryFLow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.newDeliveryFLow.interfaces.DeleteImageClickListner;

import java.util.ArrayList;

public class AdditionalImageAdapter extends RecyclerView.Adapter<AdditionalImageAdapter.ImageRecyclerViewHolder> {

    /**
     * Held by reference, not copied. A null list is allowed.
     */
    private ArrayList<UserImageModel> arrayList;
    private Context context;
    private DeleteImageClickListner clickListene;
    /*
     This method is to set data in adapter
     */
    public void setData(ArrayList<UserImageModel> arrayList) {
        // Replaces the whole list at once, so a full notifyDataSetChanged is used instead of
        // per-item change events.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


    public AdditionalImageAdapter(Context context, ArrayList<UserImageModel> arrayList,DeleteImageClickListner clickListene) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListene = clickListene;
    }


    @Override
    public ImageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_row_item, parent, false);
        ImageRecyclerViewHolder imageRecyclerViewHolder = new AdditionalImageAdapter.ImageRecyclerViewHolder(layout);
        return imageRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(ImageRecyclerViewHolder holder, final int position) {

        final UserImageModel model = arrayList.get(position);
        // Glide is bound to the adapter's context. Loading into the same ImageView replaces any
        // earlier request when a holder is reused for another row.
        Glide.with(context).load(model.getUri()).into(holder.captImg);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position this row was bound at. The adapter removes nothing itself.
                clickListene.deleteIv(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;//Return data size, or zero when there is no list
    }


    /**
     * View holder for a captured image row
     */
    public class ImageRecyclerViewHolder extends RecyclerView.ViewHolder {


        public ImageView captImg, img;


        public ImageRecyclerViewHolder(View v) {
            super(v);
            captImg = (ImageView) v.findViewById(R.id.capt_iv);
            img = (ImageView) v.findViewById(R.id.delete_iv);


        }

    }
}
